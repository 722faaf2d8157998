/*
 * Maps CharacterFeatureListItem objects to and from the `CharacterFeatureListItem` SQLite table
 * for DBFlow. On writes, the item's fields go into statements or ContentValues in a fixed column
 * order. That order must match the SQL strings further down. On reads, cursor columns are copied
 * back through the item's setters. The database fills the primary key `pk` on a plain insert,
 * updateAutoIncrement writes it back to the item, and exists, delete and update then find the row
 * by that key. The static Property fields are typed column handles for building queries.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class CharacterFeatureListItemAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<CharacterFeatureListItem> {
   /**
    * Key column handle; getPrimaryConditionClause compares the item's pk against it.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PK;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ORDER;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> AMOUNT;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DESCRIPTION;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID;
   /**
    * Every column handle, in the same order as the table's columns.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   public CharacterFeatureListItemAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void bindToContentValues(ContentValues values, CharacterFeatureListItem item) {
      // Only pk is added here; the other six columns come from bindToInsertValues, so a new column
      // added there shows up in both paths.
      values.put("`pk`", item.pk);
      this.bindToInsertValues(values, item);
   }

   // Binds the primary key for a delete.
   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CharacterFeatureListItem item) {
      statement.bindLong(1, item.pk);
   }

   // Binds the non-key columns after the given index.
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CharacterFeatureListItem item, int startIndex) {
      // With startIndex 1, as bindToStatement passes, these fill placeholders 2 to 7 after pk at
      // 1, matching the seven of getCompiledStatementQuery; with startIndex 0 they fill 1 to 6 of
      // getInsertStatementQuery.
      statement.bindLong(startIndex + 1, item.getOrder());
      statement.bindLong(startIndex + 2, item.getAmount());
      statement.bindLong(startIndex + 3, item.getEncounterId());
      // Null strings are bound as SQL NULL, so the three text columns may hold NULL.
      statement.bindStringOrNull(startIndex + 4, item.getName());
      statement.bindStringOrNull(startIndex + 5, item.getDescription());
      statement.bindStringOrNull(startIndex + 6, item.getIconId());
   }

   // Puts the non-key columns into the values.
   @Override
   public final void bindToInsertValues(ContentValues values, CharacterFeatureListItem item) {
      values.put("`order`", item.getOrder());
      values.put("`amount`", item.getAmount());
      values.put("`encounterId`", item.getEncounterId());
      values.put("`name`", item.getName());
      values.put("`description`", item.getDescription());
      values.put("`iconId`", item.getIconId());
   }

   // Binds the primary key and all columns for an insert with id.
   @Override
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CharacterFeatureListItem item) {
      // Placeholder 1 is `pk` in getCompiledStatementQuery, so the remaining columns are bound
      // from offset 1.
      statement.bindLong(1, item.pk);
      this.bindToInsertStatement(statement, item, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CharacterFeatureListItem item) {
      // Placeholders 1 to 7 are the SET list of getUpdateStatementQuery, which rewrites pk with
      // its own value; placeholder 8 is the WHERE key, so pk is bound twice.
      statement.bindLong(1, item.pk);
      statement.bindLong(2, item.getOrder());
      statement.bindLong(3, item.getAmount());
      statement.bindLong(4, item.getEncounterId());
      statement.bindStringOrNull(5, item.getName());
      statement.bindStringOrNull(6, item.getDescription());
      statement.bindStringOrNull(7, item.getIconId());
      statement.bindLong(8, item.pk);
   }

   // Checks whether a row with the item's primary key exists.
   @Override
   public final boolean exists(CharacterFeatureListItem item, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
      // A pk of 0 or below returns false without touching the database, so an item whose pk is
      // still 0 counts as absent; otherwise a count query checks for the row with that key.
      return item.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(CharacterFeatureListItem.class).where(this.getPrimaryConditionClause(item)).hasData(database);
   }

   @Override
   public final Number getAutoIncrementingId(CharacterFeatureListItem item) {
      // The int pk is returned boxed as a Number; after an insert it holds the id stored by
      // updateAutoIncrement.
      return item.pk;
   }

   @Override
   public final Class<CharacterFeatureListItem> getModelClass() {
      return CharacterFeatureListItem.class;
   }

   // Builds the condition matching the item's primary key.
   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(CharacterFeatureListItem item) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      conditions.and(PK.eq(item.pk));
      return conditions;
   }

   // Loads the item's fields from the cursor.
   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, CharacterFeatureListItem item) {
      // Columns are looked up by name, so their position in the cursor does not matter.
      item.pk = cursor.getIntOrDefault("pk");
      item.setOrder(cursor.getIntOrDefault("order"));
      item.setAmount(cursor.getIntOrDefault("amount"));
      item.setEncounterId(cursor.getIntOrDefault("encounterId"));
      item.setName(cursor.getStringOrDefault("name"));
      item.setDescription(cursor.getStringOrDefault("description"));
      item.setIconId(cursor.getStringOrDefault("iconId"));
   }

   @Override
   public final CharacterFeatureListItem newInstance() {
      return new CharacterFeatureListItem();
   }

   // Stores the generated primary key.
   @Override
   public final void updateAutoIncrement(CharacterFeatureListItem item, Number id) {
      // The database id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
      item.pk = id.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<CharacterFeatureListItem> createModelCache() {
      // Each call returns a new map-backed cache for this model.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Paired with bindToStatement: pk at placeholder 1, then the six columns in
      // bindToInsertStatement's order.
      return "INSERT INTO `CharacterFeatureListItem`(`pk`,`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT lets the database choose pk when getInsertStatementQuery leaves it out; IF
      // NOT EXISTS keeps a repeated creation from failing.
      return "CREATE TABLE IF NOT EXISTS `CharacterFeatureListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `CharacterFeatureListItem` WHERE `pk`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out pk so the database assigns the key.
      return "INSERT INTO `CharacterFeatureListItem`(`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Eight placeholders in all, bound by bindToUpdateStatement.
      return "UPDATE `CharacterFeatureListItem` SET `pk`=?,`order`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String getTableName() {
      return "`CharacterFeatureListItem`";
   }

   static {
      PK = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "pk");
      ORDER = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "order");
      AMOUNT = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "amount");
      ENCOUNTER_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "encounterId");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "name");
      DESCRIPTION = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "description");
      ICON_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CharacterFeatureListItem.class, "iconId");
      // Same order as the columns in getCreationQuery.
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PK, ORDER, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
