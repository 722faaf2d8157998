/*
 * Converts between Weapon objects and rows of the SQLite table `Weapon` as a DBFlow ModelAdapter.
 * Each of the fifteen columns has a Property constant for query building. Bind methods move model
 * fields into prepared statements or ContentValues in the column order of the paired SQL string,
 * and loadFromCursor reverses that for one row. Any schema change has to touch the properties, all
 * bind methods, loadFromCursor and every query string at once, or values land in the wrong
 * columns. Inserts leave the id to the database, and updateAutoIncrement copies the generated key
 * onto the model.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class WeaponTable extends ModelAdapter<Weapon> {

  /**
   * Only the id property is an Integer. The rest are String because the table stores every other
   * column, including damage and proficiencyBonus, as TEXT. getPrimaryConditionClause builds its
   * match from idProperty.
   */
  public static final Property<Integer> idProperty =
      new Property<>(Weapon.class, "id");

  public static final Property<String> nameProperty =
      new Property<>(Weapon.class, "name");

  public static final Property<String> sourceProperty =
      new Property<>(Weapon.class, "source");

  public static final Property<String> internalIdProperty =
      new Property<>(Weapon.class, "internalId");

  public static final Property<String> weightProperty =
      new Property<>(Weapon.class, "weight");

  public static final Property<String> goldProperty =
      new Property<>(Weapon.class, "gold");

  public static final Property<String> rangeProperty =
      new Property<>(Weapon.class, "range");

  public static final Property<String> damageProperty =
      new Property<>(Weapon.class, "damage");

  public static final Property<String> proficiencyBonusProperty =
      new Property<>(Weapon.class, "proficiencyBonus");

  public static final Property<String> weaponCategoryProperty =
      new Property<>(Weapon.class, "weaponCategory");

  public static final Property<String> handsRequiredProperty =
      new Property<>(Weapon.class, "handsRequired");

  public static final Property<String> itemSlotProperty =
      new Property<>(Weapon.class, "itemSlot");

  public static final Property<String> weaponGroupProperty =
      new Property<>(Weapon.class, "weaponGroup");

  public static final Property<String> propertiesProperty =
      new Property<>(Weapon.class, "properties");

  public static final Property<String> descriptionProperty =
      new Property<>(Weapon.class, "description");

  /**
   * Column order here mirrors getCreationQuery and getCompiledStatementQuery; a reordering in one
   * must be repeated in the others.
   */
  public static final IProperty[] allColumnProperties =
      new IProperty[] {idProperty, nameProperty, sourceProperty, internalIdProperty, weightProperty,
          goldProperty, rangeProperty, damageProperty, proficiencyBonusProperty,
          weaponCategoryProperty, handsRequiredProperty, itemSlotProperty,
          weaponGroupProperty, propertiesProperty, descriptionProperty};

  public WeaponTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Weapon model) {
    // Puts the id first since bindToInsertValues skips it; the combined values name all fifteen
    // columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Weapon model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Weapon model, int start) {
    // Slot numbers are offsets from start. At start 0 they fill the fourteen placeholders of
    // getInsertStatementQuery, name through description. bindToStatement passes start 1, so after
    // the id in slot 1, name lands in 2, range in 7 and description in 15.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getWeight());
    statement.bindStringOrNull(start + 5, model.getGold());
    statement.bindStringOrNull(start + 6, model.getRange());
    statement.bindStringOrNull(start + 7, model.getDamage());
    statement.bindStringOrNull(start + 8, model.getProficiencyBonus());
    statement.bindStringOrNull(start + 9, model.getWeaponCategory());
    statement.bindStringOrNull(start + 10, model.getHandsRequired());
    statement.bindStringOrNull(start + 11, model.getItemSlot());
    statement.bindStringOrNull(start + 12, model.getWeaponGroup());
    statement.bindStringOrNull(start + 13, model.getProperties());
    statement.bindStringOrNull(start + 14, model.getDescription());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Weapon model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`weight`", model.getWeight());
    values.put("`gold`", model.getGold());
    values.put("`range`", model.getRange());
    values.put("`damage`", model.getDamage());
    values.put("`proficiencyBonus`", model.getProficiencyBonus());
    values.put("`weaponCategory`", model.getWeaponCategory());
    values.put("`handsRequired`", model.getHandsRequired());
    values.put("`itemSlot`", model.getItemSlot());
    values.put("`weaponGroup`", model.getWeaponGroup());
    values.put("`properties`", model.getProperties());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Weapon model) {
    // The id takes slot 1 because getCompiledStatementQuery lists `id` first among its fifteen
    // columns.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Weapon model) {
    // Binds in the order of the SET list of getUpdateStatementQuery, from id in slot 1 through
    // description in slot 15.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getWeight());
    statement.bindStringOrNull(6, model.getGold());
    statement.bindStringOrNull(7, model.getRange());
    statement.bindStringOrNull(8, model.getDamage());
    statement.bindStringOrNull(9, model.getProficiencyBonus());
    statement.bindStringOrNull(10, model.getWeaponCategory());
    statement.bindStringOrNull(11, model.getHandsRequired());
    statement.bindStringOrNull(12, model.getItemSlot());
    statement.bindStringOrNull(13, model.getWeaponGroup());
    statement.bindStringOrNull(14, model.getProperties());
    statement.bindStringOrNull(15, model.getDescription());
    // The WHERE placeholder gets the same id as slot 1, so the update finds the row by the model's
    // id and leaves that id unchanged.
    statement.bindLong(16, model.id);
  }

  @Override
  public final boolean exists(Weapon model, DatabaseWrapper databaseWrapper) {
    // Short-circuits to false for ids of 0 or less, so models never inserted cost no query.
    // Otherwise the count query tells whether the id is stored.
    return model.id > 0 && SQLite.selectCountOf().from(Weapon.class).where(
        getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final Number getAutoIncrementingId(Weapon model) {
    // Exposes the int id as a Number, the type the base adapter expects.
    return model.id;
  }

  @Override
  public final Class<Weapon> getModelClass() {
    return Weapon.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Weapon model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on `id`; exists passes this clause as its WHERE condition.
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Weapon model) {
    // Reads each column by name through the cursor's OrDefault getters, so a missing or NULL value
    // yields a default instead of the stored one. Setters are used for every field after
    // internalId.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setWeight(cursor.getStringOrDefault("weight"));
    model.setGold(cursor.getStringOrDefault("gold"));
    model.setRange(cursor.getStringOrDefault("range"));
    model.setDamage(cursor.getStringOrDefault("damage"));
    model.setProficiencyBonus(cursor.getStringOrDefault("proficiencyBonus"));
    model.setWeaponCategory(cursor.getStringOrDefault("weaponCategory"));
    model.setHandsRequired(cursor.getStringOrDefault("handsRequired"));
    model.setItemSlot(cursor.getStringOrDefault("itemSlot"));
    model.setWeaponGroup(cursor.getStringOrDefault("weaponGroup"));
    model.setProperties(cursor.getStringOrDefault("properties"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final Weapon newInstance() {
    return new Weapon();
  }

  @Override
  public final void updateAutoIncrement(Weapon model, Number id) {
    // intValue drops the high bits of the generated key: a key of 4294967297 would be stored as 1.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<Weapon> createSingleModelSaver() {
    // The auto-increment saver fits this table because the id is created by the database on
    // insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Weapon`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`range`,`damage`,`proficiencyBonus`,`weaponCategory`,`handsRequired`,`itemSlot`,`weaponGroup`,`properties`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the id means SQLite does not reuse ids of deleted rows. IF NOT EXISTS lets
    // creation run against an existing table.
    return "CREATE TABLE IF NOT EXISTS `Weapon`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `range` TEXT, `damage` TEXT, `proficiencyBonus` TEXT, `weaponCategory` TEXT, `handsRequired` TEXT, `itemSlot` TEXT, `weaponGroup` TEXT, `properties` TEXT, `description` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // A single placeholder, filled by bindToDeleteStatement with model.id.
    return "DELETE FROM `Weapon` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Without `id`, SQLite assigns the key; the fourteen placeholders match
    // bindToInsertStatement's slots at start 0.
    return "INSERT INTO `Weapon`(`name`,`source`,`internalId`,`weight`,`gold`,`range`,`damage`,`proficiencyBonus`,`weaponCategory`,`handsRequired`,`itemSlot`,`weaponGroup`,`properties`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Fifteen SET placeholders plus one for WHERE, matching the sixteen slots of
    // bindToUpdateStatement.
    return "UPDATE `Weapon` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`range`=?,`damage`=?,`proficiencyBonus`=?,`weaponCategory`=?,`handsRequired`=?,`itemSlot`=?,`weaponGroup`=?,`properties`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Quoted with backticks, like the table name inside each query string.
    return "`Weapon`";
  }
}
