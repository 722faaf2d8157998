/*
 * Shows the sheet of an existing 4e player character as four section fragments, handing the
 * generic loading and display to AbstractCharacterSheetActivity. createIntent puts only the
 * character's primary key into the intent, under the encounter-id key. The three overrides tell
 * the base activity what to show: edit mode rather than create mode, the PlayerCharacter4e model
 * class, and the four fragments.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import android.content.Context;
import android.content.Intent;

import app.fendedex.FendeDex4eStatBonusesFragment;
import app.fendedex.FendeDex4eStatsFragment;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view.FendeDex4eInfoFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view.FendeDex4eSkillsFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCharacterSheetActivity;
import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

import java.util.Arrays;
import java.util.List;

public class CharacterSheet4eActivity extends AbstractCharacterSheetActivity<PlayerCharacter4e> {
    /**
     * The character must be non-null and already have a pk, since that key is the only thing
     * placed in the intent.
     */
    public static Intent createIntent(Context context, PlayerCharacter4e character) {
        Intent intent = new Intent(context, CharacterSheet4eActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, character.pk);
        return intent;
    }

    @Override
    protected boolean isCreateMode() {
        // Always false, because this screen is opened through createIntent for a character that
        // already has a stored pk.
        return false;
    }

    @Override
    protected Class<PlayerCharacter4e> getCharacterClass() {
        return PlayerCharacter4e.class;
    }

    @Override
    protected List<CharacterSheetSectionFragment<PlayerCharacter4e>> createFragments() {
        // The base activity gets the sections in this order: stats, skills, info, then stat
        // bonuses. A fresh list of new fragment instances is built on each call.
        return Arrays.asList(
                new FendeDex4eStatsFragment(),
                new FendeDex4eSkillsFragment(),
                new FendeDex4eInfoFragment(),
                new FendeDex4eStatBonusesFragment()
        );
    }
}
