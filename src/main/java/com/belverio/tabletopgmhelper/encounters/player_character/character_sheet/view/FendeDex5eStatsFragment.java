/*
 * Lists the text fields on the 5e stats page, built fresh on each call: every stat type, every
 * saving throw type, then five damage and condition list fields.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.FendeDex5eListType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSavingThrowType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.fendedex.support.PlayerProperty;

import com.annimon.stream.Stream;

import ui.fragment.EditableTextFragment;

public class FendeDex5eStatsFragment extends EditableTextFragment<PlayerCharacter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_5e_stats;
    }

    @Override
    public String getTitle2() {
        return "Stats";
    }

    @Override
    protected List<PlayerProperty<PlayerCharacter>> getTextFields() {
        List<PlayerProperty<PlayerCharacter>> players = new ArrayList<>();
        // Adds every stat and saving throw type to the list.
        Stream.of(CharacterSheet5eStatsType.values()).forEach(players::add);

        // Saving throws come after all stat types, so they follow them in the returned order.
        Stream.of(CharacterSheetSavingThrowType.values()).forEach(players::add);

        // The raw List cast lets these list-type constants be added to a list typed for
        // PlayerProperty; their order here is the order the five fields are returned in.
        players.addAll((List) Arrays.asList(
                FendeDex5eListType.DAMAGE_TYPE_IMMUNITIES,
                FendeDex5eListType.DAMAGE_TYPE_RESISTS,
                FendeDex5eListType.DAMAGE_TYPE_VULNERABILITIES,
                FendeDex5eListType.CONDITION_IMMUNITIES,
                FendeDex5eListType.CONDITION_ADVANTAGE
        ));

        return players;
    }
}
