/*
 * Queues ALTER TABLE work for one model's table and runs it against a database. addColumn builds
 * each column definition and records the raw name in a parallel list at the same index. migrate
 * then runs the optional extra-clause statement and adds only those queued columns the table does
 * not already report. reset drops the prefix, extra clause and queued columns so the instance can
 * be filled again.
 */
package app.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class AlterTableMigration<TModel> extends BaseMigration {

    private final Class<TModel> modelClass;

    private QueryBuilder alterPrefix;

    private List<QueryBuilder> columnDefinitions;
    private List<String> columnNames;
    private QueryBuilder extraClause;
    private String suffix;

    /**
     * Creates a new instance of this class.
     *
     * @param modelClass The associated table class to migrate.
     */
    public AlterTableMigration(Class<TModel> modelClass) {
        super();
        this.modelClass = modelClass;
    }


    @Override
    public void reset() {
        alterPrefix = null;
        extraClause = null;
        columnDefinitions = null;
        columnNames = null;
    }

    /**
     * Runs the alter statements on the underlying table.
     *
     * @param database DB Instance
     */
    @Override
    public final void migrate(DatabaseWrapper database) {
        String alterPrefixStr = getAlterPrefix().getQuery();
        String modelTableName = FlowManager.getTableName(modelClass);

        // Runs only when an extra clause is set; the statement is the prefix, then suffix quoted
        // if needed, the clause and the table name, in that order.
        if (extraClause != null) {
            QueryBuilder<?> statement = new QueryBuilder<>(alterPrefixStr).appendQuotedIfNeeded(suffix)
                    .append(extraClause.getQuery())
                    .append(modelTableName);
            database.execSQL(statement.toString());
        }
        if (columnDefinitions != null) {
            // A limit-0 select returns no rows but still exposes the table's current columns,
            // which the loop uses to skip columns that already exist, so running again adds
            // nothing twice.
            Cursor cursor = SQLite.select().from(modelClass)
                    .limit(0)
                    .query(database);
            // With a null cursor no column is added.
            if (cursor != null) {
                try {
                    String base = new QueryBuilder<>(alterPrefixStr)
                            .append(modelTableName).toString();
                    for (int i = 0; i < columnDefinitions.size(); i++) {
                        // add the columns if not present.
                        QueryBuilder columnDefinition = columnDefinitions.get(i);
                        // columnNames holds each name as passed, so quotes are stripped before the
                        // lookup; an index of -1 means the column is absent and its definition is
                        // appended after the prefix, table name and ADD COLUMN.
                        int idx = cursor.getColumnIndex(QueryBuilder.stripQuotes(columnNames.get(i)));
                        if (idx == -1) {
                            database.execSQL(base + " ADD COLUMN " + columnDefinition.getQuery());
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Adds a column to a table.
     */
    public AlterTableMigration<TModel> addColumn(SQLiteType sqLiteType, String columnName) {
        if (columnDefinitions == null) {
            columnDefinitions = new ArrayList<>();
            columnNames = new ArrayList<>();
        }
        QueryBuilder columnDefinition = new QueryBuilder().append(QueryBuilder.quoteIfNeeded(columnName)).appendSpace().appendSQLiteType(sqLiteType);
        columnDefinitions.add(columnDefinition);
        columnNames.add(columnName);
        return this;
    }


    /**
     * Returns the ALTER TABLE statement prefix, created on first use.
     */
    public QueryBuilder getAlterPrefix() {
        // Built on first use and cached until reset sets it back to null.
        if (alterPrefix == null) {
            alterPrefix = new QueryBuilder().append("ALTER").appendSpaceSeparated("TABLE");
        }
        return alterPrefix;
    }
}
