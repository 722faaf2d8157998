/*
 * Maps Equipment4eListItem objects to and from rows of the `Equipment4eListItem` SQLite table for
 * the DBFlow ModelAdapter base class. Static Property fields name each column for query building.
 * The bind methods copy model values into ContentValues or positional statement parameters, and
 * loadFromCursor copies a row back into a model. The auto-increment `pk` is the only key: it is
 * bound only where the SQL text lists it, filled in after an insert through updateAutoIncrement,
 * and checked by exists before any query. Each bind method's parameter order has to match the
 * column order of the SQL string it pairs with.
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

public final class Equipment4eListItemAdapter extends ModelAdapter<Equipment4eListItem> {
  /**
   * Key column; exists treats a pk of 0 or less as not stored.
   */
  public static final Property<Integer> pk = new Property<>(Equipment4eListItem.class, "pk");

  /**
   * This column is named by an SQL keyword, which is why every SQL string here quotes it with
   * backticks.
   */
  public static final Property<Integer> order = new Property<>(Equipment4eListItem.class, "order");

  public static final Property<Integer> amount = new Property<>(Equipment4eListItem.class, "amount");

  public static final Property<Integer> encounterId = new Property<>(Equipment4eListItem.class, "encounterId");

  public static final Property<String> name = new Property<>(Equipment4eListItem.class, "name");

  public static final Property<String> description = new Property<>(Equipment4eListItem.class, "description");

  public static final Property<String> iconId = new Property<>(Equipment4eListItem.class, "iconId");

  /**
   * Columns in table order, pk first; the positional binds below follow the same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {pk,order,amount,encounterId,name,description,iconId};

  public Equipment4eListItemAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Equipment4eListItem> getModelClass() {
    return Equipment4eListItem.class;
  }

  @Override
  public final String getTableName() {
    return "`Equipment4eListItem`";
  }

  @Override
  public final void updateAutoIncrement(Equipment4eListItem model, Number id) {
    // Writes the id assigned by the insert back into the model; intValue narrows the Number, so an
    // id beyond the int range would wrap.
    model.pk = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Equipment4eListItem model) {
    return model.pk;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Equipment4eListItem model) {
    // The WHERE clause for this model matches the single row with its pk; exists reuses it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(pk.eq(model.pk));
    return clause;
  }

  @Override
  public final void bindToContentValues(ContentValues values, Equipment4eListItem model) {
    // ContentValues form that includes the key, then the remaining columns through
    // bindToInsertValues, so both forms share one column list.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Equipment4eListItem model,
      int start) {
    // Parameters are offset by start: with start 0, order lands at 1 and iconId at 6 for the six
    // placeholders of getInsertStatementQuery; with start 1 they land at 2 and 7, after pk, for
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getOrder());
    statement.bindLong(2 + start, model.getAmount());
    statement.bindLong(3 + start, model.getEncounterId());
    // bindStringOrNull lets a null name, description or iconId be stored as SQL NULL.
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Equipment4eListItem model) {
    values.put("`order`", model.getOrder());
    values.put("`amount`", model.getAmount());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Equipment4eListItem model) {
    // pk takes parameter 1, so the other columns are bound with start 1 to fill parameters 2
    // through 7 of the seven placeholders.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Equipment4eListItem model) {
    // Parameters 1 to 7 fill the SET list in column order and parameter 8 fills WHERE `pk`; both
    // use the same pk, so the key is rewritten with its current value.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.getOrder());
    statement.bindLong(3, model.getAmount());
    statement.bindLong(4, model.getEncounterId());
    statement.bindStringOrNull(5, model.getName());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getIconId());
    statement.bindLong(8, model.pk);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Equipment4eListItem model) {
    statement.bindLong(1, model.pk);
  }

  @Override
  public final boolean exists(Equipment4eListItem model, DatabaseWrapper wrapper) {
    // The pk check short-circuits, so a model with pk 0 is reported absent without running the
    // count query.
    return model.pk > 0 && SQLite.selectCountOf().from(Equipment4eListItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Equipment4eListItem model) {
    // Each column is read by name, so the cursor's column order does not matter; a missing or NULL
    // value falls back to the cursor's default.
    model.pk = cursor.getIntOrDefault("pk");
    model.setOrder(cursor.getIntOrDefault("order"));
    model.setAmount(cursor.getIntOrDefault("amount"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final String getCreationQuery() {
    // pk is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves
    // it out.
    return "CREATE TABLE IF NOT EXISTS `Equipment4eListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Equipment4eListItem`(`pk`,`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Equipment4eListItem`(`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Equipment4eListItem` SET `pk`=?,`order`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Equipment4eListItem` WHERE `pk`=?";
  }

  @Override
  public final ModelSaver<Equipment4eListItem> createSingleModelSaver() {
    // Saver paired with the auto-increment hooks above, for models whose key comes from the
    // insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Equipment4eListItem newInstance() {
    return new Equipment4eListItem();
  }
}
