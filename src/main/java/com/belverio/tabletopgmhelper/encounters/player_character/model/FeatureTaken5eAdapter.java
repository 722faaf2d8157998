package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps FeatureTaken5e to the `FeatureTaken5e` table. auto and custom are booleans stored as
 * INTEGER 1 or 0. Every write path turns a null type into "". SQL column order, bind indices and
 * ALL_COLUMN_PROPERTIES must stay aligned.
 */
public final class FeatureTaken5eAdapter extends wb.e_2<FeatureTaken5e> {
   public static final sb.b_2<Integer> PK;
   public static final sb.b_2<String> TYPE;
   public static final sb.b_2<Integer> FEATURE_ID;
   public static final sb.b_2<Integer> LEVEL;
   public static final sb.b_2<Boolean> AUTO;
   public static final sb.b_2<Boolean> CUSTOM;
   public static final sb.b_2<Integer> ENCOUNTER_ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> DESCRIPTION;
   public static final sb.b_2<String> ICON_ID;
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   public FeatureTaken5eAdapter(com.raizlabs.android.dbflow.config.c_2 config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void w(ContentValues values, FeatureTaken5e feature) {
      values.put("`pk`", feature.pk);
      this.b(values, feature);
   }

   // Binds the primary key for a delete.
   @Override
   public final void a(yb.g_2 statement, FeatureTaken5e feature) {
      statement.r(1, feature.pk);
   }

   // Binds the non-key columns after the given index; a null type is stored as "".
   @Override
   public final void c(yb.g_2 statement, FeatureTaken5e feature, int startIndex) {
      // The null check keeps the type binding from ever receiving null; all three write paths do
      // the same.
      if(feature.getType() != null) {
         statement.k(startIndex + 1, feature.getType());
      } else {
         statement.k(startIndex + 1, "");
      }

      statement.r(startIndex + 2, feature.getFeatureId());
      statement.r(startIndex + 3, feature.getLevel());
      statement.r(startIndex + 4, feature.getAuto()?1L:0L);
      // Advancing by 5 puts custom right after auto. From y (start 1): type 2, featureId 3, level
      // 4, auto 5, custom 6, encounterId 7, name 8, description 9, iconId 10, matching G's ten
      // placeholders. With start 0 they fill 1 to 9, matching N.
      startIndex += 5;
      long custom;
      if(!feature.getCustom()) {
         custom = 0L;
      } else {
         custom = 1L;
      }

      statement.r(startIndex, custom);
      statement.r(startIndex + 1, feature.getEncounterId());
      statement.b(startIndex + 2, feature.getName());
      statement.b(startIndex + 3, feature.getDescription());
      statement.b(startIndex + 4, feature.getIconId());
   }

   // Puts the non-key columns into the values; a null type is stored as "".
   @Override
   public final void b(ContentValues values, FeatureTaken5e feature) {
      String type;
      if(feature.getType() != null) {
         type = feature.getType();
      } else {
         type = "";
      }

      values.put("`type`", type);
      values.put("`featureId`", feature.getFeatureId());
      values.put("`level`", feature.getLevel());
      // Flags go in as 1 or 0 for the INTEGER columns auto and custom.
      values.put("`auto`", feature.getAuto()?1:0);
      int custom;
      if(feature.getCustom()) {
         custom = 1;
      } else {
         custom = 0;
      }

      values.put("`custom`", custom);
      values.put("`encounterId`", feature.getEncounterId());
      values.put("`name`", feature.getName());
      values.put("`description`", feature.getDescription());
      values.put("`iconId`", feature.getIconId());
   }

   // Binds the primary key and all columns for an insert with id.
   @Override
   public final void y(yb.g_2 statement, FeatureTaken5e feature) {
      statement.r(1, feature.pk);
      this.c(statement, feature, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void d(yb.g_2 statement, FeatureTaken5e feature) {
      // Indices follow R: pk at 1, the nine columns at 2 to 10, and 11 is the WHERE key.
      statement.r(1, feature.pk);
      if(feature.getType() != null) {
         statement.k(2, feature.getType());
      } else {
         statement.k(2, "");
      }

      statement.r(3, feature.getFeatureId());
      statement.r(4, feature.getLevel());
      statement.r(5, feature.getAuto()?1L:0L);
      long custom;
      if(!feature.getCustom()) {
         custom = 0L;
      } else {
         custom = 1L;
      }

      statement.r(6, custom);
      statement.r(7, feature.getEncounterId());
      statement.b(8, feature.getName());
      statement.b(9, feature.getDescription());
      statement.b(10, feature.getIconId());
      // The same pk is bound again as the WHERE key, so the row is found by its current key.
      statement.r(11, feature.pk);
   }

   // Checks whether a row with the feature's primary key exists.
   @Override
   public final boolean i(FeatureTaken5e feature, yb.i_2 database) {
      // A pk of 0 or below counts as not stored, and no query is run.
      return feature.pk > 0 && rb.l_2.c().b(FeatureTaken5e.class).B(this.n(feature)).g(database);
   }

   @Override
   public final Number E(FeatureTaken5e feature) {
      return feature.pk;
   }

   @Override
   public final Class<FeatureTaken5e> k() {
      return FeatureTaken5e.class;
   }

   // Builds the condition matching the feature's primary key.
   @Override
   public final rb.i_2 n(FeatureTaken5e feature) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(PK.a(feature.pk));
      return conditions;
   }

   // Loads the feature's fields from the cursor; missing or null flags read as false.
   @Override
   public final void s(yb.j_2 cursor, FeatureTaken5e feature) {
      feature.pk = cursor.i("pk");
      feature.setType(cursor.O("type", ""));
      feature.setFeatureId(cursor.i("featureId"));
      feature.setLevel(cursor.i("level"));
      // -1 means the cursor lacks the column; auto is read only for a present, non-null value.
      int columnIndex = cursor.getColumnIndex("auto");
      // custom first acts as a "column readable" flag and is cleared when the column is absent or
      // null. Only if it survives does it take the stored value, so columnIndex is valid whenever
      // it is read.
      boolean custom = true;
      boolean auto;
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         auto = cursor.d(columnIndex);
      } else {
         auto = false;
      }

      feature.setAuto(auto);
      columnIndex = cursor.getColumnIndex("custom");
      if(columnIndex == -1 || cursor.isNull(columnIndex)) {
         custom = false;
      }

      if(custom) {
         custom = cursor.d(columnIndex);
      } else {
         custom = false;
      }

      feature.setCustom(custom);
      feature.setEncounterId(cursor.i("encounterId"));
      feature.setName(cursor.K("name"));
      feature.setDescription(cursor.K("description"));
      feature.setIconId(cursor.K("iconId"));
   }

   @Override
   public final FeatureTaken5e v() {
      return new FeatureTaken5e();
   }

   // Stores the generated primary key.
   @Override
   public final void b0(FeatureTaken5e feature, Number id) {
      // The id is narrowed to int to fit the pk field.
      feature.pk = id.intValue();
   }

   @Override
   public final vb.b_2<FeatureTaken5e> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `FeatureTaken5e`(`pk`,`type`,`featureId`,`level`,`auto`,`custom`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      // pk is AUTOINCREMENT; N omits pk and b0 stores the assigned id.
      return "CREATE TABLE IF NOT EXISTS `FeatureTaken5e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `featureId` INTEGER, `level` INTEGER, `auto` INTEGER, `custom` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `FeatureTaken5e` WHERE `pk`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `FeatureTaken5e`(`type`,`featureId`,`level`,`auto`,`custom`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `FeatureTaken5e` SET `pk`=?,`type`=?,`featureId`=?,`level`=?,`auto`=?,`custom`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String e() {
      return "`FeatureTaken5e`";
   }

   static {
      PK = new sb.b_2<>(FeatureTaken5e.class, "pk");
      TYPE = new sb.b_2<>(FeatureTaken5e.class, "type");
      FEATURE_ID = new sb.b_2<>(FeatureTaken5e.class, "featureId");
      LEVEL = new sb.b_2<>(FeatureTaken5e.class, "level");
      AUTO = new sb.b_2<>(FeatureTaken5e.class, "auto");
      CUSTOM = new sb.b_2<>(FeatureTaken5e.class, "custom");
      ENCOUNTER_ID = new sb.b_2<>(FeatureTaken5e.class, "encounterId");
      NAME = new sb.b_2<>(FeatureTaken5e.class, "name");
      DESCRIPTION = new sb.b_2<>(FeatureTaken5e.class, "description");
      ICON_ID = new sb.b_2<>(FeatureTaken5e.class, "iconId");
      // Listed in the same order as the table's columns.
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{PK, TYPE, FEATURE_ID, LEVEL, AUTO, CUSTOM, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
