/*
 * List fragment for encounter items whose tap and delete also consult the stored encounter
 * managers of the module's manager type. A tap sends the matching manager if one exists, otherwise
 * the item itself. Deleting removes the matching manager from the repository and then the item.
 * Copy and edit do nothing here, and new items are created through the module's create/edit
 * activity.
 */
package app.encounters.ui;

import android.content.Intent;
import android.os.Bundle;

import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import app.encounter.storage.EncounterRepository;
import org.parceler.Parcels;

import java.util.List;

public abstract class EncounterListFragment<I extends BaseListItem, M extends EncounterManager<I>> extends ListFragment<I> {

    /**
     * Linear search by primary key over a freshly fetched manager list; returns null when no
     * manager holds an encounter with that key.
     */
    private M findManagerByPk(int pk) {
        for (M manager : getManagers()) {
            if (manager.getEncounter().getPk() == pk) return manager;
        }

        return null;
    }

    protected List<M> getManagers() {
        // Each call asks the repository again for the sorted managers of this module's manager
        // type, cast through a raw List to M.
        return (List<M>) (List) EncounterRepository.getInstance().listSorted(getModuleType().getModuleManagerType());
    }

    @Override
    public void onItemClick(I item, int index) {
        M manager = findManagerByPk(item.getPk());
        final Intent intent = new Intent(getActivity(), getModuleType().getModuleActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // An existing manager is sent serialized under "encounter_manager" so its running state is
        // reopened; otherwise the bare item goes under "encounter".
        if (manager != null) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("encounter_manager", manager);
            intent.putExtras(bundle);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("encounter", Parcels.wrap(item));
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onItemCopy(I i, int index) {

    }

    @Override
    public void onItemDelete(I item, int index) {
        M manager = findManagerByPk(item.getPk());

        if (manager != null) {
            // The manager is removed from the repository first; the item itself is deleted in
            // either case.
            EncounterRepository.getInstance().delete(manager, getContext());
        }
        item.delete();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshItems();
    }

    @Override
    protected Intent getNewItemIntent() {
        return new Intent(getActivity(), getModuleType().getCreateEditDataActivity()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected boolean canAddItems() {
        return true;
    }

    @Override
    public void onItemEdit(I i, int index) {

    }
}
