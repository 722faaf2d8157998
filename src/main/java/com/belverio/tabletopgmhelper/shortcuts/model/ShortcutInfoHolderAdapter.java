/*
 * Maps ShortcutInfoHolder to the `ShortcutInfoHolder` table for DBFlow, in the shape of DBFlow's
 * generated ModelAdapter classes. It holds the SQL texts for create, insert, update and delete,
 * and binds model fields to their `?` placeholders by position. It also copies cursor columns back
 * into a model by column name. The primary key `pk` is auto-incremented, so the plain insert
 * leaves it out, and updateAutoIncrement copies the new id back into the model. Placeholder
 * positions in each bind method must stay in step with the column order of the matching query
 * string.
 */
package com.belverio.tabletopgmhelper.shortcuts.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ShortcutInfoHolderAdapter extends ModelAdapter<ShortcutInfoHolder> {
  /**
   * Typed column references used to build queries, for example PK.eq in getPrimaryConditionClause.
   */
  public static final Property<Integer> PK = new Property<Integer>(ShortcutInfoHolder.class, "pk");

  public static final Property<String> SHORTCUT_ID = new Property<String>(ShortcutInfoHolder.class, "shortcutId");

  public static final Property<Integer> COUNT = new Property<Integer>(ShortcutInfoHolder.class, "count");

  public static final Property<Long> DATE = new Property<Long>(ShortcutInfoHolder.class, "date");

  public static final Property<String> ENCOUNTER_MANAGER_CLASS_NAME = new Property<String>(ShortcutInfoHolder.class, "encounterManagerClassName");

  /**
   * Every property of {@link ShortcutInfoHolder}.
   */
  public static final IProperty[] ALL_PROPERTIES = new IProperty[] {
      ShortcutInfoHolderAdapter.PK, ShortcutInfoHolderAdapter.SHORTCUT_ID, ShortcutInfoHolderAdapter.COUNT, ShortcutInfoHolderAdapter.DATE, ShortcutInfoHolderAdapter.ENCOUNTER_MANAGER_CLASS_NAME};

  public ShortcutInfoHolderAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShortcutInfoHolder> getModelClass() {
    return ShortcutInfoHolder.class;
  }

  @Override
  public final String getTableName() {
    return "`ShortcutInfoHolder`";
  }

  @Override
  public final ShortcutInfoHolder newInstance() {
    return new ShortcutInfoHolder();
  }

  @Override
  public final Number getAutoIncrementingId(ShortcutInfoHolder model) {
    // Exposes pk so the framework can tell whether the model already has a database id.
    return model.pk;
  }

  @Override
  public final ModelCache<ShortcutInfoHolder> createModelCache() {
    // Caches loaded models in a map, keyed by the value that identifies each model.
    return new SimpleMapCache<ShortcutInfoHolder>();
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ShortcutInfoHolder model) {
    // Adds pk first, then reuses the insert columns, so the two methods together fill all five
    // columns.
    contentValues.put("`pk`", model.pk);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ShortcutInfoHolder model) {
    // Leaves pk out so that an insert lets the database assign it.
    contentValues.put("`shortcutId`", model.shortcutId);

    contentValues.put("`count`", model.count);

    contentValues.put("`date`", model.date);

    contentValues.put("`encounterManagerClassName`", model.encounterManagerClassName);

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ShortcutInfoHolder model) {
    // pk fills the only placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.pk);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShortcutInfoHolder model, int start) {
    // Positions are offset by start. With start 0 the four values fill placeholders 1 to 4 of
    // getInsertStatementQuery. bindToStatement passes 1, so they fill 2 to 5 after pk.
    statement.bindStringOrNull(start + 1, model.shortcutId);

    statement.bindLong(start + 2, model.count);

    statement.bindLong(start + 3, model.date);

    statement.bindStringOrNull(start + 4, model.encounterManagerClassName);

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShortcutInfoHolder model) {
    // Placeholder 1 is pk in getCompiledStatementQuery; the remaining four follow via the offset
    // of 1.
    statement.bindLong(1, model.pk);

    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ShortcutInfoHolder model) {
    // pk is bound twice: at 1 for the SET list and at 6 for the WHERE clause, so the row keeps its
    // own key.
    statement.bindLong(1, model.pk);

    statement.bindStringOrNull(2, model.shortcutId);

    statement.bindLong(3, model.count);

    statement.bindLong(4, model.date);

    statement.bindStringOrNull(5, model.encounterManagerClassName);

    statement.bindLong(6, model.pk);

  }

  @Override
  public final boolean exists(ShortcutInfoHolder model, DatabaseWrapper wrapper) {
    // An unsaved model has pk 0, so the check fails without running a query.
    return model.pk > 0 && SQLite.selectCountOf().from(ShortcutInfoHolder.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ShortcutInfoHolder model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(PK.eq(model.pk));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders, matching bindToInsertStatement with start 0.
    return "INSERT INTO `ShortcutInfoHolder`(`shortcutId`,`count`,`date`,`encounterManagerClassName`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders, matching bindToStatement.
    return "INSERT INTO `ShortcutInfoHolder`(`pk`,`shortcutId`,`count`,`date`,`encounterManagerClassName`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ShortcutInfoHolder` SET `pk`=?,`shortcutId`=?,`count`=?,`date`=?,`encounterManagerClassName`=? WHERE `pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ShortcutInfoHolder` WHERE `pk`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out increasing pk values and not reuse ones that were
    // deleted.
    return "CREATE TABLE IF NOT EXISTS `ShortcutInfoHolder`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `shortcutId` TEXT, `count` INTEGER, `date` INTEGER, `encounterManagerClassName` TEXT)";
  }

  @Override
  public final void updateAutoIncrement(ShortcutInfoHolder model, Number id) {
    // The id arrives as a Number and is narrowed to int, the type of the pk field.
    model.pk = id.intValue();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ShortcutInfoHolder model) {
    // Columns are read by name, so the column order of the query does not matter.
    model.pk = cursor.getIntOrDefault("pk");
    model.shortcutId = cursor.getStringOrDefault("shortcutId");
    model.count = cursor.getIntOrDefault("count");
    model.date = cursor.getLongOrDefault("date");
    model.encounterManagerClassName = cursor.getStringOrDefault("encounterManagerClassName");
  }
}
