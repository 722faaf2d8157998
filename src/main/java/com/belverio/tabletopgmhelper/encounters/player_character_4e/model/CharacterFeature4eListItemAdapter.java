/*
 * Maps CharacterFeature4eListItem objects onto a SQLite table through DBFlow's ModelAdapter
 * contract. The Property constants name the six columns for typed queries, the SQL string getters
 * supply the statements, and the bind methods fill those statements' placeholders in the same
 * column order. Insert statements leave pk out so SQLite's AUTOINCREMENT assigns it, and
 * updateAutoIncrement then writes that id back into the model. exists, update and delete all find
 * the row by pk, and loadFromCursor reverses the binding when rows are read back.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Binds CharacterFeature4eListItem rows to and from the database table.
 */
public final class CharacterFeature4eListItemAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<CharacterFeature4eListItem> {

    /**
     * Typed column references for query building; getPrimaryConditionClause uses PK_PROPERTY.eq to
     * match a model's row.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PK_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "pk");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> AMOUNT_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "amount");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "encounterId");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "name");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DESCRIPTION_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "description");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID_PROPERTY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeature4eListItem.class, "iconId");
    /**
     * The order here matches the CREATE TABLE columns and the full INSERT query, so all three must
     * change together when a column is added.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PK_PROPERTY, AMOUNT_PROPERTY, ENCOUNTER_ID_PROPERTY, NAME_PROPERTY, DESCRIPTION_PROPERTY, ICON_ID_PROPERTY};

    public CharacterFeature4eListItemAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CharacterFeature4eListItem model) {
        // Fills the single placeholder of getDeleteStatementQuery, so the primary key alone
        // decides which row is removed.
        statement.bindLong(1, model.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CharacterFeature4eListItem model, int start) {
        // start shifts every index. With start 0 the five values fill placeholders 1 to 5 of
        // getInsertStatementQuery, which has no pk column. bindToStatement passes 1, so they land
        // at 2 to 6 after pk.
        statement.bindLong(start + 1, model.getAmount());
        statement.bindLong(start + 2, model.getEncounterId());
        statement.bindStringOrNull(start + 3, model.getName());
        statement.bindStringOrNull(start + 4, model.getDescription());
        statement.bindStringOrNull(start + 5, model.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CharacterFeature4eListItem model) {
        statement.bindLong(1, model.pk);
        // Offset 1 moves the remaining columns past pk, matching the six placeholders of
        // getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CharacterFeature4eListItem model) {
        // Placeholders 1 to 6 are the SET values and 7 is the WHERE key. pk is bound to both, so
        // the row is found by its current key and keeps it.
        statement.bindLong(1, model.pk);
        statement.bindLong(2, model.getAmount());
        statement.bindLong(3, model.getEncounterId());
        statement.bindStringOrNull(4, model.getName());
        statement.bindStringOrNull(5, model.getDescription());
        statement.bindStringOrNull(6, model.getIconId());
        statement.bindLong(7, model.pk);
    }

    @Override
    public final boolean exists(CharacterFeature4eListItem model, DatabaseWrapper databaseWrapper) {
        // A pk of 0 or less marks a model that was never saved, so the count query is skipped and
        // false is returned. For example, a fresh item with pk 0 is treated as new.
        return model.pk > 0 && SQLite.selectCountOf().from(CharacterFeature4eListItem.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(CharacterFeature4eListItem model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup conditionGroup = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        conditionGroup.and(PK_PROPERTY.eq(model.pk));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, CharacterFeature4eListItem model) {
        // The OrDefault getters fall back to a default value instead of failing when a column
        // holds null.
        model.pk = cursor.getIntOrDefault("pk");
        model.setAmount(cursor.getIntOrDefault("amount"));
        model.setEncounterId(cursor.getIntOrDefault("encounterId"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIconId(cursor.getStringOrDefault("iconId"));
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<CharacterFeature4eListItem> createModelCache() {
        // Supplies a plain map-backed cache for when DBFlow caches models of this table.
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on pk is what lets the insert query and the insert binders omit the key.
        return "CREATE TABLE IF NOT EXISTS `CharacterFeature4eListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final Class<CharacterFeature4eListItem> getModelClass() {
        return CharacterFeature4eListItem.class;
    }

    @Override
    public final CharacterFeature4eListItem newInstance() {
        return new CharacterFeature4eListItem();
    }

    @Override
    public final Number getAutoIncrementingId(CharacterFeature4eListItem model) {
        return model.pk;
    }

    @Override
    public final void updateAutoIncrement(CharacterFeature4eListItem model, Number id) {
        // Receives the row id the database assigned on insert; intValue narrows it to the model's
        // int field.
        model.pk = id.intValue();
    }

    @Override
    public final void bindToContentValues(ContentValues values, CharacterFeature4eListItem model) {
        // ContentValues keys are the backtick-quoted column names, spelled exactly as in the SQL
        // strings below.
        values.put("`pk`", model.pk);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CharacterFeature4eListItem model) {
        values.put("`amount`", model.getAmount());
        values.put("`encounterId`", model.getEncounterId());
        values.put("`name`", model.getName());
        values.put("`description`", model.getDescription());
        values.put("`iconId`", model.getIconId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CharacterFeature4eListItem`(`pk`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits pk so the database generates it. It pairs with bindToInsertStatement at start 0
        // and with bindToInsertValues.
        return "INSERT INTO `CharacterFeature4eListItem`(`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Rewrites pk along with the other columns while locating the row by that same pk.
        return "UPDATE `CharacterFeature4eListItem` SET `pk`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CharacterFeature4eListItem` WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`CharacterFeature4eListItem`";
    }
}
