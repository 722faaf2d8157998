/*
 * Maps PerkDtTaken objects to rows of the SQLite table `PerkDtTakenV2` through DBFlow's
 * ModelAdapter, with the same columns as the perk table plus an integer encounterId. Bind methods
 * write fields as statement parameters or ContentValues, and loadFromCursor reads a row back into
 * a model. The auto-incremented integer id is the primary key by which delete, update and exists
 * choose rows, and the auto-increment saver writes the assigned key back through
 * updateAutoIncrement. The booleans starting and skill are stored as 0 or 1, and each bind order
 * must match its query string.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The eleven static Property fields name the columns for typed queries, such as the id match in
 * getPrimaryConditionClause.
 */
public final class PerkDtTakenAdapter extends ModelAdapter<PerkDtTaken> {

    /** id **/
    public static final Property<Integer> id = new Property<Integer>(PerkDtTaken.class, "id");

    /** name **/
    public static final Property<String> name = new Property<String>(PerkDtTaken.class, "name");

    /** source **/
    public static final Property<String> source = new Property<String>(PerkDtTaken.class, "source");

    /** cost **/
    public static final Property<String> cost = new Property<String>(PerkDtTaken.class, "cost");

    /** description **/
    public static final Property<String> description = new Property<String>(PerkDtTaken.class, "description");

    /** requirement **/
    public static final Property<String> requirement = new Property<String>(PerkDtTaken.class, "requirement");

    /** playerClass **/
    public static final Property<String> playerClass = new Property<String>(PerkDtTaken.class, "playerClass");

    /** domain **/
    public static final Property<String> domain = new Property<String>(PerkDtTaken.class, "domain");

    /** starting **/
    public static final Property<Boolean> starting = new Property<Boolean>(PerkDtTaken.class, "starting");

    /** skill **/
    public static final Property<Boolean> skill = new Property<Boolean>(PerkDtTaken.class, "skill");

    /** encounterId **/
    public static final Property<Integer> encounterId = new Property<Integer>(PerkDtTaken.class, "encounterId");

    /**
     * Kept in the column order of the creation and compiled insert queries, ending with
     * encounterId; an added column needs a matching entry.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, source, cost, description, requirement, playerClass, domain, starting, skill, encounterId};

    public PerkDtTakenAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PerkDtTaken> getModelClass() {
        return PerkDtTaken.class;
    }

    @Override
    public final String getTableName() {
        // Every query below targets `PerkDtTakenV2`, which differs from the class name, so
        // hand-written SQL has to use that name.
        return "`PerkDtTakenV2`";
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PerkDtTaken model) {
        // Key first, then bindToInsertValues adds the other ten columns for a full eleven-column
        // set.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PerkDtTaken model) {
        // Fills the one `id`=? placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    /**
     * Writes positions start + 1 through start + 10: start 0 matches the ten placeholders of
     * getInsertStatementQuery, start 1 follows an id at position 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PerkDtTaken model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.cost);
        statement.bindStringOrNull(start + 4, model.description);
        statement.bindStringOrNull(start + 5, model.requirement);
        statement.bindStringOrNull(start + 6, model.playerClass);
        statement.bindStringOrNull(start + 7, model.domain);
        // starting and skill become 1 or 0 since both columns are INTEGER.
        statement.bindLong(start + 8, model.starting ? 1L : 0L);
        statement.bindLong(start + 9, model.skill ? 1L : 0L);
        // encounterId is bound as a long from the int field and ends the insert list at start +
        // 10.
        statement.bindLong(start + 10, model.encounterId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PerkDtTaken model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`cost`", model.cost);
        contentValues.put("`description`", model.description);
        contentValues.put("`requirement`", model.requirement);
        contentValues.put("`playerClass`", model.playerClass);
        contentValues.put("`domain`", model.domain);
        contentValues.put("`starting`", model.starting ? 1 : 0);
        contentValues.put("`skill`", model.skill ? 1 : 0);
        contentValues.put("`encounterId`", model.encounterId);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PerkDtTaken model) {
        statement.bindLong(1, model.id);
        // With id at 1 and start 1, name moves to 2 and encounterId to 11, filling every
        // placeholder of getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PerkDtTaken model) {
        // Position 1 is SET `id`=? and position 12 is WHERE `id`=?; binding the same id to both
        // keeps the row's key unchanged while selecting it.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.source);
        statement.bindStringOrNull(4, model.cost);
        statement.bindStringOrNull(5, model.description);
        statement.bindStringOrNull(6, model.requirement);
        statement.bindStringOrNull(7, model.playerClass);
        statement.bindStringOrNull(8, model.domain);
        statement.bindLong(9, model.starting ? 1L : 0L);
        statement.bindLong(10, model.skill ? 1L : 0L);
        // encounterId is the eleventh SET value, placed just before the WHERE id, so a column
        // inserted before it shifts this number and the final one.
        statement.bindLong(11, model.encounterId);
        statement.bindLong(12, model.id);
    }

    @Override
    public final boolean exists(PerkDtTaken model, DatabaseWrapper wrapper) {
        // For an id of 0 or less the result is false without touching the database; a positive id
        // counts only if the id clause finds a row.
        return model.id > 0 && SQLite.selectCountOf()
        .from(PerkDtTaken.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(PerkDtTaken model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PerkDtTaken model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // Matches on `id` alone; encounterId takes no part in identifying a row.
        conditionGroup.and(PerkDtTakenAdapter.id.eq(model.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PerkDtTaken model) {
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.cost = cursor.getStringOrDefault("cost");
        model.description = cursor.getStringOrDefault("description");
        model.requirement = cursor.getStringOrDefault("requirement");
        model.playerClass = cursor.getStringOrDefault("playerClass");
        model.domain = cursor.getStringOrDefault("domain");
        // getColumnIndex returns -1 when the column is missing; then, or for SQL NULL, starting
        // becomes false.
        int index_starting = cursor.getColumnIndex("starting");
        if (index_starting != -1 && !cursor.isNull(index_starting)) {
            model.starting = cursor.getBoolean(index_starting);
        } else {
            model.starting = false;
        }
        // skill uses the same fallback: a missing column or NULL yields false.
        int index_skill = cursor.getColumnIndex("skill");
        if (index_skill != -1 && !cursor.isNull(index_skill)) {
            model.skill = cursor.getBoolean(index_skill);
        } else {
            model.skill = false;
        }
        // encounterId is read last, after the two flags, through the int getter with a default.
        model.encounterId = cursor.getIntOrDefault("encounterId");
    }

    @Override
    public final PerkDtTaken newInstance() {
        return new PerkDtTaken();
    }

    @Override
    public final void updateAutoIncrement(PerkDtTaken model, Number id) {
        // Only the low 32 bits of the key survive intValue, so 2147483648 would be stored as
        // -2147483648.
        model.id = (int) id.intValue();
    }

    @Override
    public final ModelSaver<PerkDtTaken> createSingleModelSaver() {
        // DBFlow's auto-increment saver uses getAutoIncrementingId and updateAutoIncrement to
        // handle the key SQLite assigns.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PerkDtTakenV2`(`id`,`name`,`source`,`cost`,`description`,`requirement`,`playerClass`,`domain`,`starting`,`skill`,`encounterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing `PerkDtTakenV2` untouched, so adding a column here does
        // not change installed databases by this query alone.
        return "CREATE TABLE IF NOT EXISTS `PerkDtTakenV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `cost` TEXT, `description` TEXT, `requirement` TEXT, `playerClass` TEXT, `domain` TEXT, `starting` INTEGER, `skill` INTEGER, `encounterId` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PerkDtTakenV2` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it; these ten placeholders match bindToInsertStatement with
        // start 0.
        return "INSERT INTO `PerkDtTakenV2`(`name`,`source`,`cost`,`description`,`requirement`,`playerClass`,`domain`,`starting`,`skill`,`encounterId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twelve placeholders: eleven SET values starting with id, then the WHERE id filled at
        // position 12 by bindToUpdateStatement.
        return "UPDATE `PerkDtTakenV2` SET `id`=?,`name`=?,`source`=?,`cost`=?,`description`=?,`requirement`=?,`playerClass`=?,`domain`=?,`starting`=?,`skill`=?,`encounterId`=? WHERE `id`=?";
    }
}
