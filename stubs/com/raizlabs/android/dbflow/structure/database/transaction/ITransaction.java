// Small stand-in for DBFlow's ITransaction (written for this app, stubs/): a unit of database work run
// on the given database, usually inside a SQLite transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
