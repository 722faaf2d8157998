// Small stand-in for DBFlow's TypeConverter (written for this app, stubs/): turns a model value into
// the value stored in its column and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    /** The value written to the database for a model value. */
    public abstract DataClass getDBValue(ModelClass model);

    /** The model value for a value read from the database. */
    public abstract ModelClass getModelValue(DataClass data);
}
