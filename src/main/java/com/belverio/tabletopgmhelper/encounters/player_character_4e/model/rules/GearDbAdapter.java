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
 * Maps Gear to the `Gear` table. Its 12 columns keep one order across the property array, the SQL
 * strings and every position list, id first.
 */
public final class GearDbAdapter extends e_2<Gear> {
    public static final b_2<Integer> ID = new b_2<>(Gear.class, "id");
    public static final b_2<String> NAME = new b_2<>(Gear.class, "name");
    public static final b_2<String> SOURCE = new b_2<>(Gear.class, "source");
    public static final b_2<String> INTERNAL_ID = new b_2<>(Gear.class, "internalId");
    public static final b_2<String> WEIGHT = new b_2<>(Gear.class, "weight");
    public static final b_2<String> GOLD = new b_2<>(Gear.class, "gold");
    public static final b_2<String> SILVER = new b_2<>(Gear.class, "silver");
    public static final b_2<String> COPPER = new b_2<>(Gear.class, "copper");
    public static final b_2<String> CATEGORY = new b_2<>(Gear.class, "category");
    public static final b_2<String> COUNT = new b_2<>(Gear.class, "count");
    public static final b_2<String> MONSTER = new b_2<>(Gear.class, "monster");
    public static final b_2<String> DESCRIPTION = new b_2<>(Gear.class, "description");
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ID, NAME, SOURCE, INTERNAL_ID, WEIGHT, GOLD, SILVER, COPPER, CATEGORY, COUNT, MONSTER, DESCRIPTION};

    public GearDbAdapter(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues values, Gear model) {
        // The id goes in first, then b adds the remaining 11 columns under backtick-quoted keys.
        values.put("`id`", (model.id));
        b(values, model);
    }

    @Override
    public final void a(g_2 statement, Gear model) {
        statement.r(1, model.id);
    }

    @Override
    public final void c(g_2 statement, Gear model, int start) {
        // y passes start 1, so name lands at 2 and description at 12, filling the 12 placeholders
        // of G(). A start of 0 would fill the 11 placeholders of N().
        statement.b(start + 1, model.name);
        statement.b(start + 2, model.source);
        statement.b(start + 3, model.internalId);
        statement.b(start + 4, model.getWeight());
        statement.b(start + 5, model.getGold());
        statement.b(start + 6, model.getSilver());
        statement.b(start + 7, model.getCopper());
        statement.b(start + 8, model.getCategory());
        statement.b(start + 9, model.getCount());
        statement.b(start + 10, model.getMonster());
        statement.b(start + 11, model.getDescription());
    }

    @Override
    public final void b(ContentValues values, Gear model) {
        values.put("`name`", model.name);
        values.put("`source`", model.source);
        values.put("`internalId`", model.internalId);
        values.put("`weight`", model.getWeight());
        values.put("`gold`", model.getGold());
        values.put("`silver`", model.getSilver());
        values.put("`copper`", model.getCopper());
        values.put("`category`", model.getCategory());
        values.put("`count`", model.getCount());
        values.put("`monster`", model.getMonster());
        values.put("`description`", model.getDescription());
    }

    @Override
    public final void y(g_2 statement, Gear model) {
        statement.r(1, model.id);
        c(statement, model, 1);
    }

    @Override
    public final void d(g_2 statement, Gear model) {
        // Positions 1 to 12 follow the SET list of R(), and position 13 is the WHERE id.
        statement.r(1, model.id);
        statement.b(2, model.name);
        statement.b(3, model.source);
        statement.b(4, model.internalId);
        statement.b(5, model.getWeight());
        statement.b(6, model.getGold());
        statement.b(7, model.getSilver());
        statement.b(8, model.getCopper());
        statement.b(9, model.getCategory());
        statement.b(10, model.getCount());
        statement.b(11, model.getMonster());
        statement.b(12, model.getDescription());
        statement.r(13, model.id);
    }

    // A row exists only for a positive id that the primary key query finds.
    @Override
    public final boolean i(Gear model, i_2 wrapper) {
        return (model.id > 0 && rb.l_2.c().b(Gear.class).B(n(model)).g(wrapper));
    }

    @Override
    public final Number E(Gear model) {
        return model.id;
    }

    @Override
    public final Class<Gear> k() {
        return Gear.class;
    }

    // Condition on the primary key.
    @Override
    public final rb.i_2 n(Gear model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(ID.a(model.id));
        return clause;
    }

    @Override
    public final void s(j_2 cursor, Gear model) {
        // Columns are read by name, and the names must match H().
        model.id = cursor.i("id");
        model.name = cursor.K("name");
        model.source = cursor.K("source");
        model.internalId = cursor.K("internalId");
        model.setWeight(cursor.K("weight"));
        model.setGold(cursor.K("gold"));
        model.setSilver(cursor.K("silver"));
        model.setCopper(cursor.K("copper"));
        model.setCategory(cursor.K("category"));
        model.setCount(cursor.K("count"));
        model.setMonster(cursor.K("monster"));
        model.setDescription(cursor.K("description"));
    }

    @Override
    public final Gear v() {
        return new Gear();
    }

    @Override
    public final void b0(Gear model, Number id) {
        // intValue keeps only the low 32 bits of a wider number.
        model.id = id.intValue();

    }

    @Override
    public final vb.b_2<Gear> z() {
        return (new vb.a_2<Gear>());
    }

    @Override
    public final String G() {
        return ("INSERT INTO `Gear`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`silver`,`copper`,`category`,`count`,`monster`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String H() {
        // Gold, silver, copper, weight and count are all TEXT. TakenMapper parses count and falls
        // back to 1 when it is not a number.
        return ("CREATE TABLE IF NOT EXISTS `Gear`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `silver` TEXT, `copper` TEXT, `category` TEXT, `count` TEXT, `monster` TEXT, `description` TEXT)");
    }

    @Override
    public final String K() {
        return ("DELETE FROM `Gear` WHERE `id`=?");
    }

    @Override
    public final String N() {
        // Leaves out id so the database assigns it, with 11 placeholders.
        return ("INSERT INTO `Gear`(`name`,`source`,`internalId`,`weight`,`gold`,`silver`,`copper`,`category`,`count`,`monster`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String R() {
        return ("UPDATE `Gear` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`silver`=?,`copper`=?,`category`=?,`count`=?,`monster`=?,`description`=? WHERE `id`=?");
    }

    @Override
    public final String e() {
        return "`Gear`";
    }
}
