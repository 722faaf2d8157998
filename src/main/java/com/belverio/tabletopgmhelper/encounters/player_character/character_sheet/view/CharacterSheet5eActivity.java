/*
 * Opens the full sheet for an existing player character. It lists the five section fragments and
 * tells the base sheet the character class and that it is not in create mode.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import android.content.Context;
import android.content.Intent;

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

import java.util.Arrays;
import java.util.List;

public class CharacterSheet5eActivity extends BaseCharacterSheet5eActivity {
    public static Intent createIntent(final Context context, final PlayerCharacter playerCharacter) {
        Intent intent = new Intent(context, CharacterSheet5eActivity.class);
        // Only the character's pk is put in the intent, through EncounterIdUtils; no other
        // character data is passed.
        EncounterIdUtils.putEncounterIdInIntent(intent, playerCharacter.pk);
        return intent;
    }

    @Override
    protected List<CharacterSheetSectionFragment<PlayerCharacter>> createFragments() {
        // The order of this list is the order the sections are given to the base sheet: stats,
        // skills, info, attacks, bonuses.
        return Arrays.asList(new FendeDex5eStatsFragment(),
                new FendeDex5eSkillsFragment(),
                new FendeDex5eInfoFragment(),
                new FendeDex5eAttacksSectionFragment(),
                new FendeDex5eBonusesFragment());
    }

    @Override
    protected Class<PlayerCharacter> getCharacterClass() {
        return PlayerCharacter.class;
    }

    @Override
    protected boolean isCreateMode() {
        return false;
    }
}
