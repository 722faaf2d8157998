// Small stand-in for DBFlow's ModelSaver (written for this app, stubs/): writes one model with its
// ModelAdapter's compiled statements. save = update when the row exists, else insert.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    public synchronized boolean save(T model) {
        return save(model, getWritableDatabase());
    }

    /** Updates the model's row if it exists (and the update changed a row), otherwise inserts it. */
    public synchronized boolean save(T model, DatabaseWrapper wrapper) {
        boolean stored = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        if (!stored) {
            stored = insert(model, wrapper) > INSERT_FAILED;
        }
        return stored;
    }

    public synchronized boolean update(T model) {
        return update(model, getWritableDatabase());
    }

    /** Runs getUpdateStatementQuery; true when a row changed. */
    public synchronized boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public synchronized long insert(T model) {
        return insert(model, getWritableDatabase());
    }

    /**
     * Runs getInsertStatementQuery bound by bindToInsertStatement(statement, model, 0), then hands the
     * new row id to updateAutoIncrement. Returns the row id, or -1.
     */
    public synchronized long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model);
            return finishInsert(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    protected long finishInsert(T model, long id) {
        if (id > INSERT_FAILED) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public synchronized boolean delete(T model) {
        return delete(model, getWritableDatabase());
    }

    /** Runs getDeleteStatementQuery; true when a row was removed. The model itself is left as it is. */
    public synchronized boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
