/*
 * Lists the encounters held by the repository's stored managers for this module, one row per
 * manager, supporting only open and delete. Rows are built from each manager's encounter, and taps
 * and deletes map the row index back to the manager at that index in a freshly fetched list.
 * Adding is disabled, so no new-item intent is provided.
 */
package app.encounters.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import app.encounter.storage.EncounterRepository;
import com.annimon.stream.Stream;

import java.util.List;

public class EncounterManagerListFragment<I extends BaseListItem, M extends EncounterManager<I>> extends ListFragment<I> {

    @Override
    protected void initializeAdapter() {

        // Items are the managers' encounters in repository order, which onItemClick and
        // onItemDelete depend on when they index getManagers().
        final List<I> items = Stream.of(getManagers())
                .map(EncounterManager::getEncounter)
                .toList();

        adapter = new DefaultListItemAdapter<>(getListener());
        adapter.enableClickable();
        adapter.enableDelete();
        adapter.enableAdditionalInfo();
        adapter.setListener(this);
        adapter.setItems(items);
    }

    protected List<M> getManagers() {
        return (List<M>) (List) EncounterRepository.getInstance().listSorted(getModuleType().getModuleManagerType());
    }

    @Override
    protected final Intent getNewItemIntent() {
        // Returns null because canAddItems is false for this list.
        return null;
    }

    @Override
    public final void onItemClick(I i, int index) {

        final Intent intent = new Intent(getActivity(), getModuleType().getModuleActivity());
        final Bundle bundle = new Bundle();
        // Looks up the manager by position rather than by the item, so the repository's sorted
        // order must still match the adapter's rows.
        bundle.putSerializable("encounter_manager", getManagers().get(index));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public final void onItemDelete(I i, int index) {
        // Only the manager is removed through the repository; the encounter item is not deleted
        // separately.
        EncounterRepository.getInstance().delete(getManagers().get(index), getContext());
    }

    @Override
    public final void onItemCopy(I i, int index) {
    }

    @Override
    public final void onItemEdit(I i, int index) {

    }

    @Override
    protected final boolean canAddItems() {
        return false;
    }
}
