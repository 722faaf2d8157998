/*
 * Maps Theme objects to and from the `Theme` table for DBFlow's ModelAdapter, with an
 * auto-incrementing id and six text columns. name, source and internalId are read and written as
 * fields directly, while powers, features and prereqs go through getters and setters. The query
 * strings set the placeholder order and the bind methods fill it from the model. loadFromCursor
 * reads rows back, and updateAutoIncrement stores the id SQLite assigns so that exists, delete and
 * update can key on it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ThemeAdapter extends ModelAdapter<Theme> {
  public static final Property<Integer> ID = new Property<>(Theme.class, "id");

  public static final Property<String> NAME = new Property<>(Theme.class, "name");

  public static final Property<String> SOURCE = new Property<>(Theme.class, "source");

  public static final Property<String> INTERNAL_ID = new Property<>(Theme.class, "internalId");

  public static final Property<String> POWERS = new Property<>(Theme.class, "powers");

  public static final Property<String> FEATURES = new Property<>(Theme.class, "features");

  public static final Property<String> PREREQS = new Property<>(Theme.class, "prereqs");

  /**
   * Lists every column once, in table order with id first.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[]{ID,NAME,SOURCE,INTERNAL_ID,POWERS,FEATURES,PREREQS};

  public ThemeAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Theme model) {
    // Putting id first makes these ContentValues a full row instead of only the six insert
    // columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Theme model) {
    statement.bindLong(1, model.id);
  }

  /**
   * Binds the six data columns at start + 1 to start + 6. With start 0 they match
   * getInsertStatementQuery, and bindToStatement passes 1, so name sits at 2 and prereqs at 7,
   * after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Theme model,
      int start) {
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getPowers());
    statement.bindStringOrNull(start + 5, model.getFeatures());
    statement.bindStringOrNull(start + 6, model.getPrereqs());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Theme model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`powers`", model.getPowers());
    values.put("`features`", model.getFeatures());
    values.put("`prereqs`", model.getPrereqs());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Theme model) {
    // Position 1 is the explicit id in getCompiledStatementQuery, which lists all seven columns.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Theme model) {
    // There are eight placeholders: id and the six data columns in SET at 1 to 7, then the WHERE
    // id at 8, both taken from model.id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getPowers());
    statement.bindStringOrNull(6, model.getFeatures());
    statement.bindStringOrNull(7, model.getPrereqs());
    statement.bindLong(8, model.id);
  }

  @Override
  public final boolean exists(Theme model, DatabaseWrapper transaction) {
    // A model with id 0 or below returns false without running the count query.
    return model.id > 0 && SQLite.selectCountOf().from(Theme.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(Theme model) {
    return model.id;
  }

  @Override
  public final Class<Theme> getModelClass() {
    return Theme.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Theme model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches the single row whose id equals model.id; exists builds its count query on this
    // clause.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Theme model) {
    // Each value is read by column name, so missing or null columns take the cursor's defaults
    // rather than failing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setPowers(cursor.getStringOrDefault("powers"));
    model.setFeatures(cursor.getStringOrDefault("features"));
    model.setPrereqs(cursor.getStringOrDefault("prereqs"));
  }

  @Override
  public final Theme newInstance() {
    return new Theme();
  }

  @Override
  public final void updateAutoIncrement(Theme model, Number id) {
    // Narrows the row id SQLite returns to the int id field.
    model.id = id.intValue();
  }

  @Override
  public final ModelCache<Theme> createModelCache() {
    return new SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Theme`(`id`,`name`,`source`,`internalId`,`powers`,`features`,`prereqs`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The AUTOINCREMENT id is why getInsertStatementQuery omits it, while
    // getCompiledStatementQuery lists it for binds that supply their own id.
    return "CREATE TABLE IF NOT EXISTS `Theme`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `powers` TEXT, `features` TEXT, `prereqs` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Theme` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Theme`(`name`,`source`,`internalId`,`powers`,`features`,`prereqs`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Theme` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`powers`=?,`features`=?,`prereqs`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Theme`";
  }
}
