/*
 * Collection list modal with a search box. Each text change or close of the SearchView reruns a
 * database query built by the subclass, narrowed by the search text, and replaces the adapter's
 * items. Ordering is off while the query has text and back on when it is blank. The first list
 * comes through the same query path with a null query.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItemAdapter;
import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

public abstract class SearchAddCollectionItemListModalFragment<C extends CollectionListItem>
        extends AddCollectionItemListModalFragment<C>
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @BindView(R.id.searchView)
    SearchView searchView;

    private void refreshSearchResults() {
        CollectionListItemsAdapter<C, ?> adapter = itemController.getAdapter();
        // Ends any active selection mode before the items are replaced.
        adapter.finishActionMode();

        String query = String.valueOf(searchView.getQuery());

        if (!TextFormatUtils.isBlank(query)) {
            adapter.setOrdered(false);
        } else {
            adapter.setOrdered(true);
        }

        adapter.setItems(queryItems(query));
    }

    private List<C> queryItems(String query) {
        Where<C> itemQuery = createItemQuery();

        // Example: the text "orc" turns the query into base AND (NAME LIKE p OR DESCRIPTION LIKE
        // p), where p is the pattern built from the text. The grouping keeps the OR from widening
        // the base conditions.
        if (!TextFormatUtils.isBlank(query)) {
            String pattern = SqlOrders.toLikePattern(query);
            OperatorGroup conditionGroup = OperatorGroup.clause();
            conditionGroup.and(CharacterFeatureListItemAdapter.NAME.like(pattern));
            conditionGroup.or(CharacterFeatureListItemAdapter.DESCRIPTION.like(pattern));
            itemQuery.and(conditionGroup);
        }

        return itemQuery.queryList();
    }

    @Override
    public void refreshData() {
        refreshSearchResults();
    }

    protected abstract Where<C> createItemQuery();

    @Override
    protected List<C> getItems() {
        return queryItems(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call binds searchView and builds itemController, which runs the first query
        // through getItems. Both must exist before the lines below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        itemController.setSearchView(searchView);

        return rootView;
    }

    /**
     * Returning false here and in the other callbacks lets the SearchView keep its own default
     * handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onClose() {
        refreshSearchResults();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        refreshSearchResults();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_add_item_modal_list;
    }
}
