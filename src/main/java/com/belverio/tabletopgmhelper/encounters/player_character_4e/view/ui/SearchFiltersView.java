/*
 * A base for filter views that holds the current search text as a plain string, starting empty,
 * for subclasses and callers to read and replace.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.ui.FiltersView;

public abstract class SearchFiltersView extends FiltersView {

    protected String searchText = "";

    public SearchFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getSearchViewText() {
        return searchText;
    }

    public void setSearchViewText(String searchText) {
        this.searchText = searchText;
    }
}
