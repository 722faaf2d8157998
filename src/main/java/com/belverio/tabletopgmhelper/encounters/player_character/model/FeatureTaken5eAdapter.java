/*
 * Maps FeatureTaken5e objects to and from the `FeatureTaken5e` table for DBFlow. Two booleans,
 * auto and custom, are stored as INTEGER 1 or 0, and a null type is written as an empty string. On
 * reading, type falls back to "" and a missing or NULL flag becomes false. Binders fill
 * placeholders in the column order of the SQL strings further down. The database assigns pk on a
 * plain insert, updateAutoIncrement stores it back, and exists, delete and update then find the
 * row by that key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class FeatureTaken5eAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<FeatureTaken5e> {
   /**
    * Key column handle used by getPrimaryConditionClause.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PK;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TYPE;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> FEATURE_ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> LEVEL;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> AUTO;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> CUSTOM;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DESCRIPTION;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID;
   /**
    * Every column handle, in the table's column order.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   public FeatureTaken5eAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition config) {
      super(config);
   }

   // Puts all columns, including the primary key, into the values.
   @Override
   public final void bindToContentValues(ContentValues values, FeatureTaken5e feature) {
      // Only pk is added here; all other columns come from bindToInsertValues.
      values.put("`pk`", feature.pk);
      this.bindToInsertValues(values, feature);
   }

   // Binds the primary key for a delete.
   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FeatureTaken5e feature) {
      statement.bindLong(1, feature.pk);
   }

   // Binds the non-key columns after the given index; a null type is stored as "".
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FeatureTaken5e feature, int startIndex) {
      // bindString with "" is used instead of bindStringOrNull, so this path never writes NULL
      // into the type column.
      if(feature.getType() != null) {
         statement.bindString(startIndex + 1, feature.getType());
      } else {
         statement.bindString(startIndex + 1, "");
      }

      statement.bindLong(startIndex + 2, feature.getFeatureId());
      statement.bindLong(startIndex + 3, feature.getLevel());
      // auto is encoded inline as 1 or 0; custom below reaches the same values through an if.
      statement.bindLong(startIndex + 4, feature.getAuto()?1L:0L);
      // With startIndex 1, type is 2, featureId 3, level 4 and auto 5; startIndex becomes 6, so
      // custom is 6 and iconId 10, the ten placeholders of getCompiledStatementQuery; with
      // startIndex 0, custom is 5 and iconId 9, matching getInsertStatementQuery.
      startIndex += 5;
      long custom;
      if(!feature.getCustom()) {
         custom = 0L;
      } else {
         custom = 1L;
      }

      statement.bindLong(startIndex, custom);
      statement.bindLong(startIndex + 1, feature.getEncounterId());
      // The remaining strings, unlike type, are bound as SQL NULL when null.
      statement.bindStringOrNull(startIndex + 2, feature.getName());
      statement.bindStringOrNull(startIndex + 3, feature.getDescription());
      statement.bindStringOrNull(startIndex + 4, feature.getIconId());
   }

   // Puts the non-key columns into the values; a null type is stored as "".
   @Override
   public final void bindToInsertValues(ContentValues values, FeatureTaken5e feature) {
      String type;
      // Same "" substitute as the statement binders, so both write paths store the same type
      // value.
      if(feature.getType() != null) {
         type = feature.getType();
      } else {
         type = "";
      }

      values.put("`type`", type);
      values.put("`featureId`", feature.getFeatureId());
      values.put("`level`", feature.getLevel());
      // ContentValues gets the flags as int 1 or 0, the values the statement binders use.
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
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FeatureTaken5e feature) {
      // Placeholder 1 is `pk` in getCompiledStatementQuery, so the other columns are bound from
      // offset 1.
      statement.bindLong(1, feature.pk);
      this.bindToInsertStatement(statement, feature, 1);
   }

   // Binds all columns and the key of the WHERE clause for an update.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FeatureTaken5e feature) {
      // Placeholders 1 to 10 are the SET list of getUpdateStatementQuery, pk included; placeholder
      // 11 is the WHERE key.
      statement.bindLong(1, feature.pk);
      // Same "" substitution for a null type as on insert.
      if(feature.getType() != null) {
         statement.bindString(2, feature.getType());
      } else {
         statement.bindString(2, "");
      }

      statement.bindLong(3, feature.getFeatureId());
      statement.bindLong(4, feature.getLevel());
      statement.bindLong(5, feature.getAuto()?1L:0L);
      long custom;
      if(!feature.getCustom()) {
         custom = 0L;
      } else {
         custom = 1L;
      }

      statement.bindLong(6, custom);
      statement.bindLong(7, feature.getEncounterId());
      statement.bindStringOrNull(8, feature.getName());
      statement.bindStringOrNull(9, feature.getDescription());
      statement.bindStringOrNull(10, feature.getIconId());
      // The pk is bound again here for the WHERE clause.
      statement.bindLong(11, feature.pk);
   }

   // Checks whether a row with the feature's primary key exists.
   @Override
   public final boolean exists(FeatureTaken5e feature, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
      // A pk of 0 or below returns false with no query, so an item whose pk is still 0 counts as
      // absent; otherwise a count query looks for the keyed row.
      return feature.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(FeatureTaken5e.class).where(this.getPrimaryConditionClause(feature)).hasData(database);
   }

   @Override
   public final Number getAutoIncrementingId(FeatureTaken5e feature) {
      // Returns the pk boxed as a Number.
      return feature.pk;
   }

   @Override
   public final Class<FeatureTaken5e> getModelClass() {
      return FeatureTaken5e.class;
   }

   // Builds the condition matching the feature's primary key.
   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(FeatureTaken5e feature) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      conditions.and(PK.eq(feature.pk));
      return conditions;
   }

   // Loads the feature's fields from the cursor; missing or null flags read as false.
   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, FeatureTaken5e feature) {
      feature.pk = cursor.getIntOrDefault("pk");
      // Reading with a "" default pairs with the write side, so a feature saved with a null type
      // comes back with "".
      feature.setType(cursor.getStringOrDefault("type", ""));
      feature.setFeatureId(cursor.getIntOrDefault("featureId"));
      feature.setLevel(cursor.getIntOrDefault("level"));
      // -1 means the cursor has no such column; the check guards getBoolean for auto.
      int columnIndex = cursor.getColumnIndex("auto");
      boolean custom = true;
      boolean auto;
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         auto = cursor.getBoolean(columnIndex);
      } else {
         auto = false;
      }

      feature.setAuto(auto);
      columnIndex = cursor.getColumnIndex("custom");
      // custom starts true and is cleared here when the column is missing or NULL; getBoolean is
      // reached only if it stays true. For example, a NULL custom value clears it and false is
      // stored, while a stored 1 keeps it true and getBoolean then returns true.
      if(columnIndex == -1 || cursor.isNull(columnIndex)) {
         custom = false;
      }

      if(custom) {
         custom = cursor.getBoolean(columnIndex);
      } else {
         custom = false;
      }

      feature.setCustom(custom);
      feature.setEncounterId(cursor.getIntOrDefault("encounterId"));
      feature.setName(cursor.getStringOrDefault("name"));
      feature.setDescription(cursor.getStringOrDefault("description"));
      feature.setIconId(cursor.getStringOrDefault("iconId"));
   }

   @Override
   public final FeatureTaken5e newInstance() {
      return new FeatureTaken5e();
   }

   // Stores the generated primary key.
   @Override
   public final void updateAutoIncrement(FeatureTaken5e feature, Number id) {
      // The database id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
      feature.pk = id.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<FeatureTaken5e> createModelCache() {
      // Each call returns a new map-backed cache for this model.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Paired with bindToStatement: pk first, then the nine columns in bindToInsertStatement's
      // order.
      return "INSERT INTO `FeatureTaken5e`(`pk`,`type`,`featureId`,`level`,`auto`,`custom`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT lets the database pick pk for getInsertStatementQuery; auto and custom are
      // INTEGER columns holding 1 or 0.
      return "CREATE TABLE IF NOT EXISTS `FeatureTaken5e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `featureId` INTEGER, `level` INTEGER, `auto` INTEGER, `custom` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `FeatureTaken5e` WHERE `pk`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out pk so the database assigns the key.
      return "INSERT INTO `FeatureTaken5e`(`type`,`featureId`,`level`,`auto`,`custom`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Eleven placeholders, bound by bindToUpdateStatement.
      return "UPDATE `FeatureTaken5e` SET `pk`=?,`type`=?,`featureId`=?,`level`=?,`auto`=?,`custom`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String getTableName() {
      return "`FeatureTaken5e`";
   }

   static {
      PK = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "pk");
      TYPE = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "type");
      FEATURE_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "featureId");
      LEVEL = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "level");
      AUTO = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "auto");
      CUSTOM = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "custom");
      ENCOUNTER_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "encounterId");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "name");
      DESCRIPTION = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "description");
      ICON_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(FeatureTaken5e.class, "iconId");
      // Same order as the columns in getCreationQuery.
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PK, TYPE, FEATURE_ID, LEVEL, AUTO, CUSTOM, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }
}
