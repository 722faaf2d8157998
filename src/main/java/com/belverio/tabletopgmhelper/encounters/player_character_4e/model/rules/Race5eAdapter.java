/*
 * Moves Race5e objects between SQLite rows and Java fields for DBFlow, storing them in a table
 * named `Race`, not one named after the class. loadFromCursor and the bind methods list the six
 * non-key columns in table order; every non-key column is TEXT, and each is read and written
 * straight to a model field with no setters. The integer id is the key for lookups, updates and
 * deletes, and updateAutoIncrement copies the database-assigned id back after an insert.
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
 * Maps {@link Race5e} to the `Race` table.
 */
public final class Race5eAdapter extends ModelAdapter<Race5e> {

  /**
   * Key property used by getPrimaryConditionClause, and through it by exists.
   */
  public static final Property<Integer> ID = new Property<>(Race5e.class, "id");

  public static final Property<String> NAME = new Property<>(Race5e.class, "name");

  public static final Property<String> SOURCE = new Property<>(Race5e.class, "source");

  /**
   * Backs the nodesJson field; the column name and the field name differ.
   */
  public static final Property<String> NODES = new Property<>(Race5e.class, "nodes");

  public static final Property<String> ABILITY_SCORES = new Property<>(Race5e.class, "abilityScores");

  public static final Property<String> SIZE = new Property<>(Race5e.class, "size");

  public static final Property<String> SPEED = new Property<>(Race5e.class, "speed");

  /**
   * Seven columns in the same order as the CREATE TABLE statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, NODES, ABILITY_SCORES, SIZE, SPEED};

  @Override
  public final Class<Race5e> getModelClass() {
    return Race5e.class;
  }

  public Race5eAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number getAutoIncrementingId(Race5e model) {
    return model.id;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      Race5e model) {
    // Reads by column name, so column order in the cursor does not matter and a NULL column yields
    // a default. All values go straight into fields, so no setter logic runs on load.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.nodesJson = cursor.getStringOrDefault("nodes");
    model.abilityScores = cursor.getStringOrDefault("abilityScores");
    model.size = cursor.getStringOrDefault("size");
    model.speed = cursor.getStringOrDefault("speed");
  }

  @Override
  public final boolean exists(Race5e model,
      DatabaseWrapper wrapper) {
    // Only a positive id leads to a COUNT query; id 0 or below answers false without reading the
    // table.
    return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Race5e.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Race5e model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Race5e model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Race5e model) {
    // Eight placeholders in the update query: id at 1 for SET and at 8 for WHERE, so the key stays
    // the same.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.nodesJson);
    statement.bindStringOrNull(5, model.abilityScores);
    statement.bindStringOrNull(6, model.size);
    statement.bindStringOrNull(7, model.speed);
    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Race5e model, int start) {
    // With start 0 the six values fill getInsertStatementQuery's placeholders 1 to 6;
    // bindToStatement passes 1 so they fill 2 to 7 after the id.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.nodesJson);
    statement.bindStringOrNull(start + 4, model.abilityScores);
    statement.bindStringOrNull(start + 5, model.size);
    statement.bindStringOrNull(start + 6, model.speed);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      Race5e model) {
    // The key is added only here; bindToInsertValues writes the remaining columns, so inserts made
    // from those values let the database choose the id.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Race5e model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`nodes`", model.nodesJson);
    values.put("`abilityScores`", model.abilityScores);
    values.put("`size`", model.size);
    values.put("`speed`", model.speed);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      Race5e model) {
    // Covers all seven placeholders of getCompiledStatementQuery: id, then name through speed.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final Race5e newInstance() {
    return new Race5e();
  }

  @Override
  public final void updateAutoIncrement(Race5e model, Number id) {
    // Writes the new row id onto the model after an insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Race5e> createModelCache() {
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Race`(`id`,`name`,`source`,`nodes`,`abilityScores`,`size`,`speed`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Even abilityScores and speed are TEXT, matching the string fields they are bound from.
    return "CREATE TABLE IF NOT EXISTS `Race`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `nodes` TEXT, `abilityScores` TEXT, `size` TEXT, `speed` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Race` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Race`(`name`,`source`,`nodes`,`abilityScores`,`size`,`speed`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Race` SET `id`=?,`name`=?,`source`=?,`nodes`=?,`abilityScores`=?,`size`=?,`speed`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // This name and every query string here use `Race`, so SQL for this model must target that
    // table.
    return "`Race`";
  }
}
