/*
 * Checks that DBFlow creates and upgrades the app database under Robolectric. Each test starts
 * with FlowManager torn down and the database file deleted. It then opens the database through
 * FlowManager to trigger creation or migration. After that it destroys FlowManager and reopens the
 * file with plain SQLiteDatabase to inspect sqlite_master, the table columns and the stored
 * version.
 */
package app.migration2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/**
 * The app database "EncountersDatabase": a fresh install creates every registered table, and a
 * database of an older version gets the new tables and the columns its migrations add.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Tearing FlowManager down first means the next init builds the database afresh instead of
        // reusing the previous test's state.
        FlowManager.destroy();
        context.deleteDatabase("EncountersDatabase.db");
    }

    private static Set<String> names(SQLiteDatabase db, String query) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery(query, null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        return names;
    }

    private SQLiteDatabase openRaw() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath("EncountersDatabase.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private DatabaseDefinition openWithFlow() {
        FlowManager.init(new FlowConfig.Builder(context).build());
        DatabaseDefinition database = FlowManager.getDatabase("EncountersDatabase");
        // Opening the writable database forces creation or the migrations to run before the test
        // inspects the file.
        database.getWritableDatabase();
        return database;
    }

    @Test
    public void freshInstallCreatesEveryTable() {
        DatabaseDefinition database = openWithFlow();
        // Destroyed before the raw open, so the checks read the file as DBFlow left it.
        FlowManager.destroy();
        try (SQLiteDatabase db = openRaw()) {
            Set<String> tables = names(db, "SELECT name FROM sqlite_master WHERE type = 'table'");
            for (ModelAdapter<?> adapter : database.getModelAdapters()) {
                // Adapter table names may carry backticks, as in `ItParticipant`, while
                // sqlite_master stores them bare, so the backticks are stripped before the
                // comparison.
                assertTrue(adapter.getTableName(), tables.contains(adapter.getTableName().replace("`", "")));
            }
            // The file's stored version must equal the version the definition declares.
            assertEquals(database.getDatabaseVersion(), db.getVersion());
        }
    }

    @Test
    public void olderDatabaseGetsTheNewColumnsAndTables() {
        // Builds a version 1 file by hand: an ItParticipant table without the noteId column,
        // holding one row, so the upgrade has existing data to keep.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("EncountersDatabase.db"), null);
        old.execSQL("CREATE TABLE `ItParticipant`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `playerCharacter` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)");
        old.execSQL("INSERT INTO `ItParticipant`(`name`, `encounterId`) VALUES ('Goblin', 3)");
        // Version 1 makes the next open treat the file as an upgrade from version 1 to the current
        // version.
        old.setVersion(1);
        old.close();

        DatabaseDefinition database = openWithFlow();
        // The hand-inserted row must survive the upgrade and still load through the model.
        ItParticipant goblin = new Select().from(ItParticipant.class).querySingle();
        assertEquals("Goblin", goblin.getName());
        FlowManager.destroy();

        try (SQLiteDatabase db = openRaw()) {
            // The migration must have added noteId to the existing table.
            assertTrue(names(db, "PRAGMA table_info(`ItParticipant`)").contains("noteId"));
            // A table absent from the old file must be created during the upgrade.
            assertTrue(names(db, "SELECT name FROM sqlite_master WHERE type = 'table'").contains("PlayerCharacter"));
            assertEquals(database.getDatabaseVersion(), db.getVersion());
        }
    }
}
