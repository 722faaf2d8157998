/*
 * Maps Pcm5eNormalItem objects to rows of the `NormalItems` SQLite table for the DBFlow library,
 * which calls these methods to build SQL, bind values and read rows back. Each write path
 * (ContentValues, plain insert, full compiled insert, update and delete) binds columns in the
 * order of its matching query string below. A column added or moved must therefore be changed in
 * the queries, the binders and loadFromCursor together. The id is the AUTOINCREMENT key: inserts
 * leave it out, updateAutoIncrement stores the generated value, and exists and
 * getPrimaryConditionClause find the row by it. A null nodes value is stored as an empty string,
 * and the custom flag as 1 or 0.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class NormalItemAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eNormalItem> {
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SOURCE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TYPE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> WEAPON_TYPE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> STATS;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SOURCE_PAGE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> WEIGHT;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> COST;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NODES;
   /**
    * Declared as Boolean although the column is INTEGER; the binders write it as 1 or 0 and
    * loadFromCursor turns it back into a boolean.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> CUSTOM;

   /**
    * Every column property in table order, the same order as the column list of the creation
    * query.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "id");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "name");
      SOURCE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "source");
      TYPE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "type");
      WEAPON_TYPE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "weaponType");
      STATS = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "stats");
      SOURCE_PAGE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "sourcePage");
      WEIGHT = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "weight");
      COST = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "cost");
      NODES = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "nodes");
      CUSTOM = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNormalItem.class, "custom");
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{ID, NAME, SOURCE, TYPE, WEAPON_TYPE, STATS, SOURCE_PAGE, WEIGHT, COST, NODES, CUSTOM};
   }

   public NormalItemAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToContentValues(ContentValues values, Pcm5eNormalItem item) {
      // Puts the id first and then reuses bindToInsertValues for the other ten columns, so both
      // ContentValues paths share one column list.
      values.put("`id`", item.id);
      this.bindToInsertValues(values, item);
   }

   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eNormalItem item) {
      // Only the id is bound, because the delete query has the single placeholder `id`=?.
      statement.bindLong(1, item.id);
   }

   // Binds every column except the id, starting after the given offset.
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eNormalItem item, int offset) {
      // With offset 0 (plain insert), name lands on placeholder 1 and custom on 10. With offset 1
      // from bindToStatement, the id takes 1, name 2 and custom 11, matching the compiled query's
      // eleven placeholders.
      statement.bindStringOrNull(offset + 1, item.name);
      statement.bindStringOrNull(offset + 2, item.source);
      statement.bindStringOrNull(offset + 3, item.getType());
      statement.bindStringOrNull(offset + 4, item.getWeaponType());
      statement.bindStringOrNull(offset + 5, item.getStats());
      statement.bindStringOrNull(offset + 6, item.getSourcePage());
      statement.bindStringOrNull(offset + 7, item.getWeight());
      statement.bindStringOrNull(offset + 8, item.getCost());
      // The other text columns bind NULL when absent, but nodes never does: a missing value is
      // written as an empty string, which is also the default loadFromCursor reads back.
      if (item.getNodesJson() != null) {
         statement.bindString(offset + 9, item.getNodesJson());
      } else {
         statement.bindString(offset + 9, "");
      }

      // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false in the
      // INTEGER column.
      long custom = item.isCustom() ? 1L : 0L;
      statement.bindLong(offset + 10, custom);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, Pcm5eNormalItem item) {
      values.put("`name`", item.name);
      values.put("`source`", item.source);
      values.put("`type`", item.getType());
      values.put("`weaponType`", item.getWeaponType());
      values.put("`stats`", item.getStats());
      values.put("`sourcePage`", item.getSourcePage());
      values.put("`weight`", item.getWeight());
      values.put("`cost`", item.getCost());
      // Same empty-string rule for nodes as the statement binder, so ContentValues writes and
      // statement writes store the same value.
      String nodes;
      if (item.getNodesJson() != null) {
         nodes = item.getNodesJson();
      } else {
         nodes = "";
      }

      values.put("`nodes`", nodes);
      // An int 1 or 0 here, the ContentValues counterpart of the long bound in the statement
      // paths.
      values.put("`custom`", item.isCustom() ? 1 : 0);
   }

   @Override
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eNormalItem item) {
      // Binds the id at placeholder 1 and shifts every other column by one, giving the eleven
      // values the compiled insert query expects.
      statement.bindLong(1, item.id);
      this.bindToInsertStatement(statement, item, 1);
   }

   // Binds all columns for an update, with the id again as the last argument of the WHERE clause.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eNormalItem item) {
      // Placeholder 1 rewrites `id` to its current value and placeholder 12 selects the row, so an
      // item with id 7 runs SET id=7 ... WHERE id=7. The ten columns between them follow the same
      // null and boolean rules as bindToInsertStatement.
      statement.bindLong(1, item.id);
      statement.bindStringOrNull(2, item.name);
      statement.bindStringOrNull(3, item.source);
      statement.bindStringOrNull(4, item.getType());
      statement.bindStringOrNull(5, item.getWeaponType());
      statement.bindStringOrNull(6, item.getStats());
      statement.bindStringOrNull(7, item.getSourcePage());
      statement.bindStringOrNull(8, item.getWeight());
      statement.bindStringOrNull(9, item.getCost());
      if (item.getNodesJson() != null) {
         statement.bindString(10, item.getNodesJson());
      } else {
         statement.bindString(10, "");
      }

      long custom;
      if (item.isCustom()) {
         custom = 1L;
      } else {
         custom = 0L;
      }

      statement.bindLong(11, custom);
      statement.bindLong(12, item.id);
   }

   @Override
   public final boolean exists(Pcm5eNormalItem item, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
      boolean exists;
      // An id of 0 or less is treated as having no row yet, so the count query is skipped and
      // false is returned. A positive id counts as existing only if a row with it is found.
      if (item.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eNormalItem.class).where(this.getPrimaryConditionClause(item)).hasData(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number getAutoIncrementingId(Pcm5eNormalItem item) {
      // Reports the id field, which holds the generated key once updateAutoIncrement has run after
      // an insert.
      return item.id;
   }

   @Override
   public final Class<Pcm5eNormalItem> getModelClass() {
      return Pcm5eNormalItem.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Pcm5eNormalItem item) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      // Matches on the id column alone, since it is the only primary key.
      conditions.and(ID.eq(item.id));
      return conditions;
   }

   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eNormalItem item) {
      // Columns are looked up by name, so their position in the cursor does not matter, and an
      // absent value falls back to the cursor's default.
      item.id = cursor.getIntOrDefault("id");
      item.name = cursor.getStringOrDefault("name");
      item.source = cursor.getStringOrDefault("source");
      item.setType(cursor.getStringOrDefault("type"));
      item.setWeaponType(cursor.getStringOrDefault("weaponType"));
      item.setStats(cursor.getStringOrDefault("stats"));
      item.setSourcePage(cursor.getStringOrDefault("sourcePage"));
      item.setWeight(cursor.getStringOrDefault("weight"));
      item.setCost(cursor.getStringOrDefault("cost"));
      // Nodes uses an explicit empty default, the same value the writers store for a missing nodes
      // string.
      item.setNodesJson(cursor.getStringOrDefault("nodes", ""));
      // A custom column that is absent (index -1) or NULL reads as false instead of being passed
      // to getBoolean.
      int columnIndex = cursor.getColumnIndex("custom");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         item.setCustom(cursor.getBoolean(columnIndex));
      } else {
         item.setCustom(false);
      }

   }

   @Override
   public final Pcm5eNormalItem newInstance() {
      return new Pcm5eNormalItem();
   }

   @Override
   public final void updateAutoIncrement(Pcm5eNormalItem item, Number number) {
      // The generated key arrives as a Number and is narrowed with intValue, so the id field holds
      // only keys that fit in an int.
      item.id = number.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eNormalItem> createModelCache() {
      // A new map-backed cache instance is created on each call.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Full insert including id, filled by bindToStatement; the eleven placeholders follow the
      // same order as the properties.
      return "INSERT INTO `NormalItems`(`id`,`name`,`source`,`type`,`weaponType`,`stats`,`sourcePage`,`weight`,`cost`,`nodes`,`custom`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // IF NOT EXISTS makes creation a no-op when the table is already there, and AUTOINCREMENT
      // lets SQLite generate the id on insert.
      return "CREATE TABLE IF NOT EXISTS `NormalItems`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `type` TEXT, `weaponType` TEXT, `stats` TEXT, `sourcePage` TEXT, `weight` TEXT, `cost` TEXT, `nodes` TEXT, `custom` INTEGER)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `NormalItems` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out id so SQLite assigns it; the ten placeholders are filled by
      // bindToInsertStatement at offset 0.
      return "INSERT INTO `NormalItems`(`name`,`source`,`type`,`weaponType`,`stats`,`sourcePage`,`weight`,`cost`,`nodes`,`custom`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Twelve placeholders: eleven SET values, then the id again for the WHERE clause, in the
      // order bindToUpdateStatement binds them.
      return "UPDATE `NormalItems` SET `id`=?,`name`=?,`source`=?,`type`=?,`weaponType`=?,`stats`=?,`sourcePage`=?,`weight`=?,`cost`=?,`nodes`=?,`custom`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      // Returned with backticks, the same quoted form the queries above use.
      return "`NormalItems`";
   }
}
