/*
 * Shows an encounter's magic items as list rows on top of BaseItemsAdapter. Each ViewHolder binds
 * its item into a MagicItemView and is that view's VariantItemCallback. A name tap opens the item
 * dialog, and the add button hands the item to the shared itemTakingHandler. Deleting a custom
 * item first removes its ItemTaken5e records. The edit button is shown only for custom items and
 * forwards to onItemSelected.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter

import android.content.Context
import android.view.View
import android.widget.ImageButton
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.MagicItemView
import nodeview.VariantItemCallback
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raizlabs.android.dbflow.sql.language.Select

class MagicItemsAdapter(
    context: Context,
    encounterId: Int,
    createItemHelper: ItemEditorPresenter
) : BaseItemsAdapter<Pcm5eMagicItem, MagicItemsAdapter.ViewHolder>(context, encounterId, createItemHelper) {

    override fun getElementClass(): Class<Pcm5eMagicItem> {
        throw UnsupportedOperationException()
    }

    override fun createViewHolder(inflatedView: View): ViewHolder {
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val magicItem = elements[position]
        holder.bindItem(magicItem)
    }

    override fun getTypeName() = "magic item"

    override fun getLayoutId() = R.layout.magic_item_list_item_5e

    inner class ViewHolder(itemView: View) : RulesListAbstractAdapter<Pcm5eMagicItem, ViewHolder>.RulesElementViewHolder(itemView), VariantItemCallback {

        init {
            // The listener is set once per holder and reads adapterPosition at click time, so a
            // recycled holder edits whatever row it now shows.
            itemView.findViewById<ImageButton>(R.id.editCustomButton).setOnClickListener {
                onItemSelected(adapterPosition)
            }
        }

        override fun onItemNameSelected(name: String) {
            // characterId carries the encounter id, so the dialog opens for this encounter.
            Pcm5eItemDialogFragment.FACTORY.newInstance(name, characterId).show(
                UiUtils.getFragmentManager(itemView.context),
                "ITEM_DIALOG"
            )
        }

        override fun deleteCustomElement() {
            // Every ItemTaken5e row whose item id matches the current element is loaded and
            // deleted one at a time, and the element itself is removed only after that.
            val itemsTaken = Select().from(ItemTaken5e::class.java)
                .where(ItemTaken5eTable.itemIdColumn.eq(currentElement.id))
                .queryList()
            itemsTaken.forEach {
                it.delete()
            }
            deleteTakenElement()
        }

        override fun onAddButtonClick() {
            // The item is read before the launch because adapterPosition can change before the
            // coroutine runs. The swipe state resets only after takeItem returns.
            val itemClicked = elements[adapterPosition]
            CoroutineScope(Dispatchers.Main).launch {
                itemTakingHandler.takeItem(itemClicked)
                resetSwipeState()
            }
        }

        /**
         * Returns false for every row, whatever the custom flag that bindItem uses for the edit
         * button.
         */
        override fun isCustomElement() = false


        fun bindItem(magicItem: Pcm5eMagicItem) {
            val editCustomButton = itemView.findViewById<ImageButton>(R.id.editCustomButton)
            ViewUtils.setVisible(editCustomButton, magicItem.custom)

            itemView.findViewById<MagicItemView>(R.id.magicItemView).apply {
                // The encounter id is set before bind. This holder is passed as the view's
                // callback so its events reach the overrides above.
                encounterId = characterId
                bind(magicItem, gson, this@ViewHolder, false)
            }
        }
    }

}
