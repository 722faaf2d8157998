/*
 * DBFlow model adapter that maps InitiativeTrackerEncounter to its table, with columns pk, order,
 * name, description and iconId. It binds object fields into statements or ContentValues, reads
 * rows back in loadFromCursor, supplies the SQL text for each statement, and exposes typed
 * Property constants for building queries. pk is an auto-increment key. The plain insert leaves it
 * out so the database assigns one, and updateAutoIncrement then writes it back onto the object.
 * Participants and additionalInfo have no column here.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class InitiativeTrackerEncounterTable extends ModelAdapter<InitiativeTrackerEncounter> {
    /**
     * Typed column references for building queries; allProperties lists them in table column
     * order.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty =
            new com.raizlabs.android.dbflow.sql.language.property.Property<>(InitiativeTrackerEncounter.class,
                    "pk");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> orderProperty =
            new com.raizlabs.android.dbflow.sql.language.property.Property<>(
                    InitiativeTrackerEncounter.class, "order");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty =
            new com.raizlabs.android.dbflow.sql.language.property.Property<>(InitiativeTrackerEncounter.class,
                    "name");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty =
            new com.raizlabs.android.dbflow.sql.language.property.Property<>(InitiativeTrackerEncounter.class, "description");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty =
            new com.raizlabs.android.dbflow.sql.language.property.Property<>(InitiativeTrackerEncounter.class, "iconId");
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allProperties = {pkProperty, orderProperty, nameProperty, descriptionProperty, iconIdProperty};

    public InitiativeTrackerEncounterTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // ContentValues here include pk, while bindToInsertValues alone leaves it out so an insert
        // lets the database choose the key.
        contentValues.put("`pk`", Integer.valueOf(initiativeTrackerEncounter.pk));
        bindToInsertValues(contentValues, initiativeTrackerEncounter);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // Binds the single placeholder of the delete query, which is the pk.
        databaseStatement.bindLong(1, initiativeTrackerEncounter.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter, int start) {
        // start shifts the positions so the same four bindings serve two queries. The plain insert
        // (start 0) uses positions 1–4, and the compiled insert, which has pk first (start 1),
        // uses positions 2–5.
        databaseStatement.bindLong(start + 1, initiativeTrackerEncounter.getOrder());
        databaseStatement.bindStringOrNull(start + 2, initiativeTrackerEncounter.getName());
        databaseStatement.bindStringOrNull(start + 3, initiativeTrackerEncounter.getDescription());
        databaseStatement.bindStringOrNull(start + 4, initiativeTrackerEncounter.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        contentValues.put("`order`", Integer.valueOf(initiativeTrackerEncounter.getOrder()));
        contentValues.put("`name`", initiativeTrackerEncounter.getName());
        contentValues.put("`description`", initiativeTrackerEncounter.getDescription());
        contentValues.put("`iconId`", initiativeTrackerEncounter.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // Position 1 is pk in the compiled insert; order, name, description and iconId follow at
        // 2–5.
        databaseStatement.bindLong(1, initiativeTrackerEncounter.pk);
        this.bindToInsertStatement(databaseStatement, initiativeTrackerEncounter, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // The update query has six placeholders: pk through iconId in SET at 1–5, and the pk again
        // in WHERE at 6, so pk is bound twice.
        databaseStatement.bindLong(1, initiativeTrackerEncounter.pk);
        databaseStatement.bindLong(2, initiativeTrackerEncounter.getOrder());
        databaseStatement.bindStringOrNull(3, initiativeTrackerEncounter.getName());
        databaseStatement.bindStringOrNull(4, initiativeTrackerEncounter.getDescription());
        databaseStatement.bindStringOrNull(5, initiativeTrackerEncounter.getIconId());
        databaseStatement.bindLong(6, initiativeTrackerEncounter.pk);
    }

    @Override
    public final boolean exists(InitiativeTrackerEncounter initiativeTrackerEncounter, DatabaseWrapper databaseWrapper) {
        // A pk of 0 or less counts as never inserted, so the count query is skipped and the object
        // is treated as absent.
        return initiativeTrackerEncounter.pk > 0 && SQLite.selectCountOf().from(InitiativeTrackerEncounter.class).where(this.getPrimaryConditionClause(initiativeTrackerEncounter)).hasData(databaseWrapper);
    }

    @Override
    public final Number getAutoIncrementingId(InitiativeTrackerEncounter initiativeTrackerEncounter) {
        return initiativeTrackerEncounter.pk;
    }

    @Override
    public final Class<InitiativeTrackerEncounter> getModelClass() {
        return InitiativeTrackerEncounter.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(InitiativeTrackerEncounter initiativeTrackerEncounter) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(pkProperty.eq(initiativeTrackerEncounter.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, InitiativeTrackerEncounter initiativeTrackerEncounter) {
        // The OrDefault readers give 0 or null when a column is missing or NULL instead of
        // throwing.
        initiativeTrackerEncounter.pk = flowCursor.getIntOrDefault("pk");
        initiativeTrackerEncounter.setOrder(flowCursor.getIntOrDefault("order"));
        initiativeTrackerEncounter.setName(flowCursor.getStringOrDefault("name"));
        initiativeTrackerEncounter.setDescription(flowCursor.getStringOrDefault("description"));
        initiativeTrackerEncounter.setIconId(flowCursor.getStringOrDefault("iconId"));
    }

    @Override
    public final InitiativeTrackerEncounter newInstance() {
        return new InitiativeTrackerEncounter();
    }

    @Override
    public final void updateAutoIncrement(InitiativeTrackerEncounter initiativeTrackerEncounter, Number number) {
        // After an insert, the key the database assigned is stored back on the object, so later
        // updates and deletes address the new row.
        initiativeTrackerEncounter.pk = number.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<InitiativeTrackerEncounter> createModelCache() {
        // Supplies a map-backed cache for loaded instances.
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This insert includes pk so that bindToStatement can write an explicit key, unlike
        // getInsertStatementQuery.
        return "INSERT INTO `InitiativeTrackerEncounter`(`pk`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite assigns increasing keys and does not reuse the keys of
        // deleted rows.
        return "CREATE TABLE IF NOT EXISTS `InitiativeTrackerEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InitiativeTrackerEncounter` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is absent, so SQLite assigns the key on insert.
        return "INSERT INTO `InitiativeTrackerEncounter`(`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `InitiativeTrackerEncounter` SET `pk`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        // Names are back-quoted throughout, which the order column needs because ORDER is an SQL
        // keyword.
        return "`InitiativeTrackerEncounter`";
    }
}
