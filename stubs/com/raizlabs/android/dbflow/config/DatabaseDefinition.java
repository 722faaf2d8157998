// Small stand-in for DBFlow's DatabaseDefinition (written for this app, stubs/): one SQLite database
// of the app. A subclass names it and gives its version, and in its constructor registers each table's
// ModelAdapter (addModelAdapter) and each Migration (addMigration). The file is opened lazily through a
// FlowSQLiteOpenHelper, which first copies a prepackaged database from the assets when there is one
// and no file yet, then creates the tables and runs the migrations.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new HashMap<>();
    private FlowSQLiteOpenHelper openHelper;

    public DatabaseDefinition() {
    }

    /** The database name; the file is this name plus getDatabaseExtensionName(). */
    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    /** The class FlowManager.getDatabase(Class) finds this database by. */
    public Class<?> getAssociatedDatabaseClassFile() {
        return getClass();
    }

    public boolean isForeignKeysSupported() {
        return false;
    }

    public boolean isInMemory() {
        return false;
    }

    public String getDatabaseExtensionName() {
        return ".db";
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + getDatabaseExtensionName();
    }

    /** Registers the adapter of one table and tells the holder that the table lives here. */
    public <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    /** Registers a migration that runs when an older database is upgraded to (at least) this version. */
    public void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    /** The migrations by version, each list in the order added. */
    public Map<Integer, List<Migration>> getMigrations() {
        return Collections.unmodifiableMap(migrations);
    }

    public List<ModelAdapter<?>> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    public List<Class<?>> getModelClasses() {
        return new ArrayList<>(modelAdapters.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized FlowSQLiteOpenHelper getHelper() {
        if (openHelper == null) {
            openHelper = new FlowSQLiteOpenHelper(FlowManager.getContext(), this);
            openHelper.performRestoreFromBackup();
        }
        return openHelper;
    }

    /** The open database, created or upgraded on first use. */
    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    /** Runs the work inside one SQLite transaction; a throwable rolls it back and reaches the caller. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** A builder for a Transaction on this database; see Transaction for when it runs. */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Closes the database; the next use opens it again. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    /** Closes the database and deletes its file. */
    public synchronized void destroy() {
        close();
        if (!isInMemory()) {
            FlowManager.getContext().deleteDatabase(getDatabaseFileName());
        }
    }
}
