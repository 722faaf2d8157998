package nodeview

/**
 * Told when the user picks an item by name from an item view: a variant, its base item, or an
 * item named in the item's nodes.
 */
interface VariantItemCallback {
    fun onItemNameSelected(name: String)
}
