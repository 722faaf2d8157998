/*
 * Maps IconData objects to and from the IconData table for DBFlow. The static Property constants
 * name the four columns for building queries, as SearchIconsFragment does. The bind methods fill
 * the placeholders of the SQL strings below in the same column order: id, type, tags, custom. Rows
 * are identified by id alone, the table's primary key, which drives exists, delete and update.
 */
package com.belverio.tabletopgmhelper.dialog.icons.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class IconDataAdapter extends ModelAdapter<IconData> {

    public static final Property<String> ID = new Property<>(IconData.class, "id");
    public static final Property<String> TYPE = new Property<>(IconData.class, "type");
    public static final Property<String> TAGS = new Property<>(IconData.class, "tags");
    public static final Property<Boolean> CUSTOM = new Property<>(IconData.class, "custom");

    /**
     * Lists the columns in table order, matching the placeholder order of the insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, TYPE, TAGS, CUSTOM};

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, IconData model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * The start offset lets the caller place these four values after earlier bound arguments; with
     * start 0 they fill placeholders 1 to 4.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, IconData model, int start) {
        statement.bindStringOrNull(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.type);
        statement.bindStringOrNull(start + 3, model.tags);
        // SQLite has no boolean type, so custom is stored as the integer 1 or 0.
        statement.bindLong(start + 4, model.custom ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, IconData model) {
        // Column names are backtick-quoted, matching the quoting in the SQL strings.
        contentValues.put("`id`", model.id);
        contentValues.put("`type`", model.type);
        contentValues.put("`tags`", model.tags);
        contentValues.put("`custom`", model.custom ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, IconData model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.type);
        statement.bindStringOrNull(3, model.tags);
        statement.bindLong(4, model.custom ? 1L : 0L);
        // The fifth placeholder is the WHERE id=? of the update query; because it repeats the same
        // id, an update finds the row by its current id and rewrites id with the same value.
        statement.bindStringOrNull(5, model.id);
    }

    @Override
    public final boolean exists(IconData model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id and reports whether there is at least one.
        return SQLite.selectCountOf().from(IconData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(IconData model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup conditionGroup = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        conditionGroup.and(ID.eq(model.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, IconData model) {
        model.id = cursor.getStringOrDefault("id");
        model.type = cursor.getStringOrDefault("type");
        model.tags = cursor.getStringOrDefault("tags");
        int index_custom = cursor.getColumnIndex("custom");
        // A missing custom column (index -1) and a SQL NULL value both load as false instead of
        // failing.
        if (index_custom != -1 && !cursor.isNull(index_custom)) {
            model.custom = cursor.getBoolean(index_custom);
        } else {
            model.custom = false;
        }
    }

    @Override
    public final IconData newInstance() {
        return new IconData();
    }

    @Override
    public final Class<IconData> getModelClass() {
        return IconData.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `IconData`(`id`,`type`,`tags`,`custom`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this creation query harmless when the table already exists.
        return "CREATE TABLE IF NOT EXISTS `IconData`(`id` TEXT, `type` TEXT, `tags` TEXT, `custom` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `IconData` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `IconData` SET `id`=?,`type`=?,`tags`=?,`custom`=? WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`IconData`";
    }

    public IconDataAdapter(DatabaseDefinition definition) {
        super(definition);
    }
}
