// Small stand-in for DBFlow's ModelCache (written for this app, stubs/): an in-memory store of models
// by id. (DBFlow's class also names its backing store as a second type parameter; the app's adapters
// declare ModelCache<Model> with one, so this stand-in has one.)
package com.raizlabs.android.dbflow.structure.cache;

public abstract class ModelCache<T> {

    public abstract void addModel(Object id, T model);

    /** Removes and returns the model stored under id, or null. */
    public abstract T removeModel(Object id);

    public abstract T get(Object id);

    public abstract void clear();

    public abstract void setCacheSize(int size);
}
