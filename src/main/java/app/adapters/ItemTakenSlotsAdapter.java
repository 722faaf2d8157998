/*
 * Shows every 4e equipment slot with its taken items in equip mode, opening an item's info dialog
 * when it is tapped.
 */
package app.adapters;

import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotItemView;
import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotsAdapter;
import com.belverio.tabletopgmhelper.dialog.item_info.ItemTakenInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.SlotType4e;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

public class ItemTakenSlotsAdapter extends EquipmentSlotsAdapter<SlotType4e, ItemTaken> {
    public ItemTakenSlotsAdapter(UserInputCallbackRegistry dialogHelper, int saveSlot) {
        super(dialogHelper, saveSlot);
    }

    @Override
    protected List<SlotType4e> createSlots() {
        // The slot list is all SlotType4e values in declaration order.
        return UiUtils.concatArrays(SlotType4e.values());
    }

    @Override
    protected void onSlotItemClick(ItemTaken slotItem, EquipmentSlotItemView<ItemTaken> view) {
        // The info dialog is looked up by the item's pk, not by the object passed in.
        ItemTakenInfoDialogFragment
                .newInstanceForTakenItem(slotItem.getPk())
                .showInDialogHost(fragmentHost.getDialogHost(), "ITEM_TAKEN_DIALOG");
    }

    /**
     * Loads every slot's items again.
     */
    public void reload() {
        resetCache();
    }

    @Override
    protected boolean isEquipMode() {
        return true;
    }
}
