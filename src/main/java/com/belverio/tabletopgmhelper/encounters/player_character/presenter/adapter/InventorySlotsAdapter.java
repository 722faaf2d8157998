/*
 * Shows an equipment slot grid for a 5e character in equip mode, with one slot per SlotType5e
 * constant. Tapping an item in a slot opens an item dialog on the fragment host held by the parent
 * adapter. Equipping an item runs the parent handling first and then tells the hosting
 * PcmModuleActivity that the inventory modal data changed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.content.Context;

import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotItemView;
import com.belverio.tabletopgmhelper.adapter.equipment.EquipmentSlotsAdapter;
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.SlotType5e;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

public class InventorySlotsAdapter extends EquipmentSlotsAdapter<SlotType5e, ItemTaken5e> {

    public InventorySlotsAdapter(UserInputCallbackRegistry h, int itemCount) {
        super(h, itemCount);
    }

    @Override
    protected List<SlotType5e> createSlots() {
        // Slots follow the declaration order of SlotType5e.values().
        return UiUtils.concatArrays(SlotType5e.values());
    }

    @Override
    protected boolean isEquipMode() {
        return true;
    }

    @Override
    protected void onSlotItemClick(ItemTaken5e item, EquipmentSlotItemView<ItemTaken5e> slotView) {
        Pcm5eItemDialogFragment.FACTORY.newInstance(item)
                .show(fragmentHost.getHost(), "ITEM_DIALOG");
    }

    @Override
    protected void onItemEquipped(Context context, ItemTaken5e item, SlotType5e targetSlot, int position) {
        super.onItemEquipped(context, item, targetSlot, position);
        // When the context is not a PcmModuleActivity the notice is skipped, but the parent equip
        // handling above has already run.
        if (context instanceof PcmModuleActivity) {
            PcmModuleActivity activity = ((PcmModuleActivity) context);
            activity.onModalDataChanged("inventory_modal", "INVENTORY");
        }
    }
}
