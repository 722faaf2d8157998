/*
 * Moves Power objects between the `Power` table and Java fields for DBFlow, with the same shape as
 * the other adapters here but with fourteen columns. The cursor loader and each bind method walk
 * the columns in table order, so positional binds line up with the placeholders of the matching
 * query string. The `nodes` column is stored from and loaded into the nodesJson field, so its name
 * differs from the field. `level` is the only non-key INTEGER column; it is read with
 * getIntOrDefault and bound with bindLong, while every other non-key value is bound as a string or
 * NULL.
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

/**
 * Maps {@link Power} to the `Power` table.
 */
public final class PowerAdapter extends ModelAdapter<Power> {

  /**
   * Key property; getPrimaryConditionClause compares it with model.id for exists, update and
   * delete.
   */
  public static final Property<Integer> ID = new Property<>(Power.class, "id");

  public static final Property<String> NAME = new Property<>(Power.class, "name");

  public static final Property<String> SOURCE = new Property<>(Power.class, "source");

  public static final Property<String> INTERNAL_ID = new Property<>(Power.class, "internalId");

  /**
   * Column name is "nodes" while the model field is nodesJson, so queries built from this property
   * must use the column name.
   */
  public static final Property<String> NODES = new Property<>(Power.class, "nodes");

  public static final Property<String> FLAVOR = new Property<>(Power.class, "flavor");

  public static final Property<String> POWER_USAGE = new Property<>(Power.class, "powerUsage");

  public static final Property<String> DISPLAY = new Property<>(Power.class, "display");

  public static final Property<String> KEYWORDS = new Property<>(Power.class, "keywords");

  public static final Property<String> ACTION_TYPE = new Property<>(Power.class, "actionType");

  public static final Property<String> ATTACK_TYPE = new Property<>(Power.class, "attackType");

  public static final Property<String> POWER_TYPE = new Property<>(Power.class, "powerType");

  public static final Property<Integer> LEVEL = new Property<>(Power.class, "level");

  public static final Property<String> CLASS_ID = new Property<>(Power.class, "classId");

  /**
   * Fourteen entries in CREATE TABLE order; LEVEL is the only non-key integer column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, NODES, FLAVOR, POWER_USAGE, DISPLAY, KEYWORDS, ACTION_TYPE, ATTACK_TYPE, POWER_TYPE, LEVEL, CLASS_ID};

  @Override
  public final Class<Power> getModelClass() {
    return Power.class;
  }

  public PowerAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number getAutoIncrementingId(Power model) {
    return model.id;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      Power model) {
    // Each read looks the column up by name, so a NULL or absent column gives a default rather
    // than an error. Everything after nodesJson goes through a setter, so setter logic runs for
    // every loaded row.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.nodesJson = cursor.getStringOrDefault("nodes");
    model.setFlavor(cursor.getStringOrDefault("flavor"));
    model.setPowerUsage(cursor.getStringOrDefault("powerUsage"));
    model.setDisplay(cursor.getStringOrDefault("display"));
    model.setKeywords(cursor.getStringOrDefault("keywords"));
    model.setActionType(cursor.getStringOrDefault("actionType"));
    model.setAttackType(cursor.getStringOrDefault("attackType"));
    model.setPowerType(cursor.getStringOrDefault("powerType"));
    // Read as an int to match the INTEGER column; every other non-key read here is a string.
    model.setLevel(cursor.getIntOrDefault("level"));
    model.setClassId(cursor.getStringOrDefault("classId"));
  }

  @Override
  public final boolean exists(Power model,
      DatabaseWrapper wrapper) {
    // A model whose id is not positive counts as absent at once; only a positive id triggers the
    // COUNT query on the key.
    return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Power.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Power model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Power model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Power model) {
    // The update query has fifteen placeholders: id at 1 for SET and again at 15 for WHERE, with
    // the thirteen other columns in table order between them.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.nodesJson);
    statement.bindStringOrNull(6, model.getFlavor());
    statement.bindStringOrNull(7, model.getPowerUsage());
    statement.bindStringOrNull(8, model.getDisplay());
    statement.bindStringOrNull(9, model.getKeywords());
    statement.bindStringOrNull(10, model.getActionType());
    statement.bindStringOrNull(11, model.getAttackType());
    statement.bindStringOrNull(12, model.getPowerType());
    // level goes through bindLong rather than bindStringOrNull so it is stored as an integer.
    statement.bindLong(13, model.getLevel());
    statement.bindStringOrNull(14, model.getClassId());
    statement.bindLong(15, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Power model, int start) {
    // start shifts every position. start 0 matches the thirteen placeholders of
    // getInsertStatementQuery (name at 1, classId at 13); start 1, used by bindToStatement, moves
    // them to 2 to 14 after the id.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.nodesJson);
    statement.bindStringOrNull(start + 5, model.getFlavor());
    statement.bindStringOrNull(start + 6, model.getPowerUsage());
    statement.bindStringOrNull(start + 7, model.getDisplay());
    statement.bindStringOrNull(start + 8, model.getKeywords());
    statement.bindStringOrNull(start + 9, model.getActionType());
    statement.bindStringOrNull(start + 10, model.getAttackType());
    statement.bindStringOrNull(start + 11, model.getPowerType());
    statement.bindLong(start + 12, model.getLevel());
    statement.bindStringOrNull(start + 13, model.getClassId());
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      Power model) {
    // Adds the key first, then delegates so the thirteen other columns are written only in
    // bindToInsertValues.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Power model) {
    // Keys are backtick-quoted to match the column names in the SQL; id is left out so the
    // database assigns it.
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`nodes`", model.nodesJson);
    values.put("`flavor`", model.getFlavor());
    values.put("`powerUsage`", model.getPowerUsage());
    values.put("`display`", model.getDisplay());
    values.put("`keywords`", model.getKeywords());
    values.put("`actionType`", model.getActionType());
    values.put("`attackType`", model.getAttackType());
    values.put("`powerType`", model.getPowerType());
    values.put("`level`", model.getLevel());
    values.put("`classId`", model.getClassId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      Power model) {
    // Binds id at 1, then the rest from 2 to 14, filling the fourteen placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final Power newInstance() {
    return new Power();
  }

  @Override
  public final void updateAutoIncrement(Power model, Number id) {
    // Stores the database-assigned key back on the model; intValue narrows the Number to int.
    model.id = id.intValue();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Power> createModelCache() {
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this form names id, so the caller's id value is inserted as
    // the key.
    return "INSERT INTO `Power`(`id`,`name`,`source`,`internalId`,`nodes`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps ids rising and never reuses a deleted row's id; IF NOT EXISTS lets this
    // run against a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `Power`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT, `powerUsage` TEXT, `display` TEXT, `keywords` TEXT, `actionType` TEXT, `attackType` TEXT, `powerType` TEXT, `level` INTEGER, `classId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Power` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Power`(`name`,`source`,`internalId`,`nodes`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Power` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`flavor`=?,`powerUsage`=?,`display`=?,`keywords`=?,`actionType`=?,`attackType`=?,`powerType`=?,`level`=?,`classId`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Power`";
  }
}
