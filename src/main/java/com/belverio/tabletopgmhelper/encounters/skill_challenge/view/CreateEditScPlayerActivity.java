/*
 * Editor for a single skill-challenge player. CreateEditScEncounterActivity starts it for result
 * both to add a player and to edit one. It supplies a new ScPlayer for additions and the
 * SKILL_CHALLENGE module type, and relies on ParcelableEditActivity for the rest.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.view;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;

import ui.fragment.ParcelableEditActivity;

public class CreateEditScPlayerActivity extends ParcelableEditActivity<ScPlayer> {

    @Override
    public CreateEditDataActivity<ScPlayer>.DataFormBinder createFormBinder() {
        return new PlayerFormHelper();
    }

    @Override
    public ScPlayer createItem() {
        return new ScPlayer();
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SKILL_CHALLENGE;
    }

    @Override
    public String getIconDialogTag() {
        return "Choose icon of the player";
    }

    @Override
    public int getSpecificDataLayoutId() {
        return 0;
    }

    @Override
    public void persistItem(ScPlayer player) {

    }

    private class PlayerFormHelper extends CreateEditDataActivity<ScPlayer>.DataFormBinder {

        private PlayerFormHelper() {
            super();
        }

        @Override
        public void bindSpecificData() {

        }
    }
}
