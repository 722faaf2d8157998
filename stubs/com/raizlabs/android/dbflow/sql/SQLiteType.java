// Small stand-in for DBFlow's SQLiteType (written for this app, stubs/): the SQLite column types.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
