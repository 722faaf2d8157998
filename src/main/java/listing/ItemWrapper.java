package listing;

import com.belverio.tabletopgmhelper.adapter.list_items.ListItemsAdapter;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import java.util.List;

import ui.adapter.ItemCallback;

/**
 * Builds a plain ListItemsAdapter over items (kept by reference) whose rows report clicks to the
 * callback. The row buttons stay off, so no ItemListListener is needed.
 */
public class ItemWrapper<T extends DefaultListItem> {

    private final List<T> items;
    private ItemCallback<T> callback;

    public ItemWrapper(List<T> items) {
        this.items = items;
    }

    public ItemWrapper<T> setCallback(ItemCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public ListItemsAdapter<T> build() {
        ListItemsAdapter<T> adapter = new ListItemsAdapter<>(items, null);
        // Set before the adapter creates its holders, which attach the click handler only then.
        adapter.setItemClickListener(callback);
        return adapter;
    }
}
