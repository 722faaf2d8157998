package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eStatBonus to the `Pcm5eStatBonusListItem` table, keyed by pk rather than id. Bind
 * positions and keys follow the column order of the SQL strings below.
 */
public final class StatBonusAdapter extends wb.e_2<Pcm5eStatBonus> {
   public static final sb.b_2<Integer> PK;
   public static final sb.b_2<Integer> BONUS;
   public static final sb.b_2<String> DEPENDENCY;
   public static final sb.b_2<Integer> ENCOUNTER_ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> DESCRIPTION;
   public static final sb.b_2<String> ICON_ID;

   /**
    * Kept in the table's column order, pk first and iconId last.
    */
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   static {
      PK = new sb.b_2<>(Pcm5eStatBonus.class, "pk");
      BONUS = new sb.b_2<>(Pcm5eStatBonus.class, "bonus");
      DEPENDENCY = new sb.b_2<>(Pcm5eStatBonus.class, "dependency");
      ENCOUNTER_ID = new sb.b_2<>(Pcm5eStatBonus.class, "encounterId");
      NAME = new sb.b_2<>(Pcm5eStatBonus.class, "name");
      DESCRIPTION = new sb.b_2<>(Pcm5eStatBonus.class, "description");
      ICON_ID = new sb.b_2<>(Pcm5eStatBonus.class, "iconId");
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{PK, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }

   public StatBonusAdapter(com.raizlabs.android.dbflow.config.c_2 definition) {
      super(definition);
   }

   @Override
   public final void w(ContentValues values, Pcm5eStatBonus bonus) {
      values.put("`pk`", bonus.pk);
      this.b(values, bonus);
   }

   @Override
   public final void a(yb.g_2 statement, Pcm5eStatBonus bonus) {
      statement.r(1, bonus.pk);
   }

   // Binds every column except the primary key, starting after the given offset.
   @Override
   public final void c(yb.g_2 statement, Pcm5eStatBonus bonus, int offset) {
      // With offset 1, as y passes, bonus lands at 2 and iconId at 7, matching the pk-first INSERT
      // in G. Offset 0 fits N. No empty-string fallback is applied to any value here.
      statement.r(offset + 1, bonus.getBonus());
      statement.b(offset + 2, bonus.getDependency());
      statement.r(offset + 3, bonus.getEncounterId());
      statement.b(offset + 4, bonus.getName());
      statement.b(offset + 5, bonus.getDescription());
      statement.b(offset + 6, bonus.getIconId());
   }

   @Override
   public final void b(ContentValues values, Pcm5eStatBonus bonus) {
      values.put("`bonus`", bonus.getBonus());
      values.put("`dependency`", bonus.getDependency());
      values.put("`encounterId`", bonus.getEncounterId());
      values.put("`name`", bonus.getName());
      values.put("`description`", bonus.getDescription());
      values.put("`iconId`", bonus.getIconId());
   }

   @Override
   public final void y(yb.g_2 statement, Pcm5eStatBonus bonus) {
      statement.r(1, bonus.pk);
      this.c(statement, bonus, 1);
   }

   // Binds all columns for an update, with the primary key again as the last argument of the WHERE clause.
   @Override
   public final void d(yb.g_2 statement, Pcm5eStatBonus bonus) {
      // Positions 1 to 7 follow the SET list of R and 8 is the WHERE pk. Both get the same pk, so
      // the row keeps its key.
      statement.r(1, bonus.pk);
      statement.r(2, bonus.getBonus());
      statement.b(3, bonus.getDependency());
      statement.r(4, bonus.getEncounterId());
      statement.b(5, bonus.getName());
      statement.b(6, bonus.getDescription());
      statement.b(7, bonus.getIconId());
      statement.r(8, bonus.pk);
   }

   /**
    * A pk of 0 or below counts as unsaved and returns false without a query.
    */
   @Override
   public final boolean i(Pcm5eStatBonus bonus, yb.i_2 wrapper) {
      boolean exists;
      if (bonus.pk > 0 && rb.l_2.c().b(Pcm5eStatBonus.class).B(this.n(bonus)).g(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number E(Pcm5eStatBonus bonus) {
      return bonus.pk;
   }

   @Override
   public final Class<Pcm5eStatBonus> k() {
      return Pcm5eStatBonus.class;
   }

   @Override
   public final rb.i_2 n(Pcm5eStatBonus bonus) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(PK.a(bonus.pk));
      return conditions;
   }

   @Override
   public final void s(yb.j_2 cursor, Pcm5eStatBonus bonus) {
      bonus.pk = cursor.i("pk");
      bonus.setBonus(cursor.i("bonus"));
      bonus.setDependency(cursor.K("dependency"));
      bonus.setEncounterId(cursor.i("encounterId"));
      bonus.setName(cursor.K("name"));
      bonus.setDescription(cursor.K("description"));
      bonus.setIconId(cursor.K("iconId"));
   }

   @Override
   public final Pcm5eStatBonus v() {
      return new Pcm5eStatBonus();
   }

   @Override
   public final void b0(Pcm5eStatBonus bonus, Number number) {
      bonus.pk = number.intValue();
   }

   @Override
   public final vb.b_2<Pcm5eStatBonus> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `Pcm5eStatBonusListItem`(`pk`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * IF NOT EXISTS keeps an existing table unchanged, so column edits here do not reach databases
    * that already have the table.
    */
   @Override
   public final String H() {
      return "CREATE TABLE IF NOT EXISTS `Pcm5eStatBonusListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `Pcm5eStatBonusListItem` WHERE `pk`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `Pcm5eStatBonusListItem`(`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `Pcm5eStatBonusListItem` SET `pk`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String e() {
      return "`Pcm5eStatBonusListItem`";
   }
}
