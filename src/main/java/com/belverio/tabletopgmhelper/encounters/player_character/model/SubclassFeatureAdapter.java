package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eSubclassFeature to the `subclassfeature` table. Its columns put custom before nodes,
 * the reverse of NormalItems, so bind positions cannot be copied between the adapters.
 */
public final class SubclassFeatureAdapter extends wb.e_2<Pcm5eSubclassFeature> {
   public static final sb.b_2<Integer> ID;
   public static final sb.b_2<String> NAME;
   public static final sb.b_2<String> SOURCE;
   public static final sb.b_2<String> CLASS_NAME;
   public static final sb.b_2<String> SUBCLASS_NAME;
   public static final sb.b_2<Integer> LEVEL;
   public static final sb.b_2<String> FEATURES;
   public static final sb.b_2<String> FEATURES_TYPE_NAME;
   public static final sb.b_2<String> OPTIONAL_INFO;
   public static final sb.b_2<String> SOURCE_PAGE;
   public static final sb.b_2<Boolean> CUSTOM;
   public static final sb.b_2<String> NODES;

   /**
    * Kept in the table's column order, id first and nodes last.
    */
   public static final sb.a_2[] ALL_COLUMN_PROPERTIES;

   static {
      ID = new sb.b_2<>(Pcm5eSubclassFeature.class, "id");
      NAME = new sb.b_2<>(Pcm5eSubclassFeature.class, "name");
      SOURCE = new sb.b_2<>(Pcm5eSubclassFeature.class, "source");
      CLASS_NAME = new sb.b_2<>(Pcm5eSubclassFeature.class, "className");
      SUBCLASS_NAME = new sb.b_2<>(Pcm5eSubclassFeature.class, "subclassName");
      LEVEL = new sb.b_2<>(Pcm5eSubclassFeature.class, "level");
      FEATURES = new sb.b_2<>(Pcm5eSubclassFeature.class, "features");
      FEATURES_TYPE_NAME = new sb.b_2<>(Pcm5eSubclassFeature.class, "featuresTypeName");
      OPTIONAL_INFO = new sb.b_2<>(Pcm5eSubclassFeature.class, "optionalInfo");
      SOURCE_PAGE = new sb.b_2<>(Pcm5eSubclassFeature.class, "sourcePage");
      CUSTOM = new sb.b_2<>(Pcm5eSubclassFeature.class, "custom");
      NODES = new sb.b_2<>(Pcm5eSubclassFeature.class, "nodes");
      ALL_COLUMN_PROPERTIES = new sb.a_2[]{ID, NAME, SOURCE, CLASS_NAME, SUBCLASS_NAME, LEVEL, FEATURES, FEATURES_TYPE_NAME, OPTIONAL_INFO, SOURCE_PAGE, CUSTOM, NODES};
   }

   public SubclassFeatureAdapter(com.raizlabs.android.dbflow.config.c_2 definition) {
      super(definition);
   }

   @Override
   public final void w(ContentValues values, Pcm5eSubclassFeature feature) {
      values.put("`id`", feature.id);
      this.b(values, feature);
   }

   @Override
   public final void a(yb.g_2 statement, Pcm5eSubclassFeature feature) {
      statement.r(1, feature.id);
   }

   // Binds every column except the id, starting after the given offset.
   @Override
   public final void c(yb.g_2 statement, Pcm5eSubclassFeature feature, int offset) {
      // With offset 1, as y passes, name lands at 2 and nodes at 12, matching G. Offset 0 fits N.
      statement.b(offset + 1, feature.name);
      statement.b(offset + 2, feature.source);
      String value;
      // className, subclassName and nodes are stored as "" when null. s reads them back with "" as
      // the default, so null never comes back for them.
      if (feature.getClassName() != null) {
         value = feature.getClassName();
      } else {
         value = "";
      }

      statement.k(offset + 3, value);
      if (feature.getSubclassName() != null) {
         value = feature.getSubclassName();
      } else {
         value = "";
      }

      statement.k(offset + 4, value);
      statement.r(offset + 5, feature.getLevel());
      // The `features` column holds getSubfeaturesJson and `optionalInfo` holds
      // getOptionalInfoJson, so the column names and property names differ here.
      statement.b(offset + 6, feature.getSubfeaturesJson());
      statement.b(offset + 7, feature.getFeaturesTypeName());
      statement.b(offset + 8, feature.getOptionalInfoJson());
      statement.b(offset + 9, feature.getSourcePage());
      // custom goes at offset + 10 as 1 or 0, ahead of nodes at offset + 11.
      long custom = feature.isCustom() ? 1L : 0L;
      statement.r(offset + 10, custom);
      if (feature.getNodesJson() != null) {
         value = feature.getNodesJson();
      } else {
         value = "";
      }

      statement.k(offset + 11, value);
   }

   @Override
   public final void b(ContentValues values, Pcm5eSubclassFeature feature) {
      values.put("`name`", feature.name);
      values.put("`source`", feature.source);
      String value;
      if (feature.getClassName() != null) {
         value = feature.getClassName();
      } else {
         value = "";
      }

      values.put("`className`", value);
      if (feature.getSubclassName() != null) {
         value = feature.getSubclassName();
      } else {
         value = "";
      }

      values.put("`subclassName`", value);
      values.put("`level`", feature.getLevel());
      values.put("`features`", feature.getSubfeaturesJson());
      values.put("`featuresTypeName`", feature.getFeaturesTypeName());
      values.put("`optionalInfo`", feature.getOptionalInfoJson());
      values.put("`sourcePage`", feature.getSourcePage());
      values.put("`custom`", feature.isCustom() ? 1 : 0);
      String nodes;
      if (feature.getNodesJson() != null) {
         nodes = feature.getNodesJson();
      } else {
         nodes = "";
      }

      values.put("`nodes`", nodes);
   }

   @Override
   public final void y(yb.g_2 statement, Pcm5eSubclassFeature feature) {
      statement.r(1, feature.id);
      this.c(statement, feature, 1);
   }

   // Binds all columns for an update, with the id again as the last argument of the WHERE clause.
   @Override
   public final void d(yb.g_2 statement, Pcm5eSubclassFeature feature) {
      // Positions 1 to 12 follow the SET list of R and 13 is the WHERE id. Both get the same id,
      // so the update never moves a row to another id.
      statement.r(1, feature.id);
      statement.b(2, feature.name);
      statement.b(3, feature.source);
      String value;
      if (feature.getClassName() != null) {
         value = feature.getClassName();
      } else {
         value = "";
      }

      statement.k(4, value);
      if (feature.getSubclassName() != null) {
         value = feature.getSubclassName();
      } else {
         value = "";
      }

      statement.k(5, value);
      statement.r(6, feature.getLevel());
      statement.b(7, feature.getSubfeaturesJson());
      statement.b(8, feature.getFeaturesTypeName());
      statement.b(9, feature.getOptionalInfoJson());
      statement.b(10, feature.getSourcePage());
      // custom is 11 and nodes is 12 here, following the SET order.
      statement.r(11, feature.isCustom() ? 1L : 0L);
      if (feature.getNodesJson() != null) {
         value = feature.getNodesJson();
      } else {
         value = "";
      }

      statement.k(12, value);
      statement.r(13, feature.id);
   }

   /**
    * An id of 0 or below counts as unsaved and returns false without a query.
    */
   @Override
   public final boolean i(Pcm5eSubclassFeature feature, yb.i_2 wrapper) {
      boolean exists;
      if (feature.id > 0 && rb.l_2.c().b(Pcm5eSubclassFeature.class).B(this.n(feature)).g(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number E(Pcm5eSubclassFeature feature) {
      return feature.id;
   }

   @Override
   public final Class<Pcm5eSubclassFeature> k() {
      return Pcm5eSubclassFeature.class;
   }

   @Override
   public final rb.i_2 n(Pcm5eSubclassFeature feature) {
      rb.i_2 conditions = rb.i_2.E();
      conditions.y(ID.a(feature.id));
      return conditions;
   }

   @Override
   public final void s(yb.j_2 cursor, Pcm5eSubclassFeature feature) {
      feature.id = cursor.i("id");
      feature.name = cursor.K("name");
      feature.source = cursor.K("source");
      // A missing value for className and subclassName reads as "", the same value that is written
      // for null.
      feature.setClassName(cursor.O("className", ""));
      feature.setSubclassName(cursor.O("subclassName", ""));
      feature.setLevel(cursor.i("level"));
      feature.setSubfeaturesJson(cursor.K("features"));
      feature.setFeaturesTypeName(cursor.K("featuresTypeName"));
      feature.setOptionalInfoJson(cursor.K("optionalInfo"));
      feature.setSourcePage(cursor.K("sourcePage"));
      // custom falls back to false when the column is absent or NULL.
      int columnIndex = cursor.getColumnIndex("custom");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         feature.setCustom(cursor.d(columnIndex));
      } else {
         feature.setCustom(false);
      }

      feature.setNodesJson(cursor.O("nodes", ""));
   }

   @Override
   public final Pcm5eSubclassFeature v() {
      return new Pcm5eSubclassFeature();
   }

   @Override
   public final void b0(Pcm5eSubclassFeature feature, Number number) {
      feature.id = number.intValue();
   }

   @Override
   public final vb.b_2<Pcm5eSubclassFeature> z() {
      return new vb.a_2<>();
   }

   @Override
   public final String G() {
      return "INSERT INTO `subclassfeature`(`id`,`name`,`source`,`className`,`subclassName`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * IF NOT EXISTS leaves an existing table untouched, so column edits here reach only newly
    * created databases.
    */
   @Override
   public final String H() {
      return "CREATE TABLE IF NOT EXISTS `subclassfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `subclassName` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT)";
   }

   @Override
   public final String K() {
      return "DELETE FROM `subclassfeature` WHERE `id`=?";
   }

   @Override
   public final String N() {
      return "INSERT INTO `subclassfeature`(`name`,`source`,`className`,`subclassName`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String R() {
      return "UPDATE `subclassfeature` SET `id`=?,`name`=?,`source`=?,`className`=?,`subclassName`=?,`level`=?,`features`=?,`featuresTypeName`=?,`optionalInfo`=?,`sourcePage`=?,`custom`=?,`nodes`=? WHERE `id`=?";
   }

   @Override
   public final String e() {
      return "`subclassfeature`";
   }
}
