/*
 * Maps RitualScroll objects to the RitualScroll SQLite table for DBFlow: eight columns keyed by an
 * autoincrement integer id, with level stored as an INTEGER. The Property fields support query
 * building. The bind methods copy model fields into statement parameters or ContentValues in the
 * order the SQL strings at the end of the class expect, and loadFromCursor copies a row back by
 * column name. New rows are inserted without id and get the generated key through
 * updateAutoIncrement; exists treats an id of zero or less as unsaved.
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
 * DBFlow adapter mapping {@link RitualScroll} to the `RitualScroll` table.
 * */
public final class RitualScrollAdapter extends ModelAdapter<RitualScroll> {
  public static final Property<Integer> id = new Property<Integer>(RitualScroll.class, "id");

  public static final Property<String> name = new Property<String>(RitualScroll.class, "name");

  public static final Property<String> source = new Property<String>(RitualScroll.class, "source");

  public static final Property<String> internalId = new Property<String>(RitualScroll.class, "internalId");

  public static final Property<Integer> level = new Property<Integer>(RitualScroll.class, "level");

  public static final Property<String> marketPrice = new Property<String>(RitualScroll.class, "marketPrice");

  public static final Property<String> type = new Property<String>(RitualScroll.class, "type");

  public static final Property<String> ritualId = new Property<String>(RitualScroll.class, "ritualId");

  /**
   * All eight columns in the same order as the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, source, internalId, level, marketPrice, type, ritualId};

  public RitualScrollAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Adds id, then hands the seven other columns to bindToInsertValues, using backtick-quoted keys
   * that match the SQL column names.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RitualScroll model) {
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RitualScroll model) {
    // The only placeholder in getDeleteStatementQuery is the WHERE id.
    statement.bindLong(1, model.id);
  }

  /**
   * Binds seven columns at start+1 to start+7: start 0 for getInsertStatementQuery, and start 1
   * from bindToStatement so they follow id at position 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RitualScroll model,
      int start) {
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindStringOrNull(2 + start, model.source);
    statement.bindStringOrNull(3 + start, model.internalId);
    // level is an int in this model and goes into the INTEGER column with bindLong.
    statement.bindLong(4 + start, model.getLevel());
    statement.bindStringOrNull(5 + start, model.getMarketPrice());
    statement.bindStringOrNull(6 + start, model.getType());
    statement.bindStringOrNull(7 + start, model.getRitualId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RitualScroll model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`level`", model.getLevel());
    values.put("`marketPrice`", model.getMarketPrice());
    values.put("`type`", model.getType());
    values.put("`ritualId`", model.getRitualId());
  }

  /**
   * Fills the eight placeholders of getCompiledStatementQuery: id at 1, then the other seven at 2
   * to 8.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, RitualScroll model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 8 are the SET values, id among them, and 9 is the WHERE id; binding the same id
   * twice leaves the key unchanged.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RitualScroll model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindLong(5, model.getLevel());
    statement.bindStringOrNull(6, model.getMarketPrice());
    statement.bindStringOrNull(7, model.getType());
    statement.bindStringOrNull(8, model.getRitualId());
    statement.bindLong(9, model.id);
  }

  @Override
  public final boolean exists(RitualScroll model, DatabaseWrapper wrapper) {
    // Ids of zero or below cannot come from the autoincrement column, so the count query runs only
    // for a model that may already be stored.
    return model.id > 0 && SQLite.selectCountOf()
        .from(RitualScroll.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(RitualScroll model) {
    return model.id;
  }

  @Override
  public final Class<RitualScroll> getModelClass() {
    return RitualScroll.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RitualScroll model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key condition is id alone, shared by exists.
    clause.and(id.is(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RitualScroll model) {
    // Read by column name; a NULL level comes back as the cursor's int default rather than
    // failing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setLevel(cursor.getIntOrDefault("level"));
    model.setMarketPrice(cursor.getStringOrDefault("marketPrice"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setRitualId(cursor.getStringOrDefault("ritualId"));
  }

  @Override
  public final RitualScroll newInstance() {
    return new RitualScroll();
  }

  @Override
  public final void updateAutoIncrement(RitualScroll model, Number id) {
    // Called with the new row id after an insert; intValue narrows it to int.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<RitualScroll> createSingleModelSaver() {
    // Inserts without id and passes the generated key to updateAutoIncrement.
    return new AutoIncrementModelSaver<RitualScroll>();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again without failing, but it never alters a table that already
    // exists.
    return "CREATE TABLE IF NOT EXISTS `RitualScroll`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `level` INTEGER, `marketPrice` TEXT, `type` TEXT, `ritualId` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight SET values, then the WHERE id, matching bindToUpdateStatement.
    return "UPDATE `RitualScroll` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`level`=?,`marketPrice`=?,`type`=?,`ritualId`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven columns without id, the layout bindToInsertStatement fills at start 0.
    return "INSERT INTO `RitualScroll`(`name`,`source`,`internalId`,`level`,`marketPrice`,`type`,`ritualId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RitualScroll` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The insert query with id first, so an explicit id can be written by bindToStatement.
    return "INSERT INTO `RitualScroll`(`id`,`name`,`source`,`internalId`,`level`,`marketPrice`,`type`,`ritualId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`RitualScroll`";
  }
}
