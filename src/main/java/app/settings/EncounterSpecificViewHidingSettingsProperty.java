package app.settings;

import com.belverio.tabletopgmhelper.encounters.EncounterActivity;

/**
 * Interface for indexed settings to enable view hiding on encounter screens
 */
public interface EncounterSpecificViewHidingSettingsProperty extends ViewIdProperty, IndexedSettingsProperty {

    /**
     * ViewVisibilityHelper.applyVisibility takes this same property, activity and index.
     */
    void resolveVisibility(EncounterActivity ctx, int index);
}
