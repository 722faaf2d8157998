package ui.adapter;

import com.belverio.tabletopgmhelper.model.ListItem;

/**
 * ItemCallback for selecting a list item, called when the item is selected at a given position
 * in the list.
 *
 * @param <I> List Item Type
 */
public interface ItemCallback<I extends ListItem> {
    /**
     * item and position refer to the same entry at the moment of selection.
     */
    void onItemSelected(I item, int position);
}
