/*
 * Creates a 4e player character through the shared create/edit flow of
 * AbstractCreatePcmEncounterActivity, adding one class picker to the form. The base activity
 * inflates the specific layout, builds the item with createItem and later calls persistItem. The
 * form binder does nothing, so the only 4e-specific input is the class id, read from pickClassView
 * when the item is persisted.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.create.PickClassView;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCreatePcmEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;

public class CreateEditPcm4eEncounterActivity extends AbstractCreatePcmEncounterActivity<PlayerCharacter4e> {
    /**
     * Filled in by CreateEditPcm4eEncounterActivity_ViewBinding from the specific data layout, and
     * read only in persistItem.
     */
    @BindView(R.id.pickClassView)
    PickClassView pickClassView;

    @Override
    public int getSpecificDataLayoutId() {
        return R.layout.create_pcm4e_encounter_data;
    }

    @Override
    public CreateEditDataActivity<PlayerCharacter4e>.DataFormBinder createFormBinder() {
        // No 4e-specific fields need binding into the form, so an empty binder is returned.
        return new NoOpEditDataHandler();
    }

    @Override
    public PlayerCharacter4e createItem() {
        return new PlayerCharacter4e();
    }

    @Override
    public void persistItem(PlayerCharacter4e characters) throws CreateEditDataException {
        // The base persistence runs first, and only then is the class id picked in the view set on
        // the same instance.
        super.persistItem(characters);
        characters.setClassId(pickClassView.getClassId());
    }

    @Override
    public String getIconDialogTag() {
        // This text serves as the fragment tag of the icon chooser dialog.
        return "Choose icon of your character";
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
    }

    /**
     * bindSpecificData is left empty on purpose; everything else comes from the base binder.
     */
    private class NoOpEditDataHandler extends CreateEditDataActivity<PlayerCharacter4e>.DataFormBinder {
        @Override
        public void bindSpecificData() {
        }
    }
}
