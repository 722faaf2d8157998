/*
 * Drives the Skills tab as a list of switchable properties. The list starts with one toggle for
 * the alternative skill and ability check rules, followed by each CharacterSheet4eSkillType value.
 * The learn-more link opens the cheat sheet at page 4.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view;

import butterknife.OnClick;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.CheckableProperty;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.fragment.EditableSwitchFragment;

public class FendeDex4eSkillsFragment extends EditableSwitchFragment<PlayerCharacter4e> {

    @OnClick
    public void onLearnMoreClick() {
        ActivityNavigator.openCheatSheetAtPage(getActivity(), 4);
    }

    @Override
    public String getTitle2() {
        return "Skills";
    }

    @Override
    protected List<CheckableProperty<PlayerCharacter4e>> getSwitchFields() {
        // A new list is built on each call; the rules toggle is added first so it comes before
        // every skill entry.
        List<CheckableProperty<PlayerCharacter4e>> checkableProperties = new ArrayList<>();
        checkableProperties.add(new MeaningfulSkillChecksOption());
        checkableProperties.addAll(Arrays.asList(CharacterSheet4eSkillType.values()));
        return checkableProperties;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_4e_skills;
    }

    /**
     * Inner class, so each instance holds its fragment. It only carries a checked state, stored in
     * the meaningfulSkillChecks flag of the character's sheet info. Options, input type, editable
     * dependency and value all return null, and setValue ignores its input.
     */
    public class MeaningfulSkillChecksOption implements CheckableProperty<PlayerCharacter4e> {

        @Override
        public int getViewId() {
            // Must match a view id in fragment_char_sheet_4e_skills for the switch to be found.
            return R.id.meaningfulSkillChecksView;
        }

        @Override
        public String getTitle() {
            return "Alternative Skill Checks and Ability Checks Rules";
        }

        @Override
        public List<String> getOptions() {
            return null;
        }

        @Override
        public String getInputType() {
            return null;
        }

        @Override
        public boolean isCustomizable() {
            return false;
        }

        @Override
        public String getEditableDependency(PlayerCharacter4e playerCharacter) {
            return null;
        }

        @Override
        public boolean isChecked(PlayerCharacter4e playerCharacter) {
            // isChecked and setChecked read and write the same flag, so a toggle is kept on the
            // character object itself.
            return playerCharacter.getCharacterSheetInfo().isMeaningfulSkillChecks();
        }

        @Override
        public void setChecked(PlayerCharacter4e playerCharacter, boolean checked) {
            playerCharacter.getCharacterSheetInfo().setMeaningfulSkillChecks(checked);
        }

        @Override
        public String getValue(PlayerCharacter4e context) {
            return null;
        }

        @Override
        public void setValue(PlayerCharacter4e context, String value) {

        }

        @Override
        public int getBonus(PlayerCharacter4e playerCharacter) {
            // The bonus lookup is handed to BonusHelper, with this property as the key.
            return BonusHelper.findBonus(this, playerCharacter);
        }
    }
}
