/*
 * Maps Pcm4eEffect objects to and from the `Pcm4eEffect` SQLite table for DBFlow. Each bind method
 * copies the model's twenty fields into a prepared statement or ContentValues, in the placeholder
 * order of its matching query string. loadFromCursor reads them back by column name. Booleans are
 * stored as 1 or 0 and null strings are written as empty strings. The timestamp Date passes
 * through the DateConverter that the constructor takes from the database holder. The
 * auto-incremented pk is set by updateAutoIncrement, tested by exists, and used as the WHERE key
 * for delete and update.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Pcm4eEffectAdapter extends ModelAdapter<Pcm4eEffect> {
    /**
     * untilSaved comes first in the table, ahead of pk. The same order is repeated in allColumns,
     * the CREATE TABLE and the compiled INSERT, and bindToStatement depends on it.
     */
    public static final Property<Boolean> untilSavedColumn = new Property<>(Pcm4eEffect.class, "untilSaved");

    /**
     * pk is the only key column; getPrimaryConditionClause builds its equality from this property.
     */
    public static final Property<Integer> pkColumn = new Property<>(Pcm4eEffect.class, "pk");

    public static final Property<Integer> encounterIdColumn = new Property<>(Pcm4eEffect.class, "encounterId");

    public static final Property<String> nameColumn = new Property<>(Pcm4eEffect.class, "name");

    public static final Property<String> descriptionColumn = new Property<>(Pcm4eEffect.class, "description");

    public static final Property<String> moreInfoColumn = new Property<>(Pcm4eEffect.class, "moreInfo");

    public static final Property<String> iconIdColumn = new Property<>(Pcm4eEffect.class, "iconId");

    public static final Property<String> endDescriptionColumn = new Property<>(Pcm4eEffect.class, "endDescription");

    public static final Property<Boolean> combatDurationColumn = new Property<>(Pcm4eEffect.class, "combatDuration");

    public static final Property<Boolean> combatTimeTurnsColumn = new Property<>(Pcm4eEffect.class, "combatTimeTurns");

    public static final Property<Integer> turnsLeftColumn = new Property<>(Pcm4eEffect.class, "turnsLeft");

    public static final Property<Boolean> realTimeDurationColumn = new Property<>(Pcm4eEffect.class, "realTimeDuration");

    public static final Property<Integer> timeLeftColumn = new Property<>(Pcm4eEffect.class, "timeLeft");

    public static final Property<String> timeUnitColumn = new Property<>(Pcm4eEffect.class, "timeUnit");

    public static final Property<Boolean> singleOnlyColumn = new Property<>(Pcm4eEffect.class, "singleOnly");

    public static final Property<String> rawTypeColumn = new Property<>(Pcm4eEffect.class, "rawType");

    /**
     * The converter getter finds this adapter through FlowManager by the column's class and reuses
     * its dateConverter. Queries on timestamp therefore convert Date values the same way as the
     * bind and load methods do.
     */
    public static final TypeConvertedProperty<Long, Date> timestampColumn = new TypeConvertedProperty<>(Pcm4eEffect.class, "timestamp", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> columnClass) {
            return ((Pcm4eEffectAdapter) FlowManager.getModelAdapter(columnClass)).dateConverter;
        }
    });

    public static final Property<Boolean> activeColumn = new Property<>(Pcm4eEffect.class, "active");

    public static final Property<Boolean> endsOnShortRestColumn = new Property<>(Pcm4eEffect.class, "endsOnShortRest");

    public static final Property<Boolean> endsOnLongRestColumn = new Property<>(Pcm4eEffect.class, "endsOnLongRest");

    /**
     * Holds all twenty columns in table order, with untilSaved before pk.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] { untilSavedColumn, pkColumn, encounterIdColumn, nameColumn, descriptionColumn, moreInfoColumn, iconIdColumn, endDescriptionColumn, combatDurationColumn, combatTimeTurnsColumn, turnsLeftColumn, realTimeDurationColumn, timeLeftColumn, timeUnitColumn, singleOnlyColumn, rawTypeColumn, timestampColumn, activeColumn, endsOnShortRestColumn, endsOnLongRestColumn };

    /**
     * Set once in the constructor and shared by every bind and load of the timestamp column.
     */
    private final DateConverter dateConverter;

    public Pcm4eEffectAdapter(DatabaseHolder holderDefinition, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter registered for Date is cast to DateConverter. If a converter of
        // another type is registered for Date, this cast throws ClassCastException while the
        // adapter is being built.
        this.dateConverter = (DateConverter) holderDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Pcm4eEffect model) {
        // Only this method adds pk, so bindToInsertValues alone leaves it out and SQLite assigns
        // it.
        contentValues.put("`pk`", model.getPk());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Pcm4eEffect model) {
        // Index 1 is the single placeholder in getDeleteStatementQuery.
        statement.bindLong(1, model.getPk());
    }

    /**
     * With start 0, the nineteen non-key fields fill placeholders 1 to 19 of
     * getInsertStatementQuery. Each boolean is bound as 1 or 0 and each null string as "". The
     * eight TEXT columns therefore never receive SQL NULL from this method, and a null name reads
     * back as "".
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Pcm4eEffect model, int start) {
        statement.bindLong(start + 1, model.getUntilSaved() ? 1L : 0L);
        statement.bindLong(start + 2, model.getEncounterId());
        if (model.getName() != null) {
            statement.bindString(start + 3, model.getName());
        } else {
            statement.bindString(start + 3, "");
        }
        if (model.getDescription() != null) {
            statement.bindString(start + 4, model.getDescription());
        } else {
            statement.bindString(start + 4, "");
        }
        if (model.getMoreInfo() != null) {
            statement.bindString(start + 5, model.getMoreInfo());
        } else {
            statement.bindString(start + 5, "");
        }
        if (model.getIconId() != null) {
            statement.bindString(start + 6, model.getIconId());
        } else {
            statement.bindString(start + 6, "");
        }
        if (model.getEndDescription() != null) {
            statement.bindString(start + 7, model.getEndDescription());
        } else {
            statement.bindString(start + 7, "");
        }
        statement.bindLong(start + 8, model.getCombatDuration() ? 1L : 0L);
        statement.bindLong(start + 9, model.getCombatTimeTurns() ? 1L : 0L);
        // turnsLeft and timeLeft are ints bound directly, so any negative value is stored as is.
        statement.bindLong(start + 10, model.getTurnsLeft());
        statement.bindLong(start + 11, model.getRealTimeDuration() ? 1L : 0L);
        statement.bindLong(start + 12, model.getTimeLeft());
        if (model.getTimeUnit() != null) {
            statement.bindString(start + 13, model.getTimeUnit());
        } else {
            statement.bindString(start + 13, "");
        }
        statement.bindLong(start + 14, model.getSingleOnly() ? 1L : 0L);
        if (model.getRawType() != null) {
            statement.bindString(start + 15, model.getRawType());
        } else {
            statement.bindString(start + 15, "");
        }
        // The timestamp is the only column here that can be written as NULL. A null Date binds SQL
        // NULL; otherwise dateConverter turns it into a Long.
        statement.bindNumberOrNull(start + 16, (model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null));
        statement.bindLong(start + 17, model.getActive() ? 1L : 0L);
        statement.bindLong(start + 18, model.getEndsOnShortRest() ? 1L : 0L);
        statement.bindLong(start + 19, model.getEndsOnLongRest() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Pcm4eEffect model) {
        // Mirrors bindToInsertStatement: booleans are put as 1 or 0 and null strings as "". A null
        // timestamp is put as a null value, which the row stores as NULL.
        contentValues.put("`untilSaved`", (model.getUntilSaved() ? 1 : 0));
        contentValues.put("`encounterId`", model.getEncounterId());
        contentValues.put("`name`", model.getName() != null ? model.getName() : "");
        contentValues.put("`description`", model.getDescription() != null ? model.getDescription() : "");
        contentValues.put("`moreInfo`", model.getMoreInfo() != null ? model.getMoreInfo() : "");
        contentValues.put("`iconId`", model.getIconId() != null ? model.getIconId() : "");
        contentValues.put("`endDescription`", model.getEndDescription() != null ? model.getEndDescription() : "");
        contentValues.put("`combatDuration`", (model.getCombatDuration() ? 1 : 0));
        contentValues.put("`combatTimeTurns`", (model.getCombatTimeTurns() ? 1 : 0));
        contentValues.put("`turnsLeft`", model.getTurnsLeft());
        contentValues.put("`realTimeDuration`", (model.getRealTimeDuration() ? 1 : 0));
        contentValues.put("`timeLeft`", model.getTimeLeft());
        contentValues.put("`timeUnit`", model.getTimeUnit() != null ? model.getTimeUnit() : "");
        contentValues.put("`singleOnly`", (model.getSingleOnly() ? 1 : 0));
        contentValues.put("`rawType`", model.getRawType() != null ? model.getRawType() : "");
        // The same dateConverter as the statement path turns the Date into a Long, so both write
        // paths store identical values.
        contentValues.put("`timestamp`", (model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null));
        contentValues.put("`active`", (model.getActive() ? 1 : 0));
        contentValues.put("`endsOnShortRest`", (model.getEndsOnShortRest() ? 1 : 0));
        contentValues.put("`endsOnLongRest`", (model.getEndsOnLongRest() ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Pcm4eEffect model) {
        // The compiled INSERT lists untilSaved, then pk, then the other fields. With start = 1,
        // encounterId through endsOnLongRest land correctly at 3 to 20, but untilSaved lands at 2.
        // The two binds below put untilSaved at 1 and pk at 2, overwriting that slot. They must
        // run after this call, or slot 2 would keep untilSaved and pk would be lost.
        bindToInsertStatement(statement, model, 1);
        statement.bindLong(1, model.getUntilSaved() ? 1L : 0L);
        statement.bindLong(2, model.getPk());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Pcm4eEffect model) {
        // The placeholders follow getUpdateStatementQuery: untilSaved at 1, pk at 2, the other
        // fields at 3 to 20, and pk again at 21.
        statement.bindLong(1, model.getUntilSaved() ? 1L : 0L);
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
        statement.bindNumberOrNull(17, (model.getTimestamp() != null ? dateConverter.getDBValue(model.getTimestamp()) : null));
        statement.bindLong(18, model.getActive() ? 1L : 0L);
        statement.bindLong(19, model.getEndsOnShortRest() ? 1L : 0L);
        statement.bindLong(20, model.getEndsOnLongRest() ? 1L : 0L);
        // Placeholder 21 is the WHERE `pk`=? value, so the row is located by the model's current
        // pk.
        statement.bindLong(21, model.getPk());
    }

    @Override
    public final boolean exists(Pcm4eEffect model, DatabaseWrapper wrapper) {
        // A pk of 0 or less counts as never saved and skips the count query. Otherwise a row with
        // the same pk must already exist.
        return (model.getPk() > 0) && SQLite.selectCountOf().from(Pcm4eEffect.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(Pcm4eEffect model) {
        // DBFlow reads this as the model's id; it is the same pk that updateAutoIncrement writes.
        return model.getPk();
    }

    @Override
    public final Class<Pcm4eEffect> getModelClass() {
        return Pcm4eEffect.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Pcm4eEffect model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(pkColumn.eq(model.getPk()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Pcm4eEffect model) {
        {
            // Booleans are read with getBoolean. A missing column or a NULL value becomes false,
            // so an absent flag reads as off rather than keeping the model's previous value.
            int index = cursor.getColumnIndex("untilSaved");
            if (index != -1 && !cursor.isNull(index)) {
                model.setUntilSaved(cursor.getBoolean(index));
            } else {
                model.setUntilSaved(false);
            }
        }
        // getIntOrDefault gives 0 for a missing or NULL integer column. The string columns below
        // fall back to "", which matches what the bind methods write for null.
        model.setPk(cursor.getIntOrDefault("pk"));
        model.setEncounterId(cursor.getIntOrDefault("encounterId"));
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setDescription(cursor.getStringOrDefault("description", ""));
        model.setMoreInfo(cursor.getStringOrDefault("moreInfo", ""));
        model.setIconId(cursor.getStringOrDefault("iconId", ""));
        model.setEndDescription(cursor.getStringOrDefault("endDescription", ""));
        {
            int index = cursor.getColumnIndex("combatDuration");
            if (index != -1 && !cursor.isNull(index)) {
                model.setCombatDuration(cursor.getBoolean(index));
            } else {
                model.setCombatDuration(false);
            }
        }
        {
            int index = cursor.getColumnIndex("combatTimeTurns");
            if (index != -1 && !cursor.isNull(index)) {
                model.setCombatTimeTurns(cursor.getBoolean(index));
            } else {
                model.setCombatTimeTurns(false);
            }
        }
        model.setTurnsLeft(cursor.getIntOrDefault("turnsLeft"));
        {
            int index = cursor.getColumnIndex("realTimeDuration");
            if (index != -1 && !cursor.isNull(index)) {
                model.setRealTimeDuration(cursor.getBoolean(index));
            } else {
                model.setRealTimeDuration(false);
            }
        }
        model.setTimeLeft(cursor.getIntOrDefault("timeLeft"));
        model.setTimeUnit(cursor.getStringOrDefault("timeUnit", ""));
        {
            int index = cursor.getColumnIndex("singleOnly");
            if (index != -1 && !cursor.isNull(index)) {
                model.setSingleOnly(cursor.getBoolean(index));
            } else {
                model.setSingleOnly(false);
            }
        }
        model.setRawType(cursor.getStringOrDefault("rawType", ""));
        {
            // Unlike every other column, timestamp has no else branch. When the column is absent
            // or NULL the setter is not called, and the model keeps whatever timestamp it already
            // held.
            int index = cursor.getColumnIndex("timestamp");
            if (index != -1 && !cursor.isNull(index)) {
                // The stored Long is turned back into a Date by the same dateConverter used when
                // binding, so a value round-trips through one converter.
                model.setTimestamp(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
            }
        }
        {
            int index = cursor.getColumnIndex("active");
            if (index != -1 && !cursor.isNull(index)) {
                model.setActive(cursor.getBoolean(index));
            } else {
                model.setActive(false);
            }
        }
        {
            int index = cursor.getColumnIndex("endsOnShortRest");
            if (index != -1 && !cursor.isNull(index)) {
                model.setEndsOnShortRest(cursor.getBoolean(index));
            } else {
                model.setEndsOnShortRest(false);
            }
        }
        {
            int index = cursor.getColumnIndex("endsOnLongRest");
            if (index != -1 && !cursor.isNull(index)) {
                model.setEndsOnLongRest(cursor.getBoolean(index));
            } else {
                model.setEndsOnLongRest(false);
            }
        }
    }

    @Override
    public final Pcm4eEffect newInstance() {
        return new Pcm4eEffect();
    }

    @Override
    public final void updateAutoIncrement(Pcm4eEffect model, Number id) {
        // Receives the row id after an insert; intValue narrows it to the int pk.
        model.setPk(id.intValue());
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm4eEffect> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Pairs with bindToStatement. It has twenty placeholders including pk, with untilSaved
        // first and pk second.
        return "INSERT INTO `Pcm4eEffect`(`untilSaved`,`pk`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS avoids an error when the table is already present. The boolean fields are
        // INTEGER columns holding 1 or 0, and timestamp is INTEGER for the converted Long.
        return "CREATE TABLE IF NOT EXISTS `Pcm4eEffect`(`untilSaved` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `moreInfo` TEXT, `iconId` TEXT, `endDescription` TEXT, `combatDuration` INTEGER, `combatTimeTurns` INTEGER, `turnsLeft` INTEGER, `realTimeDuration` INTEGER, `timeLeft` INTEGER, `timeUnit` TEXT, `singleOnly` INTEGER, `rawType` TEXT, `timestamp` INTEGER, `active` INTEGER, `endsOnShortRest` INTEGER, `endsOnLongRest` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Pcm4eEffect` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is left out, so SQLite generates it. The nineteen placeholders match
        // bindToInsertStatement with start 0.
        return "INSERT INTO `Pcm4eEffect`(`untilSaved`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // pk is both set and matched, so the twenty-one placeholders need pk twice, at positions 2
        // and 21.
        return "UPDATE `Pcm4eEffect` SET `untilSaved`=?,`pk`=?,`encounterId`=?,`name`=?,`description`=?,`moreInfo`=?,`iconId`=?,`endDescription`=?,`combatDuration`=?,`combatTimeTurns`=?,`turnsLeft`=?,`realTimeDuration`=?,`timeLeft`=?,`timeUnit`=?,`singleOnly`=?,`rawType`=?,`timestamp`=?,`active`=?,`endsOnShortRest`=?,`endsOnLongRest`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`Pcm4eEffect`";
    }

}
