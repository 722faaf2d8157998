package com.belverio.tabletopgmhelper.dialog.icons.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps IconData to the `IconData` table. The column order id, type, tags, custom must be the same
 * in every bind method and in the INSERT text.
 */
public final class IconDataAdapter extends e_2<IconData> {

    public static final b_2<String> ID = new b_2<>(IconData.class, "id");
    public static final b_2<String> TYPE = new b_2<>(IconData.class, "type");
    public static final b_2<String> TAGS = new b_2<>(IconData.class, "tags");
    public static final b_2<Boolean> CUSTOM = new b_2<>(IconData.class, "custom");

    public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, TYPE, TAGS, CUSTOM};

    @Override
    public final void a(g_2 statement, IconData model) {
        // Binds only the primary key, at index 1.
        statement.b(1, model.id);
    }

    @Override
    public final void c(g_2 statement, IconData model, int start) {
        // Indexes are shifted by start so the four columns follow any values bound before them.
        // Start 0 binds 1 to 4.
        statement.b(start + 1, model.id);
        statement.b(start + 2, model.type);
        statement.b(start + 3, model.tags);
        // Booleans are stored in the INTEGER column as 1 or 0.
        statement.r(start + 4, model.custom ? 1L : 0L);
    }

    @Override
    public final void b(ContentValues contentValues, IconData model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`type`", model.type);
        contentValues.put("`tags`", model.tags);
        contentValues.put("`custom`", model.custom ? 1 : 0);
    }

    @Override
    public final void d(g_2 statement, IconData model) {
        statement.b(1, model.id);
        statement.b(2, model.type);
        statement.b(3, model.tags);
        statement.r(4, model.custom ? 1L : 0L);
        // The fifth placeholder is the WHERE `id` in the UPDATE, so the row is matched by the
        // model's current id.
        statement.b(5, model.id);
    }

    @Override
    public final boolean i(IconData model, i_2 wrapper) {
        // Checks for existence using only the primary-key condition built in n.
        return l_2.c().b(IconData.class).B(n(model)).g(wrapper);
    }

    @Override
    public final rb.i_2 n(IconData model) {
        rb.i_2 conditionGroup = rb.i_2.E();
        conditionGroup.y(ID.a(model.id));
        return conditionGroup;
    }

    @Override
    public final void s(j_2 cursor, IconData model) {
        model.id = cursor.K("id");
        model.type = cursor.K("type");
        model.tags = cursor.K("tags");
        int index_custom = cursor.getColumnIndex("custom");
        // A missing column (index -1) or a NULL value reads as false.
        if (index_custom != -1 && !cursor.isNull(index_custom)) {
            model.custom = cursor.d(index_custom);
        } else {
            model.custom = false;
        }
    }

    @Override
    public final IconData v() {
        return new IconData();
    }

    @Override
    public final Class<IconData> k() {
        return IconData.class;
    }

    @Override
    public final String G() {
        return "INSERT INTO `IconData`(`id`,`type`,`tags`,`custom`) VALUES (?,?,?,?)";
    }

    @Override
    public final String H() {
        // IF NOT EXISTS leaves an existing table as it is, so this statement can run again on an
        // existing database.
        return "CREATE TABLE IF NOT EXISTS `IconData`(`id` TEXT, `type` TEXT, `tags` TEXT, `custom` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String K() {
        return "DELETE FROM `IconData` WHERE `id`=?";
    }

    @Override
    public final String R() {
        return "UPDATE `IconData` SET `id`=?,`type`=?,`tags`=?,`custom`=? WHERE `id`=?";
    }

    @Override
    public final String e() {
        return "`IconData`";
    }

    public IconDataAdapter(DatabaseDefinition definition) {
        super(definition);
    }
}
