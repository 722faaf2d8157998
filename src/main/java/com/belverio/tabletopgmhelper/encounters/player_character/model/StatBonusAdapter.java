/*
 * Maps Pcm5eStatBonus objects to rows of the `Pcm5eStatBonusListItem` SQLite table for DBFlow,
 * which calls these methods to build SQL, bind values and read rows back. The integer pk is the
 * AUTOINCREMENT key: inserts leave it out, updateAutoIncrement stores the generated value, and
 * exists, delete and update locate the row by it. Every binder writes columns in the order of its
 * matching query string. A change to one column therefore has to be made in the queries, the
 * binders and loadFromCursor together. Text columns are written as NULL when absent, while bonus
 * and encounterId are bound as numbers.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class StatBonusAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eStatBonus> {
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PK;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> BONUS;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DEPENDENCY;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ENCOUNTER_ID;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DESCRIPTION;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ICON_ID;

   /**
    * Every column property in table order, the same order as the creation query.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      PK = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "pk");
      BONUS = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "bonus");
      DEPENDENCY = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "dependency");
      ENCOUNTER_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "encounterId");
      NAME = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "name");
      DESCRIPTION = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "description");
      ICON_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eStatBonus.class, "iconId");
      ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PK, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID};
   }

   public StatBonusAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToContentValues(ContentValues values, Pcm5eStatBonus bonus) {
      // Adds the key and then delegates to bindToInsertValues, so both ContentValues paths share
      // one column list.
      values.put("`pk`", bonus.pk);
      this.bindToInsertValues(values, bonus);
   }

   @Override
   public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eStatBonus bonus) {
      // Fills the single `pk`=? placeholder of the delete query.
      statement.bindLong(1, bonus.pk);
   }

   // Binds every column except the primary key, starting after the given offset.
   @Override
   public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eStatBonus bonus, int offset) {
      // With offset 0 (plain insert), bonus binds to placeholder 1 and iconId to 6.
      // bindToStatement passes 1, so pk takes placeholder 1 and the rest move to 2 through 7.
      statement.bindLong(offset + 1, bonus.getBonus());
      // Null text fields are bound as SQL NULL, not as an empty string.
      statement.bindStringOrNull(offset + 2, bonus.getDependency());
      statement.bindLong(offset + 3, bonus.getEncounterId());
      statement.bindStringOrNull(offset + 4, bonus.getName());
      statement.bindStringOrNull(offset + 5, bonus.getDescription());
      statement.bindStringOrNull(offset + 6, bonus.getIconId());
   }

   @Override
   public final void bindToInsertValues(ContentValues values, Pcm5eStatBonus bonus) {
      // The ContentValues mirror of bindToInsertStatement without the key; bindToContentValues
      // adds pk before calling it.
      values.put("`bonus`", bonus.getBonus());
      values.put("`dependency`", bonus.getDependency());
      values.put("`encounterId`", bonus.getEncounterId());
      values.put("`name`", bonus.getName());
      values.put("`description`", bonus.getDescription());
      values.put("`iconId`", bonus.getIconId());
   }

   @Override
   public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eStatBonus bonus) {
      // Prepends pk for the compiled insert, which lists all seven columns.
      statement.bindLong(1, bonus.pk);
      this.bindToInsertStatement(statement, bonus, 1);
   }

   // Binds all columns for an update, with the primary key again as the last argument of the WHERE clause.
   @Override
   public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eStatBonus bonus) {
      // pk is bound twice: at 1 it rewrites the key to its current value, and at 8 it selects the
      // row. A bonus with pk 3 therefore runs SET pk=3 ... WHERE pk=3.
      statement.bindLong(1, bonus.pk);
      statement.bindLong(2, bonus.getBonus());
      statement.bindStringOrNull(3, bonus.getDependency());
      statement.bindLong(4, bonus.getEncounterId());
      statement.bindStringOrNull(5, bonus.getName());
      statement.bindStringOrNull(6, bonus.getDescription());
      statement.bindStringOrNull(7, bonus.getIconId());
      statement.bindLong(8, bonus.pk);
   }

   @Override
   public final boolean exists(Pcm5eStatBonus bonus, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
      boolean exists;
      // A pk of 0 or less is treated as unsaved, and no query runs. A positive pk exists only if
      // the count query finds a row with it.
      if (bonus.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eStatBonus.class).where(this.getPrimaryConditionClause(bonus)).hasData(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number getAutoIncrementingId(Pcm5eStatBonus bonus) {
      // The key generated on insert, present once updateAutoIncrement has run.
      return bonus.pk;
   }

   @Override
   public final Class<Pcm5eStatBonus> getModelClass() {
      return Pcm5eStatBonus.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Pcm5eStatBonus bonus) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup conditions = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      // The row is identified by pk alone.
      conditions.and(PK.eq(bonus.pk));
      return conditions;
   }

   @Override
   public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eStatBonus bonus) {
      // Each column is read by name and falls back to the cursor's default when absent, so column
      // order in the cursor does not matter.
      bonus.pk = cursor.getIntOrDefault("pk");
      bonus.setBonus(cursor.getIntOrDefault("bonus"));
      bonus.setDependency(cursor.getStringOrDefault("dependency"));
      bonus.setEncounterId(cursor.getIntOrDefault("encounterId"));
      bonus.setName(cursor.getStringOrDefault("name"));
      bonus.setDescription(cursor.getStringOrDefault("description"));
      bonus.setIconId(cursor.getStringOrDefault("iconId"));
   }

   @Override
   public final Pcm5eStatBonus newInstance() {
      return new Pcm5eStatBonus();
   }

   @Override
   public final void updateAutoIncrement(Pcm5eStatBonus bonus, Number number) {
      // The generated key is narrowed to int with intValue before it is stored.
      bonus.pk = number.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eStatBonus> createModelCache() {
      // A new map-backed cache is created on each call.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Full insert that includes pk; its seven placeholders are filled by bindToStatement.
      return "INSERT INTO `Pcm5eStatBonusListItem`(`pk`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT on pk lets SQLite generate the key, and IF NOT EXISTS leaves an existing
      // table untouched.
      return "CREATE TABLE IF NOT EXISTS `Pcm5eStatBonusListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `Pcm5eStatBonusListItem` WHERE `pk`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Six placeholders without pk, filled by bindToInsertStatement at offset 0.
      return "INSERT INTO `Pcm5eStatBonusListItem`(`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Seven SET values, then pk again for the WHERE clause, for eight placeholders in all.
      return "UPDATE `Pcm5eStatBonusListItem` SET `pk`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String getTableName() {
      // Quoted with backticks, like the table name inside the queries above.
      return "`Pcm5eStatBonusListItem`";
   }
}
