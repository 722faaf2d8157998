/*
 * Builder for the module info dialog: set the module type, then call show, which creates the
 * dialog for that type and shows it under a fixed tag.
 */
package builder;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.encounter_info.EncounterInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;

/**
 * Shows the info dialog of one module on the given fragment manager.
 */
public class EncounterInfoBuilder {
    private final FragmentManager fragmentManager;
    private ModuleType moduleType;

    public EncounterInfoBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public EncounterInfoBuilder setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public void show() {
        // If setModuleType was never called, newInstance receives a null module type.
        EncounterInfoDialogFragment.newInstance(moduleType).show(fragmentManager, "encounter_info_dialog");
    }
}
