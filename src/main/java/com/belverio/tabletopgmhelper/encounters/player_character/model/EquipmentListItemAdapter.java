package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps EquipmentListItem to the `EquipmentListItem` table. attuned is a boolean stored in an
 * INTEGER column as 1 or 0. SQL column order, bind indices and ALL_COLUMN_PROPERTIES must stay
 * aligned.
 */
public final class EquipmentListItemAdapter extends wb.e_2<EquipmentListItem> {
   public static final sb.b_2<Integer> PK;
   public static final sb.b_2<Integer> ORDER;
   public static final sb.b_2<Boolean> ATTUNED;
   public static final sb.b_2<String> TYPE;
   public static final sb.b_2<String> SLOT_EQUIPPED;
   public static final sb.b_2<Integer> AMOUNT;
   public static final sb.b_2<Integer> ENCOUNTER_ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> DESCRIPTION;
   public static final sb.b_2<String> ICON_ID;
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   public EquipmentListItemAdapter(com.raizlabs.android.dbflow.config.c_2 config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void w(ContentValues values, EquipmentListItem item) {
      values.put("`pk`", item.pk);
      this.b(values, item);
   }

   // Binds the primary key for a delete.
   @Override
   public final void a(yb.g_2 statement, EquipmentListItem item) {
      statement.r(1, item.pk);
   }

   // Binds the non-key columns after the given index.
   @Override
   public final void c(yb.g_2 statement, EquipmentListItem item, int startIndex) {
      statement.r(startIndex + 1, item.order);
      // Advancing by 2 puts attuned right after order. From y (start 1): order 2, attuned 3, type
      // 4, slotEquipped 5, amount 6, encounterId 7, name 8, description 9, iconId 10, matching G's
      // ten placeholders. With start 0 they fill 1 to 9, matching N.
      startIndex += 2;
      long attuned;
      if(item.attuned) {
         attuned = 1L;
      } else {
         attuned = 0L;
      }

      statement.r(startIndex, attuned);
      statement.b(startIndex + 1, item.type);
      statement.b(startIndex + 2, item.getSlotEquipped());
      statement.r(startIndex + 3, item.getAmount());
      statement.r(startIndex + 4, item.getEncounterId());
      statement.b(startIndex + 5, item.getName());
      statement.b(startIndex + 6, item.getDescription());
      statement.b(startIndex + 7, item.getIconId());
   }

   // Puts the non-key columns into the values.
   @Override
   public final void b(ContentValues values, EquipmentListItem item) {
      values.put("`order`", item.order);
      int attuned;
      if(item.attuned) {
         attuned = 1;
      } else {
         attuned = 0;
      }

      // Written as 1 or 0 to match the INTEGER column; reading treats the stored value as the
      // flag.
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
   public final void y(yb.g_2 statement, EquipmentListItem item) {
      statement.r(1, item.pk);
      this.c(statement, item, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void d(yb.g_2 statement, EquipmentListItem item) {
      // Indices follow R: pk at 1, the nine columns at 2 to 10, and 11 is the WHERE key.
      statement.r(1, item.pk);
      statement.r(2, item.order);
      long attuned;
      if(item.attuned) {
         attuned = 1L;
      } else {
         attuned = 0L;
      }

      statement.r(3, attuned);
      statement.b(4, item.type);
      statement.b(5, item.getSlotEquipped());
      statement.r(6, item.getAmount());
      statement.r(7, item.getEncounterId());
      statement.b(8, item.getName());
      statement.b(9, item.getDescription());
      statement.b(10, item.getIconId());
      statement.r(11, item.pk);
   }

   // Checks whether a row with the item's primary key exists.
   @Override
   public final boolean i(EquipmentListItem item, yb.i_2 database) {
      // A pk of 0 or below counts as not stored, and no query is run.
      return item.pk > 0 && rb.l_2.c().b(EquipmentListItem.class).B(this.n(item)).g(database);
   }

   @Override
   public final Number E(EquipmentListItem item) {
      return item.pk;
   }

   @Override
   public final Class<EquipmentListItem> k() {
      return EquipmentListItem.class;
   }

   // Builds the condition matching the item's primary key.
   @Override
   public final rb.i_2 n(EquipmentListItem item) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(PK.a(item.pk));
      return conditions;
   }

   // Loads the item's fields from the cursor; a missing or null "attuned" reads as false.
   @Override
   public final void s(yb.j_2 cursor, EquipmentListItem item) {
      item.pk = cursor.i("pk");
      item.order = cursor.i("order");
      boolean attuned = false;
      int columnIndex = cursor.getColumnIndex("attuned");
      // getColumnIndex gives -1 when the cursor lacks the column, so isNull is only asked for a
      // real index.
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         attuned = cursor.d(columnIndex);
      }

      item.attuned = attuned;
      item.type = cursor.K("type");
      item.setSlotEquipped(cursor.K("slotEquipped"));
      item.setAmount(cursor.i("amount"));
      item.setEncounterId(cursor.i("encounterId"));
      item.setName(cursor.K("name"));
      item.setDescription(cursor.K("description"));
      item.setIconId(cursor.K("iconId"));
   }

   @Override
   public final EquipmentListItem v() {
      return new EquipmentListItem();
   }

   // Stores the generated primary key.
   @Override
   public final void b0(EquipmentListItem item, Number id) {
      // The id is narrowed to int to fit the pk field.
      item.pk = id.intValue();
   }

   @Override
   public final vb.b_2<EquipmentListItem> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `EquipmentListItem`(`pk`,`order`,`attuned`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      // pk is AUTOINCREMENT; N omits pk and b0 stores the assigned id.
      return "CREATE TABLE IF NOT EXISTS `EquipmentListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `attuned` INTEGER, `type` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `EquipmentListItem` WHERE `pk`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `EquipmentListItem`(`order`,`attuned`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `EquipmentListItem` SET `pk`=?,`order`=?,`attuned`=?,`type`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String e() {
      return "`EquipmentListItem`";
   }

   static {
      PK = new sb.b_2<>(EquipmentListItem.class, "pk");
      ORDER = new sb.b_2<>(EquipmentListItem.class, "order");
      ATTUNED = new sb.b_2<>(EquipmentListItem.class, "attuned");
      TYPE = new sb.b_2<>(EquipmentListItem.class, "type");
      SLOT_EQUIPPED = new sb.b_2<>(EquipmentListItem.class, "slotEquipped");
      AMOUNT = new sb.b_2<>(EquipmentListItem.class, "amount");
      ENCOUNTER_ID = new sb.b_2<>(EquipmentListItem.class, "encounterId");
      NAME = new sb.b_2<>(EquipmentListItem.class, "name");
      DESCRIPTION = new sb.b_2<>(EquipmentListItem.class, "description");
      ICON_ID = new sb.b_2<>(EquipmentListItem.class, "iconId");
      // Listed in the same order as the table's columns.
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{PK, ORDER, ATTUNED, TYPE, SLOT_EQUIPPED, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
