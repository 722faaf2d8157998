/*
 * Lists the text fields on the 5e info page: every CharacterSheet5eInfoType value followed by
 * languages and tool proficiencies.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.FendeDex5eListType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eInfoType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.view.DefaultCharacterSheetInfoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.fendedex.support.PlayerProperty;

public class FendeDex5eInfoFragment extends DefaultCharacterSheetInfoFragment<PlayerCharacter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_5e_info;
    }

    @Override
    public String getTitle2() {
        return "Info";
    }

    @Override
    protected List<PlayerProperty<PlayerCharacter>> getTextFields() {
        // The raw List cast lets the enum array fill a PlayerProperty list. Copying into an
        // ArrayList is needed because Arrays.asList is fixed-size, and the two add calls below
        // would throw UnsupportedOperationException.
        List<PlayerProperty<PlayerCharacter>> playerProperties = new ArrayList<>((List) Arrays.asList(CharacterSheet5eInfoType.values()));
        playerProperties.add(FendeDex5eListType.LANGUAGES);
        playerProperties.add(FendeDex5eListType.TOOL_PROFICIENCIES);
        // Returns a new list on every call.
        return playerProperties;
    }
}
