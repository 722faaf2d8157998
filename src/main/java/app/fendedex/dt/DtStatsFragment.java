package app.fendedex.dt;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexDtStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.fendedex.support.PlayerProperty;
import ui.fragment.EditableTextFragment;

/**
 * Stats tab with one text field per FendeDexDtStatsType constant. The same constants are offered
 * as bonus filter options.
 */
public class DtStatsFragment extends EditableTextFragment<PlayerCharacterDt> {

    @Override
    protected List<PlayerProperty<PlayerCharacterDt>> getTextFields() {
        return UiUtils.concatArrays(FendeDexDtStatsType.values());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_dt_stats;
    }

    @Override
    public String getTitle2() {
        return "Stats";
    }
}
