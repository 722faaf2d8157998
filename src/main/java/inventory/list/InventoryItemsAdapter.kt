/*
 * Shows a character's taken items in a selectable list and handles the equip, attune and bonuses
 * actions from the action-mode menu. A single selected position drives each action. Equipping goes
 * through EquipItemHandler, which calls back into onItemEquipped. That callback reloads the
 * affected rows from the database. Attuning may check the number of attuned items in the encounter
 * and, when a limit setting is on, first asks the user to give one up. ItemMenuActions shows or
 * hides the attune and equip entries to match the selected item's state.
 */
package inventory.list

import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import com.annimon.stream.Stream
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSettingsPropertyType
import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.MenuActionsListAdapter
import app.dialog.forms.UserInputCallbackRegistry
import app.dialog.forms.UserInputLists
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.SlotType5e
import com.belverio.tabletopgmhelper.model.DefaultListItem
import ui.base.ViewContract
import com.belverio.tabletopgmhelper.utils.DrawableHelper
import com.belverio.tabletopgmhelper.utils.EquipItemHandler
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.ViewUtils
import com.raizlabs.android.dbflow.sql.language.Select

/**
 * Also acts as the equip callback, so the rows the handler reports can be refreshed once equipping
 * finishes.
 */
class InventoryItemsAdapter(host: ViewContract, callbackRegistry: UserInputCallbackRegistry, editMode: Boolean, saveSlot: Int) : CollectionListItemsAdapter<ItemTaken5e, InventoryItemsAdapter.ItemViewHolder>(host, callbackRegistry, editMode, saveSlot), EquipItemHandler.EquipCallback<ItemTaken5e, SlotType5e> {

    override fun shouldUpdateTitle(): Boolean {
        return true
    }

    /**
     * Passes the item and the slots it reports as available to a new handler. The result arrives
     * later through onItemEquipped.
     */
    private fun equipItem(itemTaken5e: ItemTaken5e) {
        val availableSlots = itemTaken5e.availableSlots
        val equipItemHandler = EquipItemHandler(actionModeInvoker.context, this)
        equipItemHandler.equip(itemTaken5e, availableSlots)
    }

    /**
     * Chooses between toggling the item at once and first asking which attuned item to drop.
     */
    private fun attuneItem(position: Int) {
        val itemTaken5e = getItem(position)
        // Un-attuning never needs a limit check.
        if (itemTaken5e.attuned) {
            toggleAttunement(position)
        } else if (!Pcm5eSettingsPropertyType.MAX_ATTUNED_ITEMS.getSettingsValue(encounterId)) {
            toggleAttunement(position)
        } else {
            // Reads the attuned items for this encounter from the database, sorted by name, so the
            // count includes items that are not in the loaded list.
            val attunedItems = Select()
                    .from(ItemTaken5e::class.java)
                    .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
                    .and(ItemTaken5eTable.attunedColumn.eq(true))
                    .orderBy(ItemTaken5eTable.nameColumn, true)
                    .queryList()

            // Three or more attuned items means the limit is reached. The user picks one from a
            // spinner, and that item is dropped before this one is attuned.
            if (attunedItems.size > 2) {
                val spinnerUserInputData = SpinnerUserInputData(null, null, Stream.of(attunedItems)
                        .map { itemTaken5e -> itemTaken5e.name }
                        .toList(), null)
                UserInputDialogFragment
                        .newInstance("You are attuned to 3 items already. " +
                                "Choose the item you do not want to be attuned to anymore.\n" +
                                "(You can change it in settings)", spinnerUserInputData)
                        .showInDialogHost(dialogHelper.getDialogHost(), "choose_deattune_item")

                // The callback runs after the dialog returns, with the spinner value in it[0].
                dialogHelper.registerCallback("choose_deattune_item") {
                    // Matches by name, so when two attuned items share a name the first in name
                    // order is chosen.
                    val attunedItem = Stream.of(attunedItems)
                            .filter { item -> item.name == it[0] }
                            .findFirst()
                            .get()

                    deattuneItem(position, attunedItem)
                }
            } else {
                toggleAttunement(position)
            }
        }
    }

    /**
     * The chosen item comes from a separate query, so saving it does not update the list. The loop
     * copies the change onto the list's instance with the same pk and redraws that row.
     */
    private fun deattuneItem(position: Int, deattuneItem: ItemTaken5e) {
        deattuneItem.attuned = false
        deattuneItem.save()

        for (i in listItems.indices) {
            val itemTaken5e = listItems[i]!!
            if (itemTaken5e.pk == deattuneItem.pk) {
                itemTaken5e.attuned = false
                notifyItemChanged(i)
                break
            }
        }

        // Attunes the originally selected item only after the other item is saved as un-attuned.
        toggleAttunement(position)
    }

    /**
     * Flips and saves the flag, redraws the row, closes action mode and shows a toast that matches
     * the new state.
     */
    private fun toggleAttunement(position: Int) {
        val itemTaken5e = getItem(position)
        itemTaken5e.attuned = !itemTaken5e.attuned
        itemTaken5e.save()
        notifyItemChanged(position)
        finishActionMode()
        val message = if (itemTaken5e.attuned) "You are now attuned to %s" else "You are no longer attuned to %s"
        UiUtils.showToast(actionModeInvoker.context, String.format(message, itemTaken5e.name))
    }

    /**
     * Finds the list entry by pk and reloads it from the database, because the equip handler may
     * work on other instances. Items not in the list are ignored.
     */
    private fun refreshItem(itemTaken5e: ItemTaken5e) {
        val position = listItems.indexOfFirst { it.pk == itemTaken5e.pk }
        if (position != -1) {
            listItems[position].load()
            notifyItemChanged(position)
        }
    }

    /**
     * The list starts unordered, clickable, deletable and multi-selectable. Being unordered also
     * picks the unordered menu in getMenuResId.
     */
    init {
        setOrdered(false)
        enableClickable()
        enableDelete()
        setMultiSelect(true)
    }

    override fun getMenuResId(): Int {
        return if (!isOrdered) {
            R.menu.menu_item_taken_5e
        } else {
            R.menu.menu_item_taken_5e_ordered
        }
    }

    override fun createActionModeCallback(): MenuActionsListAdapter<ItemViewHolder>.ActionModeCallback {
        return ItemMenuActions()
    }

    /**
     * Equip, attune and bonuses each need exactly one valid selected position and do nothing
     * otherwise. Other menu ids go to the base class.
     */
    override fun onMenuItemClicked(menuItemId: Int) {
        if (menuItemId == R.id.menu_action_equip) {
            val position = getSingleSelectedPosition()
            if (!isValidPosition(position)) {
                return
            }
            val item: ItemTaken5e = listItems[position]!!
            equipItem(item)
        } else if (menuItemId == R.id.menu_action_attune) {
            val position = getSingleSelectedPosition()
            if (!isValidPosition(position)) {
                return
            }
            attuneItem(position)
        } else if (menuItemId == R.id.menu_action_bonuses) {
            val position = getSingleSelectedPosition()
            if (!isValidPosition(position)) {
                return
            }
            val item: DefaultListItem  = listItems[position]!!
            val onlyAllowedLinkedClasses: Class<Pcm5eItemBonus> = Pcm5eItemBonus::class.java
            val pcAllowedLinkedClasses: Class<PlayerCharacter> = PlayerCharacter::class.java
            // Opens the bonuses modal for the selected item, limited to item-bonus and
            // player-character links, then leaves action mode.
            val modalFragment = ItemBonusesModalFragment.newInstance(onlyAllowedLinkedClasses, pcAllowedLinkedClasses, item.pk, encounterId, item.name)
            modalFragment.showInDialogHost(dialogHelper.getDialogHost(), R.id.fragmentContainer, "item_bonuses_fragment")
            finishActionMode()
        } else {
            super.onMenuItemClicked(menuItemId)
        }
    }

    override fun createInputData(model: ItemTaken5e): UserInputDataList {
        return UserInputLists.getEquipmentListItemInputs(model, encounterId)
    }

    override fun getLayoutResId(): Int {
        return R.layout.inventory_5e_list_item
    }

    override fun createViewHolder(inflatedView: View): ItemViewHolder {
        return ItemViewHolder(inflatedView)
    }

    /**
     * Refreshes the equipped item and, when given, the second item the handler reports, so both
     * rows show their new slot state.
     */
    override fun onItemEquipped(itemTaken5e: ItemTaken5e, slotType: SlotType5e, item2: ItemTaken5e?) {
        refreshItem(itemTaken5e)
        if (item2 != null) {
            refreshItem(item2)
        }
        finishActionMode()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = listItems[position]
        holder.bindItem(item)
    }

    inner class ItemViewHolder : ViewHolder {
        constructor(itemView: View) : super(itemView)

        /**
         * The icon is set only when the holder has an icon view. The amount layout is shown only
         * for countable items.
         */
        fun bindItem(item: ItemTaken5e) {
            val infoTextTitle = item.infoText
            val info = itemView.findViewById<TextView>(R.id.itemInfoTextView)
            ViewUtils.setText(info, infoTextTitle)
            if (iconImageView != null) {
                val itemIcon = DrawableHelper.getDrawableById(itemView.context, item.itemIcon)
                iconImageView?.setImageDrawable(itemIcon)
            }
            val countable: LinearLayout = itemView.findViewById(R.id.amountLayout)
            ViewUtils.setVisible(countable, item.countable)
        }
    }

    inner class ItemMenuActions : ListItemsActionModeCallback() {

        /**
         * Runs each time the action mode is prepared, so the menu tracks the current selection.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

            val attuneMenuItem = menu.findItem(R.id.menu_action_attune)
            val equipItemMenuItem = menu.findItem(R.id.menu_action_equip)

            if (hasSingleSelection()) {
                val itemTaken5e = listItems[getSingleSelectedPosition()]

                // Attune is offered only for items with an attunement value or a bonus that needs
                // attunement. Its icon shows the action a tap would take.
                if(itemTaken5e.attunement != null || itemTaken5e.hasBonusRequiringAttunement()){
                    attuneMenuItem.setVisible(true)
                    attuneMenuItem.setIcon(if (itemTaken5e.attuned) R.drawable.ic_attune_off_white_24dp else R.drawable.ic_attune_white_24dp)
                } else {
                    attuneMenuItem.setVisible(false)
                }

                // An item already in a slot cannot be equipped again from here. Otherwise equip
                // follows the item's equipable flag.
                if (itemTaken5e.slotEquipped != null) {
                    equipItemMenuItem.setVisible(false)
                } else {
                    equipItemMenuItem.setVisible(itemTaken5e.equipable)
                }
            } else {
                // No selection or a multiple selection hides both single-item actions.
                equipItemMenuItem.setVisible(false)
                attuneMenuItem.setVisible(false)
            }

            setMenuItemVisible(menu, true, R.id.menu_action_bonuses, false)
            return super.onPrepareActionMode(mode, menu)
        }
    }
}
