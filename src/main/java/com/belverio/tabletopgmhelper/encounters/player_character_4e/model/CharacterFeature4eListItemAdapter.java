package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import rb.l_2;

import yb.g_2;
import yb.i_2;

/**
 * Binds CharacterFeature4eListItem rows to and from the database table.
 */
public final class CharacterFeature4eListItemAdapter extends wb.e_2<CharacterFeature4eListItem> {

    public static final sb.b_2<Integer> PK_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "pk");
    public static final sb.b_2<Integer> AMOUNT_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "amount");
    public static final sb.b_2<Integer> ENCOUNTER_ID_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "encounterId");
    public static final sb.b_2<String> NAME_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "name");
    public static final sb.b_2<String> DESCRIPTION_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "description");
    public static final sb.b_2<String> ICON_ID_PROPERTY = new sb.b_2<>(CharacterFeature4eListItem.class, "iconId");
    /**
     * Same column order as the INSERT and UPDATE statements below.
     */
    public static final sb.a_2[] ALL_COLUMN_PROPERTIES = new sb.a_2[]{PK_PROPERTY, AMOUNT_PROPERTY, ENCOUNTER_ID_PROPERTY, NAME_PROPERTY, DESCRIPTION_PROPERTY, ICON_ID_PROPERTY};

    public CharacterFeature4eListItemAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void a(g_2 statement, CharacterFeature4eListItem model) {
        // Binds only pk at index 1, the single placeholder of the DELETE in K().
        statement.r(1, model.pk);
    }

    @Override
    public final void c(g_2 statement, CharacterFeature4eListItem model, int start) {
        // Indexes are relative to start. Start 0 fills placeholders 1-5 of N(), leaving pk to the
        // table. y() binds pk first and passes 1, which fills 2-6 of G().
        statement.r(start + 1, model.getAmount());
        statement.r(start + 2, model.getEncounterId());
        statement.b(start + 3, model.getName());
        statement.b(start + 4, model.getDescription());
        statement.b(start + 5, model.getIconId());
    }

    @Override
    public final void y(g_2 statement, CharacterFeature4eListItem model) {
        statement.r(1, model.pk);
        c(statement, model, 1);
    }

    @Override
    public final void d(g_2 statement, CharacterFeature4eListItem model) {
        // R() has seven placeholders: pk is written back at 1 and matched in the WHERE at 7.
        statement.r(1, model.pk);
        statement.r(2, model.getAmount());
        statement.r(3, model.getEncounterId());
        statement.b(4, model.getName());
        statement.b(5, model.getDescription());
        statement.b(6, model.getIconId());
        statement.r(7, model.pk);
    }

    @Override
    public final boolean i(CharacterFeature4eListItem model, i_2 databaseWrapper) {
        // A pk of 0 or below counts as unsaved and returns false without querying the database.
        return model.pk > 0 && l_2.c().b(CharacterFeature4eListItem.class).B(n(model)).g(databaseWrapper);
    }

    @Override
    public final rb.i_2 n(CharacterFeature4eListItem model) {
        rb.i_2 conditionGroup = rb.i_2.E();
        conditionGroup.y(PK_PROPERTY.a(model.pk));
        return conditionGroup;
    }

    @Override
    public final void s(yb.j_2 cursor, CharacterFeature4eListItem model) {
        // Columns are read by name, so their position in the cursor does not matter.
        model.pk = cursor.i("pk");
        model.setAmount(cursor.i("amount"));
        model.setEncounterId(cursor.i("encounterId"));
        model.setName(cursor.K("name"));
        model.setDescription(cursor.K("description"));
        model.setIconId(cursor.K("iconId"));
    }

    @Override
    public final vb.b_2<CharacterFeature4eListItem> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String H() {
        // With AUTOINCREMENT, SQLite never reuses the pk of a deleted row.
        return "CREATE TABLE IF NOT EXISTS `CharacterFeature4eListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final Class<CharacterFeature4eListItem> k() {
        return CharacterFeature4eListItem.class;
    }

    @Override
    public final CharacterFeature4eListItem v() {
        return new CharacterFeature4eListItem();
    }

    @Override
    public final Number E(CharacterFeature4eListItem model) {
        return model.pk;
    }

    @Override
    public final void b0(CharacterFeature4eListItem model, Number id) {
        // The id is narrowed to int, so a value beyond int range would wrap.
        model.pk = id.intValue();
    }

    @Override
    public final void w(ContentValues values, CharacterFeature4eListItem model) {
        // w() includes pk and b() omits it, matching the two INSERT forms G() and N().
        values.put("`pk`", model.pk);
        b(values, model);
    }

    @Override
    public final void b(ContentValues values, CharacterFeature4eListItem model) {
        values.put("`amount`", model.getAmount());
        values.put("`encounterId`", model.getEncounterId());
        values.put("`name`", model.getName());
        values.put("`description`", model.getDescription());
        values.put("`iconId`", model.getIconId());
    }

    @Override
    public final String G() {
        return "INSERT INTO `CharacterFeature4eListItem`(`pk`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String N() {
        return "INSERT INTO `CharacterFeature4eListItem`(`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `CharacterFeature4eListItem` SET `pk`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String K() {
        return "DELETE FROM `CharacterFeature4eListItem` WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`CharacterFeature4eListItem`";
    }
}
