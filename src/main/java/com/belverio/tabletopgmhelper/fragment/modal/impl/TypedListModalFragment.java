package com.belverio.tabletopgmhelper.fragment.modal.impl;

import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;

import java.util.List;

/**
 * List modal whose rows are filtered by a type picked in a row of type buttons shown in the
 * filters container. The list opens on defaultType.
 */
public abstract class TypedListModalFragment<T, E extends BaseRulesElement> extends ListModalFragment implements TypeButtonsView.OnTypeSelectedListener<T> {

    protected AbstractAdapter<E, ?> listAdapter;
    protected T selectedType;

    protected abstract TypeButtonsView<T> createTypeSelector();

    protected abstract List<E> loadPerks(T type);

    protected abstract T defaultType();

    @Override
    protected void hideFilters(ViewGroup filtersContainer) {
        TypeButtonsView<T> typeSelector = createTypeSelector();
        typeSelector.setOnClickListener(this);
        filtersContainer.addView(typeSelector);
        // Goes through the normal selection path, so the list is loaded for the default type.
        typeSelector.setClicked(defaultType());
    }

    @Override
    public void onTypeSelected(T type) {
        selectedType = type;
        refreshData();
    }

    @Override
    public void refreshData() {
        // Nothing is loaded before a type has been selected.
        if (selectedType != null) {
            listAdapter.setElements(loadPerks(selectedType));
            recyclerView.scrollToPosition(0);
        }
    }
}
