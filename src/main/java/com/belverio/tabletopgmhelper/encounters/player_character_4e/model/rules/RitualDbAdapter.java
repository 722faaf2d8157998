package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps Ritual to the `Ritual` table. The property array, the SQL strings and every position list
 * name the same 15 columns in the same order, id first, so a column added or moved must change all
 * of them together.
 */
public final class RitualDbAdapter extends e_2<Ritual> {
    public static final b_2<Integer> ID = new b_2<>(Ritual.class, "id");
    public static final b_2<String> NAME = new b_2<>(Ritual.class, "name");
    public static final b_2<String> SOURCE = new b_2<>(Ritual.class, "source");
    public static final b_2<String> INTERNAL_ID = new b_2<>(Ritual.class, "internalId");
    public static final b_2<String> CATEGORY = new b_2<>(Ritual.class, "category");
    public static final b_2<String> KEY_SKILL = new b_2<>(Ritual.class, "keySkill");
    public static final b_2<String> COMPONENT_COST = new b_2<>(Ritual.class, "componentCost");
    public static final b_2<String> DURATION = new b_2<>(Ritual.class, "duration");
    public static final b_2<String> LEVEL = new b_2<>(Ritual.class, "level");
    public static final b_2<String> TIME = new b_2<>(Ritual.class, "time");
    public static final b_2<String> MARKET_PRICE = new b_2<>(Ritual.class, "marketPrice");
    public static final b_2<String> RELATED_ITEMS = new b_2<>(Ritual.class, "relatedItems");
    public static final b_2<String> PREREQUISITE = new b_2<>(Ritual.class, "prerequisite");
    public static final b_2<String> TYPE = new b_2<>(Ritual.class, "type");
    public static final b_2<String> DESCRIPTION = new b_2<>(Ritual.class, "description");
    /**
     * Same order as the table columns, id first.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ID, NAME, SOURCE, INTERNAL_ID, CATEGORY, KEY_SKILL, COMPONENT_COST, DURATION, LEVEL, TIME, MARKET_PRICE, RELATED_ITEMS, PREREQUISITE, TYPE, DESCRIPTION};

    public RitualDbAdapter(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues values, Ritual model) {
        // Keys carry backticks to match the quoted column names. The id goes in first, then b adds
        // the other 14 columns.
        values.put("`id`", (model.id));
        b(values, model);
    }

    @Override
    public final void a(g_2 statement, Ritual model) {
        statement.r(1, model.id);
    }

    @Override
    public final void c(g_2 statement, Ritual model, int start) {
        // Offsets 1 to 14 follow the column order after id. y passes start 1, so name lands at 2
        // and description at 15, which fills the 15 placeholders of G(). A start of 0 would
        // instead fill the 14 placeholders of N().
        statement.b(start + 1, model.name);
        statement.b(start + 2, model.source);
        statement.b(start + 3, model.internalId);
        statement.b(start + 4, model.category);
        statement.b(start + 5, model.keySkill);
        statement.b(start + 6, model.componentCost);
        statement.b(start + 7, model.duration);
        statement.b(start + 8, model.level);
        statement.b(start + 9, model.time);
        statement.b(start + 10, model.marketPrice);
        statement.b(start + 11, model.relatedItems);
        statement.b(start + 12, model.prerequisite);
        statement.b(start + 13, model.type);
        statement.b(start + 14, model.getDescription());
    }

    @Override
    public final void b(ContentValues values, Ritual model) {
        values.put("`name`", model.name);
        values.put("`source`", model.source);
        values.put("`internalId`", model.internalId);
        values.put("`category`", model.category);
        values.put("`keySkill`", model.keySkill);
        values.put("`componentCost`", model.componentCost);
        values.put("`duration`", model.duration);
        values.put("`level`", model.level);
        values.put("`time`", model.time);
        values.put("`marketPrice`", model.marketPrice);
        values.put("`relatedItems`", model.relatedItems);
        values.put("`prerequisite`", model.prerequisite);
        values.put("`type`", model.type);
        values.put("`description`", model.getDescription());
    }

    @Override
    public final void y(g_2 statement, Ritual model) {
        // Position 1 takes the id, so together with c this gives all 15 values the full insert
        // needs.
        statement.r(1, model.id);
        c(statement, model, 1);
    }

    @Override
    public final void d(g_2 statement, Ritual model) {
        // Positions 1 to 15 follow the SET list of R(), and 16 is the WHERE id. The row is found
        // and rewritten by the same id, so its id stays unchanged.
        statement.r(1, model.id);
        statement.b(2, model.name);
        statement.b(3, model.source);
        statement.b(4, model.internalId);
        statement.b(5, model.category);
        statement.b(6, model.keySkill);
        statement.b(7, model.componentCost);
        statement.b(8, model.duration);
        statement.b(9, model.level);
        statement.b(10, model.time);
        statement.b(11, model.marketPrice);
        statement.b(12, model.relatedItems);
        statement.b(13, model.prerequisite);
        statement.b(14, model.type);
        statement.b(15, model.getDescription());
        statement.r(16, model.id);
    }

    // A row exists only for a positive id that the primary key query finds.
    @Override
    public final boolean i(Ritual model, i_2 wrapper) {
        return (model.id > 0 && rb.l_2.c().b(Ritual.class).B(n(model)).g(wrapper));
    }

    @Override
    public final Number E(Ritual model) {
        return model.id;
    }

    @Override
    public final Class<Ritual> k() {
        return Ritual.class;
    }

    // Condition on the primary key.
    @Override
    public final rb.i_2 n(Ritual model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(ID.a(model.id));
        return clause;
    }

    @Override
    public final void s(j_2 cursor, Ritual model) {
        // Columns are read by name, so these reads do not depend on column order, but the names
        // must match H().
        model.id = cursor.i("id");
        model.name = cursor.K("name");
        model.source = cursor.K("source");
        model.internalId = cursor.K("internalId");
        model.category = cursor.K("category");
        model.keySkill = cursor.K("keySkill");
        model.componentCost = cursor.K("componentCost");
        model.duration = cursor.K("duration");
        model.level = cursor.K("level");
        model.time = cursor.K("time");
        model.marketPrice = cursor.K("marketPrice");
        model.relatedItems = cursor.K("relatedItems");
        model.prerequisite = cursor.K("prerequisite");
        model.type = cursor.K("type");
        model.setDescription(cursor.K("description"));
    }

    @Override
    public final Ritual v() {
        return new Ritual();
    }

    @Override
    public final void b0(Ritual model, Number id) {
        // intValue keeps only the low 32 bits of a wider number, so an id past the int range would
        // not come back intact.
        model.id = id.intValue();

    }

    @Override
    public final vb.b_2<Ritual> z() {
        return (new vb.a_2<Ritual>());
    }

    @Override
    public final String G() {
        return ("INSERT INTO `Ritual`(`id`,`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String H() {
        // AUTOINCREMENT gives new rows ids from 1 upward and does not reuse deleted ones, which
        // fits the id > 0 check in i(). Level, time, market price and the other fields are all
        // TEXT, so they are stored and read back as strings.
        return ("CREATE TABLE IF NOT EXISTS `Ritual`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `category` TEXT, `keySkill` TEXT, `componentCost` TEXT, `duration` TEXT, `level` TEXT, `time` TEXT, `marketPrice` TEXT, `relatedItems` TEXT, `prerequisite` TEXT, `type` TEXT, `description` TEXT)");
    }

    @Override
    public final String K() {
        return ("DELETE FROM `Ritual` WHERE `id`=?");
    }

    @Override
    public final String N() {
        // Leaves out id so the database assigns it, which is why there are 14 placeholders rather
        // than 15.
        return ("INSERT INTO `Ritual`(`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String R() {
        return ("UPDATE `Ritual` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`category`=?,`keySkill`=?,`componentCost`=?,`duration`=?,`level`=?,`time`=?,`marketPrice`=?,`relatedItems`=?,`prerequisite`=?,`type`=?,`description`=? WHERE `id`=?");
    }

    @Override
    public final String e() {
        return "`Ritual`";
    }
}
