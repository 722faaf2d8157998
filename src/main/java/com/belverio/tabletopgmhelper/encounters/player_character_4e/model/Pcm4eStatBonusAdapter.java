/*
 * Maps Pcm4eStatBonus objects to and from a table named `Pcm4eStatBonusListItem`. That name
 * differs from the model class name, so any hand-written SQL must use the name returned by
 * getTableName. Rows are keyed by an auto-increment `pk` that updateAutoIncrement fills after an
 * insert and that exists checks before querying. The non-key columns are listed once in
 * bindToInsertValues and bindToInsertStatement, and the key-aware binds put `pk` ahead of them.
 * perTier is kept as INTEGER 0 or 1.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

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

public final class Pcm4eStatBonusAdapter extends ModelAdapter<Pcm4eStatBonus> {
  /**
   * Key column; a value of 0 or less makes exists report the model as absent.
   */
  public static final Property<Integer> pk = new Property<>(Pcm4eStatBonus.class, "pk");

  /**
   * Boolean column held as INTEGER 1 or 0.
   */
  public static final Property<Boolean> perTier = new Property<>(Pcm4eStatBonus.class, "perTier");

  public static final Property<Integer> bonus = new Property<>(Pcm4eStatBonus.class, "bonus");

  public static final Property<String> dependency = new Property<>(Pcm4eStatBonus.class, "dependency");

  public static final Property<Integer> encounterId = new Property<>(Pcm4eStatBonus.class, "encounterId");

  public static final Property<String> name = new Property<>(Pcm4eStatBonus.class, "name");

  public static final Property<String> description = new Property<>(Pcm4eStatBonus.class, "description");

  public static final Property<String> iconId = new Property<>(Pcm4eStatBonus.class, "iconId");

  /**
   * All eight columns in table order, pk first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {pk,perTier,bonus,dependency,encounterId,name,description,iconId};

  public Pcm4eStatBonusAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Pcm4eStatBonus> getModelClass() {
    return Pcm4eStatBonus.class;
  }

  @Override
  public final String getTableName() {
    // Query builders that start from Pcm4eStatBonus.class, such as the one in exists, use this
    // name for the table.
    return "`Pcm4eStatBonusListItem`";
  }

  @Override
  public final void updateAutoIncrement(Pcm4eStatBonus model, Number id) {
    // Stores the id from the insert; intValue narrows the Number to int.
    model.pk = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Pcm4eStatBonus model) {
    return model.pk;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm4eStatBonus model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches one row by pk; exists reuses this clause.
    clause.and(pk.eq(model.pk));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, Pcm4eStatBonus model) {
    // Puts the key, then reuses bindToInsertValues for the seven other columns.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pcm4eStatBonus model,
      int start) {
    // Offset by start: start 0 puts perTier at 1 and iconId at 7 for the seven-placeholder
    // getInsertStatementQuery, and start 1 moves them to 2 and 8, after pk, in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.isPerTier() ? 1L : 0L);
    statement.bindLong(2 + start, model.getBonus());
    statement.bindStringOrNull(3 + start, model.getDependency());
    statement.bindLong(4 + start, model.getEncounterId());
    statement.bindStringOrNull(5 + start, model.getName());
    statement.bindStringOrNull(6 + start, model.getDescription());
    statement.bindStringOrNull(7 + start, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pcm4eStatBonus model) {
    // Same 1 or 0 encoding as the statement path and as loadFromCursor.
    values.put("`perTier`", model.isPerTier() ? 1 : 0);
    values.put("`bonus`", model.getBonus());
    values.put("`dependency`", model.getDependency());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Pcm4eStatBonus model) {
    // pk goes to parameter 1 and the rest follow with start 1, filling all eight placeholders.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pcm4eStatBonus model) {
    // Eight SET parameters in column order, then parameter 9 for WHERE `pk`; the same pk is bound
    // to both, so the key keeps its value.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.isPerTier() ? 1L : 0L);
    statement.bindLong(3, model.getBonus());
    statement.bindStringOrNull(4, model.getDependency());
    statement.bindLong(5, model.getEncounterId());
    statement.bindStringOrNull(6, model.getName());
    statement.bindStringOrNull(7, model.getDescription());
    statement.bindStringOrNull(8, model.getIconId());
    statement.bindLong(9, model.pk);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pcm4eStatBonus model) {
    statement.bindLong(1, model.pk);
  }

  @Override
  public final boolean exists(Pcm4eStatBonus model, DatabaseWrapper wrapper) {
    // A non-positive pk ends the check without querying.
    return model.pk > 0 && SQLite.selectCountOf().from(Pcm4eStatBonus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm4eStatBonus model) {
    // Values are read by column name; missing or NULL int and string columns take the cursor
    // defaults.
    model.pk = cursor.getIntOrDefault("pk");
    // A missing or NULL column reads as false.
    int perTierIndex = cursor.getColumnIndex("perTier");
    if (perTierIndex != -1 && !cursor.isNull(perTierIndex)) {
      model.setPerTier(cursor.getBoolean(perTierIndex));
    } else {
      model.setPerTier(false);
    }
    model.setBonus(cursor.getIntOrDefault("bonus"));
    model.setDependency(cursor.getStringOrDefault("dependency"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets SQLite assign pk when the insert statement omits it.
    return "CREATE TABLE IF NOT EXISTS `Pcm4eStatBonusListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `perTier` INTEGER, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pcm4eStatBonusListItem`(`pk`,`perTier`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Pcm4eStatBonusListItem`(`perTier`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pcm4eStatBonusListItem` SET `pk`=?,`perTier`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm4eStatBonusListItem` WHERE `pk`=?";
  }

  @Override
  public final Pcm4eStatBonus newInstance() {
    return new Pcm4eStatBonus();
  }

  @Override
  public final ModelSaver<Pcm4eStatBonus> createSingleModelSaver() {
    // Saver that works with the auto-increment hooks, for rows whose key is set by the insert.
    return new AutoIncrementModelSaver<>();
  }
}
