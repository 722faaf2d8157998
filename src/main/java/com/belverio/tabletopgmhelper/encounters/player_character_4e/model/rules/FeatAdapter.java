/*
 * Moves Feat objects between SQLite rows and Java fields for DBFlow. loadFromCursor fills a model
 * from a query row, and the bind methods copy the model into prepared statements or ContentValues
 * in the exact placeholder order of the SQL strings at the bottom of the class. The integer id is
 * the only key: getPrimaryConditionClause, exists, delete and update all match on it, and
 * updateAutoIncrement writes back the id SQLite assigns. A column that is added or moved must
 * change in the properties, the loader, every bind method and every query string together, or
 * values land in the wrong columns.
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
 * Maps {@link Feat} to the `Feat` table.
 */
public final class FeatAdapter extends ModelAdapter<Feat> {

  /**
   * Key column handle; getPrimaryConditionClause builds its id condition from it, so every lookup
   * by key goes through this property.
   */
  public static final Property<Integer> ID = new Property<>(Feat.class, "id");

  public static final Property<String> NAME = new Property<>(Feat.class, "name");

  public static final Property<String> SOURCE = new Property<>(Feat.class, "source");

  public static final Property<String> INTERNAL_ID = new Property<>(Feat.class, "internalId");

  public static final Property<String> TIER = new Property<>(Feat.class, "tier");

  public static final Property<String> PREREQS = new Property<>(Feat.class, "prereqs");

  public static final Property<String> SPECIAL = new Property<>(Feat.class, "special");

  public static final Property<String> DESCRIPTION = new Property<>(Feat.class, "description");

  /**
   * Holds the columns in the same order as the CREATE TABLE statement, id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, TIER, PREREQS, SPECIAL, DESCRIPTION};

  @Override
  public final Class<Feat> getModelClass() {
    return Feat.class;
  }

  public FeatAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number getAutoIncrementingId(Feat model) {
    return model.id;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      Feat model) {
    // Columns are read by name, not by index, so the cursor's column order does not matter, and a
    // missing or NULL column yields a default value instead of throwing. The last four go through
    // setters, so any logic in those setters runs on every load.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setTier(cursor.getStringOrDefault("tier"));
    model.setPrereqs(cursor.getStringOrDefault("prereqs"));
    model.setSpecial(cursor.getStringOrDefault("special"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final boolean exists(Feat model,
      DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits: a model with id 0 or below is reported absent without a
    // database query.
    return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Feat.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Feat model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Feat model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Feat model) {
    // Position 1 is the SET `id`=? slot and position 9 the WHERE `id`=? slot; both get the same
    // id, so the row's key is rewritten to itself.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getTier());
    statement.bindStringOrNull(6, model.getPrereqs());
    statement.bindStringOrNull(7, model.getSpecial());
    statement.bindStringOrNull(8, model.getDescription());
    statement.bindLong(9, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Feat model, int start) {
    // Positions are offset by start. With start 0, name fills placeholder 1 of
    // getInsertStatementQuery, which has no id column; with start 1, as bindToStatement passes,
    // name fills placeholder 2 after the id.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getTier());
    statement.bindStringOrNull(start + 5, model.getPrereqs());
    statement.bindStringOrNull(start + 6, model.getSpecial());
    statement.bindStringOrNull(start + 7, model.getDescription());
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      Feat model) {
    // Writes the key here, then reuses bindToInsertValues so the other columns are listed in one
    // place. Keys carry backticks to match the quoted names in the SQL.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Feat model) {
    // Leaves out id so that AUTOINCREMENT can choose the key on an insert made from these values.
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`tier`", model.getTier());
    values.put("`prereqs`", model.getPrereqs());
    values.put("`special`", model.getSpecial());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      Feat model) {
    // Fills all eight placeholders of getCompiledStatementQuery: id at 1, then name through
    // description at 2 to 8.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final Feat newInstance() {
    return new Feat();
  }

  @Override
  public final void updateAutoIncrement(Feat model, Number id) {
    // intValue keeps only the low 32 bits of the returned number.
    model.id = id.intValue();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Feat> createModelCache() {
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Feat`(`id`,`name`,`source`,`internalId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation repeatable; AUTOINCREMENT stops SQLite from reusing the id of a
    // deleted row.
    return "CREATE TABLE IF NOT EXISTS `Feat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `tier` TEXT, `prereqs` TEXT, `special` TEXT, `description` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Feat` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Feat`(`name`,`source`,`internalId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Feat` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`tier`=?,`prereqs`=?,`special`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Feat`";
  }
}
