/*
 * A checkbox field on the 4e character sheet that records whether a skill is trained. The checkbox
 * is enabled only between onEditingStarted and onEditingFinished. A value change writes the
 * checkbox state back to the character through skillType.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.SkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

public class EditableSwitchView extends EditableView<Boolean, PlayerCharacter4e> {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Must be non-null before onValueChanged runs, since that method dereferences it.
     */
    private SkillType skillType;

    public EditableSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onEditingStarted() {
        checkBox.setEnabled(true);
    }

    @Override
    protected void onEditingFinished() {
        checkBox.setEnabled(false);
    }

    @Override
    protected void onValueChanged(PlayerCharacter4e playerCharacter4e, Boolean editableValue) {
        // Passes the checkbox's current state via getEditableValue rather than the editableValue
        // argument.
        skillType.setTrained(playerCharacter4e, getEditableValue());
    }

    @Override
    public Boolean getEditableValue() {
        return checkBox.isChecked();
    }

    @Override
    public void setEditableValue(Boolean editableValue) {
        // Unboxes its argument, so passing null throws NullPointerException.
        checkBox.setChecked(editableValue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_switch_view;
    }
}
