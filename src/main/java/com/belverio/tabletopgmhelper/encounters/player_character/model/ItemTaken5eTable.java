/*
 * Maps ItemTaken5e objects to and from rows of the ItemTaken5e table for DBFlow, keyed by an
 * auto-incremented integer pk and carrying an encounter id among its other columns.
 * bindToInsertStatement writes the eleven non-key columns at an offset. It serves both the pk-less
 * insert query (start 0) and, through bindToStatement (start 1), the compiled query that includes
 * pk. Updates, deletes and existence checks find the row by pk alone. The attuned and magic flags
 * are stored as 1 or 0, and every text column is written with bindStringOrNull, so null values
 * stay NULL in the table.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow model adapter for the {@code ItemTaken5e} table.
 */
public final class ItemTaken5eTable extends ModelAdapter<ItemTaken5e> {
  /**
   * Typed column references for building queries; pkColumn drives getPrimaryConditionClause.
   */
  public static final Property<Integer> pkColumn = new Property<>(ItemTaken5e.class, "pk");
  
  public static final Property<Boolean> attunedColumn = new Property<>(ItemTaken5e.class, "attuned");
  
  public static final Property<String> typeColumn = new Property<>(ItemTaken5e.class, "type");
  
  public static final Property<Integer> itemIdColumn = new Property<>(ItemTaken5e.class, "itemId");
  
  public static final Property<Boolean> magicColumn = new Property<>(ItemTaken5e.class, "magic");
  
  public static final Property<String> attunementColumn = new Property<>(ItemTaken5e.class, "attunement");
  
  public static final Property<String> slotEquippedColumn = new Property<>(ItemTaken5e.class, "slotEquipped");
  
  public static final Property<Integer> amountColumn = new Property<>(ItemTaken5e.class, "amount");
  
  public static final Property<Integer> encounterIdColumn = new Property<>(ItemTaken5e.class, "encounterId");
  
  public static final Property<String> nameColumn = new Property<>(ItemTaken5e.class, "name");
  
  public static final Property<String> descriptionColumn = new Property<>(ItemTaken5e.class, "description");
  
  public static final Property<String> iconIdColumn = new Property<>(ItemTaken5e.class, "iconId");
  
  /**
   * All twelve columns in the same order as getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{pkColumn,attunedColumn,typeColumn,itemIdColumn,magicColumn,attunementColumn,slotEquippedColumn,amountColumn,encounterIdColumn,nameColumn,descriptionColumn,iconIdColumn};

  public ItemTaken5eTable(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Puts pk first and then the eleven other columns from bindToInsertValues, so their column names
   * live in one place.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, ItemTaken5e model) {
    contentValues.put("`pk`", model.pk);
     bindToInsertValues(contentValues, model);
  }

  /**
   * Deletes by pk alone, the only placeholder in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.bindLong(1, model.pk);
  }

  /**
   * Positions start+1 to start+11 follow the column order of getInsertStatementQuery; with start
   * 0, pk is left for SQLite to generate. A new column must be added here, in bindToInsertValues,
   * bindToUpdateStatement, loadFromCursor and every query string, at the same position.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ItemTaken5e model, int start) {
    // Booleans are written as 1 or 0 because SQLite has no boolean type; magic below follows the
    // same rule.
    databaseStatement.bindLong(start + 1, model.getAttuned() ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 2, model.getType());
    databaseStatement.bindLong(start + 3, model.getItemId());
    databaseStatement.bindLong(start + 4, model.getMagic() ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 5, model.getAttunement());
    databaseStatement.bindStringOrNull(start + 6, model.getSlotEquipped());
    databaseStatement.bindLong(start + 7, model.getAmount());
    databaseStatement.bindLong(start + 8, model.getEncounterId());
    databaseStatement.bindStringOrNull(start + 9, model.getName());
    databaseStatement.bindStringOrNull(start + 10, model.getDescription());
    databaseStatement.bindStringOrNull(start + 11, model.getIconId());
  }

  /**
   * Column-name-keyed counterpart of bindToInsertStatement; the 1/0 encoding of attuned and magic
   * must match it.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, ItemTaken5e model) {
    contentValues.put("`attuned`", model.getAttuned() ? 1 : 0);
    contentValues.put("`type`", model.getType());
    contentValues.put("`itemId`", model.getItemId());
    contentValues.put("`magic`", model.getMagic() ? 1 : 0);
    contentValues.put("`attunement`", model.getAttunement());
    contentValues.put("`slotEquipped`", model.getSlotEquipped());
    contentValues.put("`amount`", model.getAmount());
    contentValues.put("`encounterId`", model.getEncounterId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`iconId`", model.getIconId());
  }

  /**
   * Binds pk at position 1 and shifts the other columns to positions 2 to 12, filling the twelve
   * placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.bindLong(1, model.pk);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Positions 1 to 12 set every column including pk, and position 13 is the WHERE pk. Both use
   * model.pk, so for pk 5 it runs SET pk=5 ... WHERE pk=5 and the key stays put.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.bindLong(1, model.pk);
    databaseStatement.bindLong(2, model.getAttuned() ? 1L : 0L);
    databaseStatement.bindStringOrNull(3, model.getType());
    databaseStatement.bindLong(4, model.getItemId());
    databaseStatement.bindLong(5, model.getMagic() ? 1L : 0L);
    databaseStatement.bindStringOrNull(6, model.getAttunement());
    databaseStatement.bindStringOrNull(7, model.getSlotEquipped());
    databaseStatement.bindLong(8, model.getAmount());
    databaseStatement.bindLong(9, model.getEncounterId());
    databaseStatement.bindStringOrNull(10, model.getName());
    databaseStatement.bindStringOrNull(11, model.getDescription());
    databaseStatement.bindStringOrNull(12, model.getIconId());
    databaseStatement.bindLong(13, model.pk);
  }

  /**
   * Treats any pk of 0 or less as not stored and returns false without querying; otherwise it
   * counts rows with that pk.
   */
  @Override
  public final boolean exists(ItemTaken5e model, DatabaseWrapper wrapper) {
    return model.pk > 0 && SQLite.selectCountOf().from(ItemTaken5e.class).where(getPrimaryConditionClause(model)).hasData(wrapper);

  }

  /**
   * Exposes pk as the auto-increment value; updateAutoIncrement writes a generated row id back,
   * narrowed to int by intValue.
   */
  @Override
  public final Number getAutoIncrementingId(ItemTaken5e model) {
    return model.pk;
  }

  @Override
  public final Class<ItemTaken5e> getModelClass() {
    return ItemTaken5e.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemTaken5e model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(pkColumn.eq(model.pk));
    return conditionGroup;
  }

  /**
   * Reads every column by name. attuned and magic become false when their column is missing or
   * NULL, and the other values come from the cursor's OrDefault getters.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemTaken5e model) {
    model.pk = cursor.getIntOrDefault("pk");
    // getColumnIndex returns -1 when the cursor does not contain the column.
    int index_attuned = cursor.getColumnIndex("attuned");
    if(index_attuned != -1 && !cursor.isNull(index_attuned)) {
      model.setAttuned(cursor.getBoolean(index_attuned));
    } else {
      model.setAttuned(false);
    }
    model.setType(cursor.getStringOrDefault("type"));
    model.setItemId(cursor.getIntOrDefault("itemId"));
    int index_magic = cursor.getColumnIndex("magic");
    if(index_magic != -1 && !cursor.isNull(index_magic)) {
      model.setMagic(cursor.getBoolean(index_magic));
    } else {
      model.setMagic(false);
    }
    model.setAttunement(cursor.getStringOrDefault("attunement"));
    model.setSlotEquipped(cursor.getStringOrDefault("slotEquipped"));
    model.setAmount(cursor.getIntOrDefault("amount"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final ItemTaken5e newInstance() {
    return new ItemTaken5e();
  }

  @Override
  public final void updateAutoIncrement(ItemTaken5e model, Number id) {
    model.pk = id.intValue();
  }

  /**
   * Uses the library's auto-increment saver, which records the new row id on the model through
   * updateAutoIncrement.
   */
  @Override
  public final ModelSaver<ItemTaken5e> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Twelve placeholders including pk, filled by bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ItemTaken5e`(`pk`,`attuned`,`type`,`itemId`,`magic`,`attunement`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * pk is INTEGER PRIMARY KEY AUTOINCREMENT, so ids increase and are not reused; encounterId is a
   * plain INTEGER column.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ItemTaken5e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `attuned` INTEGER, `type` TEXT, `itemId` INTEGER, `magic` INTEGER, `attunement` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemTaken5e` WHERE `pk`=?";
  }

  /**
   * Leaves out pk so SQLite assigns it; filled by bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ItemTaken5e`(`attuned`,`type`,`itemId`,`magic`,`attunement`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ItemTaken5e` SET `pk`=?,`attuned`=?,`type`=?,`itemId`=?,`magic`=?,`attunement`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  /**
   * Backtick-quoted, like the table name in each query string.
   */
  @Override
  public final String getTableName() {
    return "`ItemTaken5e`";
  }
}
