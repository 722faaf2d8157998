/*
 * Maps CustomCharacterResourceDt objects to and from the `CustomCharacterResourceDt` SQLite table
 * for DBFlow. It binds model fields into prepared statements and ContentValues for insert, update
 * and delete, reads rows back from a cursor, and supplies the SQL text for each statement. `id` is
 * an auto-increment primary key: inserts leave it out, updateAutoIncrement writes the assigned
 * value back, and updates and deletes match rows by it. The bind positions in each method must
 * stay in the same column order as the matching query string.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CustomCharacterResourceAdapter extends ModelAdapter<CustomCharacterResourceDt> {
  /**
   * Typed column descriptors for building query conditions; getPrimaryConditionClause, for
   * example, uses idProperty.eq.
   */
  public static final Property<Integer> idProperty = new Property<>(CustomCharacterResourceDt.class, "id");

  public static final Property<String> nameProperty = new Property<>(CustomCharacterResourceDt.class, "name");

  public static final Property<Integer> encounterIdProperty = new Property<>(CustomCharacterResourceDt.class, "encounterId");

  /**
   * Refers to the same Property object as encounterIdProperty, so either name gives identical
   * where clauses.
   */
  public static final Property<Integer> encounterId = encounterIdProperty;

  public static final Property<Integer> maxProperty = new Property<>(CustomCharacterResourceDt.class, "max");

  public static final Property<Integer> currentProperty = new Property<>(CustomCharacterResourceDt.class, "current");

  public static final Property<Boolean> resetAtShortRestProperty = new Property<>(CustomCharacterResourceDt.class, "resetAtShortRest");

  public static final Property<Boolean> resetAtLongRestProperty = new Property<>(CustomCharacterResourceDt.class, "resetAtLongRest");

  public static final Property<Boolean> restoresToZeroProperty = new Property<>(CustomCharacterResourceDt.class, "restoresToZero");

  public static final Property<String> iconIdProperty = new Property<>(CustomCharacterResourceDt.class, "iconId");

  /**
   * Listed in table column order, the same order as getCompiledStatementQuery and
   * getCreationQuery.
   */
  public static final Property[] allColumnProperties = new Property[]{idProperty,
      nameProperty,
      encounterIdProperty,
      maxProperty,
      currentProperty,
      resetAtShortRestProperty,
      resetAtLongRestProperty,
      restoresToZeroProperty,
      iconIdProperty};

  public CustomCharacterResourceAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CustomCharacterResourceDt model) {
    // `id` is added here because bindToInsertValues leaves it out; the result holds all nine
    // columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CustomCharacterResourceDt model) {
    // Position 1 is the single `?` in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CustomCharacterResourceDt model,
                                     int start) {
    // Positions are offsets from start. With start 0 they fill the eight `?` of
    // getInsertStatementQuery, which has no `id`. bindToStatement passes start 1 after binding
    // `id` at 1, so these fill positions 2 to 9 of the nine-column compiled query. Booleans are
    // bound as 1 or 0 because the columns are INTEGER.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindLong(start + 2, model.encounterId);
    statement.bindLong(start + 3, model.max);
    statement.bindLong(start + 4, model.current);
    statement.bindLong(start + 5, model.resetAtShortRest ? 1L : 0L);
    statement.bindLong(start + 6, model.resetAtLongRest ? 1L : 0L);
    statement.bindLong(start + 7, model.restoresToZero ? 1L : 0L);
    statement.bindStringOrNull(start + 8, model.iconId);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CustomCharacterResourceDt model) {
    contentValues.put("`name`", model.name);
    contentValues.put("`encounterId`", model.encounterId);
    contentValues.put("`max`", model.max);
    contentValues.put("`current`", model.current);
    // Booleans become 1 or 0, matching how bindToInsertStatement writes them.
    contentValues.put("`resetAtShortRest`", model.resetAtShortRest ? 1 : 0);
    contentValues.put("`resetAtLongRest`", model.resetAtLongRest ? 1 : 0);
    contentValues.put("`restoresToZero`", model.restoresToZero ? 1 : 0);
    contentValues.put("`iconId`", model.iconId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CustomCharacterResourceDt model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CustomCharacterResourceDt model) {
    // Positions 1 to 9 follow the SET list of getUpdateStatementQuery, and position 10 is the
    // WHERE `id`, so the row is found by the model's id.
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

  @Override
  public final boolean exists(CustomCharacterResourceDt model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as not yet saved and returns false without a query. Otherwise it
    // runs a select on the primary key clause to see whether the row exists.
    return model.id > 0 && SQLite.select().from(CustomCharacterResourceDt.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(CustomCharacterResourceDt model) {
    return model.id;
  }

  @Override
  public final Class<CustomCharacterResourceDt> getModelClass() {
    return CustomCharacterResourceDt.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomCharacterResourceDt model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomCharacterResourceDt model) {
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.encounterId = cursor.getIntOrDefault("encounterId");
    model.max = cursor.getIntOrDefault("max");
    model.current = cursor.getIntOrDefault("current");
    // Each boolean column is looked up by name. A missing column (index -1) or a NULL value gives
    // false instead of a read error.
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
  public final CustomCharacterResourceDt newInstance() {
    return new CustomCharacterResourceDt();
  }

  @Override
  public final void updateAutoIncrement(CustomCharacterResourceDt model, Number id) {
    // Stores the key SQLite assigned after an insert; intValue narrows the Number to the int
    // field.
    model.id = id.intValue();
  }

  @Override
  public final ModelCache<CustomCharacterResourceDt> createModelCache() {
    return new SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this includes `id`, so it takes nine values in the order
    // bindToStatement binds them.
    return "INSERT INTO `CustomCharacterResourceDt`(`id`,`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES " + "(?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `id` autoincrements. The three flags are INTEGER columns holding 1 or 0.
    return "CREATE TABLE IF NOT EXISTS `CustomCharacterResourceDt`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " + "`name` TEXT, `encounterId` INTEGER, `max` INTEGER, `current` INTEGER, `resetAtShortRest` " + "INTEGER, `resetAtLongRest` INTEGER, `restoresToZero` INTEGER, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomCharacterResourceDt` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // `id` is omitted so SQLite assigns it; the eight values come from bindToInsertStatement with
    // start 0.
    return "INSERT INTO `CustomCharacterResourceDt`(`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES "
        + "(?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CustomCharacterResourceDt` SET `id`=?,`name`=?,`encounterId`=?,`max`=?,`current`=?,`resetAtShortRest`=?,`resetAtLongRest`=?,`restoresToZero`=?,`iconId`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CustomCharacterResourceDt`";
  }
}
