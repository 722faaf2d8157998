/*
 * Maps Gear objects to and from a SQLite table of twelve columns through DBFlow's ModelAdapter
 * contract: an autoincrement integer id plus eleven text columns. The query strings fix the column
 * order, and each bind method fills placeholders in that same order. The SQL strings, Property
 * constants, bind methods and loadFromCursor must therefore change together when a column is added
 * or renamed. Inserts through the id-less insert query let the database assign the key, and
 * updateAutoIncrement writes that key back into the model.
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

public final class GearDbAdapter extends ModelAdapter<Gear> {
    /**
     * Each Property names a column exactly as spelled in the SQL strings below, and queries built
     * from these constants depend on that match.
     */
    public static final Property<Integer> ID = new Property<>(Gear.class, "id");
    public static final Property<String> NAME = new Property<>(Gear.class, "name");
    public static final Property<String> SOURCE = new Property<>(Gear.class, "source");
    public static final Property<String> INTERNAL_ID = new Property<>(Gear.class, "internalId");
    public static final Property<String> WEIGHT = new Property<>(Gear.class, "weight");
    public static final Property<String> GOLD = new Property<>(Gear.class, "gold");
    public static final Property<String> SILVER = new Property<>(Gear.class, "silver");
    public static final Property<String> COPPER = new Property<>(Gear.class, "copper");
    public static final Property<String> CATEGORY = new Property<>(Gear.class, "category");
    public static final Property<String> COUNT = new Property<>(Gear.class, "count");
    public static final Property<String> MONSTER = new Property<>(Gear.class, "monster");
    public static final Property<String> DESCRIPTION = new Property<>(Gear.class, "description");
    /**
     * Lists every column in table order, id first, matching the CREATE TABLE and compiled insert
     * strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, NAME, SOURCE, INTERNAL_ID, WEIGHT, GOLD, SILVER, COPPER, CATEGORY, COUNT, MONSTER, DESCRIPTION};

    public GearDbAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Gear model) {
        values.put("`id`", (model.id));
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Gear model) {
        // The delete query has a single placeholder, the id in its WHERE clause.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Gear model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.internalId);
        statement.bindStringOrNull(start + 4, model.getWeight());
        statement.bindStringOrNull(start + 5, model.getGold());
        statement.bindStringOrNull(start + 6, model.getSilver());
        statement.bindStringOrNull(start + 7, model.getCopper());
        statement.bindStringOrNull(start + 8, model.getCategory());
        statement.bindStringOrNull(start + 9, model.getCount());
        statement.bindStringOrNull(start + 10, model.getMonster());
        statement.bindStringOrNull(start + 11, model.getDescription());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Gear model) {
        values.put("`name`", model.name);
        values.put("`source`", model.source);
        values.put("`internalId`", model.internalId);
        values.put("`weight`", model.getWeight());
        values.put("`gold`", model.getGold());
        values.put("`silver`", model.getSilver());
        values.put("`copper`", model.getCopper());
        values.put("`category`", model.getCategory());
        values.put("`count`", model.getCount());
        values.put("`monster`", model.getMonster());
        values.put("`description`", model.getDescription());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Gear model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Gear model) {
        // The update query names the id twice, once in SET and once in WHERE, so positions 1 and
        // 13 get the same id. The row keeps its key while the eleven columns at positions 2
        // through 12 are overwritten.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.source);
        statement.bindStringOrNull(4, model.internalId);
        statement.bindStringOrNull(5, model.getWeight());
        statement.bindStringOrNull(6, model.getGold());
        statement.bindStringOrNull(7, model.getSilver());
        statement.bindStringOrNull(8, model.getCopper());
        statement.bindStringOrNull(9, model.getCategory());
        statement.bindStringOrNull(10, model.getCount());
        statement.bindStringOrNull(11, model.getMonster());
        statement.bindStringOrNull(12, model.getDescription());
        statement.bindLong(13, model.id);
    }

    // A row exists only for a positive id that the primary key query finds.
    @Override
    public final boolean exists(Gear model, DatabaseWrapper wrapper) {
        // The id test runs first, so a model still at id 0 returns false without issuing the count
        // query.
        return (model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Gear.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
    }

    @Override
    public final Number getAutoIncrementingId(Gear model) {
        return model.id;
    }

    @Override
    public final Class<Gear> getModelClass() {
        return Gear.class;
    }

    // Condition on the primary key.
    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Gear model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Gear model) {
        // The OrDefault getters fall back to a default when a column is absent from the cursor or
        // its value is null. id, name, source and internalId are assigned to fields, and the other
        // eight columns pass through setters.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.internalId = cursor.getStringOrDefault("internalId");
        model.setWeight(cursor.getStringOrDefault("weight"));
        model.setGold(cursor.getStringOrDefault("gold"));
        model.setSilver(cursor.getStringOrDefault("silver"));
        model.setCopper(cursor.getStringOrDefault("copper"));
        model.setCategory(cursor.getStringOrDefault("category"));
        model.setCount(cursor.getStringOrDefault("count"));
        model.setMonster(cursor.getStringOrDefault("monster"));
        model.setDescription(cursor.getStringOrDefault("description"));
    }

    @Override
    public final Gear newInstance() {
        return new Gear();
    }

    @Override
    public final void updateAutoIncrement(Gear model, Number id) {
        // The key arrives as a Number and is narrowed with intValue to fit the model's int id.
        model.id = id.intValue();

    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Gear> createModelCache() {
        // Each call returns a new map-based cache for Gear models.
        return (new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<Gear>());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return ("INSERT INTO `Gear`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`silver`,`copper`,`category`,`count`,`monster`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getCreationQuery() {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing keys that are not
        // reused after deletion. Every other value, including weight, the three coin amounts and
        // count, is stored as text.
        return ("CREATE TABLE IF NOT EXISTS `Gear`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `silver` TEXT, `copper` TEXT, `category` TEXT, `count` TEXT, `monster` TEXT, `description` TEXT)");
    }

    @Override
    public final String getDeleteStatementQuery() {
        return ("DELETE FROM `Gear` WHERE `id`=?");
    }

    @Override
    public final String getInsertStatementQuery() {
        // Eleven placeholders and no id, so the key for rows saved this way comes from the
        // database.
        return ("INSERT INTO `Gear`(`name`,`source`,`internalId`,`weight`,`gold`,`silver`,`copper`,`category`,`count`,`monster`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twelve SET placeholders plus one in WHERE make the thirteen positions that
        // bindToUpdateStatement fills.
        return ("UPDATE `Gear` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`silver`=?,`copper`=?,`category`=?,`count`=?,`monster`=?,`description`=? WHERE `id`=?");
    }

    @Override
    public final String getTableName() {
        // Backquoted, in the same form the SQL strings use for the table.
        return "`Gear`";
    }
}
