package app.migration;

import database.DatabaseTransaction;

/**
 * Description: Interface for SQL migrations
 */
public interface Migration {

    /**
     * Runs the migration on the given database.
     *
     * @param database DB Instance
     */
    void migrate(DatabaseTransaction database) ;

    /**
     * Called after the migration has run.
     */
    void onPostMigrate();

    /**
     * Called to reset any state so the migration can be re-used.
     */
    void reset();
}
