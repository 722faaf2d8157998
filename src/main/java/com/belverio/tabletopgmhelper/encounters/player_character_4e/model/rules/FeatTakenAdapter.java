/*
 * Persists FeatTaken rows in the `FeatTaken` table through a DBFlow ModelAdapter. It writes the
 * name, source and internalId fields directly and reaches the encounter id, tier, prereqs, special
 * text and description through the model's getters and setters. Writes go through ContentValues or
 * bound statements whose slot numbers must follow the column order of the SQL strings below. Reads
 * map each column back by name. The AUTOINCREMENT `id` is left out of plain inserts and copied
 * into the model after saving.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class FeatTakenAdapter extends ModelAdapter<FeatTaken> {
    public static final Property<Integer> idProperty;

    public static final Property<String> nameProperty;

    public static final Property<String> sourceProperty;

    public static final Property<String> internalIdProperty;

    /**
     * encounterId is the only integer column besides id. It is bound with bindLong and read with
     * getIntOrDefault. Every other column is TEXT.
     */
    public static final Property<Integer> encounterIdProperty;

    public static final Property<String> tierProperty;

    public static final Property<String> prereqsProperty;

    public static final Property<String> specialProperty;

    public static final Property<String> descriptionProperty;

    public static final Property[] allProperties;

    static {
        // The array order matches the column order of getCreationQuery and
        // getCompiledStatementQuery. The nine Property fields are assigned as the array is built.
        allProperties = new Property[]{idProperty = new Property<>(FeatTaken.class, "id"), nameProperty = new Property<>(FeatTaken.class, "name"), sourceProperty = new Property<>(FeatTaken.class, "source"), internalIdProperty = new Property<>(FeatTaken.class, "internalId"), encounterIdProperty = new Property<>(FeatTaken.class, "encounterId"), tierProperty = new Property<>(FeatTaken.class, "tier"), prereqsProperty = new Property<>(FeatTaken.class, "prereqs"), specialProperty = new Property<>(FeatTaken.class, "special"), descriptionProperty = new Property<>(FeatTaken.class, "description")};
    }

    public FeatTakenAdapter(DatabaseDefinition definition) {
        super(definition);
    }

    /**
     * Leaves out `id` so SQLite assigns one. The keys are backtick-quoted column names, matching
     * the quoting used in the SQL strings.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, FeatTaken taken) {
        values.put("`name`", taken.name);
        values.put("`source`", taken.source);
        values.put("`internalId`", taken.internalId);
        values.put("`encounterId`", taken.getEncounterId());
        values.put("`tier`", taken.getTier());
        values.put("`prereqs`", taken.getPrereqs());
        values.put("`special`", taken.getSpecial());
        values.put("`description`", taken.getDescription());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FeatTaken taken) {
        statement.bindLong(1, taken.id);
    }

    /**
     * Eight values occupy start+1 to start+8. start 0 matches getInsertStatementQuery, and start 1
     * follows the id that bindToStatement puts in slot 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FeatTaken taken, int start) {
        statement.bindStringOrNull(start + 1, taken.name);
        statement.bindStringOrNull(start + 2, taken.source);
        statement.bindStringOrNull(start + 3, taken.internalId);
        // The int from getEncounterId widens to long for bindLong, so no bound value is lost.
        statement.bindLong(start + 4, taken.getEncounterId());
        statement.bindStringOrNull(start + 5, taken.getTier());
        statement.bindStringOrNull(start + 6, taken.getPrereqs());
        statement.bindStringOrNull(start + 7, taken.getSpecial());
        statement.bindStringOrNull(start + 8, taken.getDescription());
    }

    @Override
    public final boolean exists(FeatTaken taken, DatabaseWrapper wrapper) {
        boolean result;
        // An id of 0 or less marks a row that was never inserted. The `&&` skips the count query
        // in that case.
        if (taken.id > 0 && SQLite.selectCountOf().from(FeatTaken.class).where(getPrimaryConditionClause(taken)).hasData(wrapper)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Class<FeatTaken> getModelClass() {
        return FeatTaken.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FeatTaken taken) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(taken.id));
        return clause;
    }

    /**
     * The columns are read by name, so their order in the cursor does not matter. A column missing
     * from the cursor or holding NULL gets whatever default getIntOrDefault or getStringOrDefault
     * supplies, passed through the setters unchanged.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, FeatTaken taken) {
        taken.id = cursor.getIntOrDefault("id");
        taken.name = cursor.getStringOrDefault("name");
        taken.source = cursor.getStringOrDefault("source");
        taken.internalId = cursor.getStringOrDefault("internalId");
        taken.setEncounterId(cursor.getIntOrDefault("encounterId"));
        taken.setTier(cursor.getStringOrDefault("tier"));
        taken.setPrereqs(cursor.getStringOrDefault("prereqs"));
        taken.setSpecial(cursor.getStringOrDefault("special"));
        taken.setDescription(cursor.getStringOrDefault("description"));
    }

    @Override
    public final FeatTaken newInstance() {
        return new FeatTaken();
    }

    /**
     * number.intValue() narrows the row id that SQLite reports to the model's int field.
     */
    @Override
    public final void updateAutoIncrement(FeatTaken taken, Number number) {
        taken.id = number.intValue();
    }

    /**
     * This binds ten values: the SET list has the nine columns in creation order, and slot 10
     * repeats the id for the WHERE clause. Adding a column means shifting every later index and
     * the WHERE slot.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FeatTaken taken) {
        statement.bindLong(1, taken.id);
        statement.bindStringOrNull(2, taken.name);
        statement.bindStringOrNull(3, taken.source);
        statement.bindStringOrNull(4, taken.internalId);
        statement.bindLong(5, taken.getEncounterId());
        statement.bindStringOrNull(6, taken.getTier());
        statement.bindStringOrNull(7, taken.getPrereqs());
        statement.bindStringOrNull(8, taken.getSpecial());
        statement.bindStringOrNull(9, taken.getDescription());
        statement.bindLong(10, taken.id);
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FeatTaken` WHERE `id`=?";
    }

    @Override
    public final Number getAutoIncrementingId(FeatTaken taken) {
        int id = taken.id;
        return Integer.valueOf(id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FeatTaken`(`id`,`name`,`source`,`internalId`,`encounterId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<FeatTaken> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Adds the id key ahead of the eight non-key columns that bindToInsertValues adds.
     */
    @Override
    public final void bindToContentValues(ContentValues values, FeatTaken taken) {
        values.put("`id`", taken.id);
        bindToInsertValues(values, taken);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `FeatTaken`(`name`,`source`,`internalId`,`encounterId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has the table, leaving its rows
     * as they are.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `FeatTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `encounterId` INTEGER, `tier` TEXT, `prereqs` TEXT, `special` TEXT, `description` TEXT)";
    }

    /**
     * Slot 1 holds the id, and bindToInsertStatement with start 1 fills slots 2 to 9, which lines
     * up with the nine `?` of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, FeatTaken taken) {
        statement.bindLong(1, taken.id);
        bindToInsertStatement(statement, taken, 1);
    }

    @Override
    public final String getTableName() {
        return "`FeatTaken`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FeatTaken` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`encounterId`=?,`tier`=?,`prereqs`=?,`special`=?,`description`=? WHERE `id`=?";
    }
}
