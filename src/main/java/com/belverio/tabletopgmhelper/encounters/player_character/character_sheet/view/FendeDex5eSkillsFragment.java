/*
 * Shows the 5e skills page as a set of switches, one per CharacterSheetSkillType value.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

import java.util.Arrays;
import java.util.List;

import app.fendedex.support.CheckableProperty;

import ui.fragment.EditableSwitchFragment;

public class FendeDex5eSkillsFragment extends EditableSwitchFragment<PlayerCharacter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_5e_skills;
    }

    @Override
    public String getTitle2() {
        return "Skills";
    }

    @Override
    protected List<CheckableProperty<PlayerCharacter>> getSwitchFields() {
        // Skills appear in enum declaration order, unlike the bonuses suggestions, which use
        // sortedValues; the returned list is fixed-size, so callers cannot add or remove entries.
        return Arrays.asList(CharacterSheetSkillType.values());
    }
}
