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
 * Maps ItemSet objects to the `ItemSet` table; positional binds in every method must follow the
 * column order of the query strings.
 */
public final class ItemSetAdapter extends ModelAdapter<ItemSet> {
  public static final Column<Integer> ID = new Column<>(ItemSet.class, "id");

  public static final Column<String> NAME = new Column<>(ItemSet.class, "name");

  public static final Column<String> SOURCE = new Column<>(ItemSet.class, "source");

  public static final Column<String> INTERNAL_ID = new Column<>(ItemSet.class, "internalId");

  public static final Column<String> TIER = new Column<>(ItemSet.class, "tier");

  public static final Column<String> LORE = new Column<>(ItemSet.class, "lore");

  public static final Column<String> SET_ITEMS = new Column<>(ItemSet.class, "setItems");

  public static final Column<String> FLAVOR = new Column<>(ItemSet.class, "flavor");

  public static final Column<String> BENEFITS = new Column<>(ItemSet.class, "benefits");

  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[]{ID,NAME,SOURCE,INTERNAL_ID,TIER,LORE,SET_ITEMS,FLAVOR,BENEFITS};

  public ItemSetAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  /**
   * id goes in first; bindToContentValues leaves it out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ItemSet model) {
    values.put("`id`", model.id);
    bindToContentValues(values, model);
  }

  /**
   * Only the key is bound, for the one placeholder in getDeleteQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ItemSet model) {
    statement.bindLong(1, model.id);
  }

  /**
   * Fills start+1 to start+8 in table order. With start 1 these follow id in getInsertQuery; with
   * start 0 they match the eight placeholders of getInsertWithoutIdQuery.
   */
  @Override
  public final void bindToStatementWithOffset(DatabaseStatement statement, ItemSet model,
      int start) {
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getTier());
    statement.bindStringOrNull(start + 5, model.getLore());
    statement.bindStringOrNull(start + 6, model.getSetItems());
    statement.bindStringOrNull(start + 7, model.getFlavor());
    // The `benefits` column is written from getBenefitsJson and read back through setBenefitsJson;
    // the column name and these accessors must stay paired in every method here.
    statement.bindStringOrNull(start + 8, model.getBenefitsJson());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ItemSet model) {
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
  public final void bindToInsertStatement(DatabaseStatement statement, ItemSet model) {
    statement.bindLong(1, model.id);
    bindToStatementWithOffset(statement, model, 1);
  }

  /**
   * Ten placeholders: id at 1 for `SET id=?`, the eight text columns at 2 to 9, and id again at 10
   * for the WHERE clause. Adding a column shifts the trailing id index.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemSet model) {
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

  /**
   * An id of zero or below counts as unsaved and never reaches the count query.
   */
  @Override
  public final boolean exists(ItemSet model, DatabaseTransaction transaction) {
    return model.id > 0 && DatabaseQueryFactory.selectCountOf().from(ItemSet.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getModelId(ItemSet model) {
    return model.id;
  }

  @Override
  public final Class<ItemSet> getModelClass() {
    return ItemSet.class;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ItemSet model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemSet model) {
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setTier(cursor.getStringOrDefault("tier"));
    model.setLore(cursor.getStringOrDefault("lore"));
    // setItems is the setter for the `setItems` column, paired with getSetItems on the write side.
    model.setItems(cursor.getStringOrDefault("setItems"));
    model.setFlavor(cursor.getStringOrDefault("flavor"));
    model.setBenefitsJson(cursor.getStringOrDefault("benefits"));
  }

  @Override
  public final ItemSet createModel() {
    return new ItemSet();
  }

  /**
   * intValue narrows the row id to int; values past Integer.MAX_VALUE would not round-trip.
   */
  @Override
  public final void setAutoIncrementId(ItemSet model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final ModelCache<ItemSet> createModelCache() {
    return new SimpleModelCache<>();
  }

  @Override
  public final String getInsertQuery() {
    return "INSERT INTO `ItemSet`(`id`,`name`,`source`,`internalId`,`tier`,`lore`,`setItems`,`flavor`,`benefits`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ItemSet`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `tier` TEXT, `lore` TEXT, `setItems` TEXT, `flavor` TEXT, `benefits` TEXT)";
  }

  @Override
  public final String getDeleteQuery() {
    return "DELETE FROM `ItemSet` WHERE `id`=?";
  }

  @Override
  public final String getInsertWithoutIdQuery() {
    return "INSERT INTO `ItemSet`(`name`,`source`,`internalId`,`tier`,`lore`,`setItems`,`flavor`,`benefits`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateQuery() {
    return "UPDATE `ItemSet` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`tier`=?,`lore`=?,`setItems`=?,`flavor`=?,`benefits`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ItemSet`";
  }
}
