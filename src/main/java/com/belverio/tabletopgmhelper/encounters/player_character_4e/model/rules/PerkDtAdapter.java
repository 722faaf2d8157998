/*
 * Maps PerkDt objects to rows of the SQLite table `PerkDtV2`, whose name differs from the class
 * name, through DBFlow's ModelAdapter. Fields go out as statement bindings or ContentValues, and
 * cursor columns are read back into a model in loadFromCursor. The auto-incremented integer id is
 * the primary key used by delete, update, exists and the auto-increment saver. The booleans
 * starting and skill are stored as INTEGER 0 or 1, and each bind method must follow the
 * placeholder order of its matching query string.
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
 * The static Property fields name the ten columns for typed queries; getPrimaryConditionClause
 * builds its id match from the id property.
 */
public final class PerkDtAdapter extends ModelAdapter<PerkDt> {

    /** id **/
    public static final Property<Integer> id = new Property<Integer>(PerkDt.class, "id");

    /** name **/
    public static final Property<String> name = new Property<String>(PerkDt.class, "name");

    /** source **/
    public static final Property<String> source = new Property<String>(PerkDt.class, "source");

    /** cost **/
    public static final Property<String> cost = new Property<String>(PerkDt.class, "cost");

    /** description **/
    public static final Property<String> description = new Property<String>(PerkDt.class, "description");

    /** requirement **/
    public static final Property<String> requirement = new Property<String>(PerkDt.class, "requirement");

    /** playerClass **/
    public static final Property<String> playerClass = new Property<String>(PerkDt.class, "playerClass");

    /** domain **/
    public static final Property<String> domain = new Property<String>(PerkDt.class, "domain");

    /** starting **/
    public static final Property<Boolean> starting = new Property<Boolean>(PerkDt.class, "starting");

    /** skill **/
    public static final Property<Boolean> skill = new Property<Boolean>(PerkDt.class, "skill");

    /**
     * Keeps the ten properties in the column order of the creation and compiled insert queries; a
     * new column needs an entry at the matching place.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, source, cost, description, requirement, playerClass, domain, starting, skill};

    public PerkDtAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PerkDt> getModelClass() {
        return PerkDt.class;
    }

    @Override
    public final String getTableName() {
        // Raw SQL against this model has to use `PerkDtV2`, since every query string below targets
        // that name, not PerkDt.
        return "`PerkDtV2`";
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PerkDt model) {
        // Puts the key first and lets bindToInsertValues add the nine remaining columns, giving
        // all ten.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PerkDt model) {
        // Binds the only placeholder of getDeleteStatementQuery, its `id`=?.
        statement.bindLong(1, model.id);
    }

    /**
     * Positions run from start + 1 to start + 9: start 0 matches the nine placeholders of
     * getInsertStatementQuery, start 1 leaves position 1 free for the id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PerkDt model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.cost);
        statement.bindStringOrNull(start + 4, model.description);
        statement.bindStringOrNull(start + 5, model.requirement);
        statement.bindStringOrNull(start + 6, model.playerClass);
        statement.bindStringOrNull(start + 7, model.domain);
        // Both flags become 1 or 0 because their columns are INTEGER.
        statement.bindLong(start + 8, model.starting ? 1L : 0L);
        statement.bindLong(start + 9, model.skill ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PerkDt model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`cost`", model.cost);
        contentValues.put("`description`", model.description);
        contentValues.put("`requirement`", model.requirement);
        contentValues.put("`playerClass`", model.playerClass);
        contentValues.put("`domain`", model.domain);
        contentValues.put("`starting`", model.starting ? 1 : 0);
        contentValues.put("`skill`", model.skill ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PerkDt model) {
        statement.bindLong(1, model.id);
        // id sits at position 1, and start 1 pushes name to 2 and skill to 10, matching the ten
        // placeholders of getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PerkDt model) {
        // The id is bound twice, at 1 for SET `id`=? and at 11 for the WHERE clause, so the row
        // keeps its key and is located by it.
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
        // Must stay the last position, since the WHERE `id`=? is the eleventh placeholder.
        statement.bindLong(11, model.id);
    }

    @Override
    public final boolean exists(PerkDt model, DatabaseWrapper wrapper) {
        // Ids of 0 or less short-circuit to false with no query; positive ids count as existing
        // only if the id clause finds a row.
        return model.id > 0 && SQLite.selectCountOf()
        .from(PerkDt.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(PerkDt model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PerkDt model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // The clause is `id` = model.id alone, so rows are matched only by key.
        conditionGroup.and(PerkDtAdapter.id.eq(model.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PerkDt model) {
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.cost = cursor.getStringOrDefault("cost");
        model.description = cursor.getStringOrDefault("description");
        model.requirement = cursor.getStringOrDefault("requirement");
        model.playerClass = cursor.getStringOrDefault("playerClass");
        model.domain = cursor.getStringOrDefault("domain");
        // A column index of -1 means the cursor lacks the column; that case and a NULL value set
        // starting to false.
        int index_starting = cursor.getColumnIndex("starting");
        if (index_starting != -1 && !cursor.isNull(index_starting)) {
            model.starting = cursor.getBoolean(index_starting);
        } else {
            model.starting = false;
        }
        // Same fallback as starting: a missing or NULL skill column leaves the flag false.
        int index_skill = cursor.getColumnIndex("skill");
        if (index_skill != -1 && !cursor.isNull(index_skill)) {
            model.skill = cursor.getBoolean(index_skill);
        } else {
            model.skill = false;
        }
    }

    @Override
    public final PerkDt newInstance() {
        return new PerkDt();
    }

    @Override
    public final void updateAutoIncrement(PerkDt model, Number id) {
        // intValue truncates to 32 bits, so a key past Integer.MAX_VALUE, such as 2147483648,
        // would turn into -2147483648.
        model.id = (int) id.intValue();
    }

    @Override
    public final ModelSaver<PerkDt> createSingleModelSaver() {
        // DBFlow's auto-increment saver works with getAutoIncrementingId and updateAutoIncrement
        // to handle the key SQLite assigns.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PerkDtV2`(`id`,`name`,`source`,`cost`,`description`,`requirement`,`playerClass`,`domain`,`starting`,`skill`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS skips creation when `PerkDtV2` is already there, so changes to this column
        // list do not alter an existing table by this query alone.
        return "CREATE TABLE IF NOT EXISTS `PerkDtV2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `cost` TEXT, `description` TEXT, `requirement` TEXT, `playerClass` TEXT, `domain` TEXT, `starting` INTEGER, `skill` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PerkDtV2` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id column is absent so SQLite chooses the key on insert.
        return "INSERT INTO `PerkDtV2`(`name`,`source`,`cost`,`description`,`requirement`,`playerClass`,`domain`,`starting`,`skill`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PerkDtV2` SET `id`=?,`name`=?,`source`=?,`cost`=?,`description`=?,`requirement`=?,`playerClass`=?,`domain`=?,`starting`=?,`skill`=? WHERE `id`=?";
    }
}
