// Small stand-in for DBFlow's FlowCursor (written for this app, stubs/): a Cursor with getters that
// take a column name or index and give a default when the column is missing (index -1) or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    private final Cursor cursor;

    public static FlowCursor from(Cursor cursor) {
        // A null cursor gives null here, whereas DBFlow's from wraps whatever it is given in a new
        // FlowCursor. Callers therefore need a null check where DBFlow would hand back a wrapper
        // whose calls fail later.
        if (cursor == null) {
            return null;
        }
        if (cursor instanceof FlowCursor) {
            return (FlowCursor) cursor;
        }
        return new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    public Cursor getWrappedCursor() {
        return cursor;
    }

    private boolean hasValue(int index) {
        return index != -1 && !isNull(index);
    }

    // String

    public String getStringOrDefault(int index, String defValue) {
        return hasValue(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName, String defValue) {
        return getStringOrDefault(getColumnIndex(columnName), defValue);
    }

    public String getStringOrDefault(int index) {
        return getStringOrDefault(index, null);
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName), null);
    }

    // int

    public int getIntOrDefault(int index, int defValue) {
        return hasValue(index) ? getInt(index) : defValue;
    }

    public int getIntOrDefault(String columnName, int defValue) {
        return getIntOrDefault(getColumnIndex(columnName), defValue);
    }

    public int getIntOrDefault(int index) {
        return getIntOrDefault(index, 0);
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName), 0);
    }

    public Integer getIntOrDefault(int index, Integer defValue) {
        return hasValue(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        return getIntOrDefault(getColumnIndex(columnName), defValue);
    }

    // long

    public long getLongOrDefault(int index, long defValue) {
        return hasValue(index) ? getLong(index) : defValue;
    }

    public long getLongOrDefault(String columnName, long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    public long getLongOrDefault(int index) {
        return getLongOrDefault(index, 0L);
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(getColumnIndex(columnName), 0L);
    }

    public Long getLongOrDefault(int index, Long defValue) {
        return hasValue(index) ? Long.valueOf(getLong(index)) : defValue;
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    // short

    public short getShortOrDefault(int index, short defValue) {
        return hasValue(index) ? getShort(index) : defValue;
    }

    public short getShortOrDefault(String columnName, short defValue) {
        return getShortOrDefault(getColumnIndex(columnName), defValue);
    }

    public short getShortOrDefault(String columnName) {
        return getShortOrDefault(getColumnIndex(columnName), (short) 0);
    }

    // double

    public double getDoubleOrDefault(int index, double defValue) {
        return hasValue(index) ? getDouble(index) : defValue;
    }

    public double getDoubleOrDefault(String columnName, double defValue) {
        return getDoubleOrDefault(getColumnIndex(columnName), defValue);
    }

    public double getDoubleOrDefault(int index) {
        return getDoubleOrDefault(index, 0d);
    }

    public double getDoubleOrDefault(String columnName) {
        return getDoubleOrDefault(getColumnIndex(columnName), 0d);
    }

    public Double getDoubleOrDefault(int index, Double defValue) {
        return hasValue(index) ? Double.valueOf(getDouble(index)) : defValue;
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        return getDoubleOrDefault(getColumnIndex(columnName), defValue);
    }

    // float

    public float getFloatOrDefault(int index, float defValue) {
        return hasValue(index) ? getFloat(index) : defValue;
    }

    public float getFloatOrDefault(String columnName, float defValue) {
        return getFloatOrDefault(getColumnIndex(columnName), defValue);
    }

    public float getFloatOrDefault(int index) {
        return getFloatOrDefault(index, 0f);
    }

    public float getFloatOrDefault(String columnName) {
        return getFloatOrDefault(getColumnIndex(columnName), 0f);
    }

    public Float getFloatOrDefault(int index, Float defValue) {
        return hasValue(index) ? Float.valueOf(getFloat(index)) : defValue;
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        return getFloatOrDefault(getColumnIndex(columnName), defValue);
    }

    // blob

    public byte[] getBlobOrDefault(int index, byte[] defValue) {
        return hasValue(index) ? getBlob(index) : defValue;
    }

    public byte[] getBlobOrDefault(String columnName, byte[] defValue) {
        return getBlobOrDefault(getColumnIndex(columnName), defValue);
    }

    public byte[] getBlobOrDefault(int index) {
        return getBlobOrDefault(index, null);
    }

    public byte[] getBlobOrDefault(String columnName) {
        return getBlobOrDefault(getColumnIndex(columnName), null);
    }

    // boolean (stored as INTEGER 1 or 0)

    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }

    public boolean getBooleanOrDefault(int index, boolean defValue) {
        return hasValue(index) ? getBoolean(index) : defValue;
    }

    public boolean getBooleanOrDefault(String columnName, boolean defValue) {
        return getBooleanOrDefault(getColumnIndex(columnName), defValue);
    }

    public boolean getBooleanOrDefault(int index) {
        return getBooleanOrDefault(index, false);
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getBooleanOrDefault(getColumnIndex(columnName), false);
    }
}
