/*
 * Applies one level gain to a 4e player character and reports it in a modal dialog. levelUp reads
 * maximum hit points, raises and saves the level, then reads maximum hit points again. It builds
 * the message from the hit point gain and the static benefits row for the new level. The character
 * and the fragment that supplies the dialog's context are set at construction and kept for the
 * presenter's lifetime.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view.FendeDex4eInfoFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import java.util.Arrays;
import java.util.List;

public class LevelUpPresenter {
    // benefits for levels 2 to 30; first is the ability score change, second the gained features
    private static final List<Pair<String, String>> levelBenefits = Arrays.asList(
            new Pair<>(null, "• gain 1 utility power\n• gain 1 feat"),
            new Pair<>(null, "• gain 1 encounter attack power"),
            new Pair<>("+1 to two", "• gain 1 feat"),
            new Pair<>(null, "• gain 1 daily attack power"),

            new Pair<>(null, "• gain 1 utility power\n• gain 1 feat"),
            new Pair<>(null, "• gain 1 encounter attack power"),
            new Pair<>("+1 to two", "• gain 1 feat"),
            new Pair<>(null, "• gain 1 daily attack power"),

            new Pair<>(null, "• gain 1 utility power, gain 1 feat"),
            new Pair<>("+1 to all", "• paragon path features\n• gain 1 paragon path encounter attack power\n•" +
                    " gain 1 feat"),
            new Pair<>(null, "• gain 1 paragon path utility power\n• gain 1 feat"),

            new Pair<>(null, "• replace 1 encounter attack power"),
            new Pair<>("+1 to two", "• gain 1 feat"),
            new Pair<>(null, "• replace 1 daily attack power"),
            new Pair<>(null, "• paragon path feature\n• gain 1 utility power\n• gain 1 feat"),

            new Pair<>(null, "• replace 1 encounter attack power"),
            new Pair<>("+1 to two", "• gain 1 feat"),
            new Pair<>(null, "• replace 1 daily attack power"),
            new Pair<>(null, "• gain 1 paragon path daily attack power\n• gain 1 feat"),

            new Pair<>("+1 to all", "• epic destiny feature\n• gain 1 feat"),
            new Pair<>(null, "• gain 1 utility power, gain 1 feat"),
            new Pair<>(null, "• replace 1 encounter attack power"),
            new Pair<>("+1 to two", "• epic destiny feature\n• gain 1 feat"),

            new Pair<>(null, "• replace 1 daily attack power"),
            new Pair<>(null, "• gain 1 epic destiny utility power\n• gain 1 feat"),
            new Pair<>(null, "• replace 1 encounter attack power"),
            new Pair<>("+1 to two", "• gain 1 feat"),
            new Pair<>(null, "• replace 1 daily attack power"),
            new Pair<>(null, "• epic destiny feature\n• gain 1 feat")
    );
    private final FendeDex4eInfoFragment fragment;
    private final PlayerCharacter4e character;

    public LevelUpPresenter(PlayerCharacter4e character, FendeDex4eInfoFragment fragment) {
        this.character = character;
        this.fragment = fragment;
    }

    public void levelUp() {
        // Read before the level changes, because the maximum is derived from the character and
        // this difference is the only record of the gain.
        int previousMaxHp = CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(character);
        int newLevel = character.getLevel() + 1;
        character.setLevel(newLevel);
        // Saving comes before the dialog is built, so the new level is stored even if showing the
        // dialog fails.
        character.save();
        int newMaxHp = CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(character);

        StringBuilder message = new StringBuilder();
        // A zero or negative difference adds no hit point line.
        if (newMaxHp > previousMaxHp) {
            message.append("Max HP increased by ").append(newMaxHp - previousMaxHp).append("\n\n");
        }
        // Levels past 30 have no row, so the message then holds at most the hit point line.
        // Example: going from level 3 to 4 reads row 2, giving the feat line plus "Ability score
        // change: +1 to two".
        if (newLevel <= 30) {
            Pair<String, String> newLevelBenefits = levelBenefits.get(newLevel - 2);
            message.append("Benefits:\n").append(newLevelBenefits.second);
            if (newLevelBenefits.first != null) {
                message.append("\n\n").append("Ability score change: ").append(newLevelBenefits.first);
            }
        }

        // Not cancelable, so the player closes it only through the OK button, whose null listener
        // just dismisses it.
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(String.format("You are now level %d!", newLevel))
                .setMessage(message.toString())
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create()
                .show();
    }
}
