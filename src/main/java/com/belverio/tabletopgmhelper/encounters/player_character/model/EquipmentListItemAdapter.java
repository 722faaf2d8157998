/*
 * Maps EquipmentListItem objects to and from the `EquipmentListItem` table for DBFlow. The boolean
 * attuned flag is stored as INTEGER 1 or 0 and turned back into a boolean on reading. The order
 * and type values are accessed directly as fields, and the other columns through getters and
 * setters. Statement binders must place values in the column order of the SQL strings further
 * down. The database assigns pk on a plain insert, updateAutoIncrement writes it back, and exists,
 * delete and update then locate the row by that key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class EquipmentListItemAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<EquipmentListItem> {
   /**
    * Key column handle used by getPrimaryConditionClause.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PK;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ORDER;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> ATTUNED;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TYPE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SLOT_EQUIPPED;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> AMOUNT;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DESCRIPTION;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID;
   /**
    * Every column handle, in the table's column order.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   public EquipmentListItemAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void bindToContentValues(ContentValues values, EquipmentListItem item) {
      // Only pk is added here; all other columns come from bindToInsertValues.
      values.put("`pk`", item.pk);
      this.bindToInsertValues(values, item);
   }

   // Binds the primary key for a delete.
   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, EquipmentListItem item) {
      statement.bindLong(1, item.pk);
   }

   // Binds the non-key columns after the given index.
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, EquipmentListItem item, int startIndex) {
      // order takes the first slot after the offset; startIndex is then moved past it, so the
      // remaining columns count from attuned's slot.
      statement.bindLong(startIndex + 1, item.order);
      // With startIndex 1 from bindToStatement, order binds at 2 and startIndex becomes 3, so
      // attuned is 3, type 4 and iconId 10, filling all ten placeholders of
      // getCompiledStatementQuery; with startIndex 0, order is 1 and iconId 9, matching
      // getInsertStatementQuery.
      startIndex += 2;
      long attuned;
      // SQLite has no boolean type, so the flag is written into the INTEGER column as 1 or 0.
      if(item.attuned) {
         attuned = 1L;
      } else {
         attuned = 0L;
      }

      statement.bindLong(startIndex, attuned);
      // type and the other strings are bound as SQL NULL when null.
      statement.bindStringOrNull(startIndex + 1, item.type);
      statement.bindStringOrNull(startIndex + 2, item.getSlotEquipped());
      statement.bindLong(startIndex + 3, item.getAmount());
      statement.bindLong(startIndex + 4, item.getEncounterId());
      statement.bindStringOrNull(startIndex + 5, item.getName());
      statement.bindStringOrNull(startIndex + 6, item.getDescription());
      statement.bindStringOrNull(startIndex + 7, item.getIconId());
   }

   // Puts the non-key columns into the values.
   @Override
   public final void bindToInsertValues(ContentValues values, EquipmentListItem item) {
      values.put("`order`", item.order);
      int attuned;
      // ContentValues receives the flag as int 1 or 0, the same values the statement binders
      // write.
      if(item.attuned) {
         attuned = 1;
      } else {
         attuned = 0;
      }

      values.put("`attuned`", attuned);
      values.put("`type`", item.type);
      values.put("`slotEquipped`", item.getSlotEquipped());
      values.put("`amount`", item.getAmount());
      values.put("`encounterId`", item.getEncounterId());
      values.put("`name`", item.getName());
      values.put("`description`", item.getDescription());
      values.put("`iconId`", item.getIconId());
   }

   // Binds the primary key and all columns for an insert with id.
   @Override
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, EquipmentListItem item) {
      // Placeholder 1 is `pk` in getCompiledStatementQuery, so the other columns are bound from
      // offset 1.
      statement.bindLong(1, item.pk);
      this.bindToInsertStatement(statement, item, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, EquipmentListItem item) {
      // Placeholders 1 to 10 are the SET list of getUpdateStatementQuery, pk included; placeholder
      // 11 is the WHERE key, so pk is bound twice.
      statement.bindLong(1, item.pk);
      statement.bindLong(2, item.order);
      long attuned;
      // Same 1 or 0 encoding as the insert binders.
      if(item.attuned) {
         attuned = 1L;
      } else {
         attuned = 0L;
      }

      statement.bindLong(3, attuned);
      statement.bindStringOrNull(4, item.type);
      statement.bindStringOrNull(5, item.getSlotEquipped());
      statement.bindLong(6, item.getAmount());
      statement.bindLong(7, item.getEncounterId());
      statement.bindStringOrNull(8, item.getName());
      statement.bindStringOrNull(9, item.getDescription());
      statement.bindStringOrNull(10, item.getIconId());
      statement.bindLong(11, item.pk);
   }

   // Checks whether a row with the item's primary key exists.
   @Override
   public final boolean exists(EquipmentListItem item, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
      // A pk of 0 or below returns false with no query, so an item whose pk is still 0 counts as
      // absent; otherwise a count query looks for the keyed row.
      return item.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(EquipmentListItem.class).where(this.getPrimaryConditionClause(item)).hasData(database);
   }

   @Override
   public final Number getAutoIncrementingId(EquipmentListItem item) {
      // Returns the pk boxed as a Number.
      return item.pk;
   }

   @Override
   public final Class<EquipmentListItem> getModelClass() {
      return EquipmentListItem.class;
   }

   // Builds the condition matching the item's primary key.
   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(EquipmentListItem item) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      // Only pk is compared, so two items with equal pk match the same row.
      conditions.and(PK.eq(item.pk));
      return conditions;
   }

   // Loads the item's fields from the cursor; a missing or null "attuned" reads as false.
   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, EquipmentListItem item) {
      item.pk = cursor.getIntOrDefault("pk");
      // order and type are written straight to fields, unlike the setter-based columns.
      item.order = cursor.getIntOrDefault("order");
      boolean attuned = false;
      // getColumnIndex gives -1 when the cursor lacks the column; testing that and isNull first
      // means getBoolean only runs on a present, non-NULL value.
      int columnIndex = cursor.getColumnIndex("attuned");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         attuned = cursor.getBoolean(columnIndex);
      }

      item.attuned = attuned;
      item.type = cursor.getStringOrDefault("type");
      item.setSlotEquipped(cursor.getStringOrDefault("slotEquipped"));
      item.setAmount(cursor.getIntOrDefault("amount"));
      item.setEncounterId(cursor.getIntOrDefault("encounterId"));
      item.setName(cursor.getStringOrDefault("name"));
      item.setDescription(cursor.getStringOrDefault("description"));
      item.setIconId(cursor.getStringOrDefault("iconId"));
   }

   @Override
   public final EquipmentListItem newInstance() {
      return new EquipmentListItem();
   }

   // Stores the generated primary key.
   @Override
   public final void updateAutoIncrement(EquipmentListItem item, Number id) {
      // The database id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
      item.pk = id.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<EquipmentListItem> createModelCache() {
      // Each call returns a new map-backed cache for this model.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Paired with bindToStatement: pk first, then the nine columns in bindToInsertStatement's
      // order.
      return "INSERT INTO `EquipmentListItem`(`pk`,`order`,`attuned`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT lets the database pick pk for getInsertStatementQuery; attuned is an INTEGER
      // column holding 1 or 0.
      return "CREATE TABLE IF NOT EXISTS `EquipmentListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `attuned` INTEGER, `type` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `EquipmentListItem` WHERE `pk`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out pk so the database assigns the key.
      return "INSERT INTO `EquipmentListItem`(`order`,`attuned`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Eleven placeholders, bound by bindToUpdateStatement.
      return "UPDATE `EquipmentListItem` SET `pk`=?,`order`=?,`attuned`=?,`type`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String getTableName() {
      return "`EquipmentListItem`";
   }

   static {
      PK = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "pk");
      ORDER = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "order");
      ATTUNED = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "attuned");
      TYPE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "type");
      SLOT_EQUIPPED = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "slotEquipped");
      AMOUNT = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "amount");
      ENCOUNTER_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "encounterId");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "name");
      DESCRIPTION = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "description");
      ICON_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(EquipmentListItem.class, "iconId");
      // Same order as the columns in getCreationQuery.
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PK, ORDER, ATTUNED, TYPE, SLOT_EQUIPPED, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
