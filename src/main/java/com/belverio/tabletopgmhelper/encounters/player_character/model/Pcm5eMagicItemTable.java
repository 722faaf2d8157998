/*
 * Maps rows of the `MagicItems` table to Pcm5eMagicItem objects and back for DBFlow, with an
 * auto-incrementing `id` key. Besides id, each row has seventeen columns: eleven text fields, four
 * nullable integer bonuses, a nodes JSON string and a custom flag. Reads go through loadFromCursor
 * and writes through the bind methods. Each bind method must fill placeholders in exactly the
 * column order of its matching SQL builder, where nodes comes before custom. After an insert,
 * updateAutoIncrement copies the new id into the model so that exists, update and delete address
 * that row.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class Pcm5eMagicItemTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eMagicItem> {
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eMagicItem.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> sourceProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "source");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> attunementProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "attunement");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> rarityProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "rarity");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> attackBonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eMagicItem.class, "attackBonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> spellBonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eMagicItem.class, "spellBonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> armorBonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eMagicItem.class, "armorBonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> saveBonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eMagicItem.class, "saveBonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> saveBonusStatProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "saveBonusStat");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> typeProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "type");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> weaponTypeProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "weaponType");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> statsProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "stats");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> sourcePageProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "sourcePage");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> weightProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "weight");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> costProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "cost");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nodesProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eMagicItem.class, "nodes");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> customProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(Pcm5eMagicItem.class, "custom");

  /**
   * Holds all eighteen column properties in the order of the creation query, with nodes before
   * custom.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {idProperty,nameProperty,sourceProperty,attunementProperty,rarityProperty,attackBonusProperty,spellBonusProperty,armorBonusProperty,saveBonusProperty,saveBonusStatProperty,typeProperty,weaponTypeProperty,statsProperty,sourcePageProperty,weightProperty,costProperty,nodesProperty,customProperty};

  public Pcm5eMagicItemTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eMagicItem> getModelClass() {
    return Pcm5eMagicItem.class;
  }

  @Override
  public final String getTableName() {
    return "`MagicItems`";
  }

  @Override
  public final Number getAutoIncrementingId(final Pcm5eMagicItem model) {
    // Boxes the int key; exists treats any id of 0 or less as never saved.
    return Integer.valueOf(model.id);
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eMagicItem model) {
    // The one-argument getters fall back when a column is absent or NULL: id becomes 0 and every
    // text column becomes null.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.setAttunement(cursor.getStringOrDefault("attunement"));
    model.setRarity(cursor.getStringOrDefault("rarity"));
    // Passing null as the default keeps a NULL or missing bonus as null instead of 0, so "no
    // bonus" stays distinct from a bonus of 0. The bind methods write that null back as NULL, so
    // the distinction survives a save.
    model.setAttackBonus(cursor.getIntOrDefault("attackBonus"              ,null));
    model.setSpellBonus(cursor.getIntOrDefault("spellBonus"              ,null));
    model.setArmorBonus(cursor.getIntOrDefault("armorBonus"              ,null));
    model.setSaveBonus(cursor.getIntOrDefault("saveBonus"              ,null));
    // saveBonusStat, weight and cost are TEXT columns, so their values reach the model exactly as
    // stored, with no numeric parsing.
    model.setSaveBonusStat(cursor.getStringOrDefault("saveBonusStat"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setWeaponType(cursor.getStringOrDefault("weaponType"));
    model.setStats(cursor.getStringOrDefault("stats"));
    model.setSourcePage(cursor.getStringOrDefault("sourcePage"));
    model.setWeight(cursor.getStringOrDefault("weight"));
    model.setCost(cursor.getStringOrDefault("cost"));
    // A missing or NULL nodes value loads as "", matching the "" written on save for a null nodes
    // string.
    model.setNodesJson(cursor.getStringOrDefault("nodes"              , ""));
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("custom");
      // Columns are looked up by name, so reading custom last does not depend on column order. An
      // absent column and a stored NULL both give false.
      if (i != -1) {
        if (cursor.isNull(i)) {
          model.setCustom(false);
        } else {
          model.setCustom(cursor.getBoolean(i));
        }
      } else {
        model.setCustom(false);
      }
    }
  }

  @Override
  public final boolean exists(final Pcm5eMagicItem model, final com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // The id test short-circuits. For id 0 the result is false with no query. For id 3 it counts
    // `MagicItems` rows where id = 3 and reports whether one exists.
    return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eMagicItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(final Pcm5eMagicItem model) {
    final com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // id alone identifies a row, so this equality is the complete key clause.
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eMagicItem model) {
    // Fills the WHERE `id`=? placeholder of the delete query.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eMagicItem model, int start) {
    // Binds seventeen values offset by start. With start 0, name fills 1 and custom fills 17 of
    // getInsertStatementQuery. bindToStatement passes 1, so id takes 1 and custom moves to 18.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.getAttunement());
    statement.bindStringOrNull(start + 4, model.getRarity());
    // A null bonus is bound as SQL NULL, not 0, preserving the null read by loadFromCursor.
    statement.bindNumberOrNull(start + 5, model.getAttackBonus());
    statement.bindNumberOrNull(start + 6, model.getSpellBonus());
    statement.bindNumberOrNull(start + 7, model.getArmorBonus());
    statement.bindNumberOrNull(start + 8, model.getSaveBonus());
    statement.bindStringOrNull(start + 9, model.getSaveBonusStat());
    statement.bindStringOrNull(start + 10, model.getType());
    statement.bindStringOrNull(start + 11, model.getWeaponType());
    statement.bindStringOrNull(start + 12, model.getStats());
    statement.bindStringOrNull(start + 13, model.getSourcePage());
    statement.bindStringOrNull(start + 14, model.getWeight());
    statement.bindStringOrNull(start + 15, model.getCost());
    // Every bind path writes "" for a null nodes string, so rows saved here never hold NULL in
    // nodes.
    if (model.getNodesJson() != null) {statement.bindString(start + 16, model.getNodesJson());} else {statement.bindString(start + 16, "");}
    {
      final boolean v = model.isCustom();
      // custom comes after nodes, as in the SQL builders; swapping the two indexes would write
      // each value into the other column.
      statement.bindLong(start + 17, v ? 1 : 0);
    }
  }

  @Override
  public final void bindToContentValues(final ContentValues values, final Pcm5eMagicItem model) {
    // Adds `id` so the values name an existing row. The insert values alone leave id for
    // AUTOINCREMENT.
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(final ContentValues values, final Pcm5eMagicItem model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`attunement`", model.getAttunement());
    values.put("`rarity`", model.getRarity());
    // ContentValues accepts a null Integer and stores NULL, so the bonuses stay nullable on this
    // path as well.
    values.put("`attackBonus`", model.getAttackBonus());
    values.put("`spellBonus`", model.getSpellBonus());
    values.put("`armorBonus`", model.getArmorBonus());
    values.put("`saveBonus`", model.getSaveBonus());
    values.put("`saveBonusStat`", model.getSaveBonusStat());
    values.put("`type`", model.getType());
    values.put("`weaponType`", model.getWeaponType());
    values.put("`stats`", model.getStats());
    values.put("`sourcePage`", model.getSourcePage());
    values.put("`weight`", model.getWeight());
    values.put("`cost`", model.getCost());
    // The same "" substitution as in the statement binds keeps both write paths consistent.
    values.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
    {
      final boolean v = model.isCustom();
      values.put("`custom`", v ? 1 : 0);
    }
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eMagicItem model) {
    // Placeholder 1 of the compiled insert takes the model's own id, so the insert keeps that key.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eMagicItem model) {
    // Binds nineteen values: 1 to 18 for the SET list, which starts with id, and 19 for the WHERE
    // id. Both get model.id, so the key is rewritten with its own value.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.getAttunement());
    statement.bindStringOrNull(5, model.getRarity());
    statement.bindNumberOrNull(6, model.getAttackBonus());
    statement.bindNumberOrNull(7, model.getSpellBonus());
    statement.bindNumberOrNull(8, model.getArmorBonus());
    statement.bindNumberOrNull(9, model.getSaveBonus());
    statement.bindStringOrNull(10, model.getSaveBonusStat());
    statement.bindStringOrNull(11, model.getType());
    statement.bindStringOrNull(12, model.getWeaponType());
    statement.bindStringOrNull(13, model.getStats());
    statement.bindStringOrNull(14, model.getSourcePage());
    statement.bindStringOrNull(15, model.getWeight());
    statement.bindStringOrNull(16, model.getCost());
    // nodes fills 17 and custom fills 18, the last two SET placeholders of
    // getUpdateStatementQuery.
    if (model.getNodesJson() != null) {statement.bindString(17, model.getNodesJson());} else {statement.bindString(17, "");}
    {
      final boolean v = model.isCustom();
      statement.bindLong(18, v ? 1 : 0);
    }
    // The WHERE key comes last, after all eighteen SET values.
    statement.bindLong(19, model.id);
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op for an existing table, which keeps its current columns.
    final StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`id` INTEGER PRIMARY KEY AUTOINCREMENT, ");
    builder.append("`name` TEXT, ");
    builder.append("`source` TEXT, ");
    builder.append("`attunement` TEXT, ");
    builder.append("`rarity` TEXT, ");
    // The four bonus columns carry no NOT NULL constraint, which lets them hold the NULL that
    // marks a missing bonus.
    builder.append("`attackBonus` INTEGER, ");
    builder.append("`spellBonus` INTEGER, ");
    builder.append("`armorBonus` INTEGER, ");
    builder.append("`saveBonus` INTEGER, ");
    builder.append("`saveBonusStat` TEXT, ");
    builder.append("`type` TEXT, ");
    builder.append("`weaponType` TEXT, ");
    builder.append("`stats` TEXT, ");
    builder.append("`sourcePage` TEXT, ");
    builder.append("`weight` TEXT, ");
    builder.append("`cost` TEXT, ");
    // nodes is declared before custom here, and every list of columns and bindings in this adapter
    // follows that order.
    builder.append("`nodes` TEXT, ");
    builder.append("`custom` INTEGER");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eMagicItem newInstance() {
    return new Pcm5eMagicItem();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eMagicItem> createModelCache() {
    // SimpleMapCache holds loaded models in a map keyed by their caching id.
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<Pcm5eMagicItem>();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so SQLite assigns it. The seventeen columns match the seventeen placeholders
    // bound with start 0.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`attunement`,");
    builder.append("`rarity`,");
    builder.append("`attackBonus`,");
    builder.append("`spellBonus`,");
    builder.append("`armorBonus`,");
    builder.append("`saveBonus`,");
    builder.append("`saveBonusStat`,");
    builder.append("`type`,");
    builder.append("`weaponType`,");
    builder.append("`stats`,");
    builder.append("`sourcePage`,");
    builder.append("`weight`,");
    builder.append("`cost`,");
    builder.append("`nodes`,");
    builder.append("`custom`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with `id` first, giving eighteen placeholders for bindToStatement.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`id`,");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`attunement`,");
    builder.append("`rarity`,");
    builder.append("`attackBonus`,");
    builder.append("`spellBonus`,");
    builder.append("`armorBonus`,");
    builder.append("`saveBonus`,");
    builder.append("`saveBonusStat`,");
    builder.append("`type`,");
    builder.append("`weaponType`,");
    builder.append("`stats`,");
    builder.append("`sourcePage`,");
    builder.append("`weight`,");
    builder.append("`cost`,");
    builder.append("`nodes`,");
    builder.append("`custom`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen SET placeholders plus the WHERE key give the nineteen that bindToUpdateStatement
    // binds.
    final StringBuilder builder = new StringBuilder("UPDATE ");
    builder.append(getTableName());
    builder.append(" SET ");
    builder.append("`id`=?,");
    builder.append("`name`=?,");
    builder.append("`source`=?,");
    builder.append("`attunement`=?,");
    builder.append("`rarity`=?,");
    builder.append("`attackBonus`=?,");
    builder.append("`spellBonus`=?,");
    builder.append("`armorBonus`=?,");
    builder.append("`saveBonus`=?,");
    builder.append("`saveBonusStat`=?,");
    builder.append("`type`=?,");
    builder.append("`weaponType`=?,");
    builder.append("`stats`=?,");
    builder.append("`sourcePage`=?,");
    builder.append("`weight`=?,");
    builder.append("`cost`=?,");
    builder.append("`nodes`=?,");
    builder.append("`custom`=?");
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes the one row whose id bindToDeleteStatement binds.
    final StringBuilder builder = new StringBuilder("DELETE FROM ");
    builder.append(getTableName());
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final void updateAutoIncrement(final Pcm5eMagicItem model, final Number id) {
    // Stores the id that SQLite returned for the insert, after which the model's key matches its
    // stored row.
    model.id = id.intValue();
  }
}
