package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import rb.ConditionGroup;
import rb.DatabaseQueryFactory;

import sb.Column;
import sb.Property;

import vb.ModelCache;
import vb.SimpleModelCache;

import wb.ModelAdapter;

import yb.DatabaseStatement;
import yb.DatabaseTransaction;
import yb.FlowCursor;

/**
 * Maps Theme objects to the `Theme` table; every positional bind below must follow the column
 * order of the query strings.
 */
public final class ThemeAdapter extends ModelAdapter<Theme> {
  public static final Column<Integer> ID = new Column<>(Theme.class, "id");

  public static final Column<String> NAME = new Column<>(Theme.class, "name");

  public static final Column<String> SOURCE = new Column<>(Theme.class, "source");

  public static final Column<String> INTERNAL_ID = new Column<>(Theme.class, "internalId");

  public static final Column<String> POWERS = new Column<>(Theme.class, "powers");

  public static final Column<String> FEATURES = new Column<>(Theme.class, "features");

  public static final Column<String> PREREQS = new Column<>(Theme.class, "prereqs");

  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[]{ID,NAME,SOURCE,INTERNAL_ID,POWERS,FEATURES,PREREQS};

  public ThemeAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Theme model) {
    values.put("`id`", model.id);
    bindToContentValues(values, model);
  }

  /**
   * Binds only the key, which fills the single placeholder of getDeleteQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Theme model) {
    statement.bindLong(1, model.id);
  }

  /**
   * Fills start+1 to start+6 in table order after id. With start 1 these follow id in
   * getInsertQuery; with start 0 they line up with the six placeholders of
   * getInsertWithoutIdQuery.
   */
  @Override
  public final void bindToStatementWithOffset(DatabaseStatement statement, Theme model,
      int start) {
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getPowers());
    statement.bindStringOrNull(start + 5, model.getFeatures());
    statement.bindStringOrNull(start + 6, model.getPrereqs());
  }

  /**
   * Leaves id out; bindToInsertValues adds it before delegating here.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Theme model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`powers`", model.getPowers());
    values.put("`features`", model.getFeatures());
    values.put("`prereqs`", model.getPrereqs());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Theme model) {
    statement.bindLong(1, model.id);
    bindToStatementWithOffset(statement, model, 1);
  }

  /**
   * Eight placeholders: id at 1 for `SET id=?`, the six text columns at 2 to 7, and id again at 8
   * for the WHERE clause. Binding a different value at 1 than at 8 would move the row to a new
   * key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Theme model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getPowers());
    statement.bindStringOrNull(6, model.getFeatures());
    statement.bindStringOrNull(7, model.getPrereqs());
    statement.bindLong(8, model.id);
  }

  /**
   * An id of zero or below counts as unsaved and skips the count query.
   */
  @Override
  public final boolean exists(Theme model, DatabaseTransaction transaction) {
    return model.id > 0 && DatabaseQueryFactory.selectCountOf().from(Theme.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getModelId(Theme model) {
    return model.id;
  }

  @Override
  public final Class<Theme> getModelClass() {
    return Theme.class;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Theme model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Theme model) {
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setPowers(cursor.getStringOrDefault("powers"));
    model.setFeatures(cursor.getStringOrDefault("features"));
    model.setPrereqs(cursor.getStringOrDefault("prereqs"));
  }

  @Override
  public final Theme createModel() {
    return new Theme();
  }

  /**
   * intValue keeps only the low 32 bits, so a row id above Integer.MAX_VALUE would not round-trip.
   */
  @Override
  public final void setAutoIncrementId(Theme model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final ModelCache<Theme> createModelCache() {
    return new SimpleModelCache<>();
  }

  @Override
  public final String getInsertQuery() {
    return "INSERT INTO `Theme`(`id`,`name`,`source`,`internalId`,`powers`,`features`,`prereqs`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * AUTOINCREMENT keeps SQLite from handing out ids of deleted rows again.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Theme`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `powers` TEXT, `features` TEXT, `prereqs` TEXT)";
  }

  @Override
  public final String getDeleteQuery() {
    return "DELETE FROM `Theme` WHERE `id`=?";
  }

  @Override
  public final String getInsertWithoutIdQuery() {
    return "INSERT INTO `Theme`(`name`,`source`,`internalId`,`powers`,`features`,`prereqs`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateQuery() {
    return "UPDATE `Theme` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`powers`=?,`features`=?,`prereqs`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Theme`";
  }
}
