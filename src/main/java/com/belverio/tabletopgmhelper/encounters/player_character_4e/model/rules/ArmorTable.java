/*
 * Converts between Armor objects and rows of the SQLite table `Armor` as a DBFlow ModelAdapter.
 * Property constants name each column for query building. The bind methods copy model fields into
 * prepared statements or ContentValues, and loadFromCursor copies a row back into a model. Every
 * bind method must fill placeholders in the exact column order of its matching SQL string below,
 * so a new column means editing the properties, all bind methods, loadFromCursor and every query
 * together. The database generates the integer id on insert, and updateAutoIncrement writes it
 * back onto the model.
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

public final class ArmorTable extends ModelAdapter<Armor> {

  /**
   * idProperty names the primary key that getPrimaryConditionClause compares against. Every other
   * property is typed String because getCreationQuery declares all non-id columns TEXT, including
   * numeric-looking ones such as weight and gold.
   */
  public static final Property<Integer> idProperty =
      new Property<>(Armor.class, "id");

  public static final Property<String> nameProperty =
      new Property<>(Armor.class, "name");

  public static final Property<String> sourceProperty =
      new Property<>(Armor.class, "source");

  public static final Property<String> internalIdProperty =
      new Property<>(Armor.class, "internalId");

  public static final Property<String> weightProperty =
      new Property<>(Armor.class, "weight");

  public static final Property<String> goldProperty =
      new Property<>(Armor.class, "gold");

  public static final Property<String> armorBonusProperty =
      new Property<>(Armor.class, "armorBonus");

  public static final Property<String> minimumEnhancementBonusProperty =
      new Property<>(Armor.class, "minimumEnhancementBonus");

  public static final Property<String> armorCheckProperty =
      new Property<>(Armor.class, "armorCheck");

  public static final Property<String> speedProperty =
      new Property<>(Armor.class, "speed");

  public static final Property<String> specialProperty =
      new Property<>(Armor.class, "special");

  public static final Property<String> armorTypeProperty =
      new Property<>(Armor.class, "armorType");

  public static final Property<String> itemSlotProperty =
      new Property<>(Armor.class, "itemSlot");

  public static final Property<String> armorCategoryProperty =
      new Property<>(Armor.class, "armorCategory");

  public static final Property<String> descriptionProperty =
      new Property<>(Armor.class, "description");

  /**
   * Fifteen columns in the same order as getCreationQuery and getCompiledStatementQuery; keep all
   * three in step.
   */
  public static final IProperty[] allColumnProperties =
      new IProperty[] {idProperty, nameProperty, sourceProperty,
          internalIdProperty, weightProperty, goldProperty, armorBonusProperty,
          minimumEnhancementBonusProperty, armorCheckProperty, speedProperty,
          specialProperty, armorTypeProperty, itemSlotProperty,
          armorCategoryProperty, descriptionProperty};

  public ArmorTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Armor model) {
    // The id is added here because bindToInsertValues leaves it out, giving all fifteen columns
    // instead of the fourteen an auto-id insert uses.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Armor model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Armor model, int start) {
    // Slots count from start + 1 so one body serves two layouts. Start 0 fills the id-less
    // getInsertStatementQuery, with name at 1 and description at 14. bindToStatement passes start
    // 1 after binding the id, which shifts name to 2 and description to 15.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.internalId);
    statement.bindStringOrNull(start + 4, model.getWeight());
    statement.bindStringOrNull(start + 5, model.getGold());
    statement.bindStringOrNull(start + 6, model.getArmorBonus());
    statement.bindStringOrNull(start + 7, model.getMinimumEnhancementBonus());
    statement.bindStringOrNull(start + 8, model.getArmorCheck());
    statement.bindStringOrNull(start + 9, model.getSpeed());
    statement.bindStringOrNull(start + 10, model.getSpecial());
    statement.bindStringOrNull(start + 11, model.getArmorType());
    statement.bindStringOrNull(start + 12, model.getItemSlot());
    statement.bindStringOrNull(start + 13, model.getArmorCategory());
    statement.bindStringOrNull(start + 14, model.getDescription());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Armor model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`weight`", model.getWeight());
    values.put("`gold`", model.getGold());
    values.put("`armorBonus`", model.getArmorBonus());
    values.put("`minimumEnhancementBonus`", model.getMinimumEnhancementBonus());
    values.put("`armorCheck`", model.getArmorCheck());
    values.put("`speed`", model.getSpeed());
    values.put("`special`", model.getSpecial());
    values.put("`armorType`", model.getArmorType());
    values.put("`itemSlot`", model.getItemSlot());
    values.put("`armorCategory`", model.getArmorCategory());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Armor model) {
    // Slot 1 holds the id to match getCompiledStatementQuery, whose column list starts with `id`.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Armor model) {
    // Slots 1 to 15 follow the SET list of getUpdateStatementQuery in order, beginning with id
    // itself.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindStringOrNull(5, model.getWeight());
    statement.bindStringOrNull(6, model.getGold());
    statement.bindStringOrNull(7, model.getArmorBonus());
    statement.bindStringOrNull(8, model.getMinimumEnhancementBonus());
    statement.bindStringOrNull(9, model.getArmorCheck());
    statement.bindStringOrNull(10, model.getSpeed());
    statement.bindStringOrNull(11, model.getSpecial());
    statement.bindStringOrNull(12, model.getArmorType());
    statement.bindStringOrNull(13, model.getItemSlot());
    statement.bindStringOrNull(14, model.getArmorCategory());
    statement.bindStringOrNull(15, model.getDescription());
    // Slot 16 fills WHERE `id`=?. Since it equals slot 1, the row is found by the model's id and
    // keeps that same id after the update.
    statement.bindLong(16, model.id);
  }

  @Override
  public final boolean exists(Armor model, DatabaseWrapper databaseWrapper) {
    // Ids of 0 or below count as unsaved and return false with no query, because && skips the
    // count. For a positive id the result is whether a row with that id is present.
    return model.id > 0 && SQLite.selectCountOf().from(Armor.class).where(
        getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final Number getAutoIncrementingId(Armor model) {
    return model.id;
  }

  @Override
  public final Class<Armor> getModelClass() {
    return Armor.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Armor model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The group holds one condition, `id` = model.id, which is what exists uses to find the row.
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Armor model) {
    // Columns are read by name, so their position in the cursor does not matter. An absent or NULL
    // column falls back to a default instead of a stored value.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setWeight(cursor.getStringOrDefault("weight"));
    model.setGold(cursor.getStringOrDefault("gold"));
    model.setArmorBonus(cursor.getStringOrDefault("armorBonus"));
    model.setMinimumEnhancementBonus(cursor.getStringOrDefault("minimumEnhancementBonus"));
    model.setArmorCheck(cursor.getStringOrDefault("armorCheck"));
    model.setSpeed(cursor.getStringOrDefault("speed"));
    model.setSpecial(cursor.getStringOrDefault("special"));
    model.setArmorType(cursor.getStringOrDefault("armorType"));
    model.setItemSlot(cursor.getStringOrDefault("itemSlot"));
    model.setArmorCategory(cursor.getStringOrDefault("armorCategory"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final Armor newInstance() {
    return new Armor();
  }

  @Override
  public final void updateAutoIncrement(Armor model, Number id) {
    // Receives the key generated by an insert. intValue narrows it to the int field, so for
    // example 2147483648 would become -2147483648.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<Armor> createSingleModelSaver() {
    // DBFlow's auto-increment saver is chosen because the id comes from the database rather than
    // from the model.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Armor`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`armorBonus`,`minimumEnhancementBonus`,`armorCheck`,`speed`,`special`,`armorType`,`itemSlot`,`armorCategory`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already holds the table. Every field but id
    // is stored as TEXT, so values such as speed or armorBonus come back as strings.
    return "CREATE TABLE IF NOT EXISTS `Armor`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `armorBonus` TEXT, `minimumEnhancementBonus` TEXT, `armorCheck` TEXT, `speed` TEXT, `special` TEXT, `armorType` TEXT, `itemSlot` TEXT, `armorCategory` TEXT, `description` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Armor` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so SQLite assigns it. Its fourteen placeholders match
    // bindToInsertStatement's slots when start is 0.
    return "INSERT INTO `Armor`(`name`,`source`,`internalId`,`weight`,`gold`,`armorBonus`,`minimumEnhancementBonus`,`armorCheck`,`speed`,`special`,`armorType`,`itemSlot`,`armorCategory`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders, fifteen in SET and one in WHERE, in the order bindToUpdateStatement
    // binds them.
    return "UPDATE `Armor` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`armorBonus`=?,`minimumEnhancementBonus`=?,`armorCheck`=?,`speed`=?,`special`=?,`armorType`=?,`itemSlot`=?,`armorCategory`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Armor`";
  }
}
