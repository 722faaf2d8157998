/*
 * Maps Pcm5eSubclassFeature objects to rows of the `subclassfeature` SQLite table for DBFlow,
 * which calls these methods to build SQL, bind values and read rows back. The integer id is the
 * AUTOINCREMENT key: inserts leave it out, updateAutoIncrement stores the generated value, and
 * exists, delete and update find the row by it. Three text columns, className, subclassName and
 * nodes, are never written as NULL: each binder turns a null into an empty string, and
 * loadFromCursor reads the same three with an empty default. Every binder follows the column order
 * of its query string, where custom comes before nodes. A column change must therefore touch the
 * queries, the binders and loadFromCursor together.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class SubclassFeatureAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eSubclassFeature> {
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SOURCE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> CLASS_NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SUBCLASS_NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> LEVEL;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> FEATURES;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> FEATURES_TYPE_NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> OPTIONAL_INFO;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SOURCE_PAGE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> CUSTOM;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NODES;

   /**
    * All column properties in table order, the same as the creation query.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "id");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "name");
      SOURCE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "source");
      CLASS_NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "className");
      SUBCLASS_NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "subclassName");
      LEVEL = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "level");
      FEATURES = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "features");
      FEATURES_TYPE_NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "featuresTypeName");
      OPTIONAL_INFO = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "optionalInfo");
      SOURCE_PAGE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "sourcePage");
      CUSTOM = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "custom");
      NODES = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eSubclassFeature.class, "nodes");
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{ID, NAME, SOURCE, CLASS_NAME, SUBCLASS_NAME, LEVEL, FEATURES, FEATURES_TYPE_NAME, OPTIONAL_INFO, SOURCE_PAGE, CUSTOM, NODES};
   }

   public SubclassFeatureAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToContentValues(ContentValues values, Pcm5eSubclassFeature feature) {
      // Puts the id first and then reuses bindToInsertValues for the other eleven columns.
      values.put("`id`", feature.id);
      this.bindToInsertValues(values, feature);
   }

   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eSubclassFeature feature) {
      // Fills the single `id`=? placeholder of the delete query.
      statement.bindLong(1, feature.id);
   }

   // Binds every column except the id, starting after the given offset.
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eSubclassFeature feature, int offset) {
      // With offset 0 (plain insert), name is placeholder 1 and nodes 11. bindToStatement passes
      // 1, which moves them to 2 and 12 after the id.
      statement.bindStringOrNull(offset + 1, feature.name);
      statement.bindStringOrNull(offset + 2, feature.source);
      // One local is reused for the three columns that replace null with an empty string; each
      // assignment comes just before its bind.
      String value;
      if (feature.getClassName() != null) {
         value = feature.getClassName();
      } else {
         value = "";
      }

      // className is bound with bindString after the null check, so the column never holds NULL.
      statement.bindString(offset + 3, value);
      if (feature.getSubclassName() != null) {
         value = feature.getSubclassName();
      } else {
         value = "";
      }

      statement.bindString(offset + 4, value);
      // Level is an INTEGER column and is bound as a long.
      statement.bindLong(offset + 5, feature.getLevel());
      // The features column is filled from getSubfeaturesJson and optionalInfo from
      // getOptionalInfoJson. Both may be bound as NULL, unlike className, subclassName and nodes.
      statement.bindStringOrNull(offset + 6, feature.getSubfeaturesJson());
      statement.bindStringOrNull(offset + 7, feature.getFeaturesTypeName());
      statement.bindStringOrNull(offset + 8, feature.getOptionalInfoJson());
      statement.bindStringOrNull(offset + 9, feature.getSourcePage());
      // The flag is stored as 1 or 0 in the INTEGER column. It takes the tenth slot, before nodes,
      // matching the query's column order.
      long custom = feature.isCustom() ? 1L : 0L;
      statement.bindLong(offset + 10, custom);
      if (feature.getNodesJson() != null) {
         value = feature.getNodesJson();
      } else {
         value = "";
      }

      // nodes takes the last placeholder, offset + 11.
      statement.bindString(offset + 11, value);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, Pcm5eSubclassFeature feature) {
      // The ContentValues mirror of bindToInsertStatement without the id, with the same
      // empty-string rule for className, subclassName and nodes.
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
      // An int 1 or 0, the ContentValues form of the long bound in the statement paths.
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
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eSubclassFeature feature) {
      // Binds the id at placeholder 1 and shifts the other eleven columns by one, giving the
      // twelve values of the compiled insert.
      statement.bindLong(1, feature.id);
      this.bindToInsertStatement(statement, feature, 1);
   }

   // Binds all columns for an update, with the id again as the last argument of the WHERE clause.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eSubclassFeature feature) {
      // The id at 1 rewrites the key to its current value, and the id at 13 selects the row. A
      // feature with id 5 therefore runs SET id=5 ... WHERE id=5.
      statement.bindLong(1, feature.id);
      statement.bindStringOrNull(2, feature.name);
      statement.bindStringOrNull(3, feature.source);
      String value;
      if (feature.getClassName() != null) {
         value = feature.getClassName();
      } else {
         value = "";
      }

      // Same null-to-empty rule as the insert binder, so updates and inserts store identical
      // values.
      statement.bindString(4, value);
      if (feature.getSubclassName() != null) {
         value = feature.getSubclassName();
      } else {
         value = "";
      }

      statement.bindString(5, value);
      statement.bindLong(6, feature.getLevel());
      statement.bindStringOrNull(7, feature.getSubfeaturesJson());
      statement.bindStringOrNull(8, feature.getFeaturesTypeName());
      statement.bindStringOrNull(9, feature.getOptionalInfoJson());
      statement.bindStringOrNull(10, feature.getSourcePage());
      // custom goes at 11 and nodes at 12, the order of the update query.
      statement.bindLong(11, feature.isCustom() ? 1L : 0L);
      if (feature.getNodesJson() != null) {
         value = feature.getNodesJson();
      } else {
         value = "";
      }

      statement.bindString(12, value);
      statement.bindLong(13, feature.id);
   }

   @Override
   public final boolean exists(Pcm5eSubclassFeature feature, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
      boolean exists;
      // An id of 0 or less is taken as unsaved and returns false without querying. A positive id
      // exists only if a row with it is found.
      if (feature.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eSubclassFeature.class).where(this.getPrimaryConditionClause(feature)).hasData(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number getAutoIncrementingId(Pcm5eSubclassFeature feature) {
      // Returns the key generated on insert once updateAutoIncrement has stored it.
      return feature.id;
   }

   @Override
   public final Class<Pcm5eSubclassFeature> getModelClass() {
      return Pcm5eSubclassFeature.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Pcm5eSubclassFeature feature) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      // The row is matched on id alone.
      conditions.and(ID.eq(feature.id));
      return conditions;
   }

   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eSubclassFeature feature) {
      // Columns are read by name, so their position in the cursor does not matter, and absent
      // values fall back to the cursor's defaults.
      feature.id = cursor.getIntOrDefault("id");
      feature.name = cursor.getStringOrDefault("name");
      feature.source = cursor.getStringOrDefault("source");
      // className and subclassName read back with an empty default, matching the empty string the
      // writers store for null.
      feature.setClassName(cursor.getStringOrDefault("className", ""));
      feature.setSubclassName(cursor.getStringOrDefault("subclassName", ""));
      feature.setLevel(cursor.getIntOrDefault("level"));
      feature.setSubfeaturesJson(cursor.getStringOrDefault("features"));
      feature.setFeaturesTypeName(cursor.getStringOrDefault("featuresTypeName"));
      feature.setOptionalInfoJson(cursor.getStringOrDefault("optionalInfo"));
      feature.setSourcePage(cursor.getStringOrDefault("sourcePage"));
      // A custom column that is missing (index -1) or NULL reads as false.
      int columnIndex = cursor.getColumnIndex("custom");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         feature.setCustom(cursor.getBoolean(columnIndex));
      } else {
         feature.setCustom(false);
      }

      // nodes is read with the same empty default the writers use.
      feature.setNodesJson(cursor.getStringOrDefault("nodes", ""));
   }

   @Override
   public final Pcm5eSubclassFeature newInstance() {
      return new Pcm5eSubclassFeature();
   }

   @Override
   public final void updateAutoIncrement(Pcm5eSubclassFeature feature, Number number) {
      // The generated key is narrowed to int with intValue before it is stored.
      feature.id = number.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eSubclassFeature> createModelCache() {
      // A new map-backed cache instance is created on each call.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Full insert including id; its twelve placeholders are filled by bindToStatement in this
      // order.
      return "INSERT INTO `subclassfeature`(`id`,`name`,`source`,`className`,`subclassName`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT lets SQLite generate the id, and IF NOT EXISTS leaves an existing table as
      // it is.
      return "CREATE TABLE IF NOT EXISTS `subclassfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `subclassName` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `subclassfeature` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Eleven placeholders without id, filled by bindToInsertStatement at offset 0.
      return "INSERT INTO `subclassfeature`(`name`,`source`,`className`,`subclassName`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Twelve SET values followed by the id for the WHERE clause, thirteen placeholders in all.
      return "UPDATE `subclassfeature` SET `id`=?,`name`=?,`source`=?,`className`=?,`subclassName`=?,`level`=?,`features`=?,`featuresTypeName`=?,`optionalInfo`=?,`sourcePage`=?,`custom`=?,`nodes`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      // Quoted with backticks, like the table name inside the queries above.
      return "`subclassfeature`";
   }
}
