package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

import android.content.ContentValues;

import rb.l_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * This is used to convert between the DB and the object model.
 */
public final class CustomCharacterResource4eAdapter extends e_2<CustomCharacterResource4e> {
    public static final sb.b_2<Integer> ID = new sb.b_2<>(CustomCharacterResource4e.class, "id");

    public static final sb.b_2<String> NAME = new sb.b_2<>(CustomCharacterResource4e.class, "name");

    public static final sb.b_2<Integer> ENCOUNTER_ID = new sb.b_2<>(CustomCharacterResource4e.class, "encounterId");

    public static final sb.b_2<Integer> MAX = new sb.b_2<>(CustomCharacterResource4e.class, "max");

    public static final sb.b_2<Integer> CURRENT = new sb.b_2<>(CustomCharacterResource4e.class, "current");

    public static final sb.b_2<Boolean> RESET_AT_SHORT_REST = new sb.b_2<>(CustomCharacterResource4e.class, "resetAtShortRest");

    public static final sb.b_2<Boolean> RESET_AT_LONG_REST = new sb.b_2<>(CustomCharacterResource4e.class, "resetAtLongRest");

    public static final sb.b_2<Boolean> RESTORES_TO_ZERO = new sb.b_2<>(CustomCharacterResource4e.class, "restoresToZero");

    public static final sb.b_2<String> ICON_ID = new sb.b_2<>(CustomCharacterResource4e.class, "iconId");

    /**
     * The order matches the column order of H() and of the full INSERT in G().
     */
    public static final sb.a_2[] ALL_COLUMN_PROPERTIES = new sb.a_2[]{ID, NAME, ENCOUNTER_ID, MAX, CURRENT, RESET_AT_SHORT_REST, RESET_AT_LONG_REST, RESTORES_TO_ZERO, ICON_ID};

    public CustomCharacterResource4eAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CustomCharacterResource4e> k() {
        return CustomCharacterResource4e.class;
    }

    @Override
    public final String e() {
        return "`CustomCharacterResource4e`";
    }

    /**
     * Writes id, then the other eight columns through b(), which never touches id.
     */
    @Override
    public final void w(ContentValues contentValues, CustomCharacterResource4e model) {
        contentValues.put("`id`", model.id);
        b(contentValues, model);
    }

    @Override
    public final void b(ContentValues contentValues, CustomCharacterResource4e model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`encounterId`", model.encounterId);
        contentValues.put("`max`", model.max);
        contentValues.put("`current`", model.current);
        // Flags are stored as 1 or 0 in INTEGER columns, and s() reads them back from those.
        contentValues.put("`resetAtShortRest`", model.resetAtShortRest ? 1 : 0);
        contentValues.put("`resetAtLongRest`", model.resetAtLongRest ? 1 : 0);
        contentValues.put("`restoresToZero`", model.restoresToZero ? 1 : 0);
        contentValues.put("`iconId`", model.iconId);
    }

    /**
     * Position 1 is id. c() with start 1 fills positions 2 to 9, so together they cover the nine
     * placeholders of G().
     */
    @Override
    public final void y(g_2 statement, CustomCharacterResource4e model) {
        statement.r(1, model.id);
        c(statement, model, 1);
    }

    /**
     * The only position is 1, matching the single id placeholder in K().
     */
    @Override
    public final void a(g_2 statement, CustomCharacterResource4e model) {
        statement.r(1, model.id);
    }

    /**
     * Positions are start+1 to start+8. With start 0 they are 1 to 8, which are the eight
     * placeholders of N(), where id is left out.
     */
    @Override
    public final void c(g_2 statement, CustomCharacterResource4e model, int start) {
        statement.b(start + 1, model.name);
        statement.r(start + 2, model.encounterId);
        statement.r(start + 3, model.max);
        statement.r(start + 4, model.current);
        statement.r(start + 5, model.resetAtShortRest ? 1L : 0L);
        statement.r(start + 6, model.resetAtLongRest ? 1L : 0L);
        statement.r(start + 7, model.restoresToZero ? 1L : 0L);
        statement.b(start + 8, model.iconId);
    }

    /**
     * Positions 1 to 9 follow the SET list of R(), and position 10 is its WHERE id. The same id
     * fills both.
     */
    @Override
    public final void d(g_2 statement, CustomCharacterResource4e model) {
        statement.r(1, model.id);
        statement.b(2, model.name);
        statement.r(3, model.encounterId);
        statement.r(4, model.max);
        statement.r(5, model.current);
        statement.r(6, model.resetAtShortRest ? 1L : 0L);
        statement.r(7, model.resetAtLongRest ? 1L : 0L);
        statement.r(8, model.restoresToZero ? 1L : 0L);
        statement.b(9, model.iconId);
        statement.r(10, model.id);
    }

    /**
     * An id of 0 or below returns false without running the chained call. A model whose id was
     * never set keeps the int default 0.
     */
    @Override
    public final boolean i(CustomCharacterResource4e model, i_2 wrapper) {
        return model.id > 0 && l_2.c().b(CustomCharacterResource4e.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(CustomCharacterResource4e model) {
        return model.id;
    }

    /**
     * The clause is built from the id column alone, which is the table's primary key.
     */
    @Override
    public final rb.i_2 n(CustomCharacterResource4e model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(ID.a(model.id));
        return clause;
    }

    /**
     * The three flags are checked first, so a missing column (index -1) or a SQL NULL leaves them
     * false.
     */
    @Override
    public final void s(j_2 cursor, CustomCharacterResource4e model) {
        model.id = cursor.i("id");
        model.name = cursor.K("name");
        model.encounterId = cursor.i("encounterId");
        model.max = cursor.i("max");
        model.current = cursor.i("current");
        int index_resetAtShortRest = cursor.getColumnIndex("resetAtShortRest");
        if (index_resetAtShortRest != -1 && !cursor.isNull(index_resetAtShortRest)) {
            model.resetAtShortRest = cursor.d(index_resetAtShortRest);
        } else {
            model.resetAtShortRest = false;
        }
        int index_resetAtLongRest = cursor.getColumnIndex("resetAtLongRest");
        if (index_resetAtLongRest != -1 && !cursor.isNull(index_resetAtLongRest)) {
            model.resetAtLongRest = cursor.d(index_resetAtLongRest);
        } else {
            model.resetAtLongRest = false;
        }
        int index_restoresToZero = cursor.getColumnIndex("restoresToZero");
        if (index_restoresToZero != -1 && !cursor.isNull(index_restoresToZero)) {
            model.restoresToZero = cursor.d(index_restoresToZero);
        } else {
            model.restoresToZero = false;
        }
        model.iconId = cursor.K("iconId");
    }

    @Override
    public final CustomCharacterResource4e v() {
        return new CustomCharacterResource4e();
    }

    /**
     * Narrowed to int, so an id above Integer.MAX_VALUE would wrap.
     */
    @Override
    public final void b0(CustomCharacterResource4e model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public final vb.b_2<CustomCharacterResource4e> z() {
        return new vb.a_2<>();
    }

    /**
     * With AUTOINCREMENT, SQLite never reuses the id of a deleted row. The column order here must
     * stay in step with G(), N() and ALL_COLUMN_PROPERTIES.
     */
    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `CustomCharacterResource4e`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `encounterId` INTEGER, `max` INTEGER, `current` INTEGER, `resetAtShortRest` INTEGER, `resetAtLongRest` INTEGER, `restoresToZero` INTEGER, `iconId` TEXT)";
    }

    /**
     * SET rewrites id as well, so d() must supply the same id again for the WHERE.
     */
    @Override
    public final String R() {
        return "UPDATE `CustomCharacterResource4e` SET `id`=?,`name`=?,`encounterId`=?,`max`=?,`current`=?,`resetAtShortRest`=?,`resetAtLongRest`=?,`restoresToZero`=?,`iconId`=? WHERE `id`=?";
    }

    @Override
    public final String K() {
        return "DELETE FROM `CustomCharacterResource4e` WHERE `id`=?";
    }

    @Override
    public final String G() {
        return "INSERT INTO `CustomCharacterResource4e`(`id`,`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * id is left out so that SQLite assigns it.
     */
    @Override
    public final String N() {
        return "INSERT INTO `CustomCharacterResource4e`(`name`,`encounterId`,`max`,`current`,`resetAtShortRest`,`resetAtLongRest`,`restoresToZero`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
