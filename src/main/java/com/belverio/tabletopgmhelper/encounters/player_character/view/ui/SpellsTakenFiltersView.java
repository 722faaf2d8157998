/*
 * Filters the spells an owner has taken by level, ritual flag and prepared-spell type, and reruns
 * the query whenever one of those controls changes. initView builds the level list, fills the
 * spinner and attaches listeners to the three controls. Each change goes through onFilterChanged
 * to applyFilter. applyFilter queries the taken spells for ownerId, adds the selected conditions,
 * sorts cantrips first then by name and hands the list to the callback. setFilterCallback must run
 * before any control fires, including the spinner's first selection.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PreparedSpellType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.IntStream;

import filters.FilterCallback;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class SpellsTakenFiltersView extends FiltersView {
    @BindView(R.id.levelSpinner)
    Spinner levelSpinner;
    @BindView(R.id.ritualsCheckBox)
    CheckBox ritualsCheckBox;
    @BindView(R.id.preparedSpellsTypesButtonsView)
    PreparedSpellsTypesButtonsView preparedSpellsTypesButtonsView;

    private FilterCallback<SpellTaken> filterCallback;
    /**
     * Every query is limited to rows whose encounter id equals this value.
     */
    private final int ownerId;
    /**
     * Holds the spinner's entries; applyFilter reads the selected position back through this list,
     * so the two must stay in step.
     */
    private List<String> levels;

    public SpellsTakenFiltersView(Context context, int ownerId) {
        super(context);
        this.ownerId = ownerId;
    }

    private void onFilterChanged() {
        PreparedSpellType clickedType = preparedSpellsTypesButtonsView.getCurrentType();
        // If no prepared type is selected, PREPARED is used as the default.
        applyFilter(levelSpinner.getSelectedItemPosition(), clickedType == null ? PreparedSpellType.PREPARED : clickedType);
    }

    private void applyFilter(int position, PreparedSpellType clickedType) {
        Where<SpellTaken> query = new Select()
                .from(SpellTaken.class)
                .where(SpellTakenAdapter.encounterIdProperty.eq(ownerId));
        // The position indexes levels directly: position 0 is "All", 1 is "Cantrip" and 2 is "1".
        String levelText = levels.get(position);
        if (!levelText.equals("All")) {
            query.and(SpellTakenAdapter.levelProperty.eq(levelText));
        }
        if (ritualsCheckBox.isChecked()) {
            query.and(SpellTakenAdapter.ritualProperty.eq(true));
        }
        // The prepared type adds its own condition to the query before the ordering is set.
        clickedType.appendStatement(query);
        query.orderBy(SqlOrders.orderByCase("level", "Cantrip")).orderBy(SpellTakenAdapter.nameProperty, true);
        filterCallback.onFiltered(query.queryList());
    }

    @Override
    protected void initView() {
        super.initView();

        // range(1, 10) leaves out 10, giving "1" to "9". The two inserts at index 0 put "All"
        // before "Cantrip", so the list reads All, Cantrip, 1 … 9.
        levels = IntStream.range(1, 10).boxed().map(Object::toString).toList();
        levels.add(0, "Cantrip");
        levels.add(0, "All");
        levelSpinner.setAdapter(new ArrayAdapter<>(this.getContext(), R.layout.support_simple_spinner_dropdown_item, levels));
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onFilterChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ritualsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onFilterChanged();
            }
        });
        // This overload takes a type-selection listener, so choosing a different prepared type
        // reruns the filter.
        preparedSpellsTypesButtonsView.setOnClickListener(new TypeButtonsView.OnTypeSelectedListener<PreparedSpellType>() {
            @Override
            public void onTypeSelected(PreparedSpellType clickedType) {
                onFilterChanged();
            }
        });
    }

    public PreparedSpellType getCurrentlyClickedPrepareType() {
        return preparedSpellsTypesButtonsView.getCurrentType();
    }

    /**
     * Reruns the query with the controls' current values, even though no control has changed.
     */
    public void refreshFilter() {
        onFilterChanged();
    }

    public void setClicked(PreparedSpellType type) {
        this.preparedSpellsTypesButtonsView.setClicked(type);
    }

    public void setFilterCallback(FilterCallback<SpellTaken> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spells_taken_filters_view;
    }
}
