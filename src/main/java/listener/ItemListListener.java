package listener;

/**
 * Told about what the user does with a row of a list adapter. Every member has an empty default,
 * so a listener overrides only the actions it handles; the rest are ignored.
 *
 * @param <I> list item type
 */
public interface ItemListListener<I> {

    default void onItemClick(I item, int position) {
    }

    default void onItemLongClick(I item, int position) {
    }

    default void onItemEdit(I item, int position) {
    }

    default void onItemCopy(I item, int position) {
    }

    /**
     * Called before the item is removed from the adapter, while it is still at position.
     */
    default void onItemDelete(I item, int position) {
    }

    default void onItemAction(I item, int position) {
    }
}
