/*
 * Maps PlayerCharacterDt objects to and from the `PlayerCharacterDt` SQLite table through DBFlow's
 * ModelAdapter. The static Property objects name each column so queries can be built against them.
 * The bind methods fill the `?` placeholders by position, so their index order must match the
 * column order in the SQL strings the class returns. Plain inserts leave out `pk`, letting
 * AUTOINCREMENT assign it, and the new id comes back through updateAutoIncrement. Updates bind
 * `pk` twice, once in SET and once in WHERE. loadFromCursor reads by column name, so it does not
 * depend on that order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PlayerCharacterDtProperties extends ModelAdapter<PlayerCharacterDt> {
   public static final Property<Integer> pkColumn;
   public static final Property<String> portraitFilePathColumn;
   public static final Property<String> playerClassColumn;
   public static final Property<Integer> battlePerkPointsColumn;
   public static final Property<Integer> skillPerkPointsColumn;
   public static final Property<Integer> orderColumn;
   public static final Property<String> nameColumn;
   public static final Property<String> descriptionColumn;
   public static final Property<String> iconIdColumn;
   /**
    * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
    */
   public static final IProperty[] allColumns;

   static {
      pkColumn = new Property<Integer>(PlayerCharacterDt.class, "pk");
      portraitFilePathColumn = new Property<String>(PlayerCharacterDt.class, "portraitFilePath");
      playerClassColumn = new Property<String>(PlayerCharacterDt.class, "playerClass");
      battlePerkPointsColumn = new Property<Integer>(PlayerCharacterDt.class, "battlePerkPoints");
      skillPerkPointsColumn = new Property<Integer>(PlayerCharacterDt.class, "skillPerkPoints");
      orderColumn = new Property<Integer>(PlayerCharacterDt.class, "order");
      nameColumn = new Property<String>(PlayerCharacterDt.class, "name");
      descriptionColumn = new Property<String>(PlayerCharacterDt.class, "description");
      iconIdColumn = new Property<String>(PlayerCharacterDt.class, "iconId");
      allColumns = new IProperty[]{pkColumn, portraitFilePathColumn, playerClassColumn, battlePerkPointsColumn, skillPerkPointsColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn};
   }

   public PlayerCharacterDtProperties(DatabaseDefinition definition) {
      super(definition);
   }

   // Fills insert values, including the primary key.
   @Override
   public final void bindToContentValues(ContentValues values, PlayerCharacterDt model) {
      // Keys carry backquotes like the SQL strings, which is needed at least for `order` because
      // ORDER is an SQL keyword.
      values.put("`pk`", Integer.valueOf(model.pk));
      this.bindToInsertValues(values, model);
   }

   // Binds the primary key as the first argument.
   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, PlayerCharacterDt model) {
      // Fills the single `?` of getDeleteStatementQuery.
      statement.bindLong(1, model.pk);
   }

   // Binds all non-key columns starting after the given offset.
   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, PlayerCharacterDt model, int offset) {
      // Offset 0 would put these eight values on indexes 1–8, the placeholders of
      // getInsertStatementQuery. bindToStatement passes 1, so for example portraitFilePath lands
      // on index 2, after `pk` in slot 1.
      statement.bindStringOrNull(offset + 1, model.portraitFilePath);
      statement.bindStringOrNull(offset + 2, model.playerClass);
      // The int fields are widened to long, the only integer bind the statement offers.
      statement.bindLong(offset + 3, model.battlePerkPoints);
      statement.bindLong(offset + 4, model.skillPerkPoints);
      statement.bindLong(offset + 5, model.getOrder());
      statement.bindStringOrNull(offset + 6, model.getName());
      statement.bindStringOrNull(offset + 7, model.getDescription());
      statement.bindStringOrNull(offset + 8, model.getIconId());
   }

   // Fills content values for all non-key columns.
   @Override
   public final void bindToInsertValues(ContentValues values, PlayerCharacterDt model) {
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
   public final void bindToStatement(DatabaseStatement statement, PlayerCharacterDt model) {
      // Slot 1 is `pk` in getCompiledStatementQuery, which is why the remaining columns are
      // shifted by one.
      statement.bindLong(1, model.pk);
      this.bindToInsertStatement(statement, model, 1);
   }

   // Binds the update statement; the last argument is the key of the WHERE clause.
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, PlayerCharacterDt model) {
      // Indexes 1–9 fill the SET list in table order, and index 10 is the WHERE key. As a result
      // `pk` is rewritten to its own value.
      statement.bindLong(1, model.pk);
      statement.bindStringOrNull(2, model.portraitFilePath);
      statement.bindStringOrNull(3, model.playerClass);
      statement.bindLong(4, model.battlePerkPoints);
      statement.bindLong(5, model.skillPerkPoints);
      statement.bindLong(6, model.getOrder());
      statement.bindStringOrNull(7, model.getName());
      statement.bindStringOrNull(8, model.getDescription());
      statement.bindStringOrNull(9, model.getIconId());
      statement.bindLong(10, model.pk);
   }

   // Checks whether a row with the model's primary key exists.
   @Override
   public final boolean exists(PlayerCharacterDt model, DatabaseWrapper wrapper) {
      boolean exists;
      // A pk of 0 or below counts as not stored without a query, so a new model with the default
      // int 0 is reported absent at once.
      if (model.pk > 0 && SQLite.selectCountOf().from(PlayerCharacterDt.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper)) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   @Override
   public final Number getAutoIncrementingId(PlayerCharacterDt model) {
      // The int key is boxed into a Number.
      return model.pk;
   }

   @Override
   public final Class<PlayerCharacterDt> getModelClass() {
      return PlayerCharacterDt.class;
   }

   // Builds the condition matching the model's primary key.
   @Override
   public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PlayerCharacterDt model) {
      com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
      // The key is a single column, so the group holds one `pk = value` condition.
      clause.and(pkColumn.eq(model.pk));
      return clause;
   }

   // Loads the model's fields from the cursor.
   @Override
   public final void loadFromCursor(FlowCursor cursor, PlayerCharacterDt model) {
      // The OrDefault reads fall back to 0 for ints and null for strings when a column is missing
      // or null.
      model.pk = cursor.getIntOrDefault("pk");
      model.portraitFilePath = cursor.getStringOrDefault("portraitFilePath");
      model.playerClass = cursor.getStringOrDefault("playerClass");
      model.battlePerkPoints = cursor.getIntOrDefault("battlePerkPoints");
      model.skillPerkPoints = cursor.getIntOrDefault("skillPerkPoints");
      model.setOrder(cursor.getIntOrDefault("order"));
      model.setName(cursor.getStringOrDefault("name"));
      model.setDescription(cursor.getStringOrDefault("description"));
      model.setIconId(cursor.getStringOrDefault("iconId"));
   }

   @Override
   public final PlayerCharacterDt newInstance() {
      return new PlayerCharacterDt();
   }

   // Assigns the generated primary key.
   @Override
   public final void updateAutoIncrement(PlayerCharacterDt model, Number id) {
      // Narrows the generated id to int to fit the `pk` field.
      model.pk = id.intValue();
   }

   @Override
   public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PlayerCharacterDt> createModelCache() {
      // Models are cached in a simple map, one entry per model.
      return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `PlayerCharacterDt`(`pk`,`portraitFilePath`,`playerClass`,`battlePerkPoints`,`skillPerkPoints`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT is what lets getInsertStatementQuery omit `pk`.
      return "CREATE TABLE IF NOT EXISTS `PlayerCharacterDt`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `playerClass` TEXT, `battlePerkPoints` INTEGER, `skillPerkPoints` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `PlayerCharacterDt` WHERE `pk`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `PlayerCharacterDt`(`portraitFilePath`,`playerClass`,`battlePerkPoints`,`skillPerkPoints`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Ten placeholders: nine in SET, in table order, and the key in WHERE. This matches the
      // indexes used by bindToUpdateStatement.
      return "UPDATE `PlayerCharacterDt` SET `pk`=?,`portraitFilePath`=?,`playerClass`=?,`battlePerkPoints`=?,`skillPerkPoints`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
   }

   @Override
   public final String getTableName() {
      return "`PlayerCharacterDt`";
   }
}
