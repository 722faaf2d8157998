/*
 * Maps ItemTaken objects to and from the `ItemTaken` table for DBFlow's ModelAdapter, keyed by an
 * auto-incrementing pk followed by fourteen data columns. Every data column is read and written
 * through the model's getters and setters. The six integer columns are bound as longs, and the
 * eight text columns as strings or nulls. The Property constants serve query building, including
 * lowercase aliases that point at the same objects, and the query strings fix placeholder
 * positions that the bind methods must follow exactly. After an insert, updateAutoIncrement stores
 * the new pk, which exists, delete and update then use as their key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ItemTakenAdapter extends ModelAdapter<ItemTaken> {
  public static final Property<Integer> PK = new Property<>(ItemTaken.class, "pk");

  public static final Property<String> MAGIC_ITEM_ID = new Property<>(ItemTaken.class, "magicItemId");

  public static final Property<String> NORMAL_ITEM_ID = new Property<>(ItemTaken.class, "normalItemId");

  public static final Property<String> RITUAL_SCROLL_ID = new Property<>(ItemTaken.class, "ritualScrollId");

  public static final Property<String> ITEM_TYPE = new Property<>(ItemTaken.class, "itemType");

  public static final Property<Integer> ENHANCEMENT = new Property<>(ItemTaken.class, "enhancement");

  public static final Property<Integer> WEAPON_PROFICIENCY = new Property<>(ItemTaken.class, "weaponProficiency");

  public static final Property<Integer> ARMOR_BONUS = new Property<>(ItemTaken.class, "armorBonus");

  public static final Property<Integer> ARMOR_CHECK_PENALTY = new Property<>(ItemTaken.class, "armorCheckPenalty");

  public static final Property<String> SLOT_EQUIPPED = new Property<>(ItemTaken.class, "slotEquipped");

  public static final Property<Integer> AMOUNT = new Property<>(ItemTaken.class, "amount");

  public static final Property<Integer> ENCOUNTER_ID = new Property<>(ItemTaken.class, "encounterId");

  public static final Property<String> NAME = new Property<>(ItemTaken.class, "name");

  public static final Property<String> DESCRIPTION = new Property<>(ItemTaken.class, "description");

  public static final Property<String> ICON_ID = new Property<>(ItemTaken.class, "iconId");

  /**
   * Same order as the table: pk first, then the fourteen data columns.
   */
  // The same columns under the names some callers use.
  public static final Property<Integer> encounterIdProperty = ENCOUNTER_ID;

  /**
   * Like encounterIdProperty, each alias is the very same Property instance as its uppercase
   * constant, so conditions built from either name refer to the same column.
   */
  public static final Property<String> itemTypeProperty = ITEM_TYPE;

  public static final Property<String> nameProperty = NAME;

  public static final Property<String> descriptionProperty = DESCRIPTION;

  public static final Property<Integer> enhancementProperty = ENHANCEMENT;

  /**
   * Holds each of the fifteen columns once, in the order of getCreationQuery; the alias fields are
   * left out, so no column appears twice.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[]{PK,MAGIC_ITEM_ID,NORMAL_ITEM_ID,RITUAL_SCROLL_ID,ITEM_TYPE,ENHANCEMENT,WEAPON_PROFICIENCY,ARMOR_BONUS,ARMOR_CHECK_PENALTY,SLOT_EQUIPPED,AMOUNT,ENCOUNTER_ID,NAME,DESCRIPTION,ICON_ID};

  public ItemTakenAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ItemTaken model) {
    // pk is added before delegating, so these ContentValues carry all fifteen columns instead of
    // the fourteen insert columns.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemTaken model) {
    // Binds the one placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.pk);
  }

  /**
   * Binds the fourteen data columns at start + 1 through start + 14. With start 0 these match
   * getInsertStatementQuery, which omits pk. bindToStatement passes 1, so magicItemId lands at 2
   * and iconId at 15, right after the pk at 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemTaken model,
      int start) {
    statement.bindStringOrNull(start + 1, model.getMagicItemId());
    statement.bindStringOrNull(start + 2, model.getNormalItemId());
    statement.bindStringOrNull(start + 3, model.getRitualScrollId());
    statement.bindStringOrNull(start + 4, model.getItemType());
    // The int getters are widened to long for bindLong, so these integer columns are never bound
    // as SQL NULL by this adapter.
    statement.bindLong(start + 5, model.getEnhancement());
    statement.bindLong(start + 6, model.getWeaponProficiency());
    statement.bindLong(start + 7, model.getArmorBonus());
    statement.bindLong(start + 8, model.getArmorCheckPenalty());
    statement.bindStringOrNull(start + 9, model.getSlotEquipped());
    statement.bindLong(start + 10, model.getAmount());
    statement.bindLong(start + 11, model.getEncounterId());
    statement.bindStringOrNull(start + 12, model.getName());
    statement.bindStringOrNull(start + 13, model.getDescription());
    statement.bindStringOrNull(start + 14, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ItemTaken model) {
    values.put("`magicItemId`", model.getMagicItemId());
    values.put("`normalItemId`", model.getNormalItemId());
    values.put("`ritualScrollId`", model.getRitualScrollId());
    values.put("`itemType`", model.getItemType());
    values.put("`enhancement`", model.getEnhancement());
    values.put("`weaponProficiency`", model.getWeaponProficiency());
    values.put("`armorBonus`", model.getArmorBonus());
    values.put("`armorCheckPenalty`", model.getArmorCheckPenalty());
    values.put("`slotEquipped`", model.getSlotEquipped());
    values.put("`amount`", model.getAmount());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ItemTaken model) {
    // Position 1 carries the explicit pk that getCompiledStatementQuery expects ahead of the
    // fourteen data columns.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemTaken model) {
    // There are sixteen placeholders: pk and the fourteen data columns for SET at 1 to 15, then pk
    // again at 16 for the WHERE clause. Shifting any column here without changing
    // getUpdateStatementQuery would write values into the wrong columns.
    statement.bindLong(1, model.pk);
    statement.bindStringOrNull(2, model.getMagicItemId());
    statement.bindStringOrNull(3, model.getNormalItemId());
    statement.bindStringOrNull(4, model.getRitualScrollId());
    statement.bindStringOrNull(5, model.getItemType());
    statement.bindLong(6, model.getEnhancement());
    statement.bindLong(7, model.getWeaponProficiency());
    statement.bindLong(8, model.getArmorBonus());
    statement.bindLong(9, model.getArmorCheckPenalty());
    statement.bindStringOrNull(10, model.getSlotEquipped());
    statement.bindLong(11, model.getAmount());
    statement.bindLong(12, model.getEncounterId());
    statement.bindStringOrNull(13, model.getName());
    statement.bindStringOrNull(14, model.getDescription());
    statement.bindStringOrNull(15, model.getIconId());
    statement.bindLong(16, model.pk);
  }

  @Override
  public final boolean exists(ItemTaken model, DatabaseWrapper transaction) {
    // A pk of 0 or below returns false straight away and skips the count query, so a model not yet
    // inserted is treated as absent.
    return model.pk > 0 && SQLite.selectCountOf().from(ItemTaken.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(ItemTaken model) {
    return model.pk;
  }

  @Override
  public final Class<ItemTaken> getModelClass() {
    return ItemTaken.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemTaken model) {
    OperatorGroup clause = OperatorGroup.clause();
    // exists relies on this clause, which matches rows whose pk equals model.pk.
    clause.and(PK.eq(model.pk));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemTaken model) {
    // Values are fetched by column name, so this order is free; columns that are null or absent
    // fall back to the cursor's defaults instead of throwing.
    model.pk = cursor.getIntOrDefault("pk");
    model.setMagicItemId(cursor.getStringOrDefault("magicItemId"));
    model.setNormalItemId(cursor.getStringOrDefault("normalItemId"));
    model.setRitualScrollId(cursor.getStringOrDefault("ritualScrollId"));
    model.setItemType(cursor.getStringOrDefault("itemType"));
    model.setEnhancement(cursor.getIntOrDefault("enhancement"));
    model.setWeaponProficiency(cursor.getIntOrDefault("weaponProficiency"));
    model.setArmorBonus(cursor.getIntOrDefault("armorBonus"));
    model.setArmorCheckPenalty(cursor.getIntOrDefault("armorCheckPenalty"));
    model.setSlotEquipped(cursor.getStringOrDefault("slotEquipped"));
    model.setAmount(cursor.getIntOrDefault("amount"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final ItemTaken newInstance() {
    return new ItemTaken();
  }

  @Override
  public final void updateAutoIncrement(ItemTaken model, Number id) {
    // The row id SQLite returns is narrowed to int to fit the pk field.
    model.pk = id.intValue();
  }

  @Override
  public final ModelCache<ItemTaken> createModelCache() {
    // Supplies a map-backed cache for ItemTaken instances.
    return new SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ItemTaken`(`pk`,`magicItemId`,`normalItemId`,`ritualScrollId`,`itemType`,`enhancement`,`weaponProficiency`,`armorBonus`,`armorCheckPenalty`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pk is INTEGER PRIMARY KEY AUTOINCREMENT, which is why getInsertStatementQuery leaves it out.
    // encounterId is a plain INTEGER column with no constraint declared here.
    return "CREATE TABLE IF NOT EXISTS `ItemTaken`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `magicItemId` TEXT, `normalItemId` TEXT, `ritualScrollId` TEXT, `itemType` TEXT, `enhancement` INTEGER, `weaponProficiency` INTEGER, `armorBonus` INTEGER, `armorCheckPenalty` INTEGER, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemTaken` WHERE `pk`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // There are fourteen placeholders, one per data column, in the same order that
    // bindToInsertStatement and bindToInsertValues use.
    return "INSERT INTO `ItemTaken`(`magicItemId`,`normalItemId`,`ritualScrollId`,`itemType`,`enhancement`,`weaponProficiency`,`armorBonus`,`armorCheckPenalty`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ItemTaken` SET `pk`=?,`magicItemId`=?,`normalItemId`=?,`ritualScrollId`=?,`itemType`=?,`enhancement`=?,`weaponProficiency`=?,`armorBonus`=?,`armorCheckPenalty`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String getTableName() {
    return "`ItemTaken`";
  }
}
