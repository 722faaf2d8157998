// Small stand-in for DBFlow's ListModelLoader (written for this app, stubs/): turns every row of a
// cursor into a model of its class, through the class's ModelAdapter.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<T> {

    private final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    /** Reads every row (from the first) into new models and closes the cursor; a null cursor gives an empty list. */
    public List<T> load(FlowCursor cursor) {
        List<T> models = new ArrayList<>();
        if (cursor == null) {
            return models;
        }
        try {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(modelClass);
            if (cursor.moveToFirst()) {
                do {
                    models.add(adapter.loadFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
