/*
 * Shows an editable text layout of a 4e character's stats, with the inherited text-field handling
 * bound to one property list.
 */
package app.fendedex;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eAbilityCheckType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.fendedex.support.PlayerProperty;
import ui.fragment.EditableTextFragment;

public class FendeDex4eStatsFragment extends EditableTextFragment<PlayerCharacter4e> {

    @Override
    protected int getLayoutId() {
        return com.belverio.tabletopgmhelper.R.layout.fragment_char_sheet_4e_stats;
    }

    @Override
    protected List<PlayerProperty<PlayerCharacter4e>> getTextFields() {
        // Stat types come first, then ability-check types; both enum arrays are passed as
        // PlayerProperty arrays and joined into the one list that drives the editable fields.
        return UiUtils.concatArrays(new PlayerProperty[][]{
                CharacterSheet4eStatsType.values(),
                CharacterSheet4eAbilityCheckType.values()
        });
    }

    @Override
    public String getTitle2() {
        return "Stats";
    }
}
