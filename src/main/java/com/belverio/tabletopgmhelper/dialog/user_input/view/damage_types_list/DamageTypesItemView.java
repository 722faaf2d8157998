/*
 * Builds a row that pairs a content input view with a damage type spinner. The constructor gives
 * the base null data, then initContent parses the input string with DamageTypeInput, asks the
 * subclass for a content view built from the value, nests it in containerLayout and preselects the
 * spinner. getInput rebuilds the same string through DamageTypeInput.combine, so a row reads back
 * in the format it was given. Focus and enabling are forwarded to the nested content view.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

public abstract class DamageTypesItemView<V extends UserInputView> extends UserInputView<UserInputData> {

    /**
     * Spinner entries in display order. A spinner position equals an index in this list, and
     * initContent relies on that to select a type by name.
     */
    private static final List<String> damageTypes = Arrays.asList(
            "bludgeoning",
            "piercing",
            "slashing",
            "acid",
            "cold",
            "fire",
            "force",
            "lightning",
            "necrotic",
            "poison",
            "psychic",
            "radiant",
            "thunder",
            "untyped"
    );
    /**
     * Names the catch-all entry, which is the last item of damageTypes.
     */
    public static String defaultDamageType = "untyped";

    @BindView(R.id.damageTypesSpinner)
    Spinner damageTypesSpinner;
    @BindView(R.id.containerLayout)
    ViewGroup containerLayout;

    /**
     * Created by the subclass in initContent and nested in containerLayout. Input, focus and
     * enabling go through it.
     */
    protected V contentView;
    protected DamageTypeInput damageInput;

    public DamageTypesItemView(UserInputDialogFragment userInputDialogFragment, String input) {
        // The row's state comes only from the input string, not from base data. initContent needs
        // the bound views and the spinner adapter to exist when it runs.
        super(userInputDialogFragment, null);
        initContent(userInputDialogFragment, input);
    }

    private void initContent(UserInputDialogFragment userInputDialogFragment, String input) {
        damageInput = new DamageTypeInput(input);
        contentView = createContentView(userInputDialogFragment, damageInput.getValue());
        containerLayout.addView(contentView);
        String damageType = damageInput.getDamageType();
        // Input with no type, such as "3", leaves the spinner at its current selection.
        if (damageType != null) {
            int selectionIndex = damageTypes.indexOf(damageType);
            // indexOf returns -1 for a name missing from the list, such as "Fire" with a capital
            // letter, because matching is exact.
            if (selectionIndex != -1) {
                damageTypesSpinner.setSelection(selectionIndex);
            } else {
                // The unknown name is only reported, and the spinner keeps its current selection.
                UiUtils.reportErrorLegacy("Attempted to set wrong damage type in spinner: " + damageType, null);
            }
        }
    }

    protected abstract V createContentView(UserInputDialogFragment userInputDialogFragment, String input);

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);

        // The adapter is filled from damageTypes, so positions match that list's indices.
        damageTypesSpinner.setAdapter(UiUtils.createListAdapter(getContext(), damageTypes));
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        // Joins the content's value with the selected spinner name. For example, "2d6" with "fire"
        // gives "2d6:dt:fire", which DamageTypeInput parses back into the same pair.
        return DamageTypeInput.combine(contentView.getInput(), damageTypesSpinner.getSelectedItem().toString());
    }

    @Override
    public View[] getUniqueViews() {
        return new View[]{damageTypesSpinner, containerLayout};
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Ignores the direction and rect and hands focus to the nested content view.
        return contentView.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the spinner and the content follow the same state.
        damageTypesSpinner.setEnabled(enabled);
        contentView.setEnabled(enabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.damage_types_item_view;
    }

}
