// Small stand-in for DBFlow's AndroidDatabase (written for this app, stubs/): a DatabaseWrapper over
// android.database.sqlite.SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.List;

public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public static AndroidDatabase from(SQLiteDatabase database) {
        return new AndroidDatabase(database);
    }

    AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        return AndroidDatabaseStatement.from(database.compileStatement(rawQuery));
    }

    @Override
    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(query, selectionArgs));
    }

    /**
     * Runs a query whose "?" placeholders take the given values with their own types (INTEGER, REAL,
     * TEXT, BLOB or NULL) rather than all as text. Values must already be database values (see
     * SqlUtils.toDatabaseValue).
     */
    public FlowCursor rawQueryWithArgs(String query, final List<Object> args) {
        // DBFlow's AndroidDatabase has no such method, so its queries bind every argument as text
        // through rawQuery. Here the factory binds each value into the compiled query before the
        // cursor is made, and the null selectionArgs passed below leave that binding in place. For
        // example, args [5, "x"] fill the first "?" with INTEGER 5 and the second with TEXT "x".
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery sqLiteQuery) {
                for (int i = 0; i < args.size(); i++) {
                    Object value = args.get(i);
                    int index = i + 1;
                    if (value == null) {
                        sqLiteQuery.bindNull(index);
                    } else if (value instanceof Double || value instanceof Float
                            || value instanceof java.math.BigDecimal) {
                        sqLiteQuery.bindDouble(index, ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        sqLiteQuery.bindLong(index, ((Number) value).longValue());
                    } else if (value instanceof byte[]) {
                        sqLiteQuery.bindBlob(index, (byte[]) value);
                    } else {
                        sqLiteQuery.bindString(index, value.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, sqLiteQuery);
            }
        };
        return FlowCursor.from(database.rawQueryWithFactory(factory, query, null, null));
    }

    @Override
    public long updateWithOnConflict(String tableName, ContentValues contentValues, String where,
                                     String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(tableName, contentValues, where, whereArgs, conflictAlgorithm);
    }

    @Override
    public long insertWithOnConflict(String tableName, String nullColumnHack, ContentValues values,
                                     int sqLiteDatabaseAlgorithmInt) {
        return database.insertWithOnConflict(tableName, nullColumnHack, values, sqLiteDatabaseAlgorithmInt);
    }

    @Override
    public FlowCursor query(String tableName, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
        return FlowCursor.from(database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Override
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        return database.delete(tableName, whereClause, whereArgs);
    }
}
