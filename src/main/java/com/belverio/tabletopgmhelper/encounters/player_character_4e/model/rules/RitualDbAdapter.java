/*
 * Persists Ritual objects in a SQLite table of fifteen columns, an autoincrement integer id and
 * fourteen text fields, through DBFlow's ModelAdapter methods. Every method that binds or reads
 * depends on one shared column order. The CREATE TABLE string, ALL_COLUMN_PROPERTIES, the insert
 * and update strings, the bind methods and loadFromCursor all list id, name, source, internalId,
 * category, keySkill, componentCost, duration, level, time, marketPrice, relatedItems,
 * prerequisite, type and description in that sequence. New rows go in without an id, and the key
 * SQLite assigns is written back by updateAutoIncrement.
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

public final class RitualDbAdapter extends ModelAdapter<Ritual> {
    /**
     * Column handles for typed DBFlow queries. Each string must equal the column name in the SQL
     * below; for example, KEY_SKILL is the keySkill column.
     */
    public static final Property<Integer> ID = new Property<>(Ritual.class, "id");
    public static final Property<String> NAME = new Property<>(Ritual.class, "name");
    public static final Property<String> SOURCE = new Property<>(Ritual.class, "source");
    public static final Property<String> INTERNAL_ID = new Property<>(Ritual.class, "internalId");
    public static final Property<String> CATEGORY = new Property<>(Ritual.class, "category");
    public static final Property<String> KEY_SKILL = new Property<>(Ritual.class, "keySkill");
    public static final Property<String> COMPONENT_COST = new Property<>(Ritual.class, "componentCost");
    public static final Property<String> DURATION = new Property<>(Ritual.class, "duration");
    public static final Property<String> LEVEL = new Property<>(Ritual.class, "level");
    public static final Property<String> TIME = new Property<>(Ritual.class, "time");
    public static final Property<String> MARKET_PRICE = new Property<>(Ritual.class, "marketPrice");
    public static final Property<String> RELATED_ITEMS = new Property<>(Ritual.class, "relatedItems");
    public static final Property<String> PREREQUISITE = new Property<>(Ritual.class, "prerequisite");
    public static final Property<String> TYPE = new Property<>(Ritual.class, "type");
    public static final Property<String> DESCRIPTION = new Property<>(Ritual.class, "description");
    /**
     * Fifteen entries in table order, id first, the same order as the compiled insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, NAME, SOURCE, INTERNAL_ID, CATEGORY, KEY_SKILL, COMPONENT_COST, DURATION, LEVEL, TIME, MARKET_PRICE, RELATED_ITEMS, PREREQUISITE, TYPE, DESCRIPTION};

    public RitualDbAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Ritual model) {
        values.put("`id`", (model.id));
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Ritual model) {
        // Position 1 is the only placeholder of the delete query, the id in its WHERE clause.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Ritual model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.internalId);
        statement.bindStringOrNull(start + 4, model.category);
        statement.bindStringOrNull(start + 5, model.keySkill);
        statement.bindStringOrNull(start + 6, model.componentCost);
        statement.bindStringOrNull(start + 7, model.duration);
        statement.bindStringOrNull(start + 8, model.level);
        statement.bindStringOrNull(start + 9, model.time);
        statement.bindStringOrNull(start + 10, model.marketPrice);
        statement.bindStringOrNull(start + 11, model.relatedItems);
        statement.bindStringOrNull(start + 12, model.prerequisite);
        statement.bindStringOrNull(start + 13, model.type);
        statement.bindStringOrNull(start + 14, model.getDescription());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Ritual model) {
        values.put("`name`", model.name);
        values.put("`source`", model.source);
        values.put("`internalId`", model.internalId);
        values.put("`category`", model.category);
        values.put("`keySkill`", model.keySkill);
        values.put("`componentCost`", model.componentCost);
        values.put("`duration`", model.duration);
        values.put("`level`", model.level);
        values.put("`time`", model.time);
        values.put("`marketPrice`", model.marketPrice);
        values.put("`relatedItems`", model.relatedItems);
        values.put("`prerequisite`", model.prerequisite);
        values.put("`type`", model.type);
        values.put("`description`", model.getDescription());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Ritual model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Ritual model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.source);
        statement.bindStringOrNull(4, model.internalId);
        statement.bindStringOrNull(5, model.category);
        statement.bindStringOrNull(6, model.keySkill);
        statement.bindStringOrNull(7, model.componentCost);
        statement.bindStringOrNull(8, model.duration);
        statement.bindStringOrNull(9, model.level);
        statement.bindStringOrNull(10, model.time);
        statement.bindStringOrNull(11, model.marketPrice);
        statement.bindStringOrNull(12, model.relatedItems);
        statement.bindStringOrNull(13, model.prerequisite);
        statement.bindStringOrNull(14, model.type);
        statement.bindStringOrNull(15, model.getDescription());
        statement.bindLong(16, model.id);
    }

    // A row exists only for a positive id that the primary key query finds.
    @Override
    public final boolean exists(Ritual model, DatabaseWrapper wrapper) {
        // Because the id test comes first, a model with id 0 or below returns false without
        // running the count query.
        return (model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Ritual.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
    }

    @Override
    public final Number getAutoIncrementingId(Ritual model) {
        // Reports the int id field as the autoincrement key, the same value that exists and
        // getPrimaryConditionClause test.
        return model.id;
    }

    @Override
    public final Class<Ritual> getModelClass() {
        return Ritual.class;
    }

    // Condition on the primary key.
    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Ritual model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Ritual model) {
        // Each getter falls back to a default when the column is missing from the cursor or holds
        // null. Values are assigned in the order the table declares them, and only description
        // goes through a setter.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.internalId = cursor.getStringOrDefault("internalId");
        model.category = cursor.getStringOrDefault("category");
        model.keySkill = cursor.getStringOrDefault("keySkill");
        model.componentCost = cursor.getStringOrDefault("componentCost");
        model.duration = cursor.getStringOrDefault("duration");
        model.level = cursor.getStringOrDefault("level");
        model.time = cursor.getStringOrDefault("time");
        model.marketPrice = cursor.getStringOrDefault("marketPrice");
        model.relatedItems = cursor.getStringOrDefault("relatedItems");
        model.prerequisite = cursor.getStringOrDefault("prerequisite");
        model.type = cursor.getStringOrDefault("type");
        model.setDescription(cursor.getStringOrDefault("description"));
    }

    @Override
    public final Ritual newInstance() {
        return new Ritual();
    }

    @Override
    public final void updateAutoIncrement(Ritual model, Number id) {
        // The Number produced by the insert is narrowed to int to fit the model's id field.
        model.id = id.intValue();

    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Ritual> createModelCache() {
        // Each call builds a new map-based cache for Ritual models.
        return (new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<Ritual>());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return ("INSERT INTO `Ritual`(`id`,`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getCreationQuery() {
        // level, time, marketPrice and componentCost are TEXT like every column except id, so SQL
        // compares their stored values as strings, not numbers.
        return ("CREATE TABLE IF NOT EXISTS `Ritual`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `category` TEXT, `keySkill` TEXT, `componentCost` TEXT, `duration` TEXT, `level` TEXT, `time` TEXT, `marketPrice` TEXT, `relatedItems` TEXT, `prerequisite` TEXT, `type` TEXT, `description` TEXT)");
    }

    @Override
    public final String getDeleteStatementQuery() {
        return ("DELETE FROM `Ritual` WHERE `id`=?");
    }

    @Override
    public final String getInsertStatementQuery() {
        // Fourteen placeholders and no id, so the database assigns the key for rows saved through
        // this statement.
        return ("INSERT INTO `Ritual`(`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Fifteen SET placeholders plus the WHERE id give the sixteen positions filled by
        // bindToUpdateStatement.
        return ("UPDATE `Ritual` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`category`=?,`keySkill`=?,`componentCost`=?,`duration`=?,`level`=?,`time`=?,`marketPrice`=?,`relatedItems`=?,`prerequisite`=?,`type`=?,`description`=? WHERE `id`=?");
    }

    @Override
    public final String getTableName() {
        // Table name with backquotes, the same form the SQL strings use.
        return "`Ritual`";
    }
}
