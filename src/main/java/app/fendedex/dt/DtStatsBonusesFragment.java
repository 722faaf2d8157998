/*
 * Lists, filters and creates stat bonuses for a PlayerCharacterDt. It gives
 * FendeDexBonusesFragment three things: the names a bonus may target, the input form for a new
 * bonus, and the bonuses stored for the character. The suggestion list and the form are built once
 * in a static block and shared by every instance. loadBonuses queries the stored PcmDtStatBonus
 * rows by the character's primary key on each call.
 */
package app.fendedex.dt;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexDtStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexInnateSkillDtType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexSkillDtType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonusAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.view.FendeDexBonusesFragment;
import com.belverio.tabletopgmhelper.utils.AttributeNames;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputLists;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class DtStatsBonusesFragment extends FendeDexBonusesFragment<PlayerCharacterDt, PcmDtStatBonus, DtInventoryItem, PcmDtItemBonus> {
    /**
     * The list mixes enum constants with plain strings, so it is typed List<Object>. It is static
     * and mutable, so anything added at runtime shows up in every instance.
     */
    public static final List<Object> statAndSkillTypes = new ArrayList<>();
    public static final UserInputDataList userInputData;

    static {
        statAndSkillTypes.add(FendeDexDtStatsType.PHYSICAL_DEFENSE);
        statAndSkillTypes.add(FendeDexDtStatsType.PHYSICAL_RESISTANCE);
        statAndSkillTypes.add(FendeDexDtStatsType.MAGIC_DEFENSE);
        statAndSkillTypes.add(FendeDexDtStatsType.MAGIC_RESISTANCE);
        statAndSkillTypes.add(FendeDexDtStatsType.INITIATIVE);
        statAndSkillTypes.add(FendeDexDtStatsType.TOTAL_HP);
        statAndSkillTypes.add(FendeDexDtStatsType.RESOLVE_TEST);
        statAndSkillTypes.add(FendeDexDtStatsType.SANITY_THRESHOLD);
        statAndSkillTypes.add(FendeDexDtStatsType.SEGMENTS);
        statAndSkillTypes.add(FendeDexDtStatsType.LIMITED_MOD_CAP);

        statAndSkillTypes.add(FendeDexDtStatsType.SPEED);

        statAndSkillTypes.addAll(UiUtils.concatArrays(FendeDexSkillDtType.values()));
        statAndSkillTypes.addAll(UiUtils.concatArrays(FendeDexInnateSkillDtType.values()));

        // Plain string entries follow the typed ones: first two group entries, then the skill
        // labels from AttributeNames.
        statAndSkillTypes.add("All Skilled Skills");
        statAndSkillTypes.add("All Not Skilled Skills");
        statAndSkillTypes.addAll(AttributeNames.getSkillLabels());

        // The form is built once with a null argument while the class loads, and getBonusInputData
        // returns it for every instance.
        userInputData = UserInputLists.dtStatBonusData(null);
    }

    @Override
    protected List<?> getSuggestions() {
        return statAndSkillTypes;
    }

    @Override
    protected UserInputDataList getBonusInputData() {
        return userInputData;
    }

    @Override
    protected List<PcmDtStatBonus> loadBonuses(final String filter) {
        // Bonuses of the current character, optionally narrowed down by name
        final Where query = new Select()
                .from(PcmDtStatBonus.class)
                .where(PcmDtStatBonusAdapter.ENCOUNTER_ID.eq(getCharacter().getPk()));

        // A null filter returns all of the character's bonuses. Any non-null filter, even an empty
        // one, adds a name LIKE condition built by SqlOrders.toLikePattern.
        if (filter != null) {
            query.and(PcmDtStatBonusAdapter.NAME.like(SqlOrders.toLikePattern(filter)));
        }

        return query.queryList();
    }

    @Override
    protected PcmDtStatBonus createBonusItem() {
        return new PcmDtStatBonus();
    }
}
