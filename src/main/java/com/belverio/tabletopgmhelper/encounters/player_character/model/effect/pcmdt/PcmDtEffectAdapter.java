/*
 * Maps PcmDtEffect objects to and from the SQLite table `PcmDtEffect` through DBFlow's
 * ModelAdapter contract. The Property constants name each column for building queries, and the
 * bind methods write a model's fields into prepared statements or ContentValues in the exact
 * column order of the matching SQL strings at the bottom. loadFromCursor reverses the mapping when
 * rows are read back. Booleans are stored as 1 or 0, null strings as empty text, and the timestamp
 * as a number through the Date converter held by the adapter, which is the only column that may
 * stay NULL.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Every statement binder here uses fixed positional indexes, so adding, removing or reordering a
 * column means editing the matching query string, both insert binders, the update binder,
 * loadFromCursor and ALL_COLUMN_PROPERTIES together.
 */
public final class PcmDtEffectAdapter extends ModelAdapter<PcmDtEffect> {
  public static final Property<Boolean> UNTIL_RESOLVED = new Property<>(PcmDtEffect.class, "untilResolved");

  public static final Property<Integer> PK = new Property<>(PcmDtEffect.class, "pk");

  public static final Property<Integer> ENCOUNTER_ID = new Property<>(PcmDtEffect.class, "encounterId");

  public static final Property<String> NAME = new Property<>(PcmDtEffect.class, "name");

  public static final Property<String> DESCRIPTION = new Property<>(PcmDtEffect.class, "description");

  public static final Property<String> MORE_INFO = new Property<>(PcmDtEffect.class, "moreInfo");

  public static final Property<String> ICON_ID = new Property<>(PcmDtEffect.class, "iconId");

  public static final Property<String> END_DESCRIPTION = new Property<>(PcmDtEffect.class, "endDescription");

  public static final Property<Boolean> COMBAT_DURATION = new Property<>(PcmDtEffect.class, "combatDuration");

  public static final Property<Boolean> COMBAT_TIME_TURNS = new Property<>(PcmDtEffect.class, "combatTimeTurns");

  public static final Property<Integer> TURNS_LEFT = new Property<>(PcmDtEffect.class, "turnsLeft");

  public static final Property<Boolean> REAL_TIME_DURATION = new Property<>(PcmDtEffect.class, "realTimeDuration");

  public static final Property<Integer> TIME_LEFT = new Property<>(PcmDtEffect.class, "timeLeft");

  public static final Property<String> TIME_UNIT = new Property<>(PcmDtEffect.class, "timeUnit");

  public static final Property<Boolean> SINGLE_ONLY = new Property<>(PcmDtEffect.class, "singleOnly");

  public static final Property<String> RAW_TYPE = new Property<>(PcmDtEffect.class, "rawType");

  /**
   * The converter getter asks FlowManager for the adapter registered for the table and casts it to
   * this class to reach its private dateTypeConverter, so the column compares and binds Date
   * values as numbers; the cast holds only while the table maps to PcmDtEffectAdapter.
   */
  public static final TypeConvertedProperty<Long,Date> TIMESTAMP = new TypeConvertedProperty<Long,Date>(PcmDtEffect.class, "timestamp", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((PcmDtEffectAdapter)FlowManager.getModelAdapter(table)).dateTypeConverter;
    }
  });

  public static final Property<Boolean> ACTIVE = new Property<>(PcmDtEffect.class, "active");

  public static final Property<Boolean> ENDS_ON_SHORT_REST = new Property<>(PcmDtEffect.class, "endsOnShortRest");

  public static final Property<Boolean> ENDS_ON_LONG_REST = new Property<>(PcmDtEffect.class, "endsOnLongRest");

  /**
   * Lists every column in the same order as the CREATE TABLE statement, untilResolved before pk,
   * with TIMESTAMP as the only type-converted entry.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{UNTIL_RESOLVED,PK,ENCOUNTER_ID,NAME,DESCRIPTION,MORE_INFO,ICON_ID,END_DESCRIPTION,COMBAT_DURATION,COMBAT_TIME_TURNS,TURNS_LEFT,REAL_TIME_DURATION,TIME_LEFT,TIME_UNIT,SINGLE_ONLY,RAW_TYPE,TIMESTAMP,ACTIVE,ENDS_ON_SHORT_REST,ENDS_ON_LONG_REST};

  /**
   * Set once in the constructor and shared by all bind and load paths that touch the timestamp,
   * plus the TIMESTAMP property through its getter.
   */
  private final DateConverter dateTypeConverter;

  public PcmDtEffectAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder returns a general TypeConverter for Date; the cast assumes the registered
    // converter is a DateConverter and fails at construction otherwise.
    dateTypeConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PcmDtEffect model) {
    // Unlike bindToInsertValues, this variant includes the primary key, so the resulting
    // ContentValues address an existing row rather than letting AUTOINCREMENT choose one.
    values.put("`pk`", model.getPk());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PcmDtEffect model) {
    // Index 1 is the single placeholder in the DELETE statement's WHERE clause.
    statement.bindLong(1, model.getPk());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PcmDtEffect model,
      int startBindIndex) {
    // Positions are offset by startBindIndex: with 0 they fill the 19 placeholders of the insert
    // query, and with 1, as bindToStatement passes, untilResolved lands at 2 and endsOnLongRest at
    // 20, after pk at 1.
    statement.bindLong(1 + startBindIndex, model.getUntilResolved() ? 1L : 0L);
    statement.bindLong(2 + startBindIndex, model.getEncounterId());
    if (model.getName() != null) {
      statement.bindString(3 + startBindIndex, model.getName());
    } else {
      // Null text fields are written as empty strings, so a null name is stored as "" and reads
      // back as "" rather than null; the same rule applies to every string column below.
      statement.bindString(3 + startBindIndex, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(4 + startBindIndex, model.getDescription());
    } else {
      statement.bindString(4 + startBindIndex, "");
    }
    if (model.getMoreInfo() != null) {
      statement.bindString(5 + startBindIndex, model.getMoreInfo());
    } else {
      statement.bindString(5 + startBindIndex, "");
    }
    if (model.getIconId() != null) {
      statement.bindString(6 + startBindIndex, model.getIconId());
    } else {
      statement.bindString(6 + startBindIndex, "");
    }
    if (model.getEndDescription() != null) {
      statement.bindString(7 + startBindIndex, model.getEndDescription());
    } else {
      statement.bindString(7 + startBindIndex, "");
    }
    statement.bindLong(8 + startBindIndex, model.getCombatDuration() ? 1L : 0L);
    statement.bindLong(9 + startBindIndex, model.getCombatTimeTurns() ? 1L : 0L);
    statement.bindLong(10 + startBindIndex, model.getTurnsLeft());
    statement.bindLong(11 + startBindIndex, model.getRealTimeDuration() ? 1L : 0L);
    statement.bindLong(12 + startBindIndex, model.getTimeLeft());
    if (model.getTimeUnit() != null) {
      statement.bindString(13 + startBindIndex, model.getTimeUnit());
    } else {
      statement.bindString(13 + startBindIndex, "");
    }
    statement.bindLong(14 + startBindIndex, model.getSingleOnly() ? 1L : 0L);
    if (model.getRawType() != null) {
      statement.bindString(15 + startBindIndex, model.getRawType());
    } else {
      statement.bindString(15 + startBindIndex, "");
    }
    // The timestamp is the one value bound as SQL NULL when absent; otherwise the converter turns
    // the Date into a number before binding.
    statement.bindNumberOrNull(16 + startBindIndex, model.getTimestamp() != null ? dateTypeConverter.getDBValue(model.getTimestamp()) : null);
    statement.bindLong(17 + startBindIndex, model.getActive() ? 1L : 0L);
    statement.bindLong(18 + startBindIndex, model.getEndsOnShortRest() ? 1L : 0L);
    statement.bindLong(19 + startBindIndex, model.getEndsOnLongRest() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PcmDtEffect model) {
    // Omits pk so the database assigns a fresh key on insert; booleans become 1 or 0 to fit the
    // INTEGER columns.
    values.put("`untilResolved`", (model.getUntilResolved() ? 1 : 0));
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`description`", model.getDescription() != null ? model.getDescription() : "");
    values.put("`moreInfo`", model.getMoreInfo() != null ? model.getMoreInfo() : "");
    values.put("`iconId`", model.getIconId() != null ? model.getIconId() : "");
    values.put("`endDescription`", model.getEndDescription() != null ? model.getEndDescription() : "");
    values.put("`combatDuration`", (model.getCombatDuration() ? 1 : 0));
    values.put("`combatTimeTurns`", (model.getCombatTimeTurns() ? 1 : 0));
    values.put("`turnsLeft`", model.getTurnsLeft());
    values.put("`realTimeDuration`", (model.getRealTimeDuration() ? 1 : 0));
    values.put("`timeLeft`", model.getTimeLeft());
    values.put("`timeUnit`", model.getTimeUnit() != null ? model.getTimeUnit() : "");
    values.put("`singleOnly`", (model.getSingleOnly() ? 1 : 0));
    values.put("`rawType`", model.getRawType() != null ? model.getRawType() : "");
    // Putting null here stores SQL NULL for a missing timestamp, mirroring bindNumberOrNull in the
    // statement binders.
    values.put("`timestamp`", model.getTimestamp() != null ? dateTypeConverter.getDBValue(model.getTimestamp()) : null);
    values.put("`active`", (model.getActive() ? 1 : 0));
    values.put("`endsOnShortRest`", (model.getEndsOnShortRest() ? 1 : 0));
    values.put("`endsOnLongRest`", (model.getEndsOnLongRest() ? 1 : 0));
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PcmDtEffect model) {
    // pk fills the first placeholder of the compiled insert, which lists pk first, and every other
    // column is shifted one place right by the offset of 1.
    statement.bindLong(1, model.getPk());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PcmDtEffect model) {
    // Binding order follows the SET list of the update query, where untilResolved precedes pk, so
    // pk is bound at 2 as a SET value and again at 21 for the WHERE clause.
    statement.bindLong(1, model.getUntilResolved() ? 1L : 0L);
    statement.bindLong(2, model.getPk());
    statement.bindLong(3, model.getEncounterId());
    if (model.getName() != null) {
      statement.bindString(4, model.getName());
    } else {
      statement.bindString(4, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(5, model.getDescription());
    } else {
      statement.bindString(5, "");
    }
    if (model.getMoreInfo() != null) {
      statement.bindString(6, model.getMoreInfo());
    } else {
      statement.bindString(6, "");
    }
    if (model.getIconId() != null) {
      statement.bindString(7, model.getIconId());
    } else {
      statement.bindString(7, "");
    }
    if (model.getEndDescription() != null) {
      statement.bindString(8, model.getEndDescription());
    } else {
      statement.bindString(8, "");
    }
    statement.bindLong(9, model.getCombatDuration() ? 1L : 0L);
    statement.bindLong(10, model.getCombatTimeTurns() ? 1L : 0L);
    statement.bindLong(11, model.getTurnsLeft());
    statement.bindLong(12, model.getRealTimeDuration() ? 1L : 0L);
    statement.bindLong(13, model.getTimeLeft());
    if (model.getTimeUnit() != null) {
      statement.bindString(14, model.getTimeUnit());
    } else {
      statement.bindString(14, "");
    }
    statement.bindLong(15, model.getSingleOnly() ? 1L : 0L);
    if (model.getRawType() != null) {
      statement.bindString(16, model.getRawType());
    } else {
      statement.bindString(16, "");
    }
    // Same null handling as the insert path: a missing Date is stored as NULL instead of being
    // converted.
    statement.bindNumberOrNull(17, model.getTimestamp() != null ? dateTypeConverter.getDBValue(model.getTimestamp()) : null);
    statement.bindLong(18, model.getActive() ? 1L : 0L);
    statement.bindLong(19, model.getEndsOnShortRest() ? 1L : 0L);
    statement.bindLong(20, model.getEndsOnLongRest() ? 1L : 0L);
    // The trailing placeholder selects the row to update; because pk is also rewritten at index 2
    // with the same value, the key itself is unchanged.
    statement.bindLong(21, model.getPk());
  }

  @Override
  public final boolean exists(PcmDtEffect model, DatabaseWrapper database) {
    // A pk of 0 or below short-circuits to false without querying, so a fresh model with pk 0 is
    // treated as new; only positive keys trigger a count query on the primary key condition.
    return model.getPk() > 0 && SQLite.selectCountOf().from(PcmDtEffect.class).where(getPrimaryConditionClause(model)).hasData(database);
  }

  @Override
  public final Class<PcmDtEffect> getModelClass() {
    return PcmDtEffect.class;
  }

  @Override
  public final Number getAutoIncrementingId(PcmDtEffect model) {
    // Exposes pk as the auto-increment id, the same value updateAutoIncrement later overwrites
    // after an insert.
    return model.getPk();
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PcmDtEffect model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary condition is the pk column alone, used by exists and by any caller that needs to
    // target this single row.
    clause.and(PK.eq(model.getPk()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PcmDtEffect model) {
    // Each boolean column is looked up by name; a missing column (index -1) or a NULL value yields
    // false, so rows written without these columns still load.
    int index_UNTIL_RESOLVED = cursor.getColumnIndex("untilResolved");
    if (index_UNTIL_RESOLVED != -1 && !cursor.isNull(index_UNTIL_RESOLVED)) {
      model.setUntilResolved(cursor.getBoolean(index_UNTIL_RESOLVED));
    } else {
      model.setUntilResolved(false);
    }
    // Integer columns use getIntOrDefault, which falls back to the cursor's default when the
    // column is absent or NULL instead of throwing.
    model.setPk(cursor.getIntOrDefault("pk"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    // Missing or NULL strings read back as empty text, matching how nulls are written, so callers
    // never see a null name from a loaded row.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setMoreInfo(cursor.getStringOrDefault("moreInfo", ""));
    model.setIconId(cursor.getStringOrDefault("iconId", ""));
    model.setEndDescription(cursor.getStringOrDefault("endDescription", ""));
    int index_COMBAT_DURATION = cursor.getColumnIndex("combatDuration");
    if (index_COMBAT_DURATION != -1 && !cursor.isNull(index_COMBAT_DURATION)) {
      model.setCombatDuration(cursor.getBoolean(index_COMBAT_DURATION));
    } else {
      model.setCombatDuration(false);
    }
    int index_COMBAT_TIME_TURNS = cursor.getColumnIndex("combatTimeTurns");
    if (index_COMBAT_TIME_TURNS != -1 && !cursor.isNull(index_COMBAT_TIME_TURNS)) {
      model.setCombatTimeTurns(cursor.getBoolean(index_COMBAT_TIME_TURNS));
    } else {
      model.setCombatTimeTurns(false);
    }
    model.setTurnsLeft(cursor.getIntOrDefault("turnsLeft"));
    int index_REAL_TIME_DURATION = cursor.getColumnIndex("realTimeDuration");
    if (index_REAL_TIME_DURATION != -1 && !cursor.isNull(index_REAL_TIME_DURATION)) {
      model.setRealTimeDuration(cursor.getBoolean(index_REAL_TIME_DURATION));
    } else {
      model.setRealTimeDuration(false);
    }
    model.setTimeLeft(cursor.getIntOrDefault("timeLeft"));
    model.setTimeUnit(cursor.getStringOrDefault("timeUnit", ""));
    int index_SINGLE_ONLY = cursor.getColumnIndex("singleOnly");
    if (index_SINGLE_ONLY != -1 && !cursor.isNull(index_SINGLE_ONLY)) {
      model.setSingleOnly(cursor.getBoolean(index_SINGLE_ONLY));
    } else {
      model.setSingleOnly(false);
    }
    model.setRawType(cursor.getStringOrDefault("rawType", ""));
    // A missing or NULL timestamp leaves the model's current value untouched rather than clearing
    // it, unlike the other columns, which are always assigned.
    int index_TIMESTAMP = cursor.getColumnIndex("timestamp");
    if (index_TIMESTAMP != -1 && !cursor.isNull(index_TIMESTAMP)) {
      // The stored number is converted back to a Date by the same converter that wrote it.
      model.setTimestamp(dateTypeConverter.getModelValue(cursor.getLong(index_TIMESTAMP)));
    }
    int index_ACTIVE = cursor.getColumnIndex("active");
    if (index_ACTIVE != -1 && !cursor.isNull(index_ACTIVE)) {
      model.setActive(cursor.getBoolean(index_ACTIVE));
    } else {
      model.setActive(false);
    }
    int index_ENDS_ON_SHORT_REST = cursor.getColumnIndex("endsOnShortRest");
    if (index_ENDS_ON_SHORT_REST != -1 && !cursor.isNull(index_ENDS_ON_SHORT_REST)) {
      model.setEndsOnShortRest(cursor.getBoolean(index_ENDS_ON_SHORT_REST));
    } else {
      model.setEndsOnShortRest(false);
    }
    int index_ENDS_ON_LONG_REST = cursor.getColumnIndex("endsOnLongRest");
    if (index_ENDS_ON_LONG_REST != -1 && !cursor.isNull(index_ENDS_ON_LONG_REST)) {
      model.setEndsOnLongRest(cursor.getBoolean(index_ENDS_ON_LONG_REST));
    } else {
      model.setEndsOnLongRest(false);
    }
  }

  @Override
  public final PcmDtEffect newInstance() {
    // A bare model with default field values, which loadFromCursor then fills.
    return new PcmDtEffect();
  }

  @Override
  public final void updateAutoIncrement(PcmDtEffect model, Number id) {
    // The database id is narrowed with intValue, so pk keeps only the low 32 bits of the row id;
    // row ids within int range pass through unchanged.
    model.setPk(id.intValue());
  }

  @Override
  public final ModelCache<PcmDtEffect> createModelCache() {
    // The cache is backed by a simple map rather than a size-limited cache, so cached models are
    // not evicted on a size limit.
    return new SimpleMapCache<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders with pk first; this is the statement bindToStatement fills, and it
    // differs from the insert query only by the explicit pk.
    return "INSERT INTO `PcmDtEffect`(`pk`,`untilResolved`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pk is the INTEGER PRIMARY KEY with AUTOINCREMENT; no column is declared NOT NULL, which is
    // why loadFromCursor guards every read against NULL.
    return "CREATE TABLE IF NOT EXISTS `PcmDtEffect`(`untilResolved` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `moreInfo` TEXT, `iconId` TEXT, `endDescription` TEXT, `combatDuration` INTEGER, `combatTimeTurns` INTEGER, `turnsLeft` INTEGER, `realTimeDuration` INTEGER, `timeLeft` INTEGER, `timeUnit` TEXT, `singleOnly` INTEGER, `rawType` TEXT, `timestamp` INTEGER, `active` INTEGER, `endsOnShortRest` INTEGER, `endsOnLongRest` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single pk placeholder is filled by bindToDeleteStatement.
    return "DELETE FROM `PcmDtEffect` WHERE `pk`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nineteen placeholders with no pk, so SQLite assigns the key; bindToInsertStatement with
    // offset 0 fills them in this order.
    return "INSERT INTO `PcmDtEffect`(`untilResolved`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty SET placeholders plus one WHERE placeholder, 21 in total, matching the indexes bound
    // by bindToUpdateStatement.
    return "UPDATE `PcmDtEffect` SET `untilResolved`=?,`pk`=?,`encounterId`=?,`name`=?,`description`=?,`moreInfo`=?,`iconId`=?,`endDescription`=?,`combatDuration`=?,`combatTimeTurns`=?,`turnsLeft`=?,`realTimeDuration`=?,`timeLeft`=?,`timeUnit`=?,`singleOnly`=?,`rawType`=?,`timestamp`=?,`active`=?,`endsOnShortRest`=?,`endsOnLongRest`=? WHERE `pk`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed directly into SQL text alongside the quoted
    // column names.
    return "`PcmDtEffect`";
  }
}
