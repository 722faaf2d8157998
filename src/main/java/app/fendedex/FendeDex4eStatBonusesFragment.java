/*
 * Supplies a generic bonuses screen with what it needs for 4e character stat bonuses: a fixed list
 * of suggested bonus targets, a shared input form description, a loader and a factory for new
 * bonus rows. The base fragment calls these hooks. Loading reads bonuses by the current
 * character's primary key, filtered by a category string, so getCharacter() must already hold a
 * character when loadBonuses runs.
 */
package app.fendedex;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eAbilityCheckType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.view.FendeDexBonusesFragment;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.forms.UserInputLists;

public class FendeDex4eStatBonusesFragment extends FendeDexBonusesFragment<PlayerCharacter4e, Pcm4eStatBonus, ItemTaken, Pcm4eItemBonus> {

    /**
     * Built once when the class loads and shared by every instance. Entries mix enum constants and
     * plain label strings, in this order: core stats, each skill, the two all-skills groups, skill
     * labels from AbilityUtils, then ability checks.
     */
    public static final List<Object> options = new ArrayList<>();

    static {
        options.addAll(Arrays.asList(new Serializable[]{CharacterSheet4eStatsType.MAX_HIT_POINTS, "Healing Surges", CharacterSheet4eStatsType.HS_VALUE, CharacterSheet4eStatsType.INITIATIVE, CharacterSheet4eStatsType.ARMOR_CLASS, CharacterSheet4eStatsType.FORTITUDE, CharacterSheet4eStatsType.REFLEX, CharacterSheet4eStatsType.WILL, "Armor Check Penalty"}));
        options.addAll(Arrays.asList(CharacterSheet4eSkillType.values()));
        options.addAll(Arrays.asList("All Trained Skills", "All Untrained Skills"));
        options.addAll(AbilityUtils.getAllSkillsLabels());
        options.addAll(Arrays.asList(CharacterSheet4eAbilityCheckType.values()));
    }

    /**
     * Created once at class load from UserInputLists with a null argument, so every fragment
     * returns the same form description.
     */
    public static final UserInputDataList userInputList = UserInputLists.pcm4eStatBonusData(null);

    @Override
    protected List<?> getSuggestions() {
        return options;
    }

    @Override
    protected UserInputDataList getBonusInputData() {
        return userInputList;
    }

    @Override
    protected List<Pcm4eStatBonus> loadBonuses(String category) {
        return Pcm4eStatBonus.getFromRepo(getCharacter().getPk(), category);
    }

    @Override
    protected Pcm4eStatBonus createBonusItem() {
        return new Pcm4eStatBonus();
    }
}
