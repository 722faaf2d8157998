/*
 * Converts between BaseClass objects and rows of the SQLite table `Class`; note that the table
 * name differs from the model class name. Property constants name the six columns. The bind
 * methods copy fields into statements or ContentValues in the column order of the matching SQL
 * string, and loadFromCursor fills a model from a row. The id is generated by the database and
 * stored back through updateAutoIncrement.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class BaseClassTable extends ModelAdapter<BaseClass> {

  public static final Property<Integer> idProperty =
      new Property<>(BaseClass.class, "id");

  public static final Property<String> nameProperty =
      new Property<>(BaseClass.class, "name");

  public static final Property<String> sourceProperty =
      new Property<>(BaseClass.class, "source");

  public static final Property<String> internalIdProperty =
      new Property<>(BaseClass.class, "internalId");

  /**
   * The column is called `nodes` while the model field it maps to is nodesJson; queries must use
   * this name, not the field's.
   */
  public static final Property<String> nodesProperty =
      new Property<>(BaseClass.class, "nodes");

  public static final Property<String> flavorProperty =
      new Property<>(BaseClass.class, "flavor");

  /**
   * Six columns in the order of getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] allColumnProperties =
      new IProperty[] {idProperty, nameProperty, sourceProperty, internalIdProperty,
          nodesProperty , flavorProperty};

  public BaseClassTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues values, BaseClass model) {
    // The id is added because bindToInsertValues omits it, so these values cover all six columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BaseClass model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BaseClass model, int start) {
    // With start 0 these five slots match the id-less insert. bindToStatement passes start 1 after
    // binding the id, moving name to slot 2 and flavor to slot 6, the last placeholder of the full
    // insert.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.nodesJson);
    statement.bindStringOrNull(start + 5, model.getFlavor());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BaseClass model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`nodes`", model.nodesJson);
    values.put("`flavor`", model.getFlavor());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BaseClass model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BaseClass model) {
    // Slots 1 to 6 follow the SET list, starting with id. Slot 7 repeats the id for WHERE, so the
    // row is matched by its current id and keeps it.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.nodesJson);
    statement.bindStringOrNull(6, model.getFlavor());
    statement.bindLong(7, model.id);
  }

  @Override
  public final boolean exists(BaseClass model, DatabaseWrapper databaseWrapper) {
    // Returns false without a query when id is 0 or negative; otherwise it checks for a row with
    // that id.
    return model.id > 0 && SQLite.selectCountOf().from(BaseClass.class).where(
        getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final Number getAutoIncrementingId(BaseClass model) {
    return model.id;
  }

  @Override
  public final Class<BaseClass> getModelClass() {
    return BaseClass.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BaseClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BaseClass model) {
    // Columns are fetched by name, with `nodes` going into nodesJson. Absent or NULL columns fall
    // back to defaults.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.nodesJson = cursor.getStringOrDefault("nodes");
    model.setFlavor(cursor.getStringOrDefault("flavor"));
  }

  @Override
  public final BaseClass newInstance() {
    return new BaseClass();
  }

  @Override
  public final void updateAutoIncrement(BaseClass model, Number id) {
    // Narrows the generated key to int, the type of the id field.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<BaseClass> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Class`(`id`,`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // All columns except id are TEXT, and IF NOT EXISTS lets this run when the table already
    // exists.
    return "CREATE TABLE IF NOT EXISTS `Class`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Class` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // No `id` column, so SQLite picks the key. The five placeholders line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `Class`(`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: six in SET and one in WHERE.
    return "UPDATE `Class` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`flavor`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted `Class`, the same spelling every query here uses.
    return "`Class`";
  }
}
