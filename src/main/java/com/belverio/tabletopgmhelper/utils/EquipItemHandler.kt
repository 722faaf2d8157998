/*
 * Lets the user put an item into one of its equipment slots, using dialogs when the slot or a
 * replacement must be chosen. equip picks the slot directly or from a list. tryEquipInSlot loads
 * the slot's current items on the IO dispatcher and either equips at once or asks which item to
 * remove. Every path ends in equipInSlot, which stores the change off the main thread and then
 * reports it on the main thread.
 */
package com.belverio.tabletopgmhelper.utils

import equipment.EquipmentSlot
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.data.ModalFragmentManager
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.model.EquipListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EquipItemHandler<T : EquipListItem, S : EquipmentSlot<T>>(
    private val context: Context,
    private val callback: EquipCallback<T, S>
) {
    /**
     * An empty slot list is reported as an error and nothing is shown, while a single slot skips
     * the choice dialog.
     */
    fun equip(item: T, availableSlots: List<S>) {
        when {
            availableSlots.isEmpty() -> {
                UiUtils.reportError(Exception("Equipping and item started when no slot types returned"))
            }
            availableSlots.size == 1 -> {
                //If there is only one place to put item, we put it instantly
                tryEquipInSlot(item, availableSlots[0])
            }
            else -> {
                //If there are more options, we need to let user choose
                val slots = availableSlots.map { it.label }.toTypedArray()
                // Dialog rows follow the order of availableSlots, so SlotClickListener maps the
                // tapped index straight back to a slot.
                AlertDialog.Builder(context)
                    .setTitle("Equip ${item.name} in slot")
                    .setNegativeButton(R.string.cancel, null)
                    .setItems(slots, SlotClickListener(item, availableSlots))
                    .create()
                    .show()
            }
        }
    }

    private fun tryEquipInSlot(item: T, slot: S) {
        CoroutineScope(Dispatchers.IO).launch {
            val equippedItems = slot.getEquippedItems(item.encounterId)
            // There is room while fewer than maxCount items are equipped, e.g. maxCount 2 with one
            // item equipped equips directly with no old item.
            if (equippedItems.size < slot.maxCount) {
                //We can just put item in empty slot
                equipInSlot(item, slot, null)

            } else {
                //We need to ask user to replace one of items first
                withContext(Dispatchers.Main) {
                    // A slot holding one item gets a yes/no question about that item, and a full
                    // larger slot lists all its items by name.
                    if (slot.maxCount == 1) {
                        AlertDialog.Builder(context)
                            .setMessage("You have ${equippedItems[0].name} equipped in ${slot.label.lowercase()} slot. Do you want to replace it?")
                            .setNegativeButton(R.string.no, null)
                            .setPositiveButton(R.string.yes) { _, _ ->
                                unequipAndEquip(equippedItems[0], slot, item)
                            }
                            .create()
                            .show()
                    } else {
                        val slots = equippedItems.map { it.name }.toTypedArray()
                        AlertDialog.Builder(context)
                            .setTitle(
                                "You have ${equippedItems.size} items in ${slot.label} slot. Remove one of them."
                            )
                            .setNegativeButton(R.string.cancel, null)
                            .setItems(slots) { _, which ->
                                unequipAndEquip(equippedItems[which], slot, item)
                            }
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Runs after a dialog tap on the main thread, so the storage work moves back to IO, and the
     * old item is unequipped first to make room.
     */
    private fun unequipAndEquip(oldItem: T, slot: S, item: T) {
        CoroutineScope(Dispatchers.IO).launch {
            oldItem.unequip(slot)
            equipInSlot(item, slot, oldItem)
        }
    }

    /**
     * oldItem is null when the item went into free space and holds the removed item after a
     * replacement.
     */
    private suspend fun equipInSlot(item: T, slot: S, oldItem: T?) {
        item.equip(slot)
        withContext(Dispatchers.Main) {
            UiUtils.showToast(context, "${item.name} equipped in ${slot.label.lowercase()} slot")
            callback.onItemEquipped(item, slot, oldItem)
            (context as? ModalFragmentManager.ModalListener)?.onModalDataChanged(
                "inventory_modal",
                "EQUIPMENT"
            )
        }
    }

    inner class SlotClickListener(private val item: T, private val availableSlots: List<S>) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            tryEquipInSlot(item, availableSlots[which])
        }
    }

    /**
     * Tells the caller which item went into which slot and what it replaced, if anything.
     */
    interface EquipCallback<T : EquipListItem, S : EquipmentSlot<T>> {
        fun onItemEquipped(item: T, slot: S, oldItem: T?)
    }
}
