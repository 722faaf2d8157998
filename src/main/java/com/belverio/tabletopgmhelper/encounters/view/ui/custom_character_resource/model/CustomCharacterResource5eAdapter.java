/*
 * Maps CustomCharacterResource5e objects to and from the `CustomCharacterResource5e` SQLite table
 * for DBFlow. The column set, SQL and binding order are the same as for the 4e table; only the
 * model class and table name differ. Bind methods copy fields into ContentValues or into the
 * positional placeholders of the SQL strings at the end of the class, and loadFromCursor rebuilds
 * a model from a row. Update, delete and existence checks key on id, which SQLite assigns on a
 * plain insert and updateAutoIncrement copies back. Fields are accessed directly through the
 * shared package.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is used to convert between the DB and the object model.
 */
public final class CustomCharacterResource5eAdapter extends ModelAdapter<CustomCharacterResource5e> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "id");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "name");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "encounterId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> MAX = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "max");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> CURRENT = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "current");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> RESET_AT_SHORT_REST = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "resetAtShortRest");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> RESET_AT_LONG_REST = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "resetAtLongRest");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> RESTORES_TO_ZERO = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "restoresToZero");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CustomCharacterResource5e.class, "iconId");

    /**
     * All nine columns in table order, matching the nine placeholders of
     * getCompiledStatementQuery.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{ID, NAME, ENCOUNTER_ID, MAX, CURRENT, RESET_AT_SHORT_REST, RESET_AT_LONG_REST, RESTORES_TO_ZERO, ICON_ID};

    public CustomCharacterResource5eAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CustomCharacterResource5e> getModelClass() {
        return CustomCharacterResource5e.class;
    }

    /**
     * Returned already backtick-quoted, as in the SQL strings below.
     */
    @Override
    public final String getTableName() {
        return "`CustomCharacterResource5e`";
    }

    /**
     * Puts id first, then the other eight columns via bindToInsertValues, giving a full-row set of
     * values.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, CustomCharacterResource5e model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CustomCharacterResource5e model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`encounterId`", model.encounterId);
        contentValues.put("`max`", model.max);
        contentValues.put("`current`", model.current);
        // Each flag becomes 1 or 0 for its INTEGER column.
        contentValues.put("`resetAtShortRest`", model.resetAtShortRest ? 1 : 0);
        contentValues.put("`resetAtLongRest`", model.resetAtLongRest ? 1 : 0);
        contentValues.put("`restoresToZero`", model.restoresToZero ? 1 : 0);
        contentValues.put("`iconId`", model.iconId);
    }

    /**
     * id goes to placeholder 1, and start 1 shifts the remaining fields to 2 through 9, so name is
     * at 2 and iconId at 9.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, CustomCharacterResource5e model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Binds the one placeholder of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CustomCharacterResource5e model) {
        statement.bindLong(1, model.id);
    }

    /**
     * Fields occupy start+1 to start+8. Start 0 fits the eight-placeholder
     * getInsertStatementQuery; start 1 follows an id already bound at 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CustomCharacterResource5e model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindLong(start + 2, model.encounterId);
        statement.bindLong(start + 3, model.max);
        statement.bindLong(start + 4, model.current);
        statement.bindLong(start + 5, model.resetAtShortRest ? 1L : 0L);
        statement.bindLong(start + 6, model.resetAtLongRest ? 1L : 0L);
        statement.bindLong(start + 7, model.restoresToZero ? 1L : 0L);
        statement.bindStringOrNull(start + 8, model.iconId);
    }

    /**
     * model.id fills both the SET slot at 1 and the WHERE slot at 10, so the id stays unchanged
     * while the other columns are overwritten.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CustomCharacterResource5e model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindLong(3, model.encounterId);
        statement.bindLong(4, model.max);
        statement.bindLong(5, model.current);
        statement.bindLong(6, model.resetAtShortRest ? 1L : 0L);
        statement.bindLong(7, model.resetAtLongRest ? 1L : 0L);
        statement.bindLong(8, model.restoresToZero ? 1L : 0L);
        statement.bindStringOrNull(9, model.iconId);
        statement.bindLong(10, model.id);
    }

    /**
     * An id of 0 or less is treated as not stored and skips the count query entirely.
     */
    @Override
    public final boolean exists(CustomCharacterResource5e model, DatabaseWrapper wrapper) {
        return model.id > 0 && SQLite.selectCountOf().from(CustomCharacterResource5e.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Exposes id as this model's auto-increment key.
     */
    @Override
    public final Number getAutoIncrementingId(CustomCharacterResource5e model) {
        return model.id;
    }

    /**
     * Single condition id = model.id, used by exists to locate the row.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(CustomCharacterResource5e model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    /**
     * Missing or NULL boolean columns fall back to false. Integer and string columns rely on the
     * cursor's default-returning getters.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomCharacterResource5e model) {
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.encounterId = cursor.getIntOrDefault("encounterId");
        model.max = cursor.getIntOrDefault("max");
        model.current = cursor.getIntOrDefault("current");
        int index_resetAtShortRest = cursor.getColumnIndex("resetAtShortRest");
        if (index_resetAtShortRest != -1 && !cursor.isNull(index_resetAtShortRest)) {
            model.resetAtShortRest = cursor.getBoolean(index_resetAtShortRest);
        } else {
            model.resetAtShortRest = false;
        }
        int index_resetAtLongRest = cursor.getColumnIndex("resetAtLongRest");
        if (index_resetAtLongRest != -1 && !cursor.isNull(index_resetAtLongRest)) {
            model.resetAtLongRest = cursor.getBoolean(index_resetAtLongRest);
        } else {
            model.resetAtLongRest = false;
        }
        int index_restoresToZero = cursor.getColumnIndex("restoresToZero");
        if (index_restoresToZero != -1 && !cursor.isNull(index_restoresToZero)) {
            model.restoresToZero = cursor.getBoolean(index_restoresToZero);
        } else {
            model.restoresToZero = false;
        }
        model.iconId = cursor.getStringOrDefault("iconId");
    }

    @Override
    public final CustomCharacterResource5e newInstance() {
        return new CustomCharacterResource5e();
    }

    /**
     * Writes the id generated by the insert back onto the model as an int.
     */
    @Override
    public final void updateAutoIncrement(CustomCharacterResource5e model, Number id) {
        model.id = id.intValue();
    }

    /**
     * Caches models in DBFlow's map-based SimpleMapCache.
     */
    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<CustomCharacterResource5e> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    /**
     * Uses an AUTOINCREMENT integer id; each flag is an INTEGER column holding 1 or 0.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CustomCharacterResource5e`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `encounterId` INTEGER, `max` INTEGER, `current` INTEGER, `resetAtShortRest` INTEGER, `resetAtLongRest` INTEGER, `restoresToZero` INTEGER, `iconId` TEXT)";
    }

    /**
     * Nine SET placeholders plus the WHERE id make ten, bound by bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CustomCharacterResource5e` SET `id`=?,`name`=?,`encounterId`=?,`max`=?,`current`=?,`resetAtShortRest`=?,`resetAtLongRest`=?,`restoresToZero`=?,`iconId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomCharacterResource5e` WHERE `id`=?";
    }

    /**
     * Writes an explicit id, bound together with the other columns by bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CustomCharacterResource5e`(`id`,`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Leaves id to SQLite; the eight remaining placeholders are bound by bindToInsertStatement
     * with start 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `CustomCharacterResource5e`(`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
