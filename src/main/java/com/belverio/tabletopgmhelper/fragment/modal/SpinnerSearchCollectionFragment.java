/*
 * Adds a type spinner with a search box to a collection list modal and turns its filter changes
 * into adapter refreshes. hideFilters creates the SpinnerSearchWrapperView with no types, adds it
 * to the filter container, and posts a refresh that loads getSpinnerTypes once the view has been
 * queued for layout. onCreateView registers this fragment as the item controller's change
 * listener, so each data change reloads the spinner types. Whenever the filter changes, the
 * adapter is refreshed, and it is ordered only while both the type and the search text are blank.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.ui.SpinnerSearchWrapperView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import inventory.list.CollectionListController;

import java.util.List;

public abstract class SpinnerSearchCollectionFragment<C extends CollectionListItem> extends AddCollectionItemListModalFragment<C>
        implements SpinnerSearchWrapperView.FilterListener, CollectionListController.ChangeListener {
    private SpinnerSearchWrapperView spinnerSearch;

    private void refreshSpinnerTypes() {
        spinnerSearch.setupSpinnerTypes(getSpinnerTypes());
        spinnerSearch.refresh();
    }

    @Override
    public void refreshData() {
        spinnerSearch.notifyFilterChanged();
    }

    @Override
    protected void hideFilters(ViewGroup filterContainer) {
        Context context = getContext();
        // Without a context, no spinner view is created or added.
        if (context != null) {
            spinnerSearch = new SpinnerSearchWrapperView(context);
            spinnerSearch.setListener(this);
            spinnerSearch.setupSpinnerTypes(null);
            filterContainer.addView(spinnerSearch);
            // Posting defers the type load until the view added above has been processed by its
            // message queue.
            spinnerSearch.post(this::refreshSpinnerTypes);
        }
    }

    @Override
    public void onChanged() {
        spinnerSearch.setupSpinnerTypes(getSpinnerTypes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        //noinspection unchecked
        itemController.setChangeListener(this);
        return v;
    }

    protected abstract List<String> getSpinnerTypes();

    @Override
    public void onFilterChanged(String type, String search) {
        // Ordering is on only when both values are blank. For example, an empty type with an empty
        // search gives true, while a type of "Weapon" with an empty search gives false.
        itemController.getAdapter().setOrdered(TextFormatUtils.isBlank(type) && TextFormatUtils.isBlank(search));
        //noinspection unchecked
        itemController.getAdapter().refresh();
    }
}
