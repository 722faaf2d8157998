/*
 * Runs creating or editing a custom item through a chain of dialogs. A new item goes from a
 * magic-or-not list to an item-type list to the input form, and each click listener stores its
 * choice in the magicItem and itemType fields that showItemForm then hands to the handler. Editing
 * skips both lists by filling those fields from the item. The form's result is routed by
 * registering a callback under the same tag the form dialog is shown with; the callback receives
 * the listener and the item's id, which is null for a new item.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import app.dialog.forms.UserInputCallbackRegistry

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl.CreatePcm5eItemCallback
import com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl.CreatePcm5eItemHandler
import com.belverio.tabletopgmhelper.encounters.player_character.CreateItemType
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ItemType
import com.belverio.tabletopgmhelper.utils.UiUtils

class ItemEditorPresenter(
    private val context: Context,
    private val userInputsHelper: UserInputCallbackRegistry,
    private val characterId: Int,
    private val listener: ItemEditorListener
) {
    /**
     * Choices carried from one dialog to the next. They keep their last values, so each path sets
     * both before showItemForm runs.
     */
    private var magicItem: Boolean = false
    private var itemType: CreateItemType = CreateItemType.OTHER

    interface ItemEditorListener {
        fun onFinished()

        fun onItemCreated(itemId: Int)
    }

    inner class CreateItemTypeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The clicked row index maps straight to a constant because the list was built from
            // values() in the same order.
            itemType = CreateItemType.values()[which]
            showItemForm(null)
        }
    }

    inner class MagicTypeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Any row other than MAGIC counts as non-magic.
            magicItem = ItemType.values()[which] == ItemType.MAGIC
            showItemTypeDialog()
        }
    }

    private fun showItemTypeDialog() {
        val builder = AlertDialog.Builder(context)
            .setTitle("Create item")

        builder.setItems(
            CreateItemType.values().map(CreateItemType::label).toTypedArray(),
            CreateItemTypeClickListener()
        )

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showMagicFilterDialog() {
        val builder = AlertDialog.Builder(context)
            .setTitle("Create item")

        builder.setItems(
            ItemType.values().map(ItemType::title).toTypedArray(),
            MagicTypeClickListener()
        )

        builder.create().show()
    }

    private fun showItemForm(item: Pcm5eItem?) {
        // The same handler builds the form rows and is passed to the callback, so both use the
        // same magic and type settings.
        val handler = CreatePcm5eItemHandler(magicItem, itemType)
        // The result callback is registered under the same tag the dialog is shown with
        userInputsHelper.register(
            "CREATE_CUSTOM_ITEM",
            CreatePcm5eItemCallback(
                handler,
                characterId,
                context,
                userInputsHelper.host,
                listener,
                item?.id
            )
        )
        UserInputDialogFragment.newInstance(
            if (item != null) "Edit Item" else "Create Item",
            handler.toUserInputDataList(item),
            false,
            true
        ).show(userInputsHelper.host, "CREATE_CUSTOM_ITEM")
    }

    fun editItem(item: Pcm5eItem) {
        // Only custom items can be edited; any other item is reported as an error and no dialog
        // opens.
        if (!item.custom) {
            UiUtils.reportError(Exception("Attempted to edit non-custom item"))
            return
        }
        magicItem = item.isMagic
        itemType = CreateItemType.fromItem(item)
        showItemForm(item)
    }

    fun startNewItem() {
        // Only the first dialog is opened here; the click listeners carry the flow on to the form.
        showMagicFilterDialog()
    }
}
