/*
 * Adds a 5e item to an encounter's inventory and shows a toast, or, for a generic-variant item,
 * lets the user pick a concrete variant in a dialog and then takes that one instead. Database work
 * runs on the IO dispatcher and UI work on Main. The dialog's answer travels from the click
 * listener through a MutableSharedFlow that handleGenericVariantItem waits on. takeItem runs its
 * work under a fresh SupervisorJob that cancelJob can cancel.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.raizlabs.android.dbflow.sql.language.Select
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class ItemTakingHandler(
    private val encounterId: Int,
    private val context: Context,
    ) {
    /**
     * Holds the job of the most recent takeItem call; each call replaces it.
     */
    private var job: Job? = null

    /**
     * Sends each dialog click into the flow from a new coroutine, so the UI thread never waits on
     * the emit.
     */
    inner class ItemPickedListener(private val whichFlow: MutableSharedFlow<Int?>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            CoroutineScope(Dispatchers.Default).launch {
                // Cancel button yields null, a list entry yields its index
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    whichFlow.emit(null)
                } else {
                    whichFlow.emit(which)
                }
            }
        }
    }

    private suspend fun addItemToInventory(item: Pcm5eItem, encounterId: Int): ItemTaken5e {
        return withContext(Dispatchers.IO) {
            // Finds an existing row for this encounter with the same item id and magic flag.
            var ic = Select()
                .from(ItemTaken5e::class.java)
                .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
                .and(ItemTaken5eTable.itemIdColumn.eq(item.id))
                .and(ItemTaken5eTable.magicColumn.eq(item.isMagic))
                .querySingle()

            // Stackable items already in the inventory only get their amount raised
            if (ic == null || ic.equipable) {
                // Equipable items get a new row every time, so two longswords are two rows, while
                // a second potion raises the existing row's amount by one.
                ic = ItemTaken5e.createItemTaken(item, encounterId)
                ic.insert()
            } else {
                ic.amount += 1
                ic.update()
            }

            ic
        }
    }

    private suspend fun handleGenericVariantItem(item: Pcm5eItem): Boolean {
        val items = withContext(Dispatchers.IO) {
            item.getGenericVariantItems()
        }

        // With no variants to offer, no dialog is shown and the call reports false.
        if (items.isEmpty()) {
            UiUtils.reportError(Exception("No generic variant items for ${item.name}"))
            withContext(Dispatchers.Main) {
                UiUtils.showToastResource(context, R.string.no_variant_items)
            }
            return false
        }

        val whichFlow = MutableSharedFlow<Int?>()
        val listener = ItemPickedListener(whichFlow)

        withContext(Dispatchers.Main) {
            (AlertDialog.Builder(context)
                .setTitle("Pick variant of ${item.name}")
                .setItems(items.map { it.name }.toTypedArray(), listener)
                .setNegativeButton(R.string.cancel, listener)
                .setOnCancelListener { listener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }).create().show()
        }
        // Suspends until the listener emits. Null from Cancel or a dismissal gives false. An index
        // sends items[it] back through takeItem, so a chosen variant is checked for being generic
        // again.
        return whichFlow.first()?.let { takeItem(items[it]) } ?: false
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    suspend fun takeItem(item: Pcm5eItem): Boolean {
        job = SupervisorJob()

        return withContext(Dispatchers.Default + job!!) {
            if (item.isGenericVariant()) {
                handleGenericVariantItem(item)
            } else {
                val it = addItemToInventory(item, encounterId)
                withContext(Dispatchers.Main) {
                    var msg = context.getString(R.string.item_added_to_inventory)
                    // For example, a third potion shows the added message followed by " Total
                    // amount: 3"; the item name fills the message's format placeholder.
                    if (it.amount > 1) {
                        msg += " Total amount: ${it.amount}"
                    }
                    UiUtils.showToast(context, String.format(msg, item.name))
                }
                true
            }
        }
    }
}
