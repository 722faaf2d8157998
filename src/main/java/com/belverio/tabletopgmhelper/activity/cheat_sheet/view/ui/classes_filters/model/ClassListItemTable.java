/*
 * Maps ClassListItem to the SQLite table ClassListItem for DBFlow, with columns pk, name, classId
 * and type, where pk is an autoincrement primary key. The Property constants are used by
 * ClassListItem and ClassType to build WHERE and ORDER BY clauses. The insert statement leaves out
 * pk so SQLite assigns it, and updateAutoIncrement copies the new key back into the model. Update,
 * delete and the existence check all key on pk. Each bind method must fill placeholders in the
 * same positions as its matching query string.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ClassListItemTable extends ModelAdapter<ClassListItem> {
  /**
   * Each property name must match its column name in getCreationQuery.
   */
  public static final Property<Integer> PK = new Property<Integer>(ClassListItem.class, "pk");

  public static final Property<String> NAME = new Property<String>(ClassListItem.class, "name");

  public static final Property<String> CLASS_ID = new Property<String>(ClassListItem.class, "classId");

  public static final Property<String> TYPE = new Property<String>(ClassListItem.class, "type");

  /**
   * Listed in the same column order as getCompiledStatementQuery.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = {PK,NAME,CLASS_ID,TYPE};

  public ClassListItemTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClassListItem> getModelClass() {
    return ClassListItem.class;
  }

  @Override
  public final Number getAutoIncrementingId(ClassListItem model) {
    return model.getPk();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(ClassListItem model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(PK.eq(model.getPk()));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`ClassListItem`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ClassListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `classId` TEXT, `type` TEXT)";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ClassListItem model) {
    // Puts pk first, then adds the other three columns through bindToInsertValues.
    contentValues.put("`pk`", model.getPk());

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ClassListItem model) {
    statement.bindLong(1, model.getPk());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ClassListItem model, int start) {
    // Positions are offset by start. The insert query passes 0 and fills 1 to 3, while
    // bindToStatement passes 1 after binding pk at 1, so these land on 2 to 4.
    statement.bindStringOrNull(start + 1, model.getName());
    statement.bindStringOrNull(start + 2, model.getClassId());
    statement.bindStringOrNull(start + 3, model.getType());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ClassListItem model) {
    contentValues.put("`name`", model.getName());
    contentValues.put("`classId`", model.getClassId());
    contentValues.put("`type`", model.getType());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ClassListItem model) {
    statement.bindLong(1, model.getPk());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ClassListItem model) {
    // The SET clause takes positions 1 to 4 and the WHERE pk takes 5. pk is set to its own value.
    statement.bindLong(1, model.getPk());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getClassId());
    statement.bindStringOrNull(4, model.getType());
    statement.bindLong(5, model.getPk());
  }

  @Override
  public final boolean exists(ClassListItem model, DatabaseWrapper transaction) {
    // A pk of 0 or less counts as unsaved without any query. Otherwise existence is checked with a
    // count query by pk.
    return model.getPk() > 0 && SQLite.selectCountOf().from(ClassListItem.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ClassListItem` WHERE `pk`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ClassListItem`(`pk`,`name`,`classId`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // pk is left out so the AUTOINCREMENT column assigns it.
    return "INSERT INTO `ClassListItem`(`name`,`classId`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ClassListItem` SET `pk`=?,`name`=?,`classId`=?,`type`=? WHERE `pk`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ClassListItem model) {
    // Columns are read by name, so their order in the cursor does not matter.
    model.setPk(cursor.getIntOrDefault("pk"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setClassId(cursor.getStringOrDefault("classId"));
    model.setType(cursor.getStringOrDefault("type"));
  }

  @Override
  public final ClassListItem newInstance() {
    return new ClassListItem();
  }

  @Override
  public final void updateAutoIncrement(ClassListItem model, Number id) {
    // Receives the row id produced by an insert.
    model.setPk(id.intValue());
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<ClassListItem> createModelCache() {
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<ClassListItem>();
  }
}
