/*
 * Maps HybridClass objects to rows of the HybridClass SQLite table for DBFlow, and reads rows back
 * into them. The Property constants name each column for typed queries. The query-string methods
 * supply SQL whose placeholder order the bind methods must follow exactly, and loadFromCursor
 * refills a model from a row by column name. The id column autoincrements: the insert query
 * without id lets SQLite assign one, and updateAutoIncrement copies it onto the model. The nodes
 * column is paired with the model's nodesJson field, and flavor goes through the model's getter
 * and setter instead of a field.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public final class HybridClassAdapter extends ModelAdapter<HybridClass> {

    /**
     * Column handles for typed DBFlow queries; each string must equal a column name in
     * getCreationQuery, or conditions built from it will name a column the table lacks.
     */
    public static final Property<Integer> idProperty =
        new Property<>(HybridClass.class, "id");

    public static final Property<String> nameProperty =
        new Property<>(HybridClass.class, "name");

    public static final Property<String> sourceProperty =
        new Property<>(HybridClass.class, "source");

    public static final Property<String> internalIdProperty =
        new Property<>(HybridClass.class, "internalId");

    /**
     * Names the nodes column, which the bind methods and loadFromCursor pair with the model's
     * nodesJson field rather than a field called nodes.
     */
    public static final Property<String> nodesProperty =
        new Property<>(HybridClass.class, "nodes");

    public static final Property<String> flavorProperty =
        new Property<>(HybridClass.class, "flavor");

    /**
     * Lists the columns in the same order as the CREATE TABLE statement.
     */
    public static final Property[] allProperties = {idProperty, nameProperty,
        sourceProperty, internalIdProperty, nodesProperty, flavorProperty };

    public HybridClassAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<HybridClass> getModelClass() {
        return HybridClass.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the name so the string can be placed directly into SQL text.
        return "`HybridClass`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table; it does not
        // add or change columns of an existing table.
        return "CREATE TABLE IF NOT EXISTS `HybridClass`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so SQLite assigns the next autoincrement value; its five placeholders are
        // filled by bindToInsertStatement with start 0.
        return "INSERT INTO `HybridClass`(`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Puts id in the first placeholder, which is why bindToStatement binds id at index 1 and
        // then calls bindToInsertStatement with start 1.
        return "INSERT INTO `HybridClass`(`id`,`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders: six SET values followed by the WHERE id, so bindToUpdateStatement
        // binds the id twice.
        return "UPDATE `HybridClass` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`flavor`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `HybridClass` WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, HybridClass model) {
        databaseStatement.bindLong(1,
            model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, HybridClass model, int start) {
        // Indexes are one-based and offset by start: with start 0, name lands at 1 and flavor at
        // 5; with start 1, they move to 2 and 6. bindStringOrNull binds SQL NULL for a null field.
        databaseStatement.bindStringOrNull(start + 1, model.name);
        databaseStatement.bindStringOrNull(start + 2, model.source);
        databaseStatement.bindStringOrNull(start + 3, model.internalId);
        databaseStatement.bindStringOrNull(start + 4, model.nodesJson);
        databaseStatement.bindStringOrNull(start + 5, model.getFlavor());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, HybridClass model) {
        databaseStatement.bindLong(1,
            model.id);
        // Start 1 shifts the five remaining values past the id already at index 1, filling all six
        // placeholders of the compiled query.
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, HybridClass model) {
        databaseStatement.bindLong(1,
            model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        databaseStatement.bindStringOrNull(3, model.source);
        databaseStatement.bindStringOrNull(4, model.internalId);
        databaseStatement.bindStringOrNull(5, model.nodesJson);
        databaseStatement.bindStringOrNull(6, model.getFlavor());
        // The final placeholder is the WHERE clause, so the row changed is the one whose id equals
        // the model's current id.
        databaseStatement.bindLong(7,
            model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HybridClass model) {
        // Adds id on top of the insert values; bindToInsertValues alone omits it, so an insert
        // through ContentValues leaves the id to the database.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HybridClass model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`internalId`", model.internalId);
        contentValues.put("`nodes`", model.nodesJson);
        contentValues.put("`flavor`", model.getFlavor());
    }

    @Override
    public final Number getAutoIncrementingId(HybridClass model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HybridClass model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    // Only rows with an assigned id can exist; check by counting primary key matches.
    @Override
    public final boolean exists(HybridClass model, DatabaseWrapper wrapper) {
        return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(HybridClass.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HybridClass model) {
        // Columns are read by name, so the order of these assignments need not match the table;
        // getIntOrDefault gives 0 and getStringOrDefault gives null when a column is absent or
        // NULL.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.internalId = cursor.getStringOrDefault("internalId");
        model.nodesJson = cursor.getStringOrDefault("nodes");
        model.setFlavor(cursor.getStringOrDefault("flavor"));
    }

    @Override
    public final HybridClass newInstance() {
        return new HybridClass();
    }

    @Override
    public final void updateAutoIncrement(HybridClass model, Number id) {
        // Narrows the generated row id to int, the type the model's id field takes here.
        model.id = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<HybridClass> createSingleModelSaver() {
        // Returns DBFlow's autoincrement saver, which chooses between the two insert queries above
        // depending on whether the model already has an id.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }
}
