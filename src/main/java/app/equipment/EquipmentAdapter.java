package app.equipment;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotItemView;
import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotsAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.SlotTypeDt;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

/**
 * Equipment slots of a DT character: lists every DT slot type and works in equip mode.
 */
public class EquipmentAdapter extends EquipmentSlotsAdapter<SlotTypeDt, DtInventoryItem> {

    public EquipmentAdapter(UserInputCallbackRegistry fragmentHost, int encounterId) {
        super(fragmentHost, encounterId);
    }

    /**
     * Loads every slot's items again.
     */
    public void refresh() {
        resetCache();
    }

    @Override
    protected List<SlotTypeDt> createSlots() {
        return UiUtils.concatArrays(SlotTypeDt.values());
    }

    @Override
    protected void onSlotItemClick(DtInventoryItem item, EquipmentSlotItemView<DtInventoryItem> itemView) {
        // Opens the bonus editor of the tapped item, as the DT inventory list does.
        ItemBonusesModalFragment
                .newInstance(PcmDtItemBonus.class, PlayerCharacterDt.class, item.getPk(), ownerId, item.getName())
                .showInDialogHost(fragmentHost.getHost(), R.id.fragmentContainer, "item_bonuses_fragment");
    }

    @Override
    protected boolean isEquipMode() {
        return true;
    }
}
