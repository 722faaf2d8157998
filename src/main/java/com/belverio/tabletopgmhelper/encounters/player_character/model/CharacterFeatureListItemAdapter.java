package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps CharacterFeatureListItem to the `CharacterFeatureListItem` table. The column order in the
 * SQL strings, the bind indices below and ALL_COLUMN_PROPERTIES must stay aligned, so adding a
 * column means editing every method.
 */
public final class CharacterFeatureListItemAdapter extends wb.e_2<CharacterFeatureListItem> {
   public static final sb.b_2<Integer> PK;
   public static final sb.b_2<Integer> ORDER;
   public static final sb.b_2<Integer> AMOUNT;
   public static final sb.b_2<Integer> ENCOUNTER_ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> DESCRIPTION;
   public static final sb.b_2<String> ICON_ID;
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   public CharacterFeatureListItemAdapter(com.raizlabs.android.dbflow.config.c_2 config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void w(ContentValues values, CharacterFeatureListItem item) {
      values.put("`pk`", item.pk);
      this.b(values, item);
   }

   // Binds the primary key for a delete.
   @Override
   public final void a(yb.g_2 statement, CharacterFeatureListItem item) {
      statement.r(1, item.pk);
   }

   // Binds the non-key columns after the given index.
   @Override
   public final void c(yb.g_2 statement, CharacterFeatureListItem item, int startIndex) {
      // Positions are offset by startIndex. From y (start 1) order lands at 2 and iconId at 7,
      // after pk at 1, matching G's seven placeholders. With start 0 they fill 1 to 6, matching N.
      statement.r(startIndex + 1, item.getOrder());
      statement.r(startIndex + 2, item.getAmount());
      statement.r(startIndex + 3, item.getEncounterId());
      statement.b(startIndex + 4, item.getName());
      statement.b(startIndex + 5, item.getDescription());
      statement.b(startIndex + 6, item.getIconId());
   }

   // Puts the non-key columns into the values.
   @Override
   public final void b(ContentValues values, CharacterFeatureListItem item) {
      values.put("`order`", item.getOrder());
      values.put("`amount`", item.getAmount());
      values.put("`encounterId`", item.getEncounterId());
      values.put("`name`", item.getName());
      values.put("`description`", item.getDescription());
      values.put("`iconId`", item.getIconId());
   }

   // Binds the primary key and all columns for an insert with id.
   @Override
   public final void y(yb.g_2 statement, CharacterFeatureListItem item) {
      statement.r(1, item.pk);
      this.c(statement, item, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void d(yb.g_2 statement, CharacterFeatureListItem item) {
      // Indices follow R: pk at 1 rewrites the key with its own value, the six columns take 2 to
      // 7, and 8 is the WHERE key.
      statement.r(1, item.pk);
      statement.r(2, item.getOrder());
      statement.r(3, item.getAmount());
      statement.r(4, item.getEncounterId());
      statement.b(5, item.getName());
      statement.b(6, item.getDescription());
      statement.b(7, item.getIconId());
      statement.r(8, item.pk);
   }

   // Checks whether a row with the item's primary key exists.
   @Override
   public final boolean i(CharacterFeatureListItem item, yb.i_2 database) {
      // A pk of 0 or below counts as not stored, and no query is run.
      return item.pk > 0 && rb.l_2.c().b(CharacterFeatureListItem.class).B(this.n(item)).g(database);
   }

   @Override
   public final Number E(CharacterFeatureListItem item) {
      return item.pk;
   }

   @Override
   public final Class<CharacterFeatureListItem> k() {
      return CharacterFeatureListItem.class;
   }

   // Builds the condition matching the item's primary key.
   @Override
   public final rb.i_2 n(CharacterFeatureListItem item) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(PK.a(item.pk));
      return conditions;
   }

   // Loads the item's fields from the cursor.
   @Override
   public final void s(yb.j_2 cursor, CharacterFeatureListItem item) {
      item.pk = cursor.i("pk");
      item.setOrder(cursor.i("order"));
      item.setAmount(cursor.i("amount"));
      item.setEncounterId(cursor.i("encounterId"));
      item.setName(cursor.K("name"));
      item.setDescription(cursor.K("description"));
      item.setIconId(cursor.K("iconId"));
   }

   @Override
   public final CharacterFeatureListItem v() {
      return new CharacterFeatureListItem();
   }

   // Stores the generated primary key.
   @Override
   public final void b0(CharacterFeatureListItem item, Number id) {
      // The id is narrowed to int to fit the pk field.
      item.pk = id.intValue();
   }

   @Override
   public final vb.b_2<CharacterFeatureListItem> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `CharacterFeatureListItem`(`pk`,`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      // pk is AUTOINCREMENT, so N leaves pk out, the database assigns it, and b0 writes it back.
      return "CREATE TABLE IF NOT EXISTS `CharacterFeatureListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `CharacterFeatureListItem` WHERE `pk`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `CharacterFeatureListItem`(`order`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `CharacterFeatureListItem` SET `pk`=?,`order`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String e() {
      return "`CharacterFeatureListItem`";
   }

   static {
      PK = new sb.b_2<>(CharacterFeatureListItem.class, "pk");
      ORDER = new sb.b_2<>(CharacterFeatureListItem.class, "order");
      AMOUNT = new sb.b_2<>(CharacterFeatureListItem.class, "amount");
      ENCOUNTER_ID = new sb.b_2<>(CharacterFeatureListItem.class, "encounterId");
      NAME = new sb.b_2<>(CharacterFeatureListItem.class, "name");
      DESCRIPTION = new sb.b_2<>(CharacterFeatureListItem.class, "description");
      ICON_ID = new sb.b_2<>(CharacterFeatureListItem.class, "iconId");
      // Listed in the same order as the table's columns.
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{PK, ORDER, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
