/*
 * Stores an item produced by the item form and reports the result to the editor listener. A null
 * `itemId` means create: the item is inserted and a link to the character is added. A non-null
 * `itemId` means edit: the existing record with that id is updated. Database work runs on an IO
 * coroutine, then the toast and listener call switch to the main thread. `onPreview` only shows
 * the item and saves nothing.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.utils.UiUtils
import userinput.UserInputCallback
import app.userinput.UserInputConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base gets no finish callback here, and completion is reported through `listener` instead.
 */
class CreatePcm5eItemCallback(
    handler: UserInputConverter<Pcm5eItem>,
    private val characterId: Int,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val listener: ItemEditorPresenter.ItemEditorListener,
    private val itemId: Int?
) : UserInputCallback<Pcm5eItem>(handler, null) {
    override fun onOutput(output: Pcm5eItem) {
        CoroutineScope(Dispatchers.IO).launch {
            if (itemId == null) {
                output.insert()
                // A newly created item is also given to the character
                ItemTaken5e.createItemTaken(output, characterId).insert()
            } else {
                // The id must be set before `update()` so the write targets the record being
                // edited rather than a new row.
                output.id = itemId
                output.update()
            }
            // Toasts and listener callbacks touch the UI, so they must run on the main dispatcher
            // after the IO work completes.
            withContext(Dispatchers.Main) {
                // Creation ends the flow with `onFinished`, while editing reports the edited id
                // through `onItemCreated`.
                if (itemId == null) {
                    UiUtils.showToastResource(context, R.string.item_created_and_added)
                    listener.onFinished()
                } else {
                    UiUtils.showToastResource(context, R.string.item_edited)
                    listener.onItemCreated(itemId)
                }
            }
        }
    }

    override fun onPreview(output: Pcm5eItem) {
        val pcm5eItem = Pcm5eItemDialogFragment.createFromItem(output)
        pcm5eItem.show(fragmentManager, "CREATED_ITEM_PREVIEW")
    }
}
