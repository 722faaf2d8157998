/*
 * Edits one boolean property of a player character with a checkbox that is enabled only while
 * editing. bind requires the accessor to be a CheckableProperty; it reads the checked state from
 * the model and shows it. onValueChanged writes the checkbox state back through that same
 * accessor.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import app.dialog.forms.UserInputCallbackRegistry;

import app.fendedex.support.CheckableProperty;
import app.fendedex.support.PlayerProperty;

public class EditableSwitchView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableView<Boolean, PC> {


    private CheckableProperty<PC> switchAccessor;
    @BindView(R.id.checkBox)
    CheckBox checkBox;


    public EditableSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void bind(PlayerProperty<PC> accessor, PC model, UserInputCallbackRegistry userInputCallbackRegistry) {
        super.bind(accessor, model, userInputCallbackRegistry);
        // Passing a PlayerProperty that is not a CheckableProperty makes this cast throw
        // ClassCastException.
        this.switchAccessor = (CheckableProperty<PC>) accessor;
        boolean checked = switchAccessor.isChecked(model);
        setEditableValue(checked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_switch_view;
    }


    @Override
    protected void onEditingStarted() {
        checkBox.setEnabled(true);
    }

    @Override
    protected void onEditingFinished() {
        checkBox.setEnabled(false);
    }

    /**
     * Replaces the accessor that onValueChanged uses; a later bind call overwrites it with the
     * accessor bind receives.
     */
    public void setAccessor(CheckableProperty<PC> accessor) {
        this.switchAccessor = accessor;
    }

    @Override
    protected void onValueChanged(PC model, Boolean value) {
        // Writes the live checkbox state, not the value argument.
        switchAccessor.setChecked(model, getEditableValue());
    }

    @Override
    public Boolean getEditableValue() {
        return checkBox.isChecked();
    }

    @Override
    public void setEditableValue(Boolean value) {
        // A null value throws NullPointerException when it is unboxed for setChecked.
        checkBox.setChecked(value);
    }
}
