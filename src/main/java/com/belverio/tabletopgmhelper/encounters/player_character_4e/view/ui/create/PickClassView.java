/*
 * A class picker for creating a 4e character. A type spinner switches between a single base-class
 * spinner and a pair of hybrid-class spinners, and getClassId turns the current selection into a
 * class id string. Construction inflates the layout, binds the spinners, fills them and records
 * the initial type, so classType is set before any caller can ask for the id. Only the type
 * spinner's listener updates state; the class spinners are read directly when getClassId is
 * called.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ClassType;

import java.util.Arrays;

public class PickClassView extends LinearLayout {

    /**
     * Holds the label last chosen in the type spinner. It is compared against the literal "Single
     * class", so that label and the adapter entry must stay identical.
     */
    private String classType;

    @BindView(R.id.classTypeSpinner)
    Spinner classTypeSpinner;

    @BindView(R.id.singleClassSpinner)
    Spinner singleClassSpinner;

    @BindView(R.id.hybridClassSpinner)
    Spinner hybridClassSpinner;

    @BindView(R.id.hybridClassSpinner2)
    Spinner hybridClassSpinner2;

    @BindView(R.id.hybridClassesLayout)
    ViewGroup hybridClassesLayout;

    public PickClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void onClassTypeChanged(String classTypeString) {
        boolean isSingleClass = classTypeString.equals("Single class");

        // INVISIBLE rather than GONE keeps the hidden group's space in the layout, so switching
        // types does not shift the surrounding views.
        singleClassSpinner.setVisibility(isSingleClass ? View.VISIBLE : View.INVISIBLE);
        hybridClassesLayout.setVisibility(isSingleClass ? View.INVISIBLE : View.VISIBLE);

        classType = classTypeString;
    }

    private void populateSpinners() {
        classTypeSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, Arrays.asList("Single class", "Hybrid")));
        singleClassSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                ClassType.BASE_CLASS.getClassesList()));
        hybridClassSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                HybridClass.getAll()));
        hybridClassSpinner2.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                HybridClass.getAll()));
        // The second hybrid spinner starts on the list's second entry, so the two hybrid defaults
        // differ rather than both pointing at the first class.
        hybridClassSpinner2.setSelection(1);

        classTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                onClassTypeChanged((String) parentView.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Sets classType immediately instead of waiting for the listener's first callback, so
        // getClassId works straight after construction.
        onClassTypeChanged((String) classTypeSpinner.getSelectedItem());
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pick_class_view, this);
        ButterKnife.bind(this);

        populateSpinners();
    }

    public String getClassId() throws CreateEditDataException {
        // Any label other than "Single class" takes the hybrid branch.
        if(classType.equals("Single class")) {
            return ((BaseClass) singleClassSpinner.getSelectedItem()).getInternalId();
        } else {
            String hybridClass1 = ((HybridClass) hybridClassSpinner.getSelectedItem()).getInternalId();
            String hybridClass2 = ((HybridClass) hybridClassSpinner2.getSelectedItem()).getInternalId();

            if(hybridClass1.equals(hybridClass2)) {
                throw new CreateEditDataException("Hybrid classes need to be different!");
            }

            // For example, distinct hybrid ids a and b yield "a|b". Choosing the same class in
            // both spinners throws CreateEditDataException above instead.
            return hybridClass1 + "|" + hybridClass2;
        }
    }
}
