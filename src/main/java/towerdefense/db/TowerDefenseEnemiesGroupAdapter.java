/*
 * Stores TowerDefenseEnemiesGroup objects in a SQLite table through DBFlow. The Property fields
 * identify columns for queries. The bind methods write model fields into the numbered placeholders
 * of the SQL strings at the end of the class, keeping one column order throughout. loadFromCursor
 * copies a result row back into a model. The auto-increment pk is omitted from plain inserts, set
 * on the model by updateAutoIncrement once SQLite assigns it, and used to locate the row for
 * delete, update and exists.
 */
package towerdefense.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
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
 * Maps {@link TowerDefenseEnemiesGroup} to the `TowerDefenseEnemiesGroup` table.
 */
public final class TowerDefenseEnemiesGroupAdapter extends ModelAdapter<TowerDefenseEnemiesGroup> {
  /**
   * The pk property is the only one used inside this class, in getPrimaryConditionClause.
   */
  public static final Property<Integer> pkColumn = new Property<>(TowerDefenseEnemiesGroup.class, "pk");

  public static final Property<Integer> roundWhenAppearColumn = new Property<>(TowerDefenseEnemiesGroup.class, "roundWhenAppear");

  public static final Property<Integer> pointsPerRoundColumn = new Property<>(TowerDefenseEnemiesGroup.class, "pointsPerRound");

  public static final Property<Integer> sideColumn = new Property<>(TowerDefenseEnemiesGroup.class, "side");

  /**
   * encounterId is a plain integer column. The creation query declares no foreign key, so the
   * database does not check its value.
   */
  public static final Property<Integer> encounterIdColumn = new Property<>(TowerDefenseEnemiesGroup.class, "encounterId");

  public static final Property<String> nameColumn = new Property<>(TowerDefenseEnemiesGroup.class, "name");

  public static final Property<String> descriptionColumn = new Property<>(TowerDefenseEnemiesGroup.class, "description");

  public static final Property<String> iconIdColumn = new Property<>(TowerDefenseEnemiesGroup.class, "iconId");

  /**
   * Lists pk first and then the fields in the order of the compiled insert and creation queries.
   */
  public static final Property[] allColumns = { TowerDefenseEnemiesGroupAdapter.pkColumn, TowerDefenseEnemiesGroupAdapter.roundWhenAppearColumn, TowerDefenseEnemiesGroupAdapter.pointsPerRoundColumn, TowerDefenseEnemiesGroupAdapter.sideColumn, TowerDefenseEnemiesGroupAdapter.encounterIdColumn, TowerDefenseEnemiesGroupAdapter.nameColumn, TowerDefenseEnemiesGroupAdapter.descriptionColumn, TowerDefenseEnemiesGroupAdapter.iconIdColumn};

  @Override
  public final Number getAutoIncrementingId(TowerDefenseEnemiesGroup model) {
    // Returns the boxed pk as the row id; a value of 0 marks a model not yet inserted, matching
    // the check in exists.
    return model.pk;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TowerDefenseEnemiesGroup model) {
    // The delete query has one placeholder, the pk that selects the row.
    statement.bindLong(1, model.pk);
  }

  // Binds the non-key columns at positions start + 1 onwards.
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TowerDefenseEnemiesGroup model, int start) {
    // Example: start 0 binds roundWhenAppear to placeholder 1 and iconId to 7 of the insert query;
    // start 1 shifts them to 2 and 8 of the compiled query.
    statement.bindLong(start + 1, model.getRoundWhenAppear());
    statement.bindLong(start + 2, model.getPointsPerRound());
    statement.bindLong(start + 3, model.getSide());
    statement.bindLong(start + 4, model.getEncounterId());
    statement.bindString(start + 5, model.getName());
    statement.bindString(start + 6, model.getDescription());
    // iconId alone may be bound as NULL through bindStringOrNull; name and description are bound
    // with bindString.
    statement.bindStringOrNull(start + 7, model.getIconId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, TowerDefenseEnemiesGroup model) {
    // Putting the pk first means these values carry the full row, key included. bindToInsertValues
    // alone leaves the key to SQLite.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TowerDefenseEnemiesGroup model) {
    // Each key is the backtick-quoted column name used in the SQL strings.
    values.put("`roundWhenAppear`", model.getRoundWhenAppear());
    values.put("`pointsPerRound`", model.getPointsPerRound());
    values.put("`side`", model.getSide());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TowerDefenseEnemiesGroup model) {
    // Placeholder 1 of the compiled insert is the pk. The remaining seven fields are bound at 2 to
    // 8 by passing start 1.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TowerDefenseEnemiesGroup model) {
    // Nine placeholders: 1 to 8 are the SET list beginning with pk, and 9 is the pk in the WHERE
    // clause.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.getRoundWhenAppear());
    statement.bindLong(3, model.getPointsPerRound());
    statement.bindLong(4, model.getSide());
    statement.bindLong(5, model.getEncounterId());
    statement.bindString(6, model.getName());
    statement.bindString(7, model.getDescription());
    statement.bindStringOrNull(8, model.getIconId());
    // Setting pk to the value it is matched on keeps the row's key unchanged by the update.
    statement.bindLong(9, model.pk);
  }

  @Override
  public final boolean exists(TowerDefenseEnemiesGroup model, DatabaseWrapper transaction) {
    // Models with pk 0 or negative are treated as not stored, and no query runs. Any other pk runs
    // a count query restricted to that key.
    return model.pk > 0 && SQLite.selectCountOf().from(TowerDefenseEnemiesGroup.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Class<TowerDefenseEnemiesGroup> getModelClass() {
    return TowerDefenseEnemiesGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`TowerDefenseEnemiesGroup`";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TowerDefenseEnemiesGroup model) {
    // Builds a single pk equality condition, the clause exists uses to locate this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(TowerDefenseEnemiesGroupAdapter.pkColumn.eq(model.pk));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TowerDefenseEnemiesGroup model) {
    // Columns are looked up by name, so order in the cursor is irrelevant. Absent or null columns
    // yield the cursor's default rather than an error.
    model.pk = cursor.getIntOrDefault("pk");
    model.setRoundWhenAppear(cursor.getIntOrDefault("roundWhenAppear"));
    model.setPointsPerRound(cursor.getIntOrDefault("pointsPerRound"));
    model.setSide(cursor.getIntOrDefault("side"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final TowerDefenseEnemiesGroup newInstance() {
    return new TowerDefenseEnemiesGroup();
  }

  @Override
  public final void updateAutoIncrement(TowerDefenseEnemiesGroup model, Number id) {
    // intValue narrows the generated id to fit the int pk field.
    model.pk = id.intValue();
  }

  @Override
  public final ModelCache<TowerDefenseEnemiesGroup> createModelCache() {
    // A map-backed cache holds loaded models for this table.
    return new SimpleMapCache<TowerDefenseEnemiesGroup>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This form carries the pk explicitly, unlike getInsertStatementQuery, which lets SQLite
    // generate it.
    return "INSERT INTO `TowerDefenseEnemiesGroup`(`pk`,`roundWhenAppear`,`pointsPerRound`,`side`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Safe to run repeatedly thanks to IF NOT EXISTS. SQLite assigns pk values through INTEGER
    // PRIMARY KEY AUTOINCREMENT.
    return "CREATE TABLE IF NOT EXISTS `TowerDefenseEnemiesGroup`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `roundWhenAppear` INTEGER, `pointsPerRound` INTEGER, `side` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TowerDefenseEnemiesGroup` WHERE `pk`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `TowerDefenseEnemiesGroup`(`roundWhenAppear`,`pointsPerRound`,`side`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Column order in SET matches bindToUpdateStatement, with the extra final placeholder for the
    // WHERE pk.
    return "UPDATE `TowerDefenseEnemiesGroup` SET `pk`=?,`roundWhenAppear`=?,`pointsPerRound`=?,`side`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  public TowerDefenseEnemiesGroupAdapter(DatabaseDefinition holder) {
    // Passes the database definition to ModelAdapter so the adapter belongs to that database.
    super(holder);
  }
}
