package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps PlayerCharacterDt to its table. The binding order in c, y and d must match the column order
 * in the SQL strings below, or values land in the wrong columns.
 */
public final class PlayerCharacterDtProperties extends e_2<PlayerCharacterDt> {
   public static final b_2<Integer> pkColumn;
   public static final b_2<String> portraitFilePathColumn;
   public static final b_2<String> playerClassColumn;
   public static final b_2<Integer> battlePerkPointsColumn;
   public static final b_2<Integer> skillPerkPointsColumn;
   public static final b_2<Integer> orderColumn;
   public static final b_2<String> nameColumn;
   public static final b_2<String> descriptionColumn;
   public static final b_2<String> iconIdColumn;
   public static final a_2[] allColumns;

   static {
      pkColumn = new b_2<Integer>(PlayerCharacterDt.class, "pk");
      portraitFilePathColumn = new b_2<String>(PlayerCharacterDt.class, "portraitFilePath");
      playerClassColumn = new b_2<String>(PlayerCharacterDt.class, "playerClass");
      battlePerkPointsColumn = new b_2<Integer>(PlayerCharacterDt.class, "battlePerkPoints");
      skillPerkPointsColumn = new b_2<Integer>(PlayerCharacterDt.class, "skillPerkPoints");
      orderColumn = new b_2<Integer>(PlayerCharacterDt.class, "order");
      nameColumn = new b_2<String>(PlayerCharacterDt.class, "name");
      descriptionColumn = new b_2<String>(PlayerCharacterDt.class, "description");
      iconIdColumn = new b_2<String>(PlayerCharacterDt.class, "iconId");
      // Kept in the same order as the table's columns, pk first.
      allColumns = new a_2[]{pkColumn, portraitFilePathColumn, playerClassColumn, battlePerkPointsColumn, skillPerkPointsColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn};
   }

   public PlayerCharacterDtProperties(c_2 definition) {
      super(definition);
   }

   // Fills insert values, including the primary key.
   @Override
   public final void w(ContentValues values, PlayerCharacterDt model) {
      values.put("`pk`", Integer.valueOf(model.pk));
      this.b(values, model);
   }

   // Binds the primary key as the first argument.
   @Override
   public final void a(g_2 statement, PlayerCharacterDt model) {
      statement.r(1, model.pk);
   }

   // Binds all non-key columns starting after the given offset.
   @Override
   public final void c(g_2 statement, PlayerCharacterDt model, int offset) {
      // Slot numbers are offset-based so one method serves both inserts. With offset 0 (the
      // pk-less insert from N), portraitFilePath binds to slot 1. With offset 1 (from y), it binds
      // to slot 2 and iconId to slot 9.
      statement.b(offset + 1, model.portraitFilePath);
      statement.b(offset + 2, model.playerClass);
      statement.r(offset + 3, model.battlePerkPoints);
      statement.r(offset + 4, model.skillPerkPoints);
      statement.r(offset + 5, model.getOrder());
      statement.b(offset + 6, model.getName());
      statement.b(offset + 7, model.getDescription());
      statement.b(offset + 8, model.getIconId());
   }

   // Fills content values for all non-key columns.
   @Override
   public final void b(ContentValues values, PlayerCharacterDt model) {
      values.put("`portraitFilePath`", model.portraitFilePath);
      values.put("`playerClass`", model.playerClass);
      values.put("`battlePerkPoints`", Integer.valueOf(model.battlePerkPoints));
      values.put("`skillPerkPoints`", Integer.valueOf(model.skillPerkPoints));
      values.put("`order`", Integer.valueOf(model.getOrder()));
      values.put("`name`", model.getName());
      values.put("`description`", model.getDescription());
      values.put("`iconId`", model.getIconId());
   }

   // Binds the insert statement including the primary key.
   @Override
   public final void y(g_2 statement, PlayerCharacterDt model) {
      statement.r(1, model.pk);
      // Offset 1 because the pk occupies slot 1. This fills the 9 placeholders of G in column
      // order.
      this.c(statement, model, 1);
   }

   // Binds the update statement; the last argument is the key of the WHERE clause.
   @Override
   public final void d(g_2 statement, PlayerCharacterDt model) {
      // R has 10 placeholders: nine SET values in column order, then the pk again for the WHERE
      // clause.
      statement.r(1, model.pk);
      statement.b(2, model.portraitFilePath);
      statement.b(3, model.playerClass);
      statement.r(4, model.battlePerkPoints);
      statement.r(5, model.skillPerkPoints);
      statement.r(6, model.getOrder());
      statement.b(7, model.getName());
      statement.b(8, model.getDescription());
      statement.b(9, model.getIconId());
      statement.r(10, model.pk);
   }

   // Checks whether a row with the model's primary key exists.
   @Override
   public final boolean i(PlayerCharacterDt model, i_2 wrapper) {
      boolean exists;
      // A pk of zero or below is treated as not stored, and no query is run. An unsaved model with
      // the int default of 0 therefore counts as absent.
      if (model.pk > 0 && l_2.c().b(PlayerCharacterDt.class).B(this.n(model)).g(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number E(PlayerCharacterDt model) {
      return model.pk;
   }

   @Override
   public final Class<PlayerCharacterDt> k() {
      return PlayerCharacterDt.class;
   }

   // Builds the condition matching the model's primary key.
   @Override
   public final rb.i_2 n(PlayerCharacterDt model) {
      rb.i_2 clause = rb.i_2.E();
      clause.y(pkColumn.a(model.pk));
      return clause;
   }

   // Loads the model's fields from the cursor.
   @Override
   public final void s(j_2 cursor, PlayerCharacterDt model) {
      model.pk = cursor.i("pk");
      model.portraitFilePath = cursor.K("portraitFilePath");
      model.playerClass = cursor.K("playerClass");
      model.battlePerkPoints = cursor.i("battlePerkPoints");
      model.skillPerkPoints = cursor.i("skillPerkPoints");
      model.setOrder(cursor.i("order"));
      model.setName(cursor.K("name"));
      model.setDescription(cursor.K("description"));
      model.setIconId(cursor.K("iconId"));
   }

   @Override
   public final PlayerCharacterDt v() {
      return new PlayerCharacterDt();
   }

   // Assigns the generated primary key.
   @Override
   public final void b0(PlayerCharacterDt model, Number id) {
      // The generated id is narrowed to int to fit the int pk field.
      model.pk = id.intValue();
   }

   @Override
   public final vb.b_2<PlayerCharacterDt> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      // Includes pk, so it is bound by y with the pk in slot 1.
      return "INSERT INTO `PlayerCharacterDt`(`pk`,`portraitFilePath`,`playerClass`,`battlePerkPoints`,`skillPerkPoints`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      // `order` is quoted because ORDER is an SQL keyword. AUTOINCREMENT lets SQLite assign pk
      // when an insert leaves it out.
      return "CREATE TABLE IF NOT EXISTS `PlayerCharacterDt`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `playerClass` TEXT, `battlePerkPoints` INTEGER, `skillPerkPoints` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String K() {
      // Only the pk is bound here.
      return "DELETE FROM `PlayerCharacterDt` WHERE `pk`=?";
   }

   @Override
   public final String N() {
      // Leaves out pk so SQLite generates it. It is bound through c with offset 0.
      return "INSERT INTO `PlayerCharacterDt`(`portraitFilePath`,`playerClass`,`battlePerkPoints`,`skillPerkPoints`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `PlayerCharacterDt` SET `pk`=?,`portraitFilePath`=?,`playerClass`=?,`battlePerkPoints`=?,`skillPerkPoints`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String e() {
      return "`PlayerCharacterDt`";
   }
}
