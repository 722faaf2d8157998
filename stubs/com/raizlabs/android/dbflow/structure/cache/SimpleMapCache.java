// Small stand-in for DBFlow's SimpleMapCache (written for this app, stubs/): a ModelCache kept in a
// HashMap.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

public class SimpleMapCache<T> extends ModelCache<T> {

    private final Map<Object, T> cache;

    public SimpleMapCache() {
        this(new HashMap<Object, T>());
    }

    public SimpleMapCache(int capacity) {
        this(new HashMap<Object, T>(capacity));
    }

    public SimpleMapCache(Map<Object, T> cache) {
        this.cache = cache;
    }

    public Map<Object, T> getCache() {
        return cache;
    }

    @Override
    public void addModel(Object id, T model) {
        cache.put(id, model);
    }

    @Override
    public T removeModel(Object id) {
        return cache.remove(id);
    }

    @Override
    public T get(Object id) {
        return cache.get(id);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    /** A map has no size limit, so this does nothing. */
    @Override
    public void setCacheSize(int size) {
    }
}
