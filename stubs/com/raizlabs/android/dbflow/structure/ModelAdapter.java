// Small stand-in for DBFlow's ModelAdapter (written for this app, stubs/): maps one model class to its
// table. The app's adapters supply the table name, the SQL texts, the binders and the cursor loader;
// this class runs save/insert/update/delete/exists/load with them through a ModelSaver.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;
    private ModelCache<T> modelCache;
    private ListModelLoader<T> listModelLoader;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** The holder is not needed here; adapters read their TypeConverters from it themselves. */
    public ModelAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        this(databaseDefinition);
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    // ---- supplied by each table's adapter

    public abstract Class<T> getModelClass();

    /** The table name, quoted with backticks. */
    public abstract String getTableName();

    public abstract T newInstance();

    /** Copies the columns of the cursor's current row into the model. */
    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /** The condition that finds the model's row by primary key. */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** CREATE TABLE IF NOT EXISTS ... */
    public abstract String getCreationQuery();

    /** INSERT of every column, auto-increment key included; bound by bindToStatement. */
    public abstract String getCompiledStatementQuery();

    /** UPDATE ... WHERE primary key; bound by bindToUpdateStatement. */
    public abstract String getUpdateStatementQuery();

    /** DELETE ... WHERE primary key; bound by bindToDeleteStatement. */
    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the columns of getInsertStatementQuery at start + 1, start + 2, ... */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    // ---- defaults an adapter may override

    /** INSERT used for new rows; by default the same as getCompiledStatementQuery. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds getCompiledStatementQuery; by default the same as bindToInsertStatement from 0. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    /** The auto-increment key of the model, or null when the table has none. */
    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** Writes the row id SQLite assigned back into the model; nothing to do without such a key. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public ModelCache<T> createModelCache() {
        return new SimpleMapCache<>();
    }

    public synchronized ModelCache<T> getModelCache() {
        if (modelCache == null) {
            modelCache = createModelCache();
        }
        return modelCache;
    }

    public ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    /** The loader that query results (queryList) are read with. */
    public synchronized ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    protected ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            setModelSaver(createSingleModelSaver());
        }
        return modelSaver;
    }

    public synchronized void setModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
        modelSaver.setModelAdapter(this);
    }

    // ---- operations

    private DatabaseWrapper writableDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean save(T model) {
        return getModelSaver().save(model);
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(T model) {
        return getModelSaver().insert(model);
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return getModelSaver().update(model);
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model);
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public boolean exists(T model) {
        return exists(model, writableDatabase());
    }

    /** Reloads the model from its row, found by getPrimaryConditionClause; nothing changes if there is none. */
    public void load(T model) {
        load(model, writableDatabase());
    }

    public void load(T model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass())
                .where(getPrimaryConditionClause(model))
                .limit(1)
                .query(wrapper);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }

    /** A new model filled from the cursor's current row. */
    public T loadFromCursor(FlowCursor cursor) {
        T model = newInstance();
        loadFromCursor(cursor, model);
        return model;
    }
}
