/*
 * Lets the user pick a class, a level, a school and a rituals-only flag, then builds a database
 * query over spells from those choices. initView fills each spinner with an "All" entry followed
 * by its values, and preselects the class saved from the last search. Pressing the filter button
 * adds a condition for each spinner not set to "All" and orders cantrips first, then by name. It
 * passes the query with the encounter id to BaseRulesElement.filterBySources, hands the query list
 * to the callback and stores the chosen class.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;
import com.belverio.tabletopgmhelper.settings.StringPreferencesProperty;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.Stream;

import filters.FilterCallback;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class SpellsFiltersView extends FiltersView {
    @BindView(R.id.classSpinner)
    Spinner classSpinner;
    @BindView(R.id.levelSpinner)
    Spinner levelSpinner;
    @BindView(R.id.schoolSpinner)
    Spinner schoolSpinner;
    @BindView(R.id.ritualsCheckBox)
    CheckBox ritualsCheckBox;
    private FilterCallback<Spell> filterCallback;

    /**
     * Every spinner here begins with "All", so callers compare the selected item's text against
     * that literal.
     */
    private String selectedValue(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    public SpellsFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Matches the column exactly; "All" adds no condition, so that field stays unrestricted.
     */
    private void applyStringFilter(Spinner spinner, Where<Spell> query, Property<String> column) {
        String value = selectedValue(spinner);
        if (!value.equals("All")) {
            query.and(column.eq(value));
        }
    }

    /**
     * Class uses a LIKE pattern built by SqlOrders.toLikePattern instead of equality, so a row
     * matches when its classes column fits that pattern.
     */
    private void applyClassFilter(Spinner spinner, Where<Spell> query, Property<String> column) {
        String value = selectedValue(spinner);
        if (!value.equals("All")) {
            query.and(column.like(SqlOrders.toLikePattern(value)));
        }
    }

    /**
     * A list [a, b] becomes ["All", "a", "b"], so spinner position n refers to element n-1 of the
     * source list.
     */
    private ArrayAdapter<String> createSpinnerAdapter(List<?> list) {
        List<String> stringList = new ArrayList<>();
        stringList.add("All");
        stringList.addAll(Stream.of(list).map(Object::toString).toList());
        return new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, stringList);
    }

    @Override
    protected void initView() {
        super.initView();
        List<String> spellCastingClasses = PlayerClassType.getSpellcastingClasses();
        classSpinner.setAdapter(createSpinnerAdapter(spellCastingClasses));
        // position 0 is "All", so a class not found (-1) selects it
        classSpinner.setSelection(spellCastingClasses.indexOf(StringPreferencesProperty.LAST_SPELLS_5E_CLASS.getSettingsValue()) + 1);
        // The level and school values come from Spell, and each list gets the same leading "All"
        // entry.
        levelSpinner.setAdapter(createSpinnerAdapter(Spell.getSpellLevels()));
        schoolSpinner.setAdapter(createSpinnerAdapter(Spell.getSpellSchools()));
    }

    public void clearFilterCallback() {
        this.filterCallback = null;
    }

    @OnClick
    public void onFilterButtonClick() {
        // where() with no arguments starts an empty condition, which each apply step below extends
        // with and().
        Where<Spell> query = new Select()
                .from(Spell.class)
                .where();
        applyClassFilter(classSpinner, query, SpellTakenAdapter.classesProperty);
        applyStringFilter(levelSpinner, query, SpellTakenAdapter.levelProperty);
        applyStringFilter(schoolSpinner, query, SpellTakenAdapter.schoolProperty);
        if (this.ritualsCheckBox.isChecked()) {
            query.and(SpellAdapter.ritualProperty.eq(true));
        }
        // Sorts first by a CASE on the level column with "Cantrip" as its argument, then by name
        // ascending.
        query.orderBy(SqlOrders.orderByCase("level", "Cantrip")).orderBy(SpellTakenAdapter.nameProperty, true);
        BaseRulesElement.filterBySources(query, getEncounterId());
        // filterCallback must already be set by setFilterCallback when the button is pressed;
        // clearFilterCallback puts it back to null.
        filterCallback.onFiltered(query.flowQueryList());
        // The class is saved after the query is handed over, so the next initView preselects it.
        saveSelectedClass();
    }

    /**
     * Picking "All" leaves the stored class unchanged, so the last specific class is kept for next
     * time.
     */
    protected void saveSelectedClass() {
        String selectedValue = selectedValue(classSpinner);
        if (!selectedValue.equals("All")) {
            StringPreferencesProperty.LAST_SPELLS_5E_CLASS.writeToSettings(selectedValue);
        }
    }

    public void setFilterCallback(FilterCallback<Spell> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spells_filters_view;
    }
}
