/*
 * Maps the Feat5e model to the `Feat` SQLite table for the DBFlow ModelAdapter framework. The
 * static Property objects name the columns that queries are built from. The bind methods copy
 * model fields into ContentValues or into the numbered `?` slots of the SQL strings returned by
 * the query getters, and loadFromCursor copies a row back into the model. The `id` column is an
 * AUTOINCREMENT key, so inserts leave it out and updateAutoIncrement writes the new row id back
 * into the model. The custom flag is kept as a 1/0 INTEGER.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class Feat5eAdapter extends ModelAdapter<Feat5e> {
    public static final Property<Integer> idProperty;

    public static final Property<String> nameProperty;

    public static final Property<String> sourceProperty;

    public static final Property<String> descriptionProperty;

    public static final Property<String> prerequisiteProperty;

    public static final Property<Boolean> userCustomProperty;

    public static final Property[] allProperties;

    static {
        // Each Property field is assigned inside the array literal, so allProperties lists the
        // columns in the same order as the CREATE TABLE statement: id, name, source, description,
        // prerequisite, userCustom.
        allProperties = new Property[]{idProperty = new Property<>(Feat5e.class, "id"), nameProperty = new Property<>(Feat5e.class, "name"), sourceProperty = new Property<>(Feat5e.class, "source"), descriptionProperty = new Property<>(Feat5e.class, "description"), prerequisiteProperty = new Property<>(Feat5e.class, "prerequisite"), userCustomProperty = new Property<>(Feat5e.class, "userCustom")};
    }

    public Feat5eAdapter(DatabaseDefinition definition) {
        super(definition);
    }

    /**
     * Puts every column except `id` under a backtick-quoted key, so the database can pick the next
     * AUTOINCREMENT value.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Feat5e feat5e) {
        values.put("`name`", feat5e.name);
        values.put("`source`", feat5e.source);
        values.put("`description`", feat5e.description);
        values.put("`prerequisite`", feat5e.prerequisite);
        // SQLite has no boolean type, so the flag is stored as 1 or 0. loadFromCursor reads it
        // back with getBoolean.
        int custom;
        if (feat5e.custom) {
            custom = 1;
        } else {
            custom = 0;
        }

        values.put("`userCustom`", custom);
    }

    /**
     * Fills the single `?` in getDeleteStatementQuery, which is the `id` in its WHERE clause.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Feat5e feat5e) {
        statement.bindLong(1, feat5e.id);
    }

    /**
     * Slots are start+1 to start+5. With start 0 they match the five `?` of
     * getInsertStatementQuery. bindToStatement passes 1 to leave slot 1 for the id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Feat5e feat5e, int start) {
        statement.bindStringOrNull(start + 1, feat5e.name);
        statement.bindStringOrNull(start + 2, feat5e.source);
        statement.bindStringOrNull(start + 3, feat5e.description);
        statement.bindStringOrNull(start + 4, feat5e.prerequisite);
        long custom;
        if (feat5e.custom) {
            custom = 1L;
        } else {
            custom = 0L;
        }

        statement.bindLong(start + 5, custom);
    }

    @Override
    public final boolean exists(Feat5e feat5e, DatabaseWrapper wrapper) {
        boolean result;
        // The `id > 0` check runs first and short-circuits, so an unsaved model whose id is still
        // 0 returns false without a count query.
        if (feat5e.id > 0 && SQLite.selectCountOf().from(Feat5e.class).where(getPrimaryConditionClause(feat5e)).hasData(wrapper)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Class<Feat5e> getModelClass() {
        return Feat5e.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Feat5e feat5e) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(feat5e.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Feat5e feat5e) {
        feat5e.id = cursor.getIntOrDefault("id");
        feat5e.name = cursor.getStringOrDefault("name");
        feat5e.source = cursor.getStringOrDefault("source");
        feat5e.description = cursor.getStringOrDefault("description");
        feat5e.prerequisite = cursor.getStringOrDefault("prerequisite");
        // getColumnIndex returns -1 when the cursor has no `userCustom` column. That case and a
        // NULL value both leave the flag false.
        int columnIndex = cursor.getColumnIndex("userCustom");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            feat5e.custom = cursor.getBoolean(columnIndex);
        } else {
            feat5e.custom = false;
        }
    }

    @Override
    public final Feat5e newInstance() {
        return new Feat5e();
    }

    /**
     * The Java class is Feat5e, but the table and every SQL string here use the name `Feat`.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Feat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `description` TEXT, `prerequisite` TEXT, `userCustom` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Feat`(`name`,`source`,`description`,`prerequisite`,`userCustom`) VALUES (?,?,?,?,?)";
    }

    /**
     * Slot 1 sets `id` in the SET list and slot 7 fills the WHERE clause. Both take the model's
     * current id, so the row keeps its key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Feat5e feat5e) {
        statement.bindLong(1, feat5e.id);
        statement.bindStringOrNull(2, feat5e.name);
        statement.bindStringOrNull(3, feat5e.source);
        statement.bindStringOrNull(4, feat5e.description);
        statement.bindStringOrNull(5, feat5e.prerequisite);
        long custom;
        if (feat5e.custom) {
            custom = 1L;
        } else {
            custom = 0L;
        }

        statement.bindLong(6, custom);
        statement.bindLong(7, feat5e.id);
    }

    /**
     * AutoIncrementModelSaver reads the id through this method and stores the new row id through
     * updateAutoIncrement.
     */
    @Override
    public final Number getAutoIncrementingId(Feat5e feat5e) {
        int id = feat5e.id;
        return Integer.valueOf(id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Feat`(`id`,`name`,`source`,`description`,`prerequisite`,`userCustom`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<Feat5e> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Feat` WHERE `id`=?";
    }

    /**
     * Adds `id` and then delegates, so the ContentValues hold all six columns.
     */
    @Override
    public final void bindToContentValues(ContentValues values, Feat5e feat5e) {
        values.put("`id`", feat5e.id);
        bindToInsertValues(values, feat5e);
    }

    @Override
    public final void updateAutoIncrement(Feat5e feat5e, Number number) {
        feat5e.id = number.intValue();
    }

    /**
     * Binds the id to slot 1 and the other columns to slots 2 to 6, matching the six `?` of
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, Feat5e feat5e) {
        statement.bindLong(1, feat5e.id);
        bindToInsertStatement(statement, feat5e, 1);
    }

    @Override
    public final String getTableName() {
        return "`Feat`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Feat` SET `id`=?,`name`=?,`source`=?,`description`=?,`prerequisite`=?,`userCustom`=? WHERE `id`=?";
    }
}
