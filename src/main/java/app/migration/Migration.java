package app.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Description: Interface for SQL migrations
 */
public interface Migration {

    /**
     * Runs the migration on the given database.
     *
     * @param database DB Instance
     */
    void migrate(DatabaseWrapper database) ;

    /**
     * Called after the migration has run.
     */
    void onPostMigrate();

    /**
     * Called to reset any state so the migration can be re-used.
     */
    void reset();
}
