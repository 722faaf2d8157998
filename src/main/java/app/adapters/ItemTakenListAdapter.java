/*
 * Drives the list of taken items and its selection action mode, adding equip and bonuses actions
 * to the base collection adapter. Equipping runs from the menu click through slot choice (direct
 * if one slot fits, otherwise a spinner dialog) to equipItemInSlot, which either equips straight
 * away or first asks the user to free a full slot. Dialog answers come back through callbacks
 * registered on the shared UserInputCallbackRegistry under the same tag the dialog is shown with.
 * The adapter's items list, saveSlot and dialog host are shared by every step. The view holder
 * blocks lowering an equipped item's amount, and the action-mode callback hides equip for items
 * already equipped.
 */
package app.adapters;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.MenuActionsListAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.SlotType4e;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import ui.base.ViewContract;
import com.annimon.stream.Stream;
import androidx.appcompat.view.ActionMode;
import inventory.list.AnimatedCounter;

public class ItemTakenListAdapter extends CollectionListItemsAdapter<ItemTaken, ItemTakenListAdapter.ItemTakenViewHolder> {

    public ItemTakenListAdapter(ViewContract viewContract,
                                UserInputCallbackRegistry dialogHelper,
                                boolean showPrices, int saveSlot) {
        super(viewContract, dialogHelper, showPrices, saveSlot);
    }

    @Override
    protected MenuActionsListAdapter<ItemTakenViewHolder>.ActionModeCallback createActionModeCallback() {
        return new ItemTakenMenuActions();
    }

    /**
     * Equip and bonuses act only on a single valid selection; any other id falls through to the
     * base adapter's handling.
     */
    @Override
    protected void onMenuItemClicked(int menu_action_id) {
        if (menu_action_id == R.id.menu_action_equip) {
            final int position = getSingleSelected2();
            if (!isValidPosition(position)) return;

            equipItem(position);
        } else if (menu_action_id == R.id.menu_action_bonuses) {
            final int position = getSingleSelected2();
            if (!isValidPosition(position)) return;
            // The bonuses editor is keyed by the item's pk and the save slot, and the action mode
            // ends as soon as it is shown.
            ItemTaken item = items.get(position);
            ItemBonusesModalFragment
                    .newInstance(Pcm4eItemBonus.class, PlayerCharacter4e.class, item.getPk(), saveSlot, item.getName())
                    .showInContainer(dialogHelper.getDialogHost(), R.id.fragmentContainer,
                            "item_bonuses_fragment");
            finishActionMode();
        } else {
            super.onMenuItemClicked(menu_action_id);
        }
    }

    private void equipItem(final int position) {
        // Null means the item fits no slot; onPrepareActionMode hides equip in that case, so
        // reaching it is reported as an error rather than shown to the user.
        List<SlotType4e> slotTypes = SlotType4e.fromItemTaken(getItem(position));
        if (slotTypes == null) {
            UiUtils.reportError(new Exception("menu_action_equip was clicked, when no slot types returned"));
            return;
        }
        if (slotTypes.size() == 1) {
            equipItemInSlot(position, slotTypes.get(0));
        } else {
            // With several possible slots the user picks one; the answer comes back through the
            // callback registered under "PICK_ITEM_SLOT", the same tag the dialog is shown with,
            // and only its first string is used.
            UserInputDialogFragment dialogFragment = UserInputDialogFragment.newInstance(
                    "Equip " + getItem(position).getName() + " in slot",
                    new SpinnerUserInputData(null, null, slotTypes, null));
            dialogFragment.showInDialogHost(dialogHelper.getDialogHost(), "PICK_ITEM_SLOT");

            dialogHelper.registerCallback("PICK_ITEM_SLOT", new StringListReceiver() {
                @Override
                public void receiveStrings(List<String> strings) {
                    SlotType4e slotType = SlotType4e.forName(strings.get(0));
                    equipItemInSlot(position, slotType);
                }
            });
        }
    }

    /**
     * Reads the slot's currently equipped items for this save slot to decide whether there is room
     * before equipping.
     */
    private void equipItemInSlot(int position, SlotType4e slotType) {
        final List<ItemTaken> equippedItems = slotType.getEquippedItems(saveSlot);
        final int alreadyEquipped = equippedItems.size();
        final ItemTaken itemToEquip = getItem(position);
        final int maxCount = slotType.getMaxCount();

        // A max count of -1 is never full. For example max 2 with 2 equipped opens the remove-one
        // picker, while max 1 with 1 equipped asks to replace.
        if (alreadyEquipped >= maxCount && maxCount != -1) {
            final String itemTypeName = slotType.getLabel().toLowerCase();

            // Replacing swaps the slot from the old item to the new one, refreshes the new item's
            // row, then clears the old item's slot in the list so both rows show the change.
            if (maxCount == 1) {
                final ItemTaken currentlyEquipped = equippedItems.get(0);
                final AlertDialog dialog =
                        new AlertDialog.Builder(host.getContext())
                                .setMessage(String.format("You have %s equipped in %s slot. Do you want to replace it?",
                                        currentlyEquipped.getName(), itemTypeName))
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        currentlyEquipped.unequip(slotType);
                                        itemToEquip.equip(slotType);
                                        notifyItemChanged(position);
                                        unequipItem(currentlyEquipped.getPk());
                                        finishActionMode();
                                    }
                                })
                                .setNegativeButton(R.string.no, null)
                                .setCancelable(true).create();
                dialog.show();
            } else {
                // The callback is registered before the dialog is shown and unregisters itself on
                // first answer. It unequips the equipped item whose name matches the choice, the
                // first match winning if names repeat, and does not equip the new item here.
                dialogHelper.registerCallback("pick_item_dialog", new StringListReceiver() {
                    @Override
                    public void receiveStrings(List<String> strings) {
                        dialogHelper.unregisterCallback("pick_item_dialog");
                        final String chosenName = strings.get(0);
                        for (final ItemTaken equipped : equippedItems) {
                            if (equipped.getName().equals(chosenName)) {
                                equipped.unequip(slotType);
                                unequipItem(equipped.getPk());
                                finishActionMode();
                                break;
                            }
                        }

                    }
                });
                // Names keep the order of equippedItems, so the spinner lists them as the slot
                // returned them.
                List<String> itemNames = Stream.of(equippedItems)
                        .map(item -> item.getName()).toList();
                UserInputDialogFragment fragment = UserInputDialogFragment.newInstance(
                        String.format("You have %d items in %s slot. Remove one of them.", alreadyEquipped, itemTypeName),
                        UserInputDataList.singleton(new SpinnerUserInputData(null, null, itemNames, null)));
                fragment.showInDialogHost(dialogHelper.getDialogHost(), "pick_item_dialog");
            }
        } else {
            // Room is left in the slot, so the item is equipped with a toast and no confirmation.
            itemToEquip.equip(slotType);
            UiUtils.showToast(host.getContext(), itemToEquip.getName() + " equipped");
            finishActionMode();
        }
    }

    /**
     * Scans the adapter's own list for the pk, clears that item's equipped slot and refreshes its
     * row; the first match ends the scan and an absent pk changes nothing.
     */
    private void unequipItem(int pkToUnequip) {
        for (int i = 0; i < getItemCount(); i++) {
            ItemTaken item = items.get(i);
            if (item.getPk() == pkToUnequip) {
                item.setSlotEquipped(null);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Drops the selection and ends the action mode, so no selected position outlives a new list.
     */
    public void reset() {
        clearSelection();
        finishActionMode();
    }

    @Override
    protected boolean shouldUpdateTitle() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_item_taken;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_taken_list_item;
    }

    @Override
    protected ItemTakenViewHolder createViewHolder(View view) {
        return new ItemTakenViewHolder(view);
    }

    public class ItemTakenViewHolder extends CollectionListItemsAdapter.ViewHolder {

        public ItemTakenViewHolder(View v) {
            super(v);
        }

        @Override
        public void bindAmount(UserInputCallbackRegistry dialogHelper, int amount) {
            super.bindAmount(dialogHelper, amount);
            amountController.setMinValue(0);
            amountController.setValidator(new AnimatedCounter.AmountValidator<ItemTaken>() {
                @Override
                public boolean validate(ItemTaken testedItem, int amount) {
                    String equippedSlot = testedItem.getSlotEquipped();
                    if (equippedSlot == null) {
                        return true;
                    }
                    // an item equipped in two slots needs at least two copies
                    int equippedSlots = equippedSlot.contains(";") ? 2 : 1;
                    // For example, a slot string "a;b" counts as 2, so lowering the amount to 1 is
                    // refused and the warning is shown.
                    if (equippedSlots <= amount) {
                        return true;
                    }
                    showUnequipWarning();
                    return false;
                }
            });
        }

        private void showUnequipWarning() {
            new AlertDialog.Builder(itemView.getContext())
                    .setMessage("Unable to decrease the amount of this item because it's equipped.")
                    .setPositiveButton(R.string.ok, null)
                    .setCancelable(true).create().show();
        }
    }

    public class ItemTakenMenuActions extends ListItemsMenuActionAdapter<ItemTaken, ItemTakenViewHolder>.ListItemsActionModeCallback {
        public ItemTakenMenuActions() {
            super();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            if (hasSingleSelection()) {
                int position = getSingleSelected2();
                ItemTaken item = getItem(position);
                List<SlotType4e> slotTypes = SlotType4e.fromItemTaken(item);
                setMenuItemVisible(menu, slotTypes != null && item.getSlotEquipped() == null,
                        R.id.menu_action_equip, false);
                setMenuItemVisible(menu, slotTypes != null, R.id.menu_action_bonuses, false);
            }
            return super.onPrepareActionMode(actionMode, menu);
        }
    }
}
