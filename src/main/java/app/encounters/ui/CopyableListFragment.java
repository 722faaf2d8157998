/*
 * Base list fragment whose rows can be opened, edited, deleted and duplicated, with items loaded
 * by the subclass through loadItems. Taps and edits start the module or create/edit activity,
 * passing the item wrapped by Parceler. A copy is cloned, renamed to a free "name (n)" form,
 * saved, given its specific data and inserted after the source's existing copies. Subclasses can
 * hook into the copy through onCopySaved and onCopyFinished. The list is refreshed whenever the
 * fragment pauses.
 */
package app.encounters.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import org.parceler.Parcels;

import java.util.List;

public abstract class CopyableListFragment<I extends BaseListItem> extends ListFragment<I> {

    /**
     * Scans the adapter's current items for the first exact name match and returns its index in
     * the same list, or -1 when no item has that name.
     */
    private int indexOfItemNamed(String name) {
        final Optional<I> object = Stream.of(adapter.getItems())
                .filter(item -> hasName(name, item))
                .findFirst();

        return object.isPresent()
                ? adapter.getItems().indexOf(object.get())
                : -1;
    }

    private static boolean hasName(String name, BaseListItem item) {
        // Items in the adapter must have non-null names, since equals is called on the item's
        // name.
        return item.getName().equals(name);
    }

    @Override
    protected final void initializeAdapter() {
        adapter = new DefaultListItemAdapter<>(getListener());
        adapter.enableClickable();
        adapter.enableCopy();
        adapter.enableEdit();
        adapter.enableDelete();
        adapter.setListener(this);
        adapter.setOrdered(true);
        // Items come from the subclass's loadItems, read once when the adapter is built.
        adapter.setItems(loadItems());
    }

    @Override
    public final void onItemClick(I item, int index) {
        final Intent intent = new Intent(getActivity(), getModuleType().getModuleActivity());
        final Bundle bundle = new Bundle();
        // The module activity receives the item under the key "encounter".
        bundle.putParcelable("encounter", Parcels.wrap(item));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public final void onItemCopy(I item, int index) {
        final BaseListItem copy = (BaseListItem) item.clone();
        copy.setPk(0);
        // The name is set before save so the stored copy already carries its new name, and the
        // returned position is used for the insertion below.
        final int position = assignCopyName((I) copy, index);
        copy.save();
        // onCopySaved runs after the main row is saved but before saveSpecificData; onCopyFinished
        // runs after both.
        onCopySaved((I) copy);
        copy.saveSpecificData();
        onCopyFinished((I) copy);
        ((ListItemsMenuActionAdapter) adapter).insertItem(copy, position);
        encountersRecyclerView.scrollToPosition(position);
    }

    @Override
    public final void onItemDelete(I item, int index) {
        item.delete();
    }

    @Override
    public final void onItemEdit(I item, int index) {
        final Intent intent = new Intent(getActivity(), getModuleType().getCreateEditDataActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final Bundle bundle = new Bundle();
        // The create/edit activity receives the item under "edit_data", unlike the "encounter" key
        // used for opening.
        bundle.putParcelable("edit_data", Parcels.wrap(item));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Gives the copy the first free name of the form "name (n)", starting with n = 2,
     * and returns the position right after the last existing copy.
     */
    protected int assignCopyName(I item, int index) {
        // Default insertion point is directly after the source row.
        int position = index + 1;
        int copyNumber = 1;
        // Terminates because the list is finite, so some number eventually has no matching name.
        // Example: copying "Orc" at index 3 with "Orc (2)" at index 5: the first loop sees "Orc
        // (2)" taken and sets position to 6, the second finds "Orc (3)" free, names the copy that
        // and returns 6.
        while (true) {
            // getName is read again on each pass, but setName is only called on exit, so the base
            // name never changes inside the loop.
            final String name = item.getName();
            copyNumber++;
            final String copyName = name.concat(String.format(" (%d)", copyNumber));
            final int existingIndex = indexOfItemNamed(copyName);
            if (existingIndex == -1) {
                item.setName(copyName);
                return position;
            }
            // Each taken name moves the insertion point to just after that copy, so new copies
            // land after the last one found.
            position = existingIndex + 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starting an activity from this list pauses the fragment, so the list is reloaded each
        // time one of those screens takes over.
        refreshItems();
    }

    @Override
    protected final Intent getNewItemIntent() {
        return new Intent(getActivity(), getModuleType().getCreateEditDataActivity()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected final boolean canAddItems() {
        return true;
    }

    protected abstract List<I> loadItems();

    protected void onCopyFinished(I item) {
    }

    protected void onCopySaved(I item) {
    }
}
