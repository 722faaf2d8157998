// Small stand-in for DBFlow's FlowSQLiteOpenHelper (written for this app, stubs/): opens the app's
// database file, creates every table on a fresh install and runs the registered migrations, version
// by version, when an older database is upgraded. As DBFlow does, a database that has no file yet
// starts as a copy of the prepackaged one the app ships in its assets under the same file name
// (assets/EncountersDatabase.db holds the 4e rules), when there is one.
package com.raizlabs.android.dbflow.structure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper {

    private final DatabaseDefinition databaseDefinition;
    private AndroidDatabase androidDatabase;

    public FlowSQLiteOpenHelper(Context context, DatabaseDefinition databaseDefinition) {
        super(context, databaseDefinition.isInMemory() ? null : databaseDefinition.getDatabaseFileName(),
                null, databaseDefinition.getDatabaseVersion());
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * Copies the prepackaged database (assets/<database file name>) into place when the database has
     * no file yet; without such an asset nothing is copied and the tables are created empty.
     */
    public void performRestoreFromBackup() {
        if (databaseDefinition.isInMemory()) {
            return;
        }
        String fileName = databaseDefinition.getDatabaseFileName();
        File dbPath = FlowManager.getContext().getDatabasePath(fileName);
        if (dbPath.exists()) {
            return;
        }
        InputStream in;
        try {
            in = FlowManager.getContext().getAssets().open(fileName);
        } catch (IOException noPrepackagedDatabase) {
            return;
        }
        dbPath.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(dbPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            dbPath.delete();
            android.util.Log.w("DBFlow", "Failed to copy the prepackaged database " + fileName, e);
        }
    }

    /** The writable database, opened (and created or upgraded) on first use. */
    public synchronized DatabaseWrapper getDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        if (androidDatabase == null || androidDatabase.getDatabase() != db) {
            androidDatabase = AndroidDatabase.from(db);
        }
        return androidDatabase;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        if (databaseDefinition.isForeignKeysSupported()) {
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper already runs this inside a transaction.
        createTables(AndroidDatabase.from(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper already runs this inside a transaction, so a failing migration leaves the
        // database at its old version.
        DatabaseWrapper wrapper = AndroidDatabase.from(db);
        // Tables added since oldVersion are created first (every creation query is
        // CREATE TABLE IF NOT EXISTS, so existing tables are left alone).
        createTables(wrapper);
        runMigrations(wrapper, oldVersion, newVersion);
    }

    private void createTables(DatabaseWrapper wrapper) {
        for (ModelAdapter<?> adapter : databaseDefinition.getModelAdapters()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }

    private void runMigrations(DatabaseWrapper wrapper, int oldVersion, int newVersion) {
        Map<Integer, List<Migration>> migrationMap = databaseDefinition.getMigrations();
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> migrations = migrationMap.get(version);
            if (migrations == null) {
                continue;
            }
            for (Migration migration : migrations) {
                migration.onPreMigrate();
                migration.migrate(wrapper);
                migration.onPostMigrate();
            }
        }
    }
}
