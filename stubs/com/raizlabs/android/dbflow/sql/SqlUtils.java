// Small stand-in for DBFlow's SqlUtils (written for this app, stubs/): turns values into database
// values and runs built queries with their values bound to the "?" placeholders.
package com.raizlabs.android.dbflow.sql;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public final class SqlUtils {

    private SqlUtils() {
    }

    /**
     * The value as stored in SQLite: null, a Long/Integer/..., a Double/Float, a String or a byte[].
     * Booleans become 1 or 0, enums their name, chars a one-letter String, and any other class goes
     * through the TypeConverter registered for it (java.util.Date becomes its milliseconds).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toDatabaseValue(Object value) {
        if (value == null || value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        TypeConverter converter = FlowManager.isInitialized()
                ? FlowManager.getTypeConverterForClass(value.getClass()) : null;
        if (converter != null) {
            return toDatabaseValue(converter.getDBValue(value));
        }
        return value.toString();
    }

    /** Binds the values (already database values) to placeholders 1, 2, ... */
    public static void bind(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Double || value instanceof Float
                    || value instanceof java.math.BigDecimal) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }

    /** Runs a SELECT with its values bound by type. */
    public static FlowCursor query(DatabaseWrapper wrapper, String sql, List<Object> args) {
        if (wrapper instanceof AndroidDatabase) {
            return ((AndroidDatabase) wrapper).rawQueryWithArgs(sql, args);
        }
        String[] stringArgs = new String[args.size()];
        for (int i = 0; i < stringArgs.length; i++) {
            Object value = args.get(i);
            stringArgs[i] = value == null ? null : value.toString();
        }
        return wrapper.rawQuery(sql, stringArgs);
    }

    /** Runs a query whose first row's first column is a number (a COUNT), and returns it. */
    public static long longForQuery(DatabaseWrapper wrapper, String sql, List<Object> args) {
        DatabaseStatement statement = wrapper.compileStatement(sql);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    /** Runs an UPDATE or DELETE and returns how many rows changed. */
    public static long executeUpdateDelete(DatabaseWrapper wrapper, String sql, List<Object> args) {
        DatabaseStatement statement = wrapper.compileStatement(sql);
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
