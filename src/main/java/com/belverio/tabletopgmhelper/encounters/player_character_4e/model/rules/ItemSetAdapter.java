/*
 * Maps ItemSet objects to and from the `ItemSet` SQLite table for DBFlow's ModelAdapter. The
 * Property constants name the nine columns for query building. The query strings fix the
 * placeholder order, and each bind method fills those placeholders from the model's fields and
 * getters in that same order. loadFromCursor runs the reverse path, and updateAutoIncrement writes
 * the id SQLite assigns back into the model, which exists, delete and update then key on. A column
 * added in one of these places has to be added to all of them at the same position.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ItemSetAdapter extends ModelAdapter<ItemSet> {
  public static final Property<Integer> ID = new Property<>(ItemSet.class, "id");

  public static final Property<String> NAME = new Property<>(ItemSet.class, "name");

  public static final Property<String> SOURCE = new Property<>(ItemSet.class, "source");

  public static final Property<String> INTERNAL_ID = new Property<>(ItemSet.class, "internalId");

  public static final Property<String> TIER = new Property<>(ItemSet.class, "tier");

  public static final Property<String> LORE = new Property<>(ItemSet.class, "lore");

  public static final Property<String> SET_ITEMS = new Property<>(ItemSet.class, "setItems");

  public static final Property<String> FLAVOR = new Property<>(ItemSet.class, "flavor");

  public static final Property<String> BENEFITS = new Property<>(ItemSet.class, "benefits");

  /**
   * Lists every column in table order, id first; ID through BENEFITS each appear in it once.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[]{ID,NAME,SOURCE,INTERNAL_ID,TIER,LORE,SET_ITEMS,FLAVOR,BENEFITS};

  public ItemSetAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ItemSet model) {
    // The id goes in ahead of the other eight columns so the resulting ContentValues hold the full
    // row rather than only the insert columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemSet model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  /**
   * Binds the eight non-key columns at start + 1 through start + 8. With start 0 they fill the
   * eight placeholders of getInsertStatementQuery, where SQLite picks the id. bindToStatement
   * passes 1, so name lands at 2 and benefits at 9, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemSet model,
      int start) {
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getTier());
    statement.bindStringOrNull(start + 5, model.getLore());
    statement.bindStringOrNull(start + 6, model.getSetItems());
    statement.bindStringOrNull(start + 7, model.getFlavor());
    // The `benefits` column is bound from getBenefitsJson, so it holds whatever string that getter
    // returns, and loadFromCursor hands it back through setBenefitsJson.
    statement.bindStringOrNull(start + 8, model.getBenefitsJson());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ItemSet model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`tier`", model.getTier());
    values.put("`lore`", model.getLore());
    values.put("`setItems`", model.getSetItems());
    values.put("`flavor`", model.getFlavor());
    values.put("`benefits`", model.getBenefitsJson());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ItemSet model) {
    // Position 1 is the explicit id that getCompiledStatementQuery expects, since that query names
    // all nine columns, unlike the insert query.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemSet model) {
    // The update query has ten placeholders: nine SET values starting with the id, then the WHERE
    // key at 10. Both are the same model.id, so the row keeps its key while every other column is
    // overwritten.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getTier());
    statement.bindStringOrNull(6, model.getLore());
    statement.bindStringOrNull(7, model.getSetItems());
    statement.bindStringOrNull(8, model.getFlavor());
    statement.bindStringOrNull(9, model.getBenefitsJson());
    statement.bindLong(10, model.id);
  }

  @Override
  public final boolean exists(ItemSet model, DatabaseWrapper transaction) {
    // The id > 0 check short-circuits, so a model still at id 0 or below reports false without
    // running the count query.
    return model.id > 0 && SQLite.selectCountOf().from(ItemSet.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(ItemSet model) {
    return model.id;
  }

  @Override
  public final Class<ItemSet> getModelClass() {
    return ItemSet.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemSet model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on the id column; exists uses this clause to find the row.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemSet model) {
    // Each value is read by column name, so the order here is free; missing or null columns fall
    // back to the cursor's defaults rather than throwing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setTier(cursor.getStringOrDefault("tier"));
    model.setLore(cursor.getStringOrDefault("lore"));
    model.setItems(cursor.getStringOrDefault("setItems"));
    model.setFlavor(cursor.getStringOrDefault("flavor"));
    model.setBenefitsJson(cursor.getStringOrDefault("benefits"));
  }

  @Override
  public final ItemSet newInstance() {
    return new ItemSet();
  }

  @Override
  public final void updateAutoIncrement(ItemSet model, Number id) {
    // Narrows the row id SQLite returns to int, the type of the id field.
    model.id = id.intValue();
  }

  @Override
  public final ModelCache<ItemSet> createModelCache() {
    return new SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ItemSet`(`id`,`name`,`source`,`internalId`,`tier`,`lore`,`setItems`,`flavor`,`benefits`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is INTEGER PRIMARY KEY AUTOINCREMENT, which is why the insert query leaves it out and
    // updateAutoIncrement receives it afterwards. IF NOT EXISTS lets this run against a database
    // that already has the table.
    return "CREATE TABLE IF NOT EXISTS `ItemSet`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `tier` TEXT, `lore` TEXT, `setItems` TEXT, `flavor` TEXT, `benefits` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemSet` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ItemSet`(`name`,`source`,`internalId`,`tier`,`lore`,`setItems`,`flavor`,`benefits`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ItemSet` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`tier`=?,`lore`=?,`setItems`=?,`flavor`=?,`benefits`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ItemSet`";
  }
}
