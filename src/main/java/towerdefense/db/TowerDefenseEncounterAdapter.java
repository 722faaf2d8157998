package towerdefense.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import dbquery.ConditionGroup;
import dbquery.DatabaseQueryFactory;

import dbproperty.BaseProperty;
import dbproperty.Column;

import dbadapter.ModelAdapter;

import dbaccess.DatabaseStatement;
import dbaccess.DatabaseTransaction;
import dbaccess.FlowCursor;

import dbcontent.ContentHolder;
import dbcontent.ContentHolderImpl;

/**
 * Maps {@link TowerDefenseEncounter} to the `TowerDefenseEncounter` table.
 */
public final class TowerDefenseEncounterAdapter extends ModelAdapter<TowerDefenseEncounter> {
  public static final Column<Integer> pkColumn = new Column<>(TowerDefenseEncounter.class, "pk");

  public static final Column<Integer> pointsColumn = new Column<>(TowerDefenseEncounter.class, "points");

  public static final Column<Integer> sidesAmountColumn = new Column<>(TowerDefenseEncounter.class, "sidesAmount");

  public static final Column<Integer> helpersAmountColumn = new Column<>(TowerDefenseEncounter.class, "helpersAmount");

  public static final Column<Integer> orderColumn = new Column<>(TowerDefenseEncounter.class, "order");

  public static final Column<String> nameColumn = new Column<>(TowerDefenseEncounter.class, "name");

  public static final Column<String> descriptionColumn = new Column<>(TowerDefenseEncounter.class, "description");

  public static final Column<String> iconIdColumn = new Column<>(TowerDefenseEncounter.class, "iconId");

  /**
   * Listed in the same order as the columns in the create and full insert queries.
   */
  public static final BaseProperty[] allColumns = { TowerDefenseEncounterAdapter.pkColumn, TowerDefenseEncounterAdapter.pointsColumn, TowerDefenseEncounterAdapter.sidesAmountColumn, TowerDefenseEncounterAdapter.helpersAmountColumn, TowerDefenseEncounterAdapter.orderColumn, TowerDefenseEncounterAdapter.nameColumn, TowerDefenseEncounterAdapter.descriptionColumn, TowerDefenseEncounterAdapter.iconIdColumn};

  @Override
  public final Number getPrimaryKeyValue(TowerDefenseEncounter model) {
    return model.pk;
  }

  @Override
  public final void bindDeleteStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    // Position 1 is the only placeholder in getDeleteQuery.
    statement.bindLong(1, model.pk);
  }

  // Binds the non-key columns at positions start + 1 onwards.
  @Override
  public final void bindInsertValues(DatabaseStatement statement, TowerDefenseEncounter model, int start) {
    // With start 0 (getInsertQuery), points goes to 1 and iconId to 7. With start 1 (full insert),
    // they go to 2 and 8.
    statement.bindLong(start + 1, model.getPoints());
    statement.bindLong(start + 2, model.getSidesAmount());
    statement.bindLong(start + 3, model.getHelpersAmount());
    statement.bindLong(start + 4, model.getOrder());
    statement.bindString(start + 5, model.getName());
    statement.bindString(start + 6, model.getDescription());
    statement.bindString(start + 7, model.getIconId());
  }

  @Override
  public final void putAllValues(ContentValues values, TowerDefenseEncounter model) {
    // Keys keep the backticks used in the queries. `order` is an SQL keyword and must stay quoted.
    values.put("`pk`", model.pk);
    putInsertValues(values, model);
  }

  @Override
  public final void putInsertValues(ContentValues values, TowerDefenseEncounter model) {
    values.put("`points`", model.getPoints());
    values.put("`sidesAmount`", model.getSidesAmount());
    values.put("`helpersAmount`", model.getHelpersAmount());
    values.put("`order`", model.getOrder());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindFullInsertStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    statement.bindLong(1, model.pk);
    // The offset is 1 because the key already holds position 1.
    bindInsertValues(statement, model, 1);
  }

  @Override
  public final void bindUpdateStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    // The update has nine placeholders. The key is bound at 1 for SET and again at 9 for WHERE, so
    // the row keeps its key.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.getPoints());
    statement.bindLong(3, model.getSidesAmount());
    statement.bindLong(4, model.getHelpersAmount());
    statement.bindLong(5, model.getOrder());
    statement.bindString(6, model.getName());
    statement.bindString(7, model.getDescription());
    statement.bindString(8, model.getIconId());
    statement.bindLong(9, model.pk);
  }

  @Override
  public final boolean exists(TowerDefenseEncounter model, DatabaseTransaction transaction) {
    // A key of zero or less counts as not stored, and no count query runs.
    return model.pk > 0 && DatabaseQueryFactory.selectCountOf().from(TowerDefenseEncounter.class).where(getPrimaryKeyCondition(model)).hasData(transaction);
  }

  @Override
  public final Class<TowerDefenseEncounter> getModelClass() {
    return TowerDefenseEncounter.class;
  }

  @Override
  public final String getTableName() {
    return "`TowerDefenseEncounter`";
  }

  @Override
  public final ConditionGroup getPrimaryKeyCondition(TowerDefenseEncounter model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(TowerDefenseEncounterAdapter.pkColumn.eq(model.pk));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TowerDefenseEncounter model) {
    // Columns are read by name, so the cursor's column order does not matter.
    model.pk = cursor.getInt("pk");
    model.setPoints(cursor.getInt("points"));
    model.setSidesAmount(cursor.getInt("sidesAmount"));
    model.setHelpersAmount(cursor.getInt("helpersAmount"));
    model.setOrder(cursor.getInt("order"));
    model.setName(cursor.getString("name"));
    model.setDescription(cursor.getString("description"));
    model.setIconId(cursor.getString("iconId"));
  }

  @Override
  public final TowerDefenseEncounter newInstance() {
    return new TowerDefenseEncounter();
  }

  @Override
  public final void setPrimaryKeyValue(TowerDefenseEncounter model, Number id) {
    // intValue keeps only the low 32 bits, so a row id above 2147483647 would not round-trip.
    model.pk = id.intValue();
  }

  @Override
  public final ContentHolder<TowerDefenseEncounter> createContentHolder() {
    return new ContentHolderImpl<TowerDefenseEncounter>();
  }

  @Override
  public final String getFullInsertQuery() {
    return "INSERT INTO `TowerDefenseEncounter`(`pk`,`points`,`sidesAmount`,`helpersAmount`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreateTableQuery() {
    // IF NOT EXISTS lets this run on every start without failing on an existing table.
    return "CREATE TABLE IF NOT EXISTS `TowerDefenseEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `points` INTEGER, `sidesAmount` INTEGER, `helpersAmount` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteQuery() {
    return "DELETE FROM `TowerDefenseEncounter` WHERE `pk`=?";
  }

  @Override
  public final String getInsertQuery() {
    // Leaves out `pk` so AUTOINCREMENT assigns it.
    return "INSERT INTO `TowerDefenseEncounter`(`points`,`sidesAmount`,`helpersAmount`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateQuery() {
    // A column change must be mirrored here and in bindUpdateStatement, whose positions follow
    // this list.
    return "UPDATE `TowerDefenseEncounter` SET `pk`=?,`points`=?,`sidesAmount`=?,`helpersAmount`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  public TowerDefenseEncounterAdapter(DatabaseDefinition holder) {
    super(holder);
  }
}
