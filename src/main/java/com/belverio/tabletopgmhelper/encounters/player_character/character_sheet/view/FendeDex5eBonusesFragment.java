/*
 * Supplies the 5e specifics to the shared bonuses fragment: a fixed list of targets a bonus can
 * apply to, the input form for a new stat bonus, loading of a character's bonuses by pk and
 * filter, and a blank bonus item.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSavingThrowType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.view.FendeDexBonusesFragment;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.forms.UserInputLists;

public class FendeDex5eBonusesFragment
        extends FendeDexBonusesFragment<PlayerCharacter, Pcm5eStatBonus, ItemTaken5e, Pcm5eItemBonus> {

    /**
     * Static, so the list is built once when the class loads and shared by every instance; it
     * mixes enum constants and plain strings, hence Object elements.
     */
    public final static List<Object> bonusOptions = new ArrayList<>();
    public final static UserInputDataList bonusInputData;

    static {
        // Order of the suggestions: armor class and initiative, each saving throw, skills in
        // sortedValues order, the two group labels, the labels from AbilityUtils, then the spell
        // save DC.
        bonusOptions.addAll(Arrays.asList(CharacterSheet5eStatsType.ARMOR_CLASS, CharacterSheet5eStatsType.INITIATIVE));
        bonusOptions.addAll(Arrays.asList(CharacterSheetSavingThrowType.values()));
        bonusOptions.addAll(CharacterSheetSkillType.sortedValues());
        bonusOptions.addAll(Arrays.asList("All Proficient Skills", "All Nonproficient Skills"));
        bonusOptions.addAll(AbilityUtils.getAllSkillsLabels());
        bonusOptions.add("Spells Saving Throw DC");

        bonusInputData = UserInputLists.pcm5eStatBonusData(null);
    }

    @Override
    protected List<?> getSuggestions() {
        return bonusOptions;
    }

    @Override
    protected UserInputDataList getBonusInputData() {
        return bonusInputData;
    }

    @Override
    protected List<Pcm5eStatBonus> loadBonuses(String filter) {
        // The filter is passed through unchanged together with the current character's pk.
        return Pcm5eStatBonus.getFromRepo(getCharacter().getPk(), filter);
    }

    @Override
    protected Pcm5eStatBonus createBonusItem() {
        return new Pcm5eStatBonus();
    }
}
