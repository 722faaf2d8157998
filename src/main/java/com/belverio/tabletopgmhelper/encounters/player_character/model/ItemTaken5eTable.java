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
  public static final Property<Integer> pk = new Property<>(ItemTaken5e.class, "pk");
  
  public static final Property<Boolean> attuned = new Property<>(ItemTaken5e.class, "attuned");
  
  public static final Property<String> type = new Property<>(ItemTaken5e.class, "type");
  
  public static final Property<Integer> itemId = new Property<>(ItemTaken5e.class, "itemId");
  
  public static final Property<Boolean> magic = new Property<>(ItemTaken5e.class, "magic");
  
  public static final Property<String> attunement = new Property<>(ItemTaken5e.class, "attunement");
  
  public static final Property<String> slotEquipped = new Property<>(ItemTaken5e.class, "slotEquipped");
  
  public static final Property<Integer> amount = new Property<>(ItemTaken5e.class, "amount");
  
  public static final Property<Integer> encounterId = new Property<>(ItemTaken5e.class, "encounterId");
  
  public static final Property<String> name = new Property<>(ItemTaken5e.class, "name");
  
  public static final Property<String> description = new Property<>(ItemTaken5e.class, "description");
  
  public static final Property<String> iconId = new Property<>(ItemTaken5e.class, "iconId");
  
  public static final IProperty[] allColumnProperties = new IProperty[]{pk,attuned,type,itemId,magic,attunement,slotEquipped,amount,encounterId,name,description,iconId};

  public ItemTaken5eTable(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void w(ContentValues contentValues, ItemTaken5e model) {
    contentValues.put("`pk`", model.pk);
     b(contentValues, model);
  }

  @Override
  public final void a(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.r(1, model.pk);
  }

  @Override
  public final void c(DatabaseStatement databaseStatement, ItemTaken5e model, int start) {
    databaseStatement.r(start + 1, model.getAttuned() ? 1L : 0L);
    databaseStatement.b(start + 2, model.getType());
    databaseStatement.r(start + 3, model.getItemId());
    databaseStatement.r(start + 4, model.getMagic() ? 1L : 0L);
    databaseStatement.b(start + 5, model.getAttunement());
    databaseStatement.b(start + 6, model.getSlotEquipped());
    databaseStatement.r(start + 7, model.getAmount());
    databaseStatement.r(start + 8, model.getEncounterId());
    databaseStatement.b(start + 9, model.getName());
    databaseStatement.b(start + 10, model.getDescription());
    databaseStatement.b(start + 11, model.getIconId());
  }

  @Override
  public final void b(ContentValues contentValues, ItemTaken5e model) {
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

  @Override
  public final void y(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.r(1, model.pk);
    c(databaseStatement, model, 1);
  }

  @Override
  public final void d(DatabaseStatement databaseStatement, ItemTaken5e model) {
    databaseStatement.r(1, model.pk);
    databaseStatement.r(2, model.getAttuned() ? 1L : 0L);
    databaseStatement.b(3, model.getType());
    databaseStatement.r(4, model.getItemId());
    databaseStatement.r(5, model.getMagic() ? 1L : 0L);
    databaseStatement.b(6, model.getAttunement());
    databaseStatement.b(7, model.getSlotEquipped());
    databaseStatement.r(8, model.getAmount());
    databaseStatement.r(9, model.getEncounterId());
    databaseStatement.b(10, model.getName());
    databaseStatement.b(11, model.getDescription());
    databaseStatement.b(12, model.getIconId());
    databaseStatement.r(13, model.pk);
  }

  @Override
  public final boolean i(ItemTaken5e model, DatabaseWrapper wrapper) {
    return model.pk > 0 && SQLite.c().b(ItemTaken5e.class).B(n(model)).g(wrapper);

  }

  @Override
  public final Number E(ItemTaken5e model) {
    return model.pk;
  }

  @Override
  public final Class<ItemTaken5e> k() {
    return ItemTaken5e.class;
  }

  @Override
  public final OperatorGroup n(ItemTaken5e model) {
    OperatorGroup conditionGroup = OperatorGroup.E();
    conditionGroup.y(pk.a(model.pk));
    return conditionGroup;
  }

  @Override
  public final void s(FlowCursor cursor, ItemTaken5e model) {
    model.pk = cursor.i("pk");
    int index_attuned = cursor.getColumnIndex("attuned");
    if(index_attuned != -1 && !cursor.isNull(index_attuned)) {
      model.setAttuned(cursor.d(index_attuned));
    } else {
      model.setAttuned(false);
    }
    model.setType(cursor.K("type"));
    model.setItemId(cursor.i("itemId"));
    int index_magic = cursor.getColumnIndex("magic");
    if(index_magic != -1 && !cursor.isNull(index_magic)) {
      model.setMagic(cursor.d(index_magic));
    } else {
      model.setMagic(false);
    }
    model.setAttunement(cursor.K("attunement"));
    model.setSlotEquipped(cursor.K("slotEquipped"));
    model.setAmount(cursor.i("amount"));
    model.setEncounterId(cursor.i("encounterId"));
    model.setName(cursor.K("name"));
    model.setDescription(cursor.K("description"));
    model.setIconId(cursor.K("iconId"));
  }

  @Override
  public final ItemTaken5e v() {
    return new ItemTaken5e();
  }

  @Override
  public final void b0(ItemTaken5e model, Number id) {
    model.pk = id.intValue();
  }

  @Override
  public final ModelSaver<ItemTaken5e> z() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String G() {
    return "INSERT INTO `ItemTaken5e`(`pk`,`attuned`,`type`,`itemId`,`magic`,`attunement`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `ItemTaken5e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `attuned` INTEGER, `type` TEXT, `itemId` INTEGER, `magic` INTEGER, `attunement` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `ItemTaken5e` WHERE `pk`=?";
  }

  @Override
  public final String N() {
    return "INSERT INTO `ItemTaken5e`(`attuned`,`type`,`itemId`,`magic`,`attunement`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    return "UPDATE `ItemTaken5e` SET `pk`=?,`attuned`=?,`type`=?,`itemId`=?,`magic`=?,`attunement`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String e() {
    return "`ItemTaken5e`";
  }
}
