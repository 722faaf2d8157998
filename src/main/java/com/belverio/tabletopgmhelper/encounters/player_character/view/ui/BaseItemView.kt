/*
 * Shared base for the inventory item cards: a card loads its layout while being constructed, then
 * bind fills the name, source, type, weapon type, cost and weight, and stats fields from a
 * Pcm5eItem and lists the item's nodes through an ItemNodesView. When a card is collapsed (addXp
 * false) and has more than three nodes, only three are listed and the more-info button opens a
 * Pcm5eItemDialogFragment for the full item. Views are looked up through a per-instance cache
 * keyed by resource id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.ItemNodesView
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton
import com.belverio.tabletopgmhelper.utils.UiUtils
import app.ui.extensions.setGone as hide
import app.ui.extensions.inflate as inflateLayout
import app.ui.extensions.setTextOrHide
import app.ui.extensions.setVisible as show
import nodeview.VariantItemCallback

/**
 * layoutId is read in init while the base class is still being constructed, so subclasses must
 * return a constant from a getter rather than from state they set themselves.
 */
@Suppress("LeakingThis")
abstract class BaseItemView<I : Pcm5eItem> : FrameLayout {

    /**
     * Passed unchanged to the item dialog; -1 unless the owner sets it before a click.
     */
    var encounterId = -1

    protected abstract val layoutId: Int

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private fun showItemDialog(item: I) {
        (Pcm5eItemDialogFragment.FACTORY.create(item, encounterId)
                .show(UiUtils.getFragmentManager(context), "ITEM_DIALOG"))
    }

    /**
     * Builds a fresh Gson on each call, for callers that have none to share.
     */
    fun bindWithDefaultGson(item: I, variantItemCallback: VariantItemCallback, addXp: Boolean) {
        bind(item, Gson(), variantItemCallback, addXp)
    }

    /**
     * Subclasses call super first and then fill their own fields.
     */
    open fun bind(item: I, gson: Gson, variantItemCallback: VariantItemCallback, addXp: Boolean) {
        findViewCached<TextView>(R.id.nameTextView).text = item.name
        // Custom items always show "Custom"; otherwise source "PHB" with page 150 reads "PHB
        // (150)", and a null page shows only "PHB".
        findViewCached<TextView>(R.id.sourceTextView).text = when {
            item.custom -> "Custom"
            item.sourcePage == null -> item.source
            else -> "${item.source} (${item.sourcePage})"
        }
        findViewCached<TextView>(R.id.typeTextView).setTextOrHide(item.type)
        findViewCached<TextView>(R.id.weaponTypeTextView).setTextOrHide(item.weaponType)
        findViewCached<TextView>(R.id.costAndWeightTextView).setTextOrHide(item.getCostAndWeight())
        findViewCached<TextView>(R.id.statsTextView).setTextOrHide(item.stats)
        // Null and empty node lists both hide the nodes view and the button.
        val itemNodes = item.getNodes(gson)
        if (itemNodes != null && itemNodes.isNotEmpty()) {
            findViewCached<ItemNodesView>(R.id.itemNodesView).show()
            // Collapsed views only list the first three nodes and offer the full dialog
            if (!addXp && itemNodes.size > 3) {
                findViewCached<ItemNodesView>(R.id.itemNodesView).showNodes(
                    itemNodes.take(3),
                    variantItemCallback
                )
                findViewCached<BorderlessLabelButton>(R.id.moreInfoButton).show()
                findViewCached<BorderlessLabelButton>(R.id.moreInfoButton).setOnClickListener { showItemDialog(item) }
            } else {
                findViewCached<ItemNodesView>(R.id.itemNodesView).showNodes(itemNodes, variantItemCallback)
                findViewCached<BorderlessLabelButton>(R.id.moreInfoButton).hide()
            }
        } else {
            // Hiding the button here also covers a view rebound from an item that had shown it.
            findViewCached<ItemNodesView>(R.id.itemNodesView).hide()
            findViewCached<BorderlessLabelButton>(R.id.moreInfoButton).hide()
        }
    }

    /**
     * Runs after the constructor's super call but before viewCache below is initialized, so
     * nothing in the inflate path may call findViewCached.
     */
    init {
        inflateLayout(layoutId)
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or looks it up and caches it; a missing id is not cached, and the
     * unchecked cast to a non-null V then throws.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun <V : View> findViewCached(id: Int): V {
        return (viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }) as V
    }
}
