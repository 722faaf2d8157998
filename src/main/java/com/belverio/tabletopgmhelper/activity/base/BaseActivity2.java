/*
 * Base for module screens that share one options menu. Help opens the cheat sheet at the page from
 * getHelpTarget, and info shows the encounter info dialog for the subclass's module type. Donate
 * opens the about/donate screen. Settings opens per-encounter settings when the screen is an
 * EncounterHolder and the main settings otherwise. Any other item acts as Back.
 */
package com.belverio.tabletopgmhelper.activity.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.encounter_info.EncounterInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterHolder;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.utils.ActivityNavigator;

public abstract class BaseActivity2 extends BaseActivity {

    /**
     * Each subclass names its module; the value picks both the help page and what the info dialog
     * shows.
     */
    public abstract ModuleType getModuleType();

    // Cheat sheet page opened by the help action: 1 for the 4e player character manager, 0 otherwise
    protected int getHelpTarget() {
        if (getModuleType() == ModuleType.PLAYER_CHARACTER_MANAGER_4E) {
            return 1;
        }
        return 0;
    }

    /**
     * Called when something shown over this screen asks it to close. Screens that can be closed
     * that way override it; by default the request is ignored.
     */
    public void onFinishRequested(String tag) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_info, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_help:
                ActivityNavigator.openCheatSheetAtPage(this, getHelpTarget());
                break;
            case R.id.menu_action_info:
                EncounterInfoDialogFragment
                    .builder(getSupportFragmentManager())
                    .setModuleType(getModuleType())
                    .show();
                break;
            case R.id.menu_donate:
                ActivityNavigator.openAboutDonate(this);
                break;
            case R.id.menu_action_settings:
                // Screens that implement EncounterHolder get settings scoped to their current
                // encounter, found by its pk and encounter type.
                if (this instanceof EncounterHolder) {
                    BaseListItem item1 = ((EncounterHolder) this).getEncounter2();
                    ActivityNavigator.openModuleSettings(this, item1.getPk(), item1.getEncounterType());
                } else {
                    ActivityNavigator.openMainSettings(this);
                }
                break;
            // Any item id not listed above, such as the toolbar's Up button, is treated as a Back
            // press.
            default:
                onBackPressed();
                break;
        }
        // Every item is reported as handled, including the ones that fall through to Back.
        return true;
    }
}
