/*
 * List of player characters built on the encounter list behaviour, allowing only ordered rows that
 * can be clicked or deleted. Deleting also removes the character's stored icon file when it has a
 * portrait.
 */
package app.encounters.ui;

import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.UserIconManager;

public abstract class PlayerCharacterListFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EncounterListFragment<PC, EncounterManager<PC>> {

    @Override
    protected void initializeAdapter() {
        // Copy and edit are not enabled, matching the empty handlers in EncounterListFragment.
        adapter = new DefaultListItemAdapter<>(getListener());
        adapter.enableClickable();
        adapter.enableDelete();
        adapter.setOrdered(true);
        adapter.setListener(this);
    }

    @Override
    public void onItemDelete(PC pc, int index) {
        // The parent first removes any matching manager and the character item itself.
        super.onItemDelete(pc, index);

        // Remove the stored portrait icon together with the character
        if (pc.getPortraitFilePath() != null) {
            // The file is looked up by the character's icon id, and only when a portrait path is
            // set.
            new UserIconManager(getContext()).deleteIconFile(pc.getIconId());
        }
    }
}
