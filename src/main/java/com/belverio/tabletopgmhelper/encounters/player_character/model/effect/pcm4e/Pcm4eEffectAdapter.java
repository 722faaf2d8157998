package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;

import java.util.Date;

import mb.f_2;
import mb.h_2;

import rb.l_2;

import sb.b_2;
import sb.c_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps Pcm4eEffect to the `Pcm4eEffect` table. untilSaved, not pk, is the first column, so the
 * index arithmetic here differs from tables that lead with the key.
 */
public final class Pcm4eEffectAdapter extends e_2<Pcm4eEffect> {
    public static final b_2<Boolean> untilSavedColumn = new b_2<>(Pcm4eEffect.class, "untilSaved");

    public static final b_2<Integer> pkColumn = new b_2<>(Pcm4eEffect.class, "pk");

    public static final b_2<Integer> encounterIdColumn = new b_2<>(Pcm4eEffect.class, "encounterId");

    public static final b_2<String> nameColumn = new b_2<>(Pcm4eEffect.class, "name");

    public static final b_2<String> descriptionColumn = new b_2<>(Pcm4eEffect.class, "description");

    public static final b_2<String> moreInfoColumn = new b_2<>(Pcm4eEffect.class, "moreInfo");

    public static final b_2<String> iconIdColumn = new b_2<>(Pcm4eEffect.class, "iconId");

    public static final b_2<String> endDescriptionColumn = new b_2<>(Pcm4eEffect.class, "endDescription");

    public static final b_2<Boolean> combatDurationColumn = new b_2<>(Pcm4eEffect.class, "combatDuration");

    public static final b_2<Boolean> combatTimeTurnsColumn = new b_2<>(Pcm4eEffect.class, "combatTimeTurns");

    public static final b_2<Integer> turnsLeftColumn = new b_2<>(Pcm4eEffect.class, "turnsLeft");

    public static final b_2<Boolean> realTimeDurationColumn = new b_2<>(Pcm4eEffect.class, "realTimeDuration");

    public static final b_2<Integer> timeLeftColumn = new b_2<>(Pcm4eEffect.class, "timeLeft");

    public static final b_2<String> timeUnitColumn = new b_2<>(Pcm4eEffect.class, "timeUnit");

    public static final b_2<Boolean> singleOnlyColumn = new b_2<>(Pcm4eEffect.class, "singleOnly");

    public static final b_2<String> rawTypeColumn = new b_2<>(Pcm4eEffect.class, "rawType");

    /**
     * The timestamp column reaches its converter through the adapter registered for the column's
     * class. The cast throws ClassCastException if that adapter is not a Pcm4eEffectAdapter.
     */
    public static final c_2<Long, Date> timestampColumn = new c_2<>(Pcm4eEffect.class, "timestamp", true, new c_2.a_2() {
        @Override
        public h_2 a(Class<?> columnClass) {
            return ((Pcm4eEffectAdapter) FlowManager.g(columnClass)).dateConverter;
        }
    });

    public static final b_2<Boolean> activeColumn = new b_2<>(Pcm4eEffect.class, "active");

    public static final b_2<Boolean> endsOnShortRestColumn = new b_2<>(Pcm4eEffect.class, "endsOnShortRest");

    public static final b_2<Boolean> endsOnLongRestColumn = new b_2<>(Pcm4eEffect.class, "endsOnLongRest");

    /**
     * Same order as the columns in H(), untilSaved first.
     */
    public static final sb.a_2[] allColumns = new sb.a_2[] { untilSavedColumn, pkColumn, encounterIdColumn, nameColumn, descriptionColumn, moreInfoColumn, iconIdColumn, endDescriptionColumn, combatDurationColumn, combatTimeTurnsColumn, turnsLeftColumn, realTimeDurationColumn, timeLeftColumn, timeUnitColumn, singleOnlyColumn, rawTypeColumn, timestampColumn, activeColumn, endsOnShortRestColumn, endsOnLongRestColumn };

    private final f_2 dateConverter;

    public Pcm4eEffectAdapter(d_2 holderDefinition, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
        // The Date converter is fetched once here, and every timestamp read and write below goes
        // through it.
        this.dateConverter = (f_2) holderDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void w(ContentValues contentValues, Pcm4eEffect model) {
        // pk is written only here. b() writes the other nineteen columns.
        contentValues.put("`pk`", model.getPk());
        b(contentValues, model);
    }

    @Override
    public final void a(g_2 statement, Pcm4eEffect model) {
        statement.r(1, model.getPk());
    }

    /**
     * Binds the nineteen non-key columns at start+1 to start+19. With start 0 they take 1 to 19,
     * the column order of N(). Booleans go in as 1 or 0 to fit the INTEGER columns.
     */
    @Override
    public final void c(g_2 statement, Pcm4eEffect model, int start) {
        statement.r(start + 1, model.getUntilSaved() ? 1L : 0L);
        statement.r(start + 2, model.getEncounterId());
        // A null string is bound as "", so these TEXT columns never receive NULL from a write. b()
        // and d() apply the same rule.
        if (model.getName() != null) {
            statement.k(start + 3, model.getName());
        } else {
            statement.k(start + 3, "");
        }
        if (model.getDescription() != null) {
            statement.k(start + 4, model.getDescription());
        } else {
            statement.k(start + 4, "");
        }
        if (model.getMoreInfo() != null) {
            statement.k(start + 5, model.getMoreInfo());
        } else {
            statement.k(start + 5, "");
        }
        if (model.getIconId() != null) {
            statement.k(start + 6, model.getIconId());
        } else {
            statement.k(start + 6, "");
        }
        if (model.getEndDescription() != null) {
            statement.k(start + 7, model.getEndDescription());
        } else {
            statement.k(start + 7, "");
        }
        statement.r(start + 8, model.getCombatDuration() ? 1L : 0L);
        statement.r(start + 9, model.getCombatTimeTurns() ? 1L : 0L);
        statement.r(start + 10, model.getTurnsLeft());
        statement.r(start + 11, model.getRealTimeDuration() ? 1L : 0L);
        statement.r(start + 12, model.getTimeLeft());
        if (model.getTimeUnit() != null) {
            statement.k(start + 13, model.getTimeUnit());
        } else {
            statement.k(start + 13, "");
        }
        statement.r(start + 14, model.getSingleOnly() ? 1L : 0L);
        if (model.getRawType() != null) {
            statement.k(start + 15, model.getRawType());
        } else {
            statement.k(start + 15, "");
        }
        // Timestamp is the only column that may be written as NULL. The converter is called only
        // on a non-null Date.
        statement.c(start + 16, (model.getTimestamp() != null ? dateConverter.a(model.getTimestamp()) : null));
        statement.r(start + 17, model.getActive() ? 1L : 0L);
        statement.r(start + 18, model.getEndsOnShortRest() ? 1L : 0L);
        statement.r(start + 19, model.getEndsOnLongRest() ? 1L : 0L);
    }

    @Override
    public final void b(ContentValues contentValues, Pcm4eEffect model) {
        // Booleans go into ContentValues as 1 or 0, the same encoding the statement paths use.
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
        contentValues.put("`timestamp`", (model.getTimestamp() != null ? dateConverter.a(model.getTimestamp()) : null));
        contentValues.put("`active`", (model.getActive() ? 1 : 0));
        contentValues.put("`endsOnShortRest`", (model.getEndsOnShortRest() ? 1 : 0));
        contentValues.put("`endsOnLongRest`", (model.getEndsOnLongRest() ? 1 : 0));
    }

    @Override
    public final void y(g_2 statement, Pcm4eEffect model) {
        statement.r(1, model.getPk());
        c(statement, model, 1);
    }

    /**
     * Indices follow R(): untilSaved at 1, pk at 2 for SET, the other eighteen values at 3 to 20,
     * then pk again at 21 for WHERE. Adding a column shifts every later index, including the final
     * 21.
     */
    @Override
    public final void d(g_2 statement, Pcm4eEffect model) {
        statement.r(1, model.getUntilSaved() ? 1L : 0L);
        statement.r(2, model.getPk());
        statement.r(3, model.getEncounterId());
        if (model.getName() != null) {
            statement.k(4, model.getName());
        } else {
            statement.k(4, "");
        }
        if (model.getDescription() != null) {
            statement.k(5, model.getDescription());
        } else {
            statement.k(5, "");
        }
        if (model.getMoreInfo() != null) {
            statement.k(6, model.getMoreInfo());
        } else {
            statement.k(6, "");
        }
        if (model.getIconId() != null) {
            statement.k(7, model.getIconId());
        } else {
            statement.k(7, "");
        }
        if (model.getEndDescription() != null) {
            statement.k(8, model.getEndDescription());
        } else {
            statement.k(8, "");
        }
        statement.r(9, model.getCombatDuration() ? 1L : 0L);
        statement.r(10, model.getCombatTimeTurns() ? 1L : 0L);
        statement.r(11, model.getTurnsLeft());
        statement.r(12, model.getRealTimeDuration() ? 1L : 0L);
        statement.r(13, model.getTimeLeft());
        if (model.getTimeUnit() != null) {
            statement.k(14, model.getTimeUnit());
        } else {
            statement.k(14, "");
        }
        statement.r(15, model.getSingleOnly() ? 1L : 0L);
        if (model.getRawType() != null) {
            statement.k(16, model.getRawType());
        } else {
            statement.k(16, "");
        }
        statement.c(17, (model.getTimestamp() != null ? dateConverter.a(model.getTimestamp()) : null));
        statement.r(18, model.getActive() ? 1L : 0L);
        statement.r(19, model.getEndsOnShortRest() ? 1L : 0L);
        statement.r(20, model.getEndsOnLongRest() ? 1L : 0L);
        statement.r(21, model.getPk());
    }

    /**
     * A pk of 0 or less returns false without running any query.
     */
    @Override
    public final boolean i(Pcm4eEffect model, i_2 wrapper) {
        return (model.getPk() > 0) && l_2.c().b(Pcm4eEffect.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(Pcm4eEffect model) {
        return model.getPk();
    }

    @Override
    public final Class<Pcm4eEffect> k() {
        return Pcm4eEffect.class;
    }

    @Override
    public final rb.i_2 n(Pcm4eEffect model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(pkColumn.a(model.getPk()));
        return clause;
    }

    @Override
    public final void s(j_2 cursor, Pcm4eEffect model) {
        {
            // A flag that is absent from the cursor or NULL reads as false, so a cursor lacking
            // the column still loads. Each flag below follows the same rule.
            int index = cursor.getColumnIndex("untilSaved");
            if (index != -1 && !cursor.isNull(index)) {
                model.setUntilSaved(cursor.d(index));
            } else {
                model.setUntilSaved(false);
            }
        }
        model.setPk(cursor.i("pk"));
        model.setEncounterId(cursor.i("encounterId"));
        model.setName(cursor.O("name", ""));
        model.setDescription(cursor.O("description", ""));
        model.setMoreInfo(cursor.O("moreInfo", ""));
        model.setIconId(cursor.O("iconId", ""));
        model.setEndDescription(cursor.O("endDescription", ""));
        {
            int index = cursor.getColumnIndex("combatDuration");
            if (index != -1 && !cursor.isNull(index)) {
                model.setCombatDuration(cursor.d(index));
            } else {
                model.setCombatDuration(false);
            }
        }
        {
            int index = cursor.getColumnIndex("combatTimeTurns");
            if (index != -1 && !cursor.isNull(index)) {
                model.setCombatTimeTurns(cursor.d(index));
            } else {
                model.setCombatTimeTurns(false);
            }
        }
        model.setTurnsLeft(cursor.i("turnsLeft"));
        {
            int index = cursor.getColumnIndex("realTimeDuration");
            if (index != -1 && !cursor.isNull(index)) {
                model.setRealTimeDuration(cursor.d(index));
            } else {
                model.setRealTimeDuration(false);
            }
        }
        model.setTimeLeft(cursor.i("timeLeft"));
        model.setTimeUnit(cursor.O("timeUnit", ""));
        {
            int index = cursor.getColumnIndex("singleOnly");
            if (index != -1 && !cursor.isNull(index)) {
                model.setSingleOnly(cursor.d(index));
            } else {
                model.setSingleOnly(false);
            }
        }
        model.setRawType(cursor.O("rawType", ""));
        {
            // Unlike the flags, a missing or NULL timestamp is not reset. The model keeps whatever
            // timestamp it already held, which matters when a model object is reused.
            int index = cursor.getColumnIndex("timestamp");
            if (index != -1 && !cursor.isNull(index)) {
                // The stored Long is turned back into a Date by the same converter that wrote it.
                model.setTimestamp(dateConverter.c(Long.valueOf(cursor.getLong(index))));
            }
        }
        {
            int index = cursor.getColumnIndex("active");
            if (index != -1 && !cursor.isNull(index)) {
                model.setActive(cursor.d(index));
            } else {
                model.setActive(false);
            }
        }
        {
            int index = cursor.getColumnIndex("endsOnShortRest");
            if (index != -1 && !cursor.isNull(index)) {
                model.setEndsOnShortRest(cursor.d(index));
            } else {
                model.setEndsOnShortRest(false);
            }
        }
        {
            int index = cursor.getColumnIndex("endsOnLongRest");
            if (index != -1 && !cursor.isNull(index)) {
                model.setEndsOnLongRest(cursor.d(index));
            } else {
                model.setEndsOnLongRest(false);
            }
        }
    }

    @Override
    public final Pcm4eEffect v() {
        return new Pcm4eEffect();
    }

    /**
     * intValue narrows the id to int, so only ids within int range round-trip into pk.
     */
    @Override
    public final void b0(Pcm4eEffect model, Number id) {
        model.setPk(id.intValue());
    }

    @Override
    public final vb.b_2<Pcm4eEffect> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        return "INSERT INTO `Pcm4eEffect`(`untilSaved`,`pk`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String H() {
        // Flag columns are INTEGER and hold 1 or 0. timestamp is INTEGER and holds the Long
        // produced by the converter.
        return "CREATE TABLE IF NOT EXISTS `Pcm4eEffect`(`untilSaved` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `moreInfo` TEXT, `iconId` TEXT, `endDescription` TEXT, `combatDuration` INTEGER, `combatTimeTurns` INTEGER, `turnsLeft` INTEGER, `realTimeDuration` INTEGER, `timeLeft` INTEGER, `timeUnit` TEXT, `singleOnly` INTEGER, `rawType` TEXT, `timestamp` INTEGER, `active` INTEGER, `endsOnShortRest` INTEGER, `endsOnLongRest` INTEGER)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `Pcm4eEffect` WHERE `pk`=?";
    }

    @Override
    public final String N() {
        return "INSERT INTO `Pcm4eEffect`(`untilSaved`,`encounterId`,`name`,`description`,`moreInfo`,`iconId`,`endDescription`,`combatDuration`,`combatTimeTurns`,`turnsLeft`,`realTimeDuration`,`timeLeft`,`timeUnit`,`singleOnly`,`rawType`,`timestamp`,`active`,`endsOnShortRest`,`endsOnLongRest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `Pcm4eEffect` SET `untilSaved`=?,`pk`=?,`encounterId`=?,`name`=?,`description`=?,`moreInfo`=?,`iconId`=?,`endDescription`=?,`combatDuration`=?,`combatTimeTurns`=?,`turnsLeft`=?,`realTimeDuration`=?,`timeLeft`=?,`timeUnit`=?,`singleOnly`=?,`rawType`=?,`timestamp`=?,`active`=?,`endsOnShortRest`=?,`endsOnLongRest`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`Pcm4eEffect`";
    }

}
