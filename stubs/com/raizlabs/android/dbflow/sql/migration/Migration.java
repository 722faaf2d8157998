// Small stand-in for DBFlow's Migration (written for this app, stubs/): a change to an existing
// database, run by the open helper when it upgrades a database to the version the migration is
// registered for (DatabaseDefinition.addMigration).
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
