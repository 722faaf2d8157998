/*
 * Lists an encounter's mundane items on top of BaseItemsAdapter. Every ViewHolder fills a
 * NormalItemView and acts as its VariantItemCallback. A name tap opens the item dialog, and the
 * add button passes the item to the shared itemTakingHandler. Deleting a custom item clears its
 * ItemTaken5e records first. The edit button is visible only for custom items and calls
 * onItemSelected.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter

import android.content.Context
import android.view.View
import android.widget.ImageButton
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.NormalItemView
import nodeview.VariantItemCallback
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raizlabs.android.dbflow.sql.language.Select

class NormalItemsAdapter(
    context: Context,
    encounterId: Int,
    createItemHelper: ItemEditorPresenter
) : BaseItemsAdapter<Pcm5eNormalItem, NormalItemsAdapter.ViewHolder>(context, encounterId, createItemHelper) {

    override fun getElementClass(): Class<Pcm5eNormalItem> {
        throw UnsupportedOperationException()
    }

    override fun createViewHolder(inflatedView: View): ViewHolder {
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val normalItem = elements[position]
        holder.bindItem(normalItem)
    }

    override fun getTypeName() = "mundane item"

    override fun getLayoutId() = R.layout.normal_item_list_item_5e

    inner class ViewHolder(itemView: View) : RulesListAbstractAdapter<Pcm5eNormalItem, ViewHolder>.RulesElementViewHolder(itemView), VariantItemCallback {

        init {
            // adapterPosition is read when the click happens, not when the holder is created, so a
            // recycled holder opens the row it currently shows.
            itemView.findViewById<ImageButton>(R.id.editCustomButton).setOnClickListener {
                onItemSelected(adapterPosition)
            }
        }

        override fun onItemNameSelected(name: String) {
            // characterId is the encounter id here, not a width.
            Pcm5eItemDialogFragment.FACTORY.newInstance(name, characterId).show(UiUtils.getFragmentManager(itemView.context), "ITEM_DIALOG")
        }

        override fun deleteCustomElement() {
            // All taken-item records whose item id equals the current element's id are fetched and
            // deleted one by one, and only then is the element itself removed.
            val takenItems = Select()
                .from(ItemTaken5e::class.java)
                .where(
                    ItemTaken5eTable.itemIdColumn
                        .eq(currentElement.id)
                )
                .queryList()

            takenItems.forEach {
                it.delete()
            }

            deleteTakenElement()
        }

        override fun onAddButtonClick() {
            // The item is captured before the launch because the holder may move to another
            // position before the coroutine body runs. resetSwipeState waits until takeItem has
            // returned.
            val itemClicked = elements[adapterPosition]
            CoroutineScope(Dispatchers.Main).launch {
                itemTakingHandler.takeItem(itemClicked)
                resetSwipeState()
            }
        }

        /**
         * Always false, whatever normalItem.custom holds; that flag only decides whether the edit
         * button is visible.
         */
        override fun isCustomElement() = false


        fun bindItem(normalItem: Pcm5eNormalItem) {

            itemView.findViewById<ImageButton>(R.id.editCustomButton).apply {
                ViewUtils.setVisible(this, normalItem.custom)
            }

            itemView.findViewById<NormalItemView>(R.id.normalItemView).apply {
                // encounterId is set before bind so the view has it while binding. Passing this
                // holder routes the view's callbacks to the overrides above.
                encounterId = characterId
                bind(normalItem, gson, this@ViewHolder, false)
            }
        }
    }

}
