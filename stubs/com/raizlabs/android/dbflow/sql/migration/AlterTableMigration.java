// Small stand-in for DBFlow's AlterTableMigration (written for this app, stubs/): adds columns to the
// table of a model class with ALTER TABLE ... ADD COLUMN. Subclasses call addColumn in onPreMigrate
// (after super.onPreMigrate()). A column the table already has is skipped, so a table created at a
// newer version by the same upgrade is left as it is.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class AlterTableMigration<T> extends BaseMigration {

    private final Class<T> table;
    private final List<String> columnNames = new ArrayList<>();
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    @Override
    public void onPreMigrate() {
        // Subclasses add their columns after calling this.
    }

    /** Adds "`columnName` TYPE" to the columns this migration adds. */
    public AlterTableMigration<T> addColumn(SQLiteType sqLiteType, String columnName) {
        String name = QueryBuilder.stripQuotes(columnName);
        columnNames.add(name);
        columnDefinitions.add(new QueryBuilder<>().appendQuotedIfNeeded(name).appendSpace()
                .appendSQLiteType(sqLiteType).getQuery());
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        if (columnNames.isEmpty()) {
            return;
        }
        String tableName = FlowManager.getTableName(table);
        java.util.Set<String> existing = existingColumns(database, tableName);
        for (int i = 0; i < columnNames.size(); i++) {
            String key = columnNames.get(i).toLowerCase(Locale.ROOT);
            if (existing.add(key)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinitions.get(i));
            }
        }
    }

    private static java.util.Set<String> existingColumns(DatabaseWrapper database, String tableName) {
        java.util.Set<String> names = new HashSet<>();
        FlowCursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        if (cursor != null) {
            try {
                for (String name : cursor.getColumnNames()) {
                    names.add(name.toLowerCase(Locale.ROOT));
                }
            } finally {
                cursor.close();
            }
        }
        return names;
    }

    /** Forgets the added columns, so onPreMigrate can add them again on another run. */
    @Override
    public void onPostMigrate() {
        columnNames.clear();
        columnDefinitions.clear();
    }
}
