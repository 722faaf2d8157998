/*
 * Builds a DBFlow select over powers from the user's filter choices and hands the result list to a
 * FilterCallback. setPowerType switches between two modes. Skill powers are filtered by a skill
 * spinner; every other type uses a class-type spinner plus a class picked in an autocomplete
 * field, with LevelFilterView set up to match the mode. onFilterButtonClick runs from the filter
 * button or the keyboard's Done action. It adds the mode's condition, then lets the power type,
 * the level filter and the source rules append theirs. The autocomplete position chosen for each
 * class type is kept in a ClassCounter loaded from and saved to a PowersDataStore, so
 * setEncounterId must run first.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Class4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import encounter.type.counter.ClassCounter;

import app.data.PowersDataStore;

import filters.FilterCallback;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class PowerFiltersListView extends LinearLayout {

    /**
     * Current mode. It is read by every filtering step, so setPowerType must run before
     * onFilterButtonClick.
     */
    private PowerType powerType;

    @BindView(R.id.classTypeSpinner)
    Spinner classTypeSpinner;

    @BindView(R.id.levelFilterView)
    LevelFilterView levelFilterView;

    @BindView(R.id.skillSpinner)
    Spinner skillSpinner;

    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView<Class4e> classAutoCompleteTextView;

    /**
     * Created on the first setEncounterId call and kept for all later ids.
     */
    private PowersDataStore encounterSession;

    private int encounterId;

    private FilterCallback<Power> filterCallback;

    /**
     * Remembered autocomplete position for each class type. It is restored by populateClassFilters
     * and updated after each filter run with a valid class.
     */
    private ClassCounter filterSelections;

    public PowerFiltersListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Refills the class choices for the given type and reselects the position remembered for it.
     * It also resets the level filter, which stays visible only when the type is a base class.
     */
    private void populateClassFilters(ClassType classType) {
        classAutoCompleteTextView.setItems(classType.getClassesList(), getContext());
        classAutoCompleteTextView.setSelectedOption(filterSelections.getSelectedPosition(classType));
        levelFilterView.updateLevels(powerType.getLevels(),classType);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.power_filters_list_view, this);
        ButterKnife.bind(this);
        // Done on the soft keyboard runs the same filter as the button; returning true consumes
        // the action.
        classAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onFilterButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    private boolean isSkillFilter(){
        return powerType== PowerType.SKILL;
    }

    /**
     * Drops the callback and persists the remembered class selections through the data store.
     */
    public void clearFilters() {
        filterCallback = null;
        encounterSession.saveData(filterSelections);
    }

    public void setPowerType(PowerType powerType) {
        this.powerType = powerType;
        if (!isSkillFilter()) {
            // This one-time setup is guarded by the autocomplete's adapter, not the spinner's.
            // Once installed, the listener refills the class list whenever the class type changes.
            if (classAutoCompleteTextView.getAdapter()==null) {
                classTypeSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                ClassType classType = (ClassType) adapterView.getSelectedItem();
                                populateClassFilters(classType);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                classTypeSpinner.setAdapter(new ArrayAdapter<ClassType>(getContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        ClassType.values()));
            }
            // Populates right away for the current class type, so the class list and level filter
            // match the new power type without waiting for a spinner event.
            populateClassFilters((ClassType) classTypeSpinner.getSelectedItem());
            classAutoCompleteTextView.setVisibility(VISIBLE);
            classTypeSpinner.setVisibility(VISIBLE);
            skillSpinner.setVisibility(GONE);
        } else {
            // Skill names are loaded into the spinner only once.
            if (skillSpinner.getAdapter() == null) {
                skillSpinner.setAdapter(new ArrayAdapter<>(getContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        CharacterSheet4eSkillType.getStringValues()));
            }
            // Skill mode uses setup, which has no class-type check, so levels show whenever the
            // power type supplies a list.
            levelFilterView.setup(powerType.getLevels());
            classAutoCompleteTextView.setVisibility(GONE);
            classTypeSpinner.setVisibility(GONE);
            skillSpinner.setVisibility(VISIBLE);
        }
    }

    @OnClick
    public void onFilterButtonClick() {
        // Each click starts a new select on Power, so conditions from an earlier click never carry
        // over.
        Where<Power> query = new Select()
                .from(Power.class)
                .where();
        if (isSkillFilter()) {
            String selectedItem = (String) skillSpinner.getSelectedItem();
            // Matches the chosen skill name within the display text, through a LIKE pattern built
            // by SqlOrders.
            query.and(PowerAdapter.DISPLAY.like(SqlOrders.toLikePattern(selectedItem)));
        } else {
            Class4e selectedClass = classAutoCompleteTextView.getSelectedItem();
            // If no class is selected in the autocomplete, the field shows an error and no query
            // runs.
            if (selectedClass == null) {
                classAutoCompleteTextView.setError("Invalid");
                return;
            }
            classAutoCompleteTextView.setError(null);

            // hide keyboard
            UiUtils.hideKeyboardAndClearFocus((Activity) this.getContext(), true);

            // Stored only after a valid class is found, keyed by the class type currently
            // selected.
            filterSelections.setSelectedPosition((ClassType) classTypeSpinner.getSelectedItem(),
                    classAutoCompleteTextView.getSelectedItemPosition());
            query.and(PowerAdapter.CLASS_ID.eq(selectedClass.getInternalId()));
        }
        // Order of steps: the mode condition first, then the power type's clause, then the level
        // filter with its ordering, then the source conditions.
        powerType.appendStatement(query);

        levelFilterView.applyFilter(query);

        // Adds source conditions tied to the encounter id stored by setEncounterId.
        BaseRulesElement.filterBySources(query, encounterId);
        // A callback must have been set through setPowerFiltersCallback before a filter runs.
        filterCallback.onFiltered(query.flowQueryList());
    }

    /**
     * Only the first call creates the store and loads selections. Later calls change only the id
     * used for source filtering.
     */
    public void setEncounterId(int encounterId) {
        if (encounterSession == null) {
            encounterSession = new PowersDataStore(getContext(), encounterId);
            filterSelections = (ClassCounter) encounterSession.loadData();
        }
        this.encounterId = encounterId;
    }

    public void setPowerFiltersCallback(FilterCallback<Power> filterCallback) {
        this.filterCallback = filterCallback;
    }

}
