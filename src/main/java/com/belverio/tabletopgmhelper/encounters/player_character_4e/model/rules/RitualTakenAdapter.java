/*
 * Maps RitualTaken objects to the RitualTaken SQLite table for DBFlow: sixteen columns keyed by an
 * autoincrement integer id. Most columns, level and componentCost among them, are TEXT read and
 * written straight through public fields; encounterId and description go through accessors, and
 * encounterId is the only INTEGER besides id. The bind methods fill statement parameters or
 * ContentValues in the order fixed by the SQL strings at the end of the class, so a column added
 * in one place must be added at the same position in the others. Inserts leave id to SQLite and
 * get it back through updateAutoIncrement.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter mapping {@link RitualTaken} to the `RitualTaken` table.
 * */
public final class RitualTakenAdapter extends ModelAdapter<RitualTaken> {
  public static final Property<Integer> id = new Property<Integer>(RitualTaken.class, "id");

  public static final Property<String> name = new Property<String>(RitualTaken.class, "name");

  public static final Property<String> source = new Property<String>(RitualTaken.class, "source");

  public static final Property<String> internalId = new Property<String>(RitualTaken.class, "internalId");

  public static final Property<String> category = new Property<String>(RitualTaken.class, "category");

  public static final Property<String> keySkill = new Property<String>(RitualTaken.class, "keySkill");

  public static final Property<String> componentCost = new Property<String>(RitualTaken.class, "componentCost");

  public static final Property<String> duration = new Property<String>(RitualTaken.class, "duration");

  public static final Property<String> level = new Property<String>(RitualTaken.class, "level");

  public static final Property<String> time = new Property<String>(RitualTaken.class, "time");

  public static final Property<String> marketPrice = new Property<String>(RitualTaken.class, "marketPrice");

  public static final Property<String> relatedItems = new Property<String>(RitualTaken.class, "relatedItems");

  public static final Property<String> prerequisite = new Property<String>(RitualTaken.class, "prerequisite");

  public static final Property<String> type = new Property<String>(RitualTaken.class, "type");

  public static final Property<Integer> encounterId = new Property<Integer>(RitualTaken.class, "encounterId");

  public static final Property<String> description = new Property<String>(RitualTaken.class, "description");

  /**
   * Sixteen columns, id first, in the same order as the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, source, internalId, category, keySkill, componentCost, duration, level, time, marketPrice, relatedItems, prerequisite, type, encounterId, description};

  public RitualTakenAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Puts id, then the fifteen other columns through bindToInsertValues, with backtick-quoted keys
   * that match the column names.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RitualTaken model) {
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RitualTaken model) {
    // One placeholder, the WHERE id of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  /**
   * Binds fifteen columns at start+1 to start+15. For example, with start 1 from bindToStatement,
   * name lands at 2 and description at 16, the last of the compiled query's sixteen placeholders;
   * with start 0, description lands at 15, the last insert placeholder.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RitualTaken model,
      int start) {
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindStringOrNull(2 + start, model.source);
    statement.bindStringOrNull(3 + start, model.internalId);
    statement.bindStringOrNull(4 + start, model.category);
    statement.bindStringOrNull(5 + start, model.keySkill);
    statement.bindStringOrNull(6 + start, model.componentCost);
    statement.bindStringOrNull(7 + start, model.duration);
    statement.bindStringOrNull(8 + start, model.level);
    statement.bindStringOrNull(9 + start, model.time);
    statement.bindStringOrNull(10 + start, model.marketPrice);
    statement.bindStringOrNull(11 + start, model.relatedItems);
    statement.bindStringOrNull(12 + start, model.prerequisite);
    statement.bindStringOrNull(13 + start, model.type);
    // encounterId is the one integer among these columns, so it is bound with bindLong.
    statement.bindLong(14 + start, model.getEncounterId());
    statement.bindStringOrNull(15 + start, model.getDescription());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RitualTaken model) {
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
    values.put("`encounterId`", model.getEncounterId());
    values.put("`description`", model.getDescription());
  }

  /**
   * id at 1 and the fifteen other columns after it fill getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, RitualTaken model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds sixteen SET values, id included, then the WHERE id at 17; the two id bindings carry the
   * same value, so the key itself does not change.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RitualTaken model) {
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
    statement.bindLong(15, model.getEncounterId());
    statement.bindStringOrNull(16, model.getDescription());
    statement.bindLong(17, model.id);
  }

  @Override
  public final boolean exists(RitualTaken model, DatabaseWrapper wrapper) {
    // An id of zero or less cannot have been assigned by the autoincrement column, so the count
    // query is skipped and the model is reported absent.
    return model.id > 0 && SQLite.selectCountOf()
        .from(RitualTaken.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(RitualTaken model) {
    return model.id;
  }

  @Override
  public final Class<RitualTaken> getModelClass() {
    return RitualTaken.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RitualTaken model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identifies a row by id only.
    clause.and(id.is(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RitualTaken model) {
    // Fields are set by column name, so reordering these lines is harmless; NULL columns give the
    // cursor's defaults.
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
    // encounterId and description go through setters, unlike the other columns.
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final RitualTaken newInstance() {
    return new RitualTaken();
  }

  @Override
  public final void updateAutoIncrement(RitualTaken model, Number id) {
    // Stores the key generated on insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<RitualTaken> createSingleModelSaver() {
    // Saves new rows without an id and writes the generated key back through updateAutoIncrement.
    return new AutoIncrementModelSaver<RitualTaken>();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a second run harmless but leaves an existing table's columns as they
    // were.
    return "CREATE TABLE IF NOT EXISTS `RitualTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `category` TEXT, `keySkill` TEXT, `componentCost` TEXT, `duration` TEXT, `level` TEXT, `time` TEXT, `marketPrice` TEXT, `relatedItems` TEXT, `prerequisite` TEXT, `type` TEXT, `encounterId` INTEGER, `description` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seventeen placeholders: sixteen SET values, then the WHERE id, in bindToUpdateStatement
    // order.
    return "UPDATE `RitualTaken` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`category`=?,`keySkill`=?,`componentCost`=?,`duration`=?,`level`=?,`time`=?,`marketPrice`=?,`relatedItems`=?,`prerequisite`=?,`type`=?,`encounterId`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fifteen columns without id, matching bindToInsertStatement at start 0.
    return "INSERT INTO `RitualTaken`(`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`encounterId`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RitualTaken` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The insert query with id at the front; its sixteen placeholders are filled by
    // bindToStatement.
    return "INSERT INTO `RitualTaken`(`id`,`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`encounterId`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoting the SQL strings use.
    return "`RitualTaken`";
  }
}
