/*
 * Persists TowerDefenseEncounter objects in SQLite through DBFlow. The static Property fields name
 * each column for query building. The binding methods fill the ? placeholders of the query strings
 * below in the same column order. loadFromCursor rebuilds a model from a result row. The pk column
 * is an auto-increment key: plain inserts leave it out so SQLite assigns it, updateAutoIncrement
 * writes the new id back onto the model, and delete, update and exists find the row by pk.
 */
package towerdefense.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

/**
 * Maps {@link TowerDefenseEncounter} to the `TowerDefenseEncounter` table.
 */
public final class TowerDefenseEncounterAdapter extends ModelAdapter<TowerDefenseEncounter> {
  /**
   * Key column; getPrimaryConditionClause builds its pk = value condition from this property.
   */
  public static final Property<Integer> pkColumn = new Property<>(TowerDefenseEncounter.class, "pk");

  public static final Property<Integer> pointsColumn = new Property<>(TowerDefenseEncounter.class, "points");

  public static final Property<Integer> sidesAmountColumn = new Property<>(TowerDefenseEncounter.class, "sidesAmount");

  public static final Property<Integer> helpersAmountColumn = new Property<>(TowerDefenseEncounter.class, "helpersAmount");

  /**
   * order is an SQL keyword, which is why every column name in the query strings and ContentValues
   * keys is wrapped in backticks.
   */
  public static final Property<Integer> orderColumn = new Property<>(TowerDefenseEncounter.class, "order");

  public static final Property<String> nameColumn = new Property<>(TowerDefenseEncounter.class, "name");

  public static final Property<String> descriptionColumn = new Property<>(TowerDefenseEncounter.class, "description");

  public static final Property<String> iconIdColumn = new Property<>(TowerDefenseEncounter.class, "iconId");

  /**
   * Same column order as the creation query and the compiled insert query, with pk first.
   */
  public static final Property[] allColumns = { TowerDefenseEncounterAdapter.pkColumn, TowerDefenseEncounterAdapter.pointsColumn, TowerDefenseEncounterAdapter.sidesAmountColumn, TowerDefenseEncounterAdapter.helpersAmountColumn, TowerDefenseEncounterAdapter.orderColumn, TowerDefenseEncounterAdapter.nameColumn, TowerDefenseEncounterAdapter.descriptionColumn, TowerDefenseEncounterAdapter.iconIdColumn};

  @Override
  public final Number getAutoIncrementingId(TowerDefenseEncounter model) {
    // The boxed pk is the value DBFlow treats as the row id; 0 means not yet saved, as exists also
    // assumes.
    return model.pk;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    // Fills the only placeholder of the delete query, the pk in its WHERE clause.
    statement.bindLong(1, model.pk);
  }

  // Binds the non-key columns at positions start + 1 onwards.
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TowerDefenseEncounter model, int start) {
    // With start 0 these calls fill placeholders 1 to 7 of the insert query; bindToStatement
    // passes 1, so they fill 2 to 8 of the compiled query after the pk.
    statement.bindLong(start + 1, model.getPoints());
    statement.bindLong(start + 2, model.getSidesAmount());
    statement.bindLong(start + 3, model.getHelpersAmount());
    statement.bindLong(start + 4, model.getOrder());
    statement.bindString(start + 5, model.getName());
    statement.bindString(start + 6, model.getDescription());
    // Only iconId is bound with bindStringOrNull, so a missing icon is stored as SQL NULL; name
    // and description go through bindString.
    statement.bindStringOrNull(start + 7, model.getIconId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, TowerDefenseEncounter model) {
    // Unlike bindToInsertValues, this set includes the pk, so the row can be written with its
    // existing key.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TowerDefenseEncounter model) {
    // Keys carry the same backticks as the column names in the query strings.
    values.put("`points`", model.getPoints());
    values.put("`sidesAmount`", model.getSidesAmount());
    values.put("`helpersAmount`", model.getHelpersAmount());
    values.put("`order`", model.getOrder());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    // The pk takes placeholder 1 of the compiled insert, then the other seven fields follow at 2
    // to 8 through bindToInsertStatement.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TowerDefenseEncounter model) {
    // The update query has nine placeholders: 1 to 8 for the SET list, with the pk first, and 9
    // for the WHERE clause.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.getPoints());
    statement.bindLong(3, model.getSidesAmount());
    statement.bindLong(4, model.getHelpersAmount());
    statement.bindLong(5, model.getOrder());
    statement.bindString(6, model.getName());
    statement.bindString(7, model.getDescription());
    statement.bindStringOrNull(8, model.getIconId());
    // Binding the same pk in SET and WHERE rewrites the row under its current key, so the row
    // keeps its identity.
    statement.bindLong(9, model.pk);
  }

  @Override
  public final boolean exists(TowerDefenseEncounter model, DatabaseWrapper transaction) {
    // A pk of 0 or below is reported as absent without touching the database. Otherwise a count
    // query filtered by the pk clause decides.
    return model.pk > 0 && SQLite.selectCountOf().from(TowerDefenseEncounter.class).where(getPrimaryConditionClause(model)).hasData(transaction);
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
  public final OperatorGroup getPrimaryConditionClause(TowerDefenseEncounter model) {
    // One condition, pk equal to the model's pk; exists relies on it to pick out a single row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(TowerDefenseEncounterAdapter.pkColumn.eq(model.pk));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TowerDefenseEncounter model) {
    // Values are read by column name, so the column order in the cursor does not matter. A missing
    // or null column leaves the cursor's default value instead of failing.
    model.pk = cursor.getIntOrDefault("pk");
    model.setPoints(cursor.getIntOrDefault("points"));
    model.setSidesAmount(cursor.getIntOrDefault("sidesAmount"));
    model.setHelpersAmount(cursor.getIntOrDefault("helpersAmount"));
    model.setOrder(cursor.getIntOrDefault("order"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final TowerDefenseEncounter newInstance() {
    return new TowerDefenseEncounter();
  }

  @Override
  public final void updateAutoIncrement(TowerDefenseEncounter model, Number id) {
    // The id is narrowed with intValue, so a row id beyond the int range would not fit into pk
    // unchanged.
    model.pk = id.intValue();
  }

  @Override
  public final ModelCache<TowerDefenseEncounter> createModelCache() {
    // Loaded models are kept in a map-backed cache built by this method.
    return new SimpleMapCache<TowerDefenseEncounter>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the pk, for writing a model whose key is already set; the plain insert query below
    // leaves it out.
    return "INSERT INTO `TowerDefenseEncounter`(`pk`,`points`,`sidesAmount`,`helpersAmount`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every database open without error. Declaring pk as INTEGER
    // PRIMARY KEY AUTOINCREMENT makes SQLite hand out the ids.
    return "CREATE TABLE IF NOT EXISTS `TowerDefenseEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `points` INTEGER, `sidesAmount` INTEGER, `helpersAmount` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TowerDefenseEncounter` WHERE `pk`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders, matching bindToInsertStatement called with start 0.
    return "INSERT INTO `TowerDefenseEncounter`(`points`,`sidesAmount`,`helpersAmount`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TowerDefenseEncounter` SET `pk`=?,`points`=?,`sidesAmount`=?,`helpersAmount`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  /**
   * The database definition is handed to ModelAdapter, which ties this adapter to its database.
   */
  public TowerDefenseEncounterAdapter(DatabaseDefinition holder) {
    super(holder);
  }
}
