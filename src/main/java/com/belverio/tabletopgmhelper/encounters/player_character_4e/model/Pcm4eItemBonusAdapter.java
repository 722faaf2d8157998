/*
 * Maps Pcm4eItemBonus objects to and from the `Pcm4eItemBonus` table, keyed by an auto-increment
 * `pk`. Column Property fields feed query building. bindToInsertValues and bindToInsertStatement
 * hold the shared list of non-key columns, and the key-aware methods put `pk` ahead of them. After
 * an insert, updateAutoIncrement stores the new id, and exists skips the database for a pk of 0 or
 * less. itemId is read and written through the field directly while the other columns use
 * accessors, and perTier is stored as INTEGER 0 or 1.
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

public final class Pcm4eItemBonusAdapter extends ModelAdapter<Pcm4eItemBonus> {
  /**
   * Key column; exists treats a value of 0 or less as not stored.
   */
  public static final Property<Integer> pk = new Property<>(Pcm4eItemBonus.class, "pk");

  /**
   * Column whose model field is accessed directly rather than through a getter or setter.
   */
  public static final Property<Integer> itemId = new Property<>(Pcm4eItemBonus.class, "itemId");

  /**
   * Boolean column stored as an INTEGER holding 1 or 0.
   */
  public static final Property<Boolean> perTier = new Property<>(Pcm4eItemBonus.class, "perTier");

  public static final Property<Integer> bonus = new Property<>(Pcm4eItemBonus.class, "bonus");

  public static final Property<String> dependency = new Property<>(Pcm4eItemBonus.class, "dependency");

  public static final Property<Integer> encounterId = new Property<>(Pcm4eItemBonus.class, "encounterId");

  public static final Property<String> name = new Property<>(Pcm4eItemBonus.class, "name");

  public static final Property<String> description = new Property<>(Pcm4eItemBonus.class, "description");

  public static final Property<String> iconId = new Property<>(Pcm4eItemBonus.class, "iconId");

  /**
   * All nine columns in table order, pk first; the bind positions below follow this order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {pk,itemId,perTier,bonus,dependency,encounterId,name,description,iconId};

  public Pcm4eItemBonusAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Pcm4eItemBonus> getModelClass() {
    return Pcm4eItemBonus.class;
  }

  @Override
  public final String getTableName() {
    return "`Pcm4eItemBonus`";
  }

  @Override
  public final void updateAutoIncrement(Pcm4eItemBonus model, Number id) {
    // Records the row id assigned by the insert; intValue narrows it to int.
    model.pk = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Pcm4eItemBonus model) {
    return model.pk;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm4eItemBonus model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Single-column match on pk, reused by exists.
    clause.and(pk.eq(model.pk));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, Pcm4eItemBonus model) {
    // Adds the key, then delegates so that the eight other columns come from one list.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pcm4eItemBonus model,
      int start) {
    // Offset by start: start 0 puts itemId at 1 and iconId at 8 for the eight-placeholder
    // getInsertStatementQuery, and start 1 shifts them to 2 and 9, behind pk, in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.itemId);
    // true is bound as 1 and false as 0, the encoding loadFromCursor reads back.
    statement.bindLong(2 + start, model.isPerTier() ? 1L : 0L);
    statement.bindLong(3 + start, model.getBonus());
    statement.bindStringOrNull(4 + start, model.getDependency());
    statement.bindLong(5 + start, model.getEncounterId());
    statement.bindStringOrNull(6 + start, model.getName());
    statement.bindStringOrNull(7 + start, model.getDescription());
    statement.bindStringOrNull(8 + start, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pcm4eItemBonus model) {
    values.put("`itemId`", model.itemId);
    // Same 1 or 0 encoding as the statement path, so both insert routes store the same value.
    values.put("`perTier`", model.isPerTier() ? 1 : 0);
    values.put("`bonus`", model.getBonus());
    values.put("`dependency`", model.getDependency());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Pcm4eItemBonus model) {
    // pk takes parameter 1, which is why the other columns are bound with start 1.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pcm4eItemBonus model) {
    // Nine SET parameters in column order, then parameter 10 for WHERE `pk`; pk appears in both
    // with the same value, so the key is left as it was.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.itemId);
    statement.bindLong(3, model.isPerTier() ? 1L : 0L);
    statement.bindLong(4, model.getBonus());
    statement.bindStringOrNull(5, model.getDependency());
    statement.bindLong(6, model.getEncounterId());
    statement.bindStringOrNull(7, model.getName());
    statement.bindStringOrNull(8, model.getDescription());
    statement.bindStringOrNull(9, model.getIconId());
    statement.bindLong(10, model.pk);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pcm4eItemBonus model) {
    statement.bindLong(1, model.pk);
  }

  @Override
  public final boolean exists(Pcm4eItemBonus model, DatabaseWrapper wrapper) {
    // Short-circuits before the count query when pk is not positive, so a new model is reported
    // absent.
    return model.pk > 0 && SQLite.selectCountOf().from(Pcm4eItemBonus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm4eItemBonus model) {
    // Columns are read by name; absent or NULL int and string columns fall back to the cursor's
    // defaults.
    model.pk = cursor.getIntOrDefault("pk");
    model.itemId = cursor.getIntOrDefault("itemId");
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
    // AUTOINCREMENT on pk lets SQLite pick the key when the insert leaves it out.
    return "CREATE TABLE IF NOT EXISTS `Pcm4eItemBonus`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` INTEGER, `perTier` INTEGER, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pcm4eItemBonus`(`pk`,`itemId`,`perTier`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Pcm4eItemBonus`(`itemId`,`perTier`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pcm4eItemBonus` SET `pk`=?,`itemId`=?,`perTier`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm4eItemBonus` WHERE `pk`=?";
  }

  @Override
  public final Pcm4eItemBonus newInstance() {
    return new Pcm4eItemBonus();
  }

  @Override
  public final ModelSaver<Pcm4eItemBonus> createSingleModelSaver() {
    // Saver paired with updateAutoIncrement and getAutoIncrementingId, for rows whose key comes
    // from the insert.
    return new AutoIncrementModelSaver<>();
  }
}
