// Small stand-in for DBFlow's DatabaseStatement (written for this app, stubs/): a compiled SQL
// statement whose "?" placeholders are filled by index (1-based).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    String simpleQueryForString();

    /** Runs an INSERT and returns the new row id, or -1 on failure. */
    long executeInsert();

    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);

    default void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    /** Binds a whole number as INTEGER and a Float or Double as REAL. */
    default void bindNumber(int index, Number number) {
        if (number instanceof Double || number instanceof Float
                || number instanceof java.math.BigDecimal) {
            bindDouble(index, number.doubleValue());
        } else {
            bindLong(index, number.longValue());
        }
    }

    default void bindNumberOrNull(int index, Number number) {
        if (number != null) {
            bindNumber(index, number);
        } else {
            bindNull(index);
        }
    }

    default void bindDoubleOrNull(int index, Double value) {
        if (value != null) {
            bindDouble(index, value);
        } else {
            bindNull(index);
        }
    }

    default void bindFloatOrNull(int index, Float value) {
        if (value != null) {
            bindDouble(index, value);
        } else {
            bindNull(index);
        }
    }

    default void bindBlobOrNull(int index, byte[] value) {
        if (value != null) {
            bindBlob(index, value);
        } else {
            bindNull(index);
        }
    }
}
