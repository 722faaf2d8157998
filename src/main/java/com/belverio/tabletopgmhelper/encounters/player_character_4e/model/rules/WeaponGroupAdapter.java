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
 * Maps WeaponGroup objects to the `WeaponGroup` table. Bindings, ContentValues keys and SQL lists
 * all follow the order id, name, source, internalId, isImplement.
 */
public final class WeaponGroupAdapter extends e_2<WeaponGroup> {
    public static final b_2<Integer> idProperty;

    static {
        idProperty = new b_2<>(WeaponGroup.class, "id");

        nameProperty = new b_2<>(WeaponGroup.class, "name");

        sourceProperty = new b_2<>(WeaponGroup.class, "source");

        internalIdProperty = new b_2<>(WeaponGroup.class, "internalId");

        isImplementProperty = new b_2<>(WeaponGroup.class, "isImplement");

        // Qualified names, since the fields are declared below this block.
        allProperties = new a_2[]{WeaponGroupAdapter.idProperty, WeaponGroupAdapter.nameProperty, WeaponGroupAdapter.sourceProperty, WeaponGroupAdapter.internalIdProperty, WeaponGroupAdapter.isImplementProperty};

    }

    public static final b_2<String> nameProperty;

    public static final b_2<String> sourceProperty;

    public static final b_2<String> internalIdProperty;

    public static final b_2<Boolean> isImplementProperty;

    public static final a_2[] allProperties;

    public WeaponGroupAdapter(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues contentValues, WeaponGroup model) {
        contentValues.put("`id`", model.id);
        b(contentValues, model);
    }

    @Override
    public final void a(g_2 statement, WeaponGroup model) {
        statement.r(1, model.id);
    }

    /**
     * Binds the four non-key columns at start+1 through start+4. Start 0 fills N(); start 1 (from
     * y) places them after id in G(). isImplement is bound as 1 or 0.
     */
    @Override
    public final void c(g_2 statement, WeaponGroup model, int start) {
        statement.b(start + 1, model.name);
        statement.b(start + 2, model.source);
        statement.b(start + 3, model.internalId);
        statement.r(start + 4, model.isImplement() ? 1L : 0L);
    }

    @Override
    public final void b(ContentValues contentValues, WeaponGroup model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`internalId`", model.internalId);
        contentValues.put("`isImplement`", model.isImplement() ? 1 : 0);
    }

    @Override
    public final void y(g_2 statement, WeaponGroup model) {
        statement.r(1, model.id);
        c(statement, model, 1);
    }

    /**
     * Fills the six placeholders of R(): the five SET values, then id again for the WHERE, so this
     * update never changes the key.
     */
    @Override
    public final void d(g_2 statement, WeaponGroup model) {
        statement.r(1, model.id);
        statement.b(2, model.name);
        statement.b(3, model.source);
        statement.b(4, model.internalId);
        statement.r(5, model.isImplement() ? 1L : 0L);
        statement.r(6, model.id);
    }

    /**
     * Ids of 0 or less return false without a query, since AUTOINCREMENT keys start at 1.
     */
    @Override
    public final boolean i(WeaponGroup model, i_2 wrapper) {
        return model.id > 0 && rb.l_2.c()
                .b(WeaponGroup.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(WeaponGroup model) {
        return model.id;
    }

    @Override
    public final Class<WeaponGroup> k() {
        return WeaponGroup.class;
    }

    @Override
    public final rb.i_2 n(WeaponGroup model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(idProperty.a(model.id));
        return clause;
    }

    /**
     * An isImplement column that is missing from the cursor or NULL loads as false.
     */
    @Override
    public final void s(j_2 cursor, WeaponGroup model) {
        model.id = cursor.i("id");
        model.name = cursor.K("name");
        model.source = cursor.K("source");
        model.internalId = cursor.K("internalId");
        int index_isImplement = cursor.getColumnIndex("isImplement");
        if (index_isImplement != -1 && !cursor.isNull(index_isImplement)) {
            model.setImplement(cursor.d(index_isImplement));
        } else {
            model.setImplement(false);
        }
    }

    @Override
    public final WeaponGroup v() {
        return new WeaponGroup();
    }

    /**
     * intValue keeps only the low 32 bits of the assigned row id.
     */
    @Override
    public final void b0(WeaponGroup model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public final vb.b_2<WeaponGroup> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        return "INSERT INTO `WeaponGroup`(`id`,`name`,`source`,`internalId`,`isImplement`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `WeaponGroup`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `isImplement` INTEGER)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `WeaponGroup` WHERE `id`=?";
    }

    @Override
    public final String N() {
        return "INSERT INTO `WeaponGroup`(`name`,`source`,`internalId`,`isImplement`) VALUES (?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `WeaponGroup` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`isImplement`=? WHERE `id`=?";
    }

    @Override
    public final String e() {
        return "`WeaponGroup`";
    }
}
