package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.content.ContentValues;

import rb.l_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps InitiativeTrackerEncounter to a table with the columns pk, order, name, description and
 * iconId. The participant list is not a column here.
 */
public final class InitiativeTrackerEncounterTable extends e_2<InitiativeTrackerEncounter> {
    public static final sb.b_2<Integer> pkProperty =
            new sb.b_2<>(InitiativeTrackerEncounter.class,
                    "pk");
    public static final sb.b_2<Integer> orderProperty =
            new sb.b_2<>(
                    InitiativeTrackerEncounter.class, "order");
    public static final sb.b_2<String> nameProperty =
            new sb.b_2<>(InitiativeTrackerEncounter.class,
                    "name");
    public static final sb.b_2<String> descriptionProperty =
            new sb.b_2<>(InitiativeTrackerEncounter.class, "description");
    public static final sb.b_2<String> iconIdProperty =
            new sb.b_2<>(InitiativeTrackerEncounter.class, "iconId");
    /**
     * Lists the same five columns in the order of the CREATE TABLE statement.
     */
    public static final sb.a_2[] allProperties = {pkProperty, orderProperty, nameProperty, descriptionProperty, iconIdProperty};

    public InitiativeTrackerEncounterTable(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues contentValues, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // Column names are backquoted because order is an SQL keyword.
        contentValues.put("`pk`", Integer.valueOf(initiativeTrackerEncounter.pk));
        b(contentValues, initiativeTrackerEncounter);
    }

    @Override
    public final void a(g_2 databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        databaseStatement.r(1, initiativeTrackerEncounter.pk);
    }

    @Override
    public final void c(g_2 databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter, int start) {
        // Positions are offset by start. With start 1, the four columns go to positions 2 through
        // 5.
        databaseStatement.r(start + 1, initiativeTrackerEncounter.getOrder());
        databaseStatement.b(start + 2, initiativeTrackerEncounter.getName());
        databaseStatement.b(start + 3, initiativeTrackerEncounter.getDescription());
        databaseStatement.b(start + 4, initiativeTrackerEncounter.getIconId());
    }

    @Override
    public final void b(ContentValues contentValues, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        contentValues.put("`order`", Integer.valueOf(initiativeTrackerEncounter.getOrder()));
        contentValues.put("`name`", initiativeTrackerEncounter.getName());
        contentValues.put("`description`", initiativeTrackerEncounter.getDescription());
        contentValues.put("`iconId`", initiativeTrackerEncounter.getIconId());
    }

    @Override
    public final void y(g_2 databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // pk at position 1, followed by the rest at 2 through 5, matches the column order of the
        // five-placeholder INSERT in G().
        databaseStatement.r(1, initiativeTrackerEncounter.pk);
        this.c(databaseStatement, initiativeTrackerEncounter, 1);
    }

    @Override
    public final void d(g_2 databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // Binds all six placeholders of the UPDATE in R(). pk is bound at 1 for SET and again at 6
        // for the WHERE clause, so the row keeps its key.
        databaseStatement.r(1, initiativeTrackerEncounter.pk);
        databaseStatement.r(2, initiativeTrackerEncounter.getOrder());
        databaseStatement.b(3, initiativeTrackerEncounter.getName());
        databaseStatement.b(4, initiativeTrackerEncounter.getDescription());
        databaseStatement.b(5, initiativeTrackerEncounter.getIconId());
        databaseStatement.r(6, initiativeTrackerEncounter.pk);
    }

    @Override
    public final boolean i(InitiativeTrackerEncounter initiativeTrackerEncounter, i_2 databaseWrapper) {
        // A pk of zero or below returns false without querying.
        return initiativeTrackerEncounter.pk > 0 && l_2.c().b(InitiativeTrackerEncounter.class).B(this.n(initiativeTrackerEncounter)).g(databaseWrapper);
    }

    @Override
    public final Number E(InitiativeTrackerEncounter initiativeTrackerEncounter) {
        return initiativeTrackerEncounter.pk;
    }

    @Override
    public final Class<InitiativeTrackerEncounter> k() {
        return InitiativeTrackerEncounter.class;
    }

    @Override
    public final rb.i_2 n(InitiativeTrackerEncounter initiativeTrackerEncounter) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(pkProperty.a(initiativeTrackerEncounter.pk));
        return clause;
    }

    @Override
    public final void s(j_2 flowCursor, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // Columns are looked up by name.
        initiativeTrackerEncounter.pk = flowCursor.i("pk");
        initiativeTrackerEncounter.setOrder(flowCursor.i("order"));
        initiativeTrackerEncounter.setName(flowCursor.K("name"));
        initiativeTrackerEncounter.setDescription(flowCursor.K("description"));
        initiativeTrackerEncounter.setIconId(flowCursor.K("iconId"));
    }

    @Override
    public final InitiativeTrackerEncounter v() {
        return new InitiativeTrackerEncounter();
    }

    @Override
    public final void b0(InitiativeTrackerEncounter initiativeTrackerEncounter, Number number) {
        // Only the int value of the number is kept.
        initiativeTrackerEncounter.pk = number.intValue();
    }

    @Override
    public final vb.b_2<InitiativeTrackerEncounter> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        // Includes pk, so the key comes from the object rather than being generated.
        return "INSERT INTO `InitiativeTrackerEncounter`(`pk`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String H() {
        // pk is AUTOINCREMENT, so the four-column INSERT in N() lets SQLite assign the key.
        return "CREATE TABLE IF NOT EXISTS `InitiativeTrackerEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `InitiativeTrackerEncounter` WHERE `pk`=?";
    }

    @Override
    public final String N() {
        return "INSERT INTO `InitiativeTrackerEncounter`(`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `InitiativeTrackerEncounter` SET `pk`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`InitiativeTrackerEncounter`";
    }
}
