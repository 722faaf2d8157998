/*
 * Node tree for item lists: each node layout built by the base gets a VariantItemsView appended
 * for the node's variant items. The callback handed to showNodes is kept and passed to every
 * variant list created afterward.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemListResponse
import nodeview.NodeTreeView
import nodeview.VariantItemCallback
import nodeview.VariantItemsView

class ItemNodesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : NodeTreeView<ItemListResponse>(context, attrs, defStyleAttr) {

    /**
     * Has to be assigned before any node layout is built, or reading it throws.
     */
    lateinit var variantItemCallback: VariantItemCallback

    override fun createNodeLayout(node: ItemListResponse): ViewGroup {
        val nodeView = super.createNodeLayout(node)
        addVariants(node, nodeView, variantItemCallback)
        return nodeView
    }

    private fun addVariants(node: ItemListResponse, group: ViewGroup, callback: VariantItemCallback) {
        // Nodes with null items get no variants view.
        node.items?.let { variants ->
            val variantItemsView = VariantItemsView(context)
            variantItemsView.bind(variants, callback)
            group.addView(variantItemsView)
        }
    }

    fun showNodes(nodes: List<ItemListResponse>, variantItemCallback: VariantItemCallback) {
        // Stored before setNodes so it is already set if node layouts are built during that call.
        this.variantItemCallback = variantItemCallback
        super.setNodes(nodes)
    }

}
