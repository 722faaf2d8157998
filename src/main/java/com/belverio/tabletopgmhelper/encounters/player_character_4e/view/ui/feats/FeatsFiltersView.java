/*
 * Builds and runs a feat search from the filter panel. Two spinners are filled with the
 * FeatSearchType and FeatTierType values. A filter click combines the selected pair with the
 * inherited search text into a query on the Feat table, narrows it to the encounter's sources, and
 * hands the resulting list to the callback.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatSearchType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatTierType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.SearchFiltersView;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import filters.FilterCallback;

public class FeatsFiltersView extends SearchFiltersView {

    @BindView(R.id.featsSearchTypeSpinner)
    Spinner featsSearchTypeSpinner;

    @BindView(R.id.tierTypeSpinner)
    Spinner tierTypeSpinner;

    /**
     * Set only through setFilterCallback, which has to be called before the first filter click
     * because onFilterButtonClick calls it directly.
     */
    private FilterCallback<Feat> filterCallback;

    public FeatsFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // The spinners hold the enum constants themselves, so getSelectedItem later returns those
        // constants and the casts in onFilterButtonClick hold.
        featsSearchTypeSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, FeatSearchType.values()));
        tierTypeSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, FeatTierType.values()));

    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    /**
     * FeatsFiltersView_ViewBinding attaches this to filterButton through a debouncing listener.
     */
    @OnClick
    public void onFilterButtonClick() {
        com.raizlabs.android.dbflow.sql.language.From select = new Select().from(Feat.class);
        FeatSearchType currentSearchType = (FeatSearchType) featsSearchTypeSpinner.getSelectedItem();
        FeatTierType currentTierType = (FeatTierType) tierTypeSpinner.getSelectedItem();

        // The order matters: the search type opens the WHERE clause from the text and returns it,
        // the tier then appends to that same clause, then the source filter is added, and
        // queryList runs the query before the callback gets the list.
        Where selectQuery = currentSearchType.appendStatement(select, searchText);
        currentTierType.appendStatement(selectQuery);
        BaseRulesElement.filterBySources(selectQuery, getEncounterId());
        filterCallback.onFiltered(selectQuery.queryList());
    }

    public void setFilterCallback(FilterCallback<Feat> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feats_filters_view;
    }
}
