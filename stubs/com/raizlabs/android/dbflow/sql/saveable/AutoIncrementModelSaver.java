// Small stand-in for DBFlow's AutoIncrementModelSaver (written for this app, stubs/): the saver of
// tables with an AUTOINCREMENT key. A model without a key yet (getAutoIncrementingId null or <= 0) is
// inserted without the key column (getInsertStatementQuery / bindToInsertStatement) and SQLite's new
// row id is written back with updateAutoIncrement; a model that already carries a key is inserted
// with it (getCompiledStatementQuery / bindToStatement).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public synchronized long insert(T model) {
        return insert(model, getWritableDatabase());
    }

    @Override
    public synchronized long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        boolean hasKey = id != null && id.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(hasKey
                ? adapter.getCompiledStatementQuery()
                : adapter.getInsertStatementQuery());
        try {
            if (hasKey) {
                adapter.bindToStatement(statement, model);
            } else {
                adapter.bindToInsertStatement(statement, model, 0);
            }
            return finishInsert(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
