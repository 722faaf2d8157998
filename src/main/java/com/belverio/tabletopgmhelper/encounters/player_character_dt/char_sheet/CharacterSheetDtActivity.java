/*
 * Configures the character sheet screen for PlayerCharacterDt characters by filling in the hooks
 * of AbstractCharacterSheetActivity. It supplies the section fragments, the character class to
 * load, and the flag saying the screen is not in create mode.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet;

import android.content.Context;
import android.content.Intent;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCharacterSheetActivity;
import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

import app.fendedex.dt.DtInfoFragment;
import app.fendedex.dt.DtSkillsFragment;
import app.fendedex.dt.DtStatsBonusesFragment;
import app.fendedex.dt.DtStatsFragment;

import java.util.Arrays;
import java.util.List;

public class CharacterSheetDtActivity extends AbstractCharacterSheetActivity<PlayerCharacterDt> {

    /**
     * The intent carries only the character's pk, stored through EncounterIdUtils, not the
     * character object itself.
     */
    public static Intent createIntent(final Context appContext, final PlayerCharacterDt playerCharacter) {
        final Intent intent = new Intent(appContext, CharacterSheetDtActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, playerCharacter.pk);

        return intent;
    }

    @Override
    protected List<CharacterSheetSectionFragment<PlayerCharacterDt>> createFragments() {
        // Each call returns new fragment instances in a fixed-size list, in this order: stats,
        // info, skills, stat bonuses.
        return Arrays.asList(
                new DtStatsFragment(),
                new DtInfoFragment(),
                new DtSkillsFragment(),
                new DtStatsBonusesFragment()
        );
    }

    @Override
    protected boolean isCreateMode() {
        return false;
    }

    @Override
    protected Class<PlayerCharacterDt> getCharacterClass() {
        return PlayerCharacterDt.class;
    }
}
