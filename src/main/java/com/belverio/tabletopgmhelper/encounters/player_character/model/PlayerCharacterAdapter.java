package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps PlayerCharacter to the `PlayerCharacter` table. Every bind index and every SQL column list
 * below must follow the same column order, with pk first.
 */
public final class PlayerCharacterAdapter extends wb.e_2<PlayerCharacter> {
    public static final sb.b_2<Integer> pkColumn = new sb.b_2<>(PlayerCharacter.class, "pk");

    public static final sb.b_2<String> portraitFilePathColumn = new sb.b_2<>(PlayerCharacter.class, "portraitFilePath");

    public static final sb.b_2<Integer> hpColumn = new sb.b_2<>(PlayerCharacter.class, "hp");

    public static final sb.b_2<Integer> orderColumn = new sb.b_2<>(PlayerCharacter.class, "order");

    public static final sb.b_2<String> nameColumn = new sb.b_2<>(PlayerCharacter.class, "name");

    public static final sb.b_2<String> descriptionColumn = new sb.b_2<>(PlayerCharacter.class, "description");

    public static final sb.b_2<String> iconIdColumn = new sb.b_2<>(PlayerCharacter.class, "iconId");

    /**
     * Same order as the columns in H(). Keep the two in step when adding a column.
     */
    public static final sb.a_2[] allColumns = new sb.a_2[] { pkColumn, portraitFilePathColumn, hpColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn };

    public PlayerCharacterAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues contentValues, PlayerCharacter model) {
        // pk is written only here. b() writes every other column, so a caller that needs the key
        // in the values must use this method.
        contentValues.put("`pk`", model.pk);
        b(contentValues, model);
    }

    @Override
    public final void a(yb.g_2 statement, PlayerCharacter model) {
        statement.r(1, model.pk);
    }

    /**
     * Binds the six non-key columns at start+1 to start+6. With start 1, as y() passes, they take
     * 2 to 7 after pk. With start 0 they take 1 to 6, the column order of N().
     */
    @Override
    public final void c(yb.g_2 statement, PlayerCharacter model, int start) {
        statement.b(start + 1, model.portraitFilePath);
        statement.r(start + 2, model.getHp());
        statement.r(start + 3, model.getOrder());
        statement.b(start + 4, model.getName());
        statement.b(start + 5, model.getDescription());
        statement.b(start + 6, model.getIconId());
    }

    @Override
    public final void b(ContentValues contentValues, PlayerCharacter model) {
        contentValues.put("`portraitFilePath`", model.portraitFilePath);
        contentValues.put("`hp`", model.getHp());
        // `order` is a reserved SQL word, which is why every column name is quoted in backticks.
        contentValues.put("`order`", model.getOrder());
        contentValues.put("`name`", model.getName());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void y(yb.g_2 statement, PlayerCharacter model) {
        statement.r(1, model.pk);
        c(statement, model, 1);
    }

    /**
     * Indices match the eight ? of R(). pk is bound at 1 for SET and again at 8 for WHERE, so the
     * row is updated in place under its own key.
     */
    @Override
    public final void d(yb.g_2 statement, PlayerCharacter model) {
        statement.r(1, model.pk);
        statement.b(2, model.portraitFilePath);
        statement.r(3, model.getHp());
        statement.r(4, model.getOrder());
        statement.b(5, model.getName());
        statement.b(6, model.getDescription());
        statement.b(7, model.getIconId());
        statement.r(8, model.pk);
    }

    /**
     * A pk of 0 or less returns false without running any query.
     */
    @Override
    public final boolean i(PlayerCharacter model, yb.i_2 wrapper) {
        return (model.pk > 0) && rb.l_2.c().b(PlayerCharacter.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(PlayerCharacter model) {
        return model.pk;
    }

    @Override
    public final Class<PlayerCharacter> k() {
        return PlayerCharacter.class;
    }

    @Override
    public final rb.i_2 n(PlayerCharacter model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(pkColumn.a(model.pk));
        return clause;
    }

    @Override
    public final void s(yb.j_2 cursor, PlayerCharacter model) {
        model.pk = cursor.i("pk");
        model.portraitFilePath = cursor.K("portraitFilePath");
        model.setHp(cursor.i("hp"));
        model.setOrder(cursor.i("order"));
        model.setName(cursor.K("name"));
        model.setDescription(cursor.K("description"));
        model.setIconId(cursor.K("iconId"));
    }

    @Override
    public final PlayerCharacter v() {
        return new PlayerCharacter();
    }

    /**
     * intValue narrows the id to int, so only ids within int range round-trip into pk.
     */
    @Override
    public final void b0(PlayerCharacter model, Number id) {
        model.pk = id.intValue();
    }

    @Override
    public final vb.b_2<PlayerCharacter> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        return "INSERT INTO `PlayerCharacter`(`pk`,`portraitFilePath`,`hp`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `PlayerCharacter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `hp` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `PlayerCharacter` WHERE `pk`=?";
    }

    @Override
    public final String N() {
        return "INSERT INTO `PlayerCharacter`(`portraitFilePath`,`hp`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `PlayerCharacter` SET `pk`=?,`portraitFilePath`=?,`hp`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`PlayerCharacter`";
    }

}
