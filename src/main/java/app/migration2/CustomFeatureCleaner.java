/*
 * Marks 5e feature rows whose source is "Custom" with the custom flag set to true. initialize
 * calls registerCleanup, which runs deleteCustomFeaturesIfPresent inside a transaction on the
 * database that holds Pcm5eFeature. That step first checks for one unflagged "Custom" row, and
 * only then runs the bulk update in deleteCustomFeatures. After one update no unflagged rows
 * remain, so later calls find nothing and write nothing.
 */
package app.migration2;

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable;
import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CustomFeatureCleaner {
    /**
     * Single shared instance; the constructor is private, so this is the only object and the
     * static transaction callback reaches the update through it.
     */
    public static final CustomFeatureCleaner INSTANCE = new CustomFeatureCleaner();

    private CustomFeatureCleaner() {
    }

    private final void registerCleanup() {
        FlowManager.getDatabaseForTable(Pcm5eFeature.class).executeTransaction(transaction -> deleteCustomFeaturesIfPresent(transaction));
    }

    private static final void deleteCustomFeaturesIfPresent(DatabaseWrapper databaseWrapper) {
        // querySingle returns the first matching row or null; one match is enough to know the
        // update has work to do.
        Pcm5eFeature customFeature = new Select()
                .from(Pcm5eFeature.class)
                .where(Pcm5eFeatureTable.sourceProperty.eq("Custom"))
                .and(Pcm5eFeatureTable.customProperty.eq(Boolean.FALSE))
                .querySingle();
        if (customFeature != null) {
            INSTANCE.deleteCustomFeatures();
        }
    }

    // Flags every feature whose source is "Custom" as custom.
    private final void deleteCustomFeatures() {
        // The filter checks only the source, so rows already flagged true are rewritten with the
        // same value.
        Update<Pcm5eFeature> updater = new Update<>(Pcm5eFeature.class);
        updater
                .set(Pcm5eFeatureTable.customProperty.eq(Boolean.TRUE))
                .where(Pcm5eFeatureTable.sourceProperty.eq("Custom"))
                .execute();
    }

    public final void initialize() {
        registerCleanup();
    }
}
