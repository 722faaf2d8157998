package adapter

import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter
import com.belverio.tabletopgmhelper.model.ListItem
import listener.ItemListListener
import ui.base.ViewContract

/**
 * Rows of the features a 5e character has taken (FeatureTaken5e items). A tap opens the feature;
 * the action menu deletes or edits it. The list starts empty until the fragment's filters fill it.
 */
class FeatureTaken5eAdapter(host: ViewContract, listener: ItemListListener<ListItem>) :
    DefaultListItemAdapter<ListItem>(host) {

    init {
        setListener(listener)
        setItems(mutableListOf())
        enableClickable()
        enableDelete()
        enableEdit()
    }
}
