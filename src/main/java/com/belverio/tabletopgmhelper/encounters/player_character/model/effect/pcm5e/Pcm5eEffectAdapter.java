/*
 * Maps Pcm5eEffect objects to and from rows of the `Pcm5eEffect` SQLite table through DBFlow's
 * ModelAdapter contract. The Property constants name the columns for query building. The SQL
 * strings and the bind methods must agree on column order, because every value is bound by
 * placeholder position. Null strings are written as empty text, booleans as 1 or 0, and the Date
 * timestamp as a number through a DateConverter held by each adapter instance. Saving uses an
 * auto-increment saver: inserts leave pk to SQLite, updateAutoIncrement copies the new row id back
 * into the model, and exists and getPrimaryConditionClause locate a row by pk alone.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Pcm5eEffectAdapter extends ModelAdapter<Pcm5eEffect> {
  /**
   * Typed column handles used to build conditions, such as the pk match in
   * getPrimaryConditionClause.
   */
  public static final Property<Integer> PK = new Property<>(Pcm5eEffect.class, "pk");

  public static final Property<Integer> ENCOUNTER_ID = new Property<>(Pcm5eEffect.class, "encounterId");

  public static final Property<String> NAME = new Property<>(Pcm5eEffect.class, "name");

  public static final Property<String> DESCRIPTION = new Property<>(Pcm5eEffect.class, "description");

  public static final Property<String> MORE_INFO = new Property<>(Pcm5eEffect.class, "moreInfo");

  public static final Property<String> ICON_ID = new Property<>(Pcm5eEffect.class, "iconId");

  public static final Property<String> END_DESCRIPTION = new Property<>(Pcm5eEffect.class, "endDescription");

  public static final Property<Boolean> COMBAT_DURATION = new Property<>(Pcm5eEffect.class, "combatDuration");

  public static final Property<Boolean> COMBAT_TIME_TURNS = new Property<>(Pcm5eEffect.class, "combatTimeTurns");

  public static final Property<Integer> TURNS_LEFT = new Property<>(Pcm5eEffect.class, "turnsLeft");

  public static final Property<Boolean> REAL_TIME_DURATION = new Property<>(Pcm5eEffect.class, "realTimeDuration");

  public static final Property<Integer> TIME_LEFT = new Property<>(Pcm5eEffect.class, "timeLeft");

  public static final Property<String> TIME_UNIT = new Property<>(Pcm5eEffect.class, "timeUnit");

  public static final Property<Boolean> SINGLE_ONLY = new Property<>(Pcm5eEffect.class, "singleOnly");

  public static final Property<String> RAW_TYPE = new Property<>(Pcm5eEffect.class, "rawType");

  // The date converter is taken from the adapter registered for the table.
  public static final TypeConvertedProperty<Long, Date> TIMESTAMP = new TypeConvertedProperty<Long, Date>(Pcm5eEffect.class, "timestamp", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          // The cast requires the adapter registered for the table to be this class; any other
          // adapter type would throw ClassCastException when the property resolves its converter.
          return ((Pcm5eEffectAdapter)FlowManager.getModelAdapter(table)).dateConverter;
        }
      });

  public static final Property<Boolean> ACTIVE = new Property<>(Pcm5eEffect.class, "active");

  public static final Property<Boolean> ENDS_ON_SHORT_REST = new Property<>(Pcm5eEffect.class, "endsOnShortRest");

  public static final Property<Boolean> ENDS_ON_LONG_REST = new Property<>(Pcm5eEffect.class, "endsOnLongRest");

  /**
   * Holds 19 entries in the same order as the columns of the creation query, pk first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{PK,ENCOUNTER_ID,NAME,DESCRIPTION,MORE_INFO,ICON_ID,END_DESCRIPTION,COMBAT_DURATION,COMBAT_TIME_TURNS,TURNS_LEFT,REAL_TIME_DURATION,TIME_LEFT,TIME_UNIT,SINGLE_ONLY,RAW_TYPE,TIMESTAMP,ACTIVE,ENDS_ON_SHORT_REST,ENDS_ON_LONG_REST};

  /**
   * This is an instance field, so the static TIMESTAMP property reaches it by looking the adapter
   * up through FlowManager rather than referring to it directly.
   */
  private final DateConverter dateConverter;

  public Pcm5eEffectAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; the insert, update
    // and load paths all depend on this field being set.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Pcm5eEffect> getModelClass() {
    return Pcm5eEffect.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the identifier so the table name is always read literally in the generated
    // SQL.
    return "`Pcm5eEffect`";
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are stored as INTEGER 0/1, and timestamp is an INTEGER holding the converter's
    // numeric value; pk is AUTOINCREMENT so SQLite supplies it on insert.
    return "CREATE TABLE IF NOT EXISTS `Pcm5eEffect`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `moreInfo` TEXT, `iconId` TEXT, `endDescription` TEXT, `combatDuration` INTEGER, `combatTimeTurns` INTEGER, `turnsLeft` INTEGER, `realTimeDuration` INTEGER, `timeLeft` INTEGER, `timeUnit` TEXT, `singleOnly` INTEGER, `rawType` TEXT, `timestamp` INTEGER, `active` INTEGER, `endsOnShortRest` INTEGER, `endsOnLongRest` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out pk so SQLite assigns it; the 18 placeholders are filled by bindToInsertStatement
    // with start 0, giving positions 1 to 18.
    return "INSERT INTO `Pcm5eEffect`(`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 20 placeholders: pk is both SET at position 1 and matched in WHERE at position 20, so
    // both positions must carry the same value for the row to keep its key.
    return "UPDATE `Pcm5eEffect` SET `pk`=?,`encounterId`=?,`name`=?,`description`=?,`moreInfo`=?,`iconId`=?,`endDescription`=?,`combatDuration`=?,`combatTimeTurns`=?,`turnsLeft`=?,`realTimeDuration`=?,`timeLeft`=?,`timeUnit`=?,`singleOnly`=?,`rawType`=?,`timestamp`=?,`active`=?,`endsOnShortRest`=?,`endsOnLongRest`=? WHERE `pk`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query, this one includes pk, giving 19 placeholders; bindToStatement fills
    // position 1 with pk and shifts the remaining bindings by one.
    return "INSERT INTO `Pcm5eEffect`(`pk`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm5eEffect` WHERE `pk`=?";
  }

  @Override
  public final void bindToStatement(DatabaseStatement sB, Pcm5eEffect model) {
    // Example: pk goes to position 1, then calling the insert binder with start 1 puts encounterId
    // at 2 and endsOnLongRest at 19, matching the 19 columns listed.
    sB.bindLong(1, model.getPk());
    bindToInsertStatement(sB, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sB, Pcm5eEffect model) {
    sB.bindLong(1, model.getPk());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sB, Pcm5eEffect model, int start) {
    // Each position is start plus the column's rank after pk, so with start 0 encounterId lands at
    // 1 and with start 1 it lands at 2.
    sB.bindLong(start + 1, model.getEncounterId());
    // A null string is bound as "" instead of SQL NULL, so a model saved with a null name reads
    // back with an empty name.
    if (model.getName() != null) {
      sB.bindString(start + 2, model.getName());
    } else {
      sB.bindString(start + 2, "");
    }

    if (model.getDescription() != null) {
      sB.bindString(start + 3, model.getDescription());
    } else {
      sB.bindString(start + 3, "");
    }

    if (model.getMoreInfo() != null) {
      sB.bindString(start + 4, model.getMoreInfo());
    } else {
      sB.bindString(start + 4, "");
    }

    if (model.getIconId() != null) {
      sB.bindString(start + 5, model.getIconId());
    } else {
      sB.bindString(start + 5, "");
    }

    if (model.getEndDescription() != null) {
      sB.bindString(start + 6, model.getEndDescription());
    } else {
      sB.bindString(start + 6, "");
    }

    // Booleans become 1 or 0 to match the INTEGER column; loadFromCursor turns them back with
    // getBoolean.
    sB.bindLong(start + 7, (model.getCombatDuration()? 1: 0));
    sB.bindLong(start + 8, (model.getCombatTimeTurns()? 1: 0));
    sB.bindLong(start + 9, model.getTurnsLeft());
    sB.bindLong(start + 10, (model.getRealTimeDuration()? 1: 0));
    sB.bindLong(start + 11, model.getTimeLeft());
    if (model.getTimeUnit() != null) {
      sB.bindString(start + 12, model.getTimeUnit());
    } else {
      sB.bindString(start + 12, "");
    }

    sB.bindLong(start + 13, (model.getSingleOnly()? 1: 0));
    if (model.getRawType() != null) {
      sB.bindString(start + 14, model.getRawType());
    } else {
      sB.bindString(start + 14, "");
    }

    // Timestamp is the one value that may be bound as SQL NULL; otherwise the converter turns the
    // Date into its numeric form.
    sB.bindNumberOrNull(start + 15, model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null);
    sB.bindLong(start + 16, (model.getActive()? 1: 0));
    sB.bindLong(start + 17, (model.getEndsOnShortRest()? 1: 0));
    sB.bindLong(start + 18, (model.getEndsOnLongRest()? 1: 0));
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Pcm5eEffect model) {
    // Keys carry backticks to match the quoted column names used by the SQL strings; pk is not
    // included here, so these values suit an insert where SQLite assigns the key.
    contentValues.put("`encounterId`", model.getEncounterId());
    contentValues.put("`name`", model.getName() != null ? model.getName() : "");
    contentValues.put("`description`", model.getDescription() != null ? model.getDescription() : "");
    contentValues.put("`moreInfo`", model.getMoreInfo() != null ? model.getMoreInfo() : "");
    contentValues.put("`iconId`", model.getIconId() != null ? model.getIconId() : "");
    contentValues.put("`endDescription`", model.getEndDescription() != null ? model.getEndDescription() : "");
    contentValues.put("`combatDuration`", (model.getCombatDuration()? 1: 0));
    contentValues.put("`combatTimeTurns`", (model.getCombatTimeTurns()? 1: 0));
    contentValues.put("`turnsLeft`", model.getTurnsLeft());
    contentValues.put("`realTimeDuration`", (model.getRealTimeDuration()? 1: 0));
    contentValues.put("`timeLeft`", model.getTimeLeft());
    contentValues.put("`timeUnit`", model.getTimeUnit() != null ? model.getTimeUnit() : "");
    contentValues.put("`singleOnly`", (model.getSingleOnly()? 1: 0));
    contentValues.put("`rawType`", model.getRawType() != null ? model.getRawType() : "");
    // A null timestamp is stored as NULL, while null strings above become "".
    contentValues.put("`timestamp`", model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null);
    contentValues.put("`active`", (model.getActive()? 1: 0));
    contentValues.put("`endsOnShortRest`", (model.getEndsOnShortRest()? 1: 0));
    contentValues.put("`endsOnLongRest`", (model.getEndsOnLongRest()? 1: 0));
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Pcm5eEffect model) {
    // Adds pk first, then reuses the insert mapping, so the two methods cannot drift apart on the
    // other 18 columns.
    contentValues.put("`pk`", model.getPk());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sB, Pcm5eEffect model) {
    // Positions here are fixed with no start offset and must follow the SET list of the update
    // query one for one.
    sB.bindLong(1, model.getPk());
    sB.bindLong(2, model.getEncounterId());
    if (model.getName() != null) {
      sB.bindString(3, model.getName());
    } else {
      sB.bindString(3, "");
    }

    if (model.getDescription() != null) {
      sB.bindString(4, model.getDescription());
    } else {
      sB.bindString(4, "");
    }

    if (model.getMoreInfo() != null) {
      sB.bindString(5, model.getMoreInfo());
    } else {
      sB.bindString(5, "");
    }

    if (model.getIconId() != null) {
      sB.bindString(6, model.getIconId());
    } else {
      sB.bindString(6, "");
    }

    if (model.getEndDescription() != null) {
      sB.bindString(7, model.getEndDescription());
    } else {
      sB.bindString(7, "");
    }

    sB.bindLong(8, (model.getCombatDuration()? 1: 0));
    sB.bindLong(9, (model.getCombatTimeTurns()? 1: 0));
    sB.bindLong(10, model.getTurnsLeft());
    sB.bindLong(11, (model.getRealTimeDuration()? 1: 0));
    sB.bindLong(12, model.getTimeLeft());
    if (model.getTimeUnit() != null) {
      sB.bindString(13, model.getTimeUnit());
    } else {
      sB.bindString(13, "");
    }

    sB.bindLong(14, (model.getSingleOnly()? 1: 0));
    if (model.getRawType() != null) {
      sB.bindString(15, model.getRawType());
    } else {
      sB.bindString(15, "");
    }

    sB.bindNumberOrNull(16, model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null);
    sB.bindLong(17, (model.getActive()? 1: 0));
    sB.bindLong(18, (model.getEndsOnShortRest()? 1: 0));
    sB.bindLong(19, (model.getEndsOnLongRest()? 1: 0));
    // Binds the WHERE pk; the update touches only the row whose key equals the model's pk.
    sB.bindLong(20, model.getPk());
  }

  @Override
  public final boolean exists(Pcm5eEffect model, DatabaseWrapper wrapper) {
    // A pk of zero or below is treated as not stored and returns false without querying; otherwise
    // the count query checks for a row with that pk.
    return model.getPk() > 0 && SQLite.selectCountOf().from(Pcm5eEffect.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm5eEffect model) {
    // The clause matches on pk only, so two models with the same pk refer to the same row whatever
    // their other fields.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(PK.eq(model.getPk()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm5eEffect model) {
    // The OrDefault reads fall back to a default when the column is missing from the cursor or
    // null; strings fall back to "", matching how nulls were written.
    model.setPk(cursor.getIntOrDefault("pk"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setMoreInfo(cursor.getStringOrDefault("moreInfo", ""));
    model.setIconId(cursor.getStringOrDefault("iconId", ""));
    model.setEndDescription(cursor.getStringOrDefault("endDescription", ""));
    // getColumnIndex gives -1 when the column is not in the result set; a missing or NULL value
    // sets false rather than leaving the earlier value.
    int index_combatDuration = cursor.getColumnIndex("combatDuration");
    if (index_combatDuration != -1 && !cursor.isNull(index_combatDuration)) {
      model.setCombatDuration(cursor.getBoolean(index_combatDuration));
    } else {
      model.setCombatDuration(false);
    }

    int index_combatTimeTurns = cursor.getColumnIndex("combatTimeTurns");
    if (index_combatTimeTurns != -1 && !cursor.isNull(index_combatTimeTurns)) {
      model.setCombatTimeTurns(cursor.getBoolean(index_combatTimeTurns));
    } else {
      model.setCombatTimeTurns(false);
    }

    model.setTurnsLeft(cursor.getIntOrDefault("turnsLeft"));
    int index_realTimeDuration = cursor.getColumnIndex("realTimeDuration");
    if (index_realTimeDuration != -1 && !cursor.isNull(index_realTimeDuration)) {
      model.setRealTimeDuration(cursor.getBoolean(index_realTimeDuration));
    } else {
      model.setRealTimeDuration(false);
    }

    model.setTimeLeft(cursor.getIntOrDefault("timeLeft"));
    model.setTimeUnit(cursor.getStringOrDefault("timeUnit", ""));
    int index_singleOnly = cursor.getColumnIndex("singleOnly");
    if (index_singleOnly != -1 && !cursor.isNull(index_singleOnly)) {
      model.setSingleOnly(cursor.getBoolean(index_singleOnly));
    } else {
      model.setSingleOnly(false);
    }

    model.setRawType(cursor.getStringOrDefault("rawType", ""));
    // When timestamp is missing or NULL the setter is skipped, so the model keeps whatever
    // timestamp it already held, unlike the boolean fields that are reset.
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      // The stored number is turned back into a Date by the same converter used on save.
      model.setTimestamp(dateConverter.getModelValue(cursor.getLong(index_timestamp)));
    }

    int index_active = cursor.getColumnIndex("active");
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }

    int index_endsOnShortRest = cursor.getColumnIndex("endsOnShortRest");
    if (index_endsOnShortRest != -1 && !cursor.isNull(index_endsOnShortRest)) {
      model.setEndsOnShortRest(cursor.getBoolean(index_endsOnShortRest));
    } else {
      model.setEndsOnShortRest(false);
    }

    int index_endsOnLongRest = cursor.getColumnIndex("endsOnLongRest");
    if (index_endsOnLongRest != -1 && !cursor.isNull(index_endsOnLongRest)) {
      model.setEndsOnLongRest(cursor.getBoolean(index_endsOnLongRest));
    } else {
      model.setEndsOnLongRest(false);
    }
  }

  @Override
  public final Pcm5eEffect newInstance() {
    // Provides a blank model for loadFromCursor to fill; fields not set by the load, such as a
    // missing timestamp, keep this object's starting values.
    return new Pcm5eEffect();
  }

  @Override
  public final ModelSaver<Pcm5eEffect> createSingleModelSaver() {
    // The auto-increment saver inserts without pk and then reports the new row id through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void updateAutoIncrement(Pcm5eEffect model, Number newRowId) {
    // pk is held as an int, so the returned row id is narrowed with intValue before being stored
    // on the model.
    model.setPk(newRowId.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Pcm5eEffect model) {
    // Returns the current pk boxed as a Number; before the first insert this is whatever value the
    // model holds, which exists treats as unsaved when zero or below.
    return model.getPk();
  }
}
