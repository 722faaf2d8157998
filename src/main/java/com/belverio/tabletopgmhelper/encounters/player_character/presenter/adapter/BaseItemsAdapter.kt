/*
 * Shared base for an encounter's item list adapters. It keeps the encounter id, one
 * ItemTakingHandler built from that id and the context, and one Gson for the subclasses' rows.
 * Edit taps pass the row's item to ItemEditorPresenter.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter

import android.content.Context
import com.google.gson.Gson
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemTakingHandler

abstract class BaseItemsAdapter<T : Pcm5eItem, VH : RulesListAbstractAdapter<T, VH>.RulesElementViewHolder>(
    context: Context,
    encounterId: Int,
    private val createItemHelper: ItemEditorPresenter
) : RulesListAbstractAdapter<T, VH>() {

    protected val gson: Gson = Gson()

    protected val itemTakingHandler: ItemTakingHandler

    init {
        // The base adapter keeps the encounter id in this field.
        this.characterId = encounterId
        itemTakingHandler = ItemTakingHandler(encounterId, context)
    }

    /**
     * RecyclerView gives -1 as the position of a holder that is not bound to a row, so such taps
     * are ignored rather than used to index elements.
     */
    protected fun onItemSelected(position: Int) {
        if (position != -1) {
            createItemHelper.editItem(elements[position])
        }
    }

    fun reloadItemById(id: Int) {
        // Only the first row with this id is reloaded, and an unknown id does nothing.
        val position = elements.indexOfFirst { it.id == id }
        if (position != -1) {
            elements[position].load()
            notifyItemChanged(position)
        }
    }

    fun clearTakenItems() {
        itemTakingHandler.cancelJob()
    }
}
