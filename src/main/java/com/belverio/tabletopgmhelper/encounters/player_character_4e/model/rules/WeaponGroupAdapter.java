/*
 * Maps WeaponGroup objects to and from the WeaponGroup SQLite table through DBFlow's ModelAdapter
 * contract: static Property handles name the columns, bind methods fill statement placeholders in
 * the order the SQL strings near the end list them, and loadFromCursor reads rows back. The
 * integer id is the auto-incremented key that delete, update, exists and updateAutoIncrement all
 * rely on. The implement flag passes through isImplement and setImplement and is stored as 1 or 0.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WeaponGroupAdapter extends ModelAdapter<WeaponGroup> {
    /**
     * Primary-key handle, used by getPrimaryConditionClause to match a row by id.
     */
    public static final Property<Integer> idProperty;

    static {
        idProperty = new Property<>(WeaponGroup.class, "id");

        nameProperty = new Property<>(WeaponGroup.class, "name");

        sourceProperty = new Property<>(WeaponGroup.class, "source");

        internalIdProperty = new Property<>(WeaponGroup.class, "internalId");

        isImplementProperty = new Property<>(WeaponGroup.class, "isImplement");

        // Qualified names, since the fields are declared below this block.
        allProperties = new IProperty[]{WeaponGroupAdapter.idProperty, WeaponGroupAdapter.nameProperty, WeaponGroupAdapter.sourceProperty, WeaponGroupAdapter.internalIdProperty, WeaponGroupAdapter.isImplementProperty};

    }

    public static final Property<String> nameProperty;

    public static final Property<String> sourceProperty;

    public static final Property<String> internalIdProperty;

    public static final Property<Boolean> isImplementProperty;

    /**
     * Five column handles, id first, in the column order of getCreationQuery; a new column needs
     * an entry here and matching changes in each bind method and SQL string.
     */
    public static final IProperty[] allProperties;

    public WeaponGroupAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, WeaponGroup model) {
        // id is put only in this full variant; bindToInsertValues leaves it out so inserts let the
        // database pick it.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, WeaponGroup model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, WeaponGroup model, int start) {
        // With start 0 these fill placeholders 1 to 4 of getInsertStatementQuery; bindToStatement
        // passes start 1 to put them at 2 to 5 behind id. Example: the implement flag lands at
        // start + 4, so 4 or 5.
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.internalId);
        // The flag comes from isImplement() and is stored as 1 or 0.
        statement.bindLong(start + 4, model.isImplement() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, WeaponGroup model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`internalId`", model.internalId);
        contentValues.put("`isImplement`", model.isImplement() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, WeaponGroup model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, WeaponGroup model) {
        // Placeholders 1 to 5 are the SET list, id included, and placeholder 6 is the WHERE key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.source);
        statement.bindStringOrNull(4, model.internalId);
        statement.bindLong(5, model.isImplement() ? 1L : 0L);
        statement.bindLong(6, model.id);
    }

    @Override
    public final boolean exists(WeaponGroup model, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false without a query; otherwise a count query for that id
        // decides.
        return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf()
                .from(WeaponGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(WeaponGroup model) {
        return model.id;
    }

    @Override
    public final Class<WeaponGroup> getModelClass() {
        return WeaponGroup.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(WeaponGroup model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, WeaponGroup model) {
        // A column that is missing or NULL falls back to 0 or null through the OrDefault getters.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.internalId = cursor.getStringOrDefault("internalId");
        // A missing column or NULL value gives false; otherwise the stored 1 or 0 is read as a
        // boolean and applied through setImplement.
        int index_isImplement = cursor.getColumnIndex("isImplement");
        if (index_isImplement != -1 && !cursor.isNull(index_isImplement)) {
            model.setImplement(cursor.getBoolean(index_isImplement));
        } else {
            model.setImplement(false);
        }
    }

    @Override
    public final WeaponGroup newInstance() {
        return new WeaponGroup();
    }

    @Override
    public final void updateAutoIncrement(WeaponGroup model, Number id) {
        // Stores the key the insert produced, narrowed to int, so later lookups by id find the
        // row.
        model.id = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<WeaponGroup> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Insert that lists id, filled by bindToStatement.
        return "INSERT INTO `WeaponGroup`(`id`,`name`,`source`,`internalId`,`isImplement`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on id gives inserts that omit it a fresh key; isImplement is an INTEGER
        // holding 1 or 0.
        return "CREATE TABLE IF NOT EXISTS `WeaponGroup`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `isImplement` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WeaponGroup` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out; its four placeholders come from bindToInsertStatement with start 0.
        return "INSERT INTO `WeaponGroup`(`name`,`source`,`internalId`,`isImplement`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders, all bound by bindToUpdateStatement.
        return "UPDATE `WeaponGroup` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`isImplement`=? WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`WeaponGroup`";
    }
}
