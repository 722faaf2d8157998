/*
 * Filter option with two entries, NAME and DESCRIPTION, each shown by its title. Selection
 * handling, the any-check and clause building go to FilterOptionHelpers' shared defaults.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type;

import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public enum SearchByFilterType implements FilterOption {
    NAME("Name"), DESCRIPTION("Description");

    private final String title;

    SearchByFilterType(String title) {
        this.title = title;
    }

    @Override
    public OperatorGroup getQueryClause() {
        // Always throws; prepareQueryClause is the method that returns a clause for these options.
        throw new UnsupportedOperationException();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void handleSelection(ItemsFiltersView filtersView) {
        FilterOption.FilterOptionHelpers.INSTANCE.handleSelectionDefault(this, filtersView);
    }

    @Override
    public boolean isAny() {
        return FilterOption.FilterOptionHelpers.INSTANCE.isAnyDefault(this);
    }

    @Override
    public String toString() {
        // Anything that renders these options through toString shows "Name" or "Description".
        return getTitle();
    }

    @Override
    public OperatorGroup prepareQueryClause() {
        return FilterOption.FilterOptionHelpers.INSTANCE.prepareClause(this);

    }
}
