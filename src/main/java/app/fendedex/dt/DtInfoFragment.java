/*
 * Supplies the info tab of the PlayerCharacterDt character sheet. It gives
 * DefaultCharacterSheetInfoFragment the text fields, the layout resource and the tab title, and
 * the base class uses them to build the tab.
 */
package app.fendedex.dt;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexDtInfoType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.view.DefaultCharacterSheetInfoFragment;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.fendedex.support.PlayerProperty;

public class DtInfoFragment extends DefaultCharacterSheetInfoFragment<PlayerCharacterDt> {

    @Override
    protected List<PlayerProperty<PlayerCharacterDt>> getTextFields() {
        // Each FendeDexDtInfoType constant yields one text field, so adding a constant adds a
        // field.
        final List<PlayerProperty<PlayerCharacterDt>> textFields = UiUtils.concatArrays(FendeDexDtInfoType.values());
        return textFields;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_dt_info;
    }

    @Override
    public String getTitle2() {
        // The title is a fixed literal, like the "Skills" and "Stats" titles of the sibling tabs.
        return "Info";
    }
}
