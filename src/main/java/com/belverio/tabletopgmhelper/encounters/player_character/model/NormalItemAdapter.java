package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eNormalItem to the `NormalItems` table. Every bind position and ContentValues key below
 * follows the column order of the SQL strings at the end of the class, so a column change has to
 * be made in all of them together.
 */
public final class NormalItemAdapter extends wb.e_2<Pcm5eNormalItem> {
   public static final sb.b_2<Integer> ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> SOURCE;
   public static final sb.b_2<String> TYPE;
   public static final sb.b_2<String> WEAPON_TYPE;
   public static final sb.b_2<String> STATS;
   public static final sb.b_2<String> SOURCE_PAGE;
   public static final sb.b_2<String> WEIGHT;
   public static final sb.b_2<String> COST;
   public static final sb.b_2<String> NODES;
   public static final sb.b_2<Boolean> CUSTOM;

   /**
    * Kept in the table's column order, id first and custom last.
    */
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   static {
      ID = new sb.b_2<>(Pcm5eNormalItem.class, "id");
      NAME = new sb.b_2<>(Pcm5eNormalItem.class, "name");
      SOURCE = new sb.b_2<>(Pcm5eNormalItem.class, "source");
      TYPE = new sb.b_2<>(Pcm5eNormalItem.class, "type");
      WEAPON_TYPE = new sb.b_2<>(Pcm5eNormalItem.class, "weaponType");
      STATS = new sb.b_2<>(Pcm5eNormalItem.class, "stats");
      SOURCE_PAGE = new sb.b_2<>(Pcm5eNormalItem.class, "sourcePage");
      WEIGHT = new sb.b_2<>(Pcm5eNormalItem.class, "weight");
      COST = new sb.b_2<>(Pcm5eNormalItem.class, "cost");
      NODES = new sb.b_2<>(Pcm5eNormalItem.class, "nodes");
      CUSTOM = new sb.b_2<>(Pcm5eNormalItem.class, "custom");
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{ID, NAME, SOURCE, TYPE, WEAPON_TYPE, STATS, SOURCE_PAGE, WEIGHT, COST, NODES, CUSTOM};
   }

   public NormalItemAdapter(com.raizlabs.android.dbflow.config.c_2 definition) {
      super(definition);
   }

   @Override
   public final void w(ContentValues values, Pcm5eNormalItem item) {
      values.put("`id`", item.id);
      this.b(values, item);
   }

   @Override
   public final void a(yb.g_2 statement, Pcm5eNormalItem item) {
      statement.r(1, item.id);
   }

   // Binds every column except the id, starting after the given offset.
   @Override
   public final void c(yb.g_2 statement, Pcm5eNormalItem item, int offset) {
      // With offset 1, as y passes, name lands at 2 and custom at 11, matching the id-first INSERT
      // in G. With offset 0 the same positions fit N, which has no id.
      statement.b(offset + 1, item.name);
      statement.b(offset + 2, item.source);
      statement.b(offset + 3, item.getType());
      statement.b(offset + 4, item.getWeaponType());
      statement.b(offset + 5, item.getStats());
      statement.b(offset + 6, item.getSourcePage());
      statement.b(offset + 7, item.getWeight());
      statement.b(offset + 8, item.getCost());
      // A null nodes value is stored as an empty string, and s reads a missing value back as "",
      // so null never comes back from the database.
      if (item.getNodesJson() != null) {
         statement.k(offset + 9, item.getNodesJson());
      } else {
         statement.k(offset + 9, "");
      }

      // custom is kept in the INTEGER column as 1 or 0.
      long custom = item.isCustom() ? 1L : 0L;
      statement.r(offset + 10, custom);
   }

   @Override
   public final void b(ContentValues values, Pcm5eNormalItem item) {
      values.put("`name`", item.name);
      values.put("`source`", item.source);
      values.put("`type`", item.getType());
      values.put("`weaponType`", item.getWeaponType());
      values.put("`stats`", item.getStats());
      values.put("`sourcePage`", item.getSourcePage());
      values.put("`weight`", item.getWeight());
      values.put("`cost`", item.getCost());
      String nodes;
      if (item.getNodesJson() != null) {
         nodes = item.getNodesJson();
      } else {
         nodes = "";
      }

      values.put("`nodes`", nodes);
      values.put("`custom`", item.isCustom() ? 1 : 0);
   }

   @Override
   public final void y(yb.g_2 statement, Pcm5eNormalItem item) {
      statement.r(1, item.id);
      this.c(statement, item, 1);
   }

   // Binds all columns for an update, with the id again as the last argument of the WHERE clause.
   @Override
   public final void d(yb.g_2 statement, Pcm5eNormalItem item) {
      // Positions 1 to 11 follow the SET list of R and 12 is the WHERE id. Both get the same id,
      // so this update never moves a row to another id.
      statement.r(1, item.id);
      statement.b(2, item.name);
      statement.b(3, item.source);
      statement.b(4, item.getType());
      statement.b(5, item.getWeaponType());
      statement.b(6, item.getStats());
      statement.b(7, item.getSourcePage());
      statement.b(8, item.getWeight());
      statement.b(9, item.getCost());
      if (item.getNodesJson() != null) {
         statement.k(10, item.getNodesJson());
      } else {
         statement.k(10, "");
      }

      long custom;
      if (item.isCustom()) {
         custom = 1L;
      } else {
         custom = 0L;
      }

      statement.r(11, custom);
      statement.r(12, item.id);
   }

   /**
    * An id of 0 or below counts as unsaved and returns false without querying. Otherwise the
    * answer comes from a query built on the id condition from n.
    */
   @Override
   public final boolean i(Pcm5eNormalItem item, yb.i_2 wrapper) {
      boolean exists;
      if (item.id > 0 && rb.l_2.c().b(Pcm5eNormalItem.class).B(this.n(item)).g(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number E(Pcm5eNormalItem item) {
      return item.id;
   }

   @Override
   public final Class<Pcm5eNormalItem> k() {
      return Pcm5eNormalItem.class;
   }

   @Override
   public final rb.i_2 n(Pcm5eNormalItem item) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(ID.a(item.id));
      return conditions;
   }

   @Override
   public final void s(yb.j_2 cursor, Pcm5eNormalItem item) {
      item.id = cursor.i("id");
      item.name = cursor.K("name");
      item.source = cursor.K("source");
      item.setType(cursor.K("type"));
      item.setWeaponType(cursor.K("weaponType"));
      item.setStats(cursor.K("stats"));
      item.setSourcePage(cursor.K("sourcePage"));
      item.setWeight(cursor.K("weight"));
      item.setCost(cursor.K("cost"));
      item.setNodesJson(cursor.O("nodes", ""));
      // custom falls back to false when the cursor has no such column or the value is NULL.
      int columnIndex = cursor.getColumnIndex("custom");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         item.setCustom(cursor.d(columnIndex));
      } else {
         item.setCustom(false);
      }

   }

   @Override
   public final Pcm5eNormalItem v() {
      return new Pcm5eNormalItem();
   }

   /**
    * The generated key is stored through intValue, as an int.
    */
   @Override
   public final void b0(Pcm5eNormalItem item, Number number) {
      item.id = number.intValue();
   }

   @Override
   public final vb.b_2<Pcm5eNormalItem> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `NormalItems`(`id`,`name`,`source`,`type`,`weaponType`,`stats`,`sourcePage`,`weight`,`cost`,`nodes`,`custom`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * IF NOT EXISTS leaves an existing table as it is, so edits to this column list do not reach
    * databases that already have the table.
    */
   @Override
   public final String H() {
      return "CREATE TABLE IF NOT EXISTS `NormalItems`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `type` TEXT, `weaponType` TEXT, `stats` TEXT, `sourcePage` TEXT, `weight` TEXT, `cost` TEXT, `nodes` TEXT, `custom` INTEGER)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `NormalItems` WHERE `id`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `NormalItems`(`name`,`source`,`type`,`weaponType`,`stats`,`sourcePage`,`weight`,`cost`,`nodes`,`custom`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `NormalItems` SET `id`=?,`name`=?,`source`=?,`type`=?,`weaponType`=?,`stats`=?,`sourcePage`=?,`weight`=?,`cost`=?,`nodes`=?,`custom`=? WHERE `id`=?";
   }

   @Override
   public final String e() {
      return "`NormalItems`";
   }
}
