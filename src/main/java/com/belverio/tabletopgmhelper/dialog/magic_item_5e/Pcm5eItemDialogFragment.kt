/*
 * A modal dialog that shows one item, normal or magic, and lets the user follow item names inside
 * it to other items. The companion factories put an item, an item id with a magic flag, or an item
 * name into the arguments. onViewCreated resolves that into the first entry of the items history.
 * onItemNameSelected adds entries and PreviousListener removes them, and both then rebind the
 * buttons because the Previous button depends on the history size. When the arguments carry an
 * encounter id, AddListener passes the displayed item to an ItemTakingHandler.
 */
package com.belverio.tabletopgmhelper.dialog.magic_item_5e

import android.os.Bundle
import android.view.View
import com.belverio.tabletopgmhelper.utils.ViewUtils
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemTakingHandler
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.android.synthetic.main.dialog_magic_item_5e.itemNotFoundTextView
import kotlinx.android.synthetic.main.dialog_magic_item_5e.magicItemView
import kotlinx.android.synthetic.main.dialog_magic_item_5e.normalItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nodeview.VariantItemCallback
import kotlinx.coroutines.Dispatchers

class Pcm5eItemDialogFragment : ModalDialogFragment(), VariantItemCallback {

    // History of shown items; the last one is the one currently displayed
    private val items: MutableList<Pcm5eItem?> = ArrayList()
    /**
     * Assigned in onViewCreated only when a context is attached; AddListener is the only reader.
     */
    private lateinit var itemTakingHandler: ItemTakingHandler

    override fun getCancelCondition() = AlwaysTrueCondition()
    /**
     * Only createFromItemWithId and createFromItemName store an encounter id, so dialogs built
     * from an item or an ItemTaken5e have no Add action.
     */
    override fun getOkCondition() = if (EncounterIdUtils.hasEncounterId(arguments)) AddListener() else null
    /**
     * Offered only with more than one entry, so the first item can never be removed from the
     * history.
     */
    override fun getNoCondition() = if (items.size > 1) PreviousListener() else null
    override fun getLayoutId() = R.layout.dialog_magic_item_5e

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val encounterId = EncounterIdUtils.getEncounterIdFromBundle(arguments)
        context?.let {
            itemTakingHandler = ItemTakingHandler(
                encounterId = encounterId,
                context = it
            )
        }

        // Overrides the base dialog's OK and No button labels.
        dialogButtonsView!!.okButton!!.text = "Add"
        dialogButtonsView!!.noButton!!.text = "Previous"

        val item: Pcm5eItem? = getItemFromArguments()

        // A null result is still added, so the first history entry may be null and shows the
        // not-found text.
        items.add(item)

        showItemView(item)
    }

    /**
     * Called by the item views when a name is chosen. An unknown name only shows a toast and
     * leaves the history unchanged, but the buttons are rebound either way.
     */
    override fun onItemNameSelected(name: String) {
        val item = Pcm5eItem.findByName(name)

        if (item != null) {
            items.add(item)
            showItemView(item)
        } else {
            UiUtils.showToastResource(context, R.string.item_not_found)
        }

        bindButtonListeners()
    }

    /**
     * Exactly one of the three views is left visible. A null item, or an item that is neither
     * subtype, shows the not-found text.
     */
    private fun showItemView(item: Pcm5eItem?) {
        if (item is Pcm5eNormalItem) {
            ViewUtils.hide(itemNotFoundTextView)
            ViewUtils.hide(magicItemView)
            ViewUtils.show(normalItemView)

            // Passing this as the callback sends name selections inside the item back to
            // onItemNameSelected.
            normalItemView.bindWithDefaultGson(item, this, true)
        } else if (item is Pcm5eMagicItem) {
            ViewUtils.hide(itemNotFoundTextView)
            ViewUtils.hide(normalItemView)
            ViewUtils.show(magicItemView)

            magicItemView.bindWithDefaultGson(item, this, true)
        } else {
            ViewUtils.hide(magicItemView)
            ViewUtils.hide(normalItemView)
            ViewUtils.show(itemNotFoundTextView)
        }
    }

    /**
     * The first key present wins, checked in this order: parcelable item, then id, then name. With
     * no arguments or none of these keys, the result is null. If IS_MAGIC is absent, getBoolean
     * falls back to false.
     */
    private fun getItemFromArguments(): Pcm5eItem? {
        var item: Pcm5eItem? = null
        arguments?.let { bundle ->
            when {
                bundle.containsKey(ITEM_KEY) -> item = bundle.getParcelable(ITEM_KEY)
                bundle.containsKey(ITEM_ID_KEY) -> {
                    item = Pcm5eItem.loadById(
                        bundle.getInt(ITEM_ID_KEY),
                        bundle.getBoolean(IS_MAGIC_KEY)
                    )
                }
                bundle.containsKey(ITEM_NAME_KEY) -> item =
                    Pcm5eItem.findByName(bundle.getString(ITEM_NAME_KEY))
            }
        }
        return item
    }

    companion object FACTORY {
        private const val ITEM_KEY = "ITEM"
        private const val ITEM_ID_KEY = "ITEM_ID"
        private const val ITEM_NAME_KEY = "ITEM_NAME"
        private const val IS_MAGIC_KEY = "IS_MAGIC"

        fun createFromItemTaken(itemTaken: ItemTaken5e): Pcm5eItemDialogFragment {
            val fragment = Pcm5eItemDialogFragment()
            val bundle = Bundle()

            bundle.putInt(ITEM_ID_KEY, itemTaken.itemId)
            bundle.putBoolean(IS_MAGIC_KEY, itemTaken.magic)

            fragment.arguments = bundle

            return fragment
        }

        fun createFromItem(item: Pcm5eItem): Pcm5eItemDialogFragment {
            val fragment = Pcm5eItemDialogFragment()
            val bundle = Bundle()

            bundle.putParcelable(ITEM_KEY, item)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Stores the id rather than the item itself, so the item is reloaded through loadById. The
         * magic flag comes from the item's runtime type.
         */
        fun createFromItemWithId(item: Pcm5eItem, encounterId: Int): Pcm5eItemDialogFragment {
            val fragment = Pcm5eItemDialogFragment()
            val bundle = Bundle()

            EncounterIdUtils.putEncounterIdInBundle(bundle, encounterId)
            bundle.putInt(ITEM_ID_KEY, item.id)
            bundle.putBoolean(IS_MAGIC_KEY, item is Pcm5eMagicItem)

            fragment.arguments = bundle

            return fragment
        }

        fun createFromItemName(itemName: String, encounterId: Int): Pcm5eItemDialogFragment {
            val fragment = Pcm5eItemDialogFragment()
            val bundle = Bundle()

            EncounterIdUtils.putEncounterIdInBundle(bundle, encounterId)
            bundle.putString(ITEM_NAME_KEY, itemName)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Aliases that forward to the factories above.
         */
        fun newInstance(itemTaken: ItemTaken5e): Pcm5eItemDialogFragment = createFromItemTaken(itemTaken)

        fun newInstance(itemName: String, encounterId: Int): Pcm5eItemDialogFragment =
            createFromItemName(itemName, encounterId)

        fun create(item: Pcm5eItem, encounterId: Int): Pcm5eItemDialogFragment =
            createFromItemWithId(item, encounterId)
    }

    inner class AddListener : DismissCondition {
        override fun check(): Boolean {
            // Takes the item currently displayed. A null last entry means nothing is taken.
            items.lastOrNull()?.let { item ->
                CoroutineScope(Dispatchers.Main).launch {
                    itemTakingHandler.takeItem(item)
                }
            }
            return false
        }
    }

    inner class PreviousListener : DismissCondition {
        override fun check(): Boolean {
            // Only reachable while the history holds more than one entry. For example, [A, B]
            // becomes [A], A is shown, and then Previous is no longer offered.
            items.removeLast()
            showItemView(items.lastOrNull())
            bindButtonListeners()
            return false
        }
    }
}
