/*
 * Maps Spell objects to the Spell SQLite table for DBFlow: an autoincrementing id, ten text
 * columns, and two flags stored as INTEGER 1 or 0. The query strings and bind methods share one
 * fixed placeholder order, so a column added to one must be added at the same position in all of
 * them. The Property constants name the columns for typed queries, and loadFromCursor rebuilds a
 * model from a row by column name. The userCustom column is paired with the model's custom field
 * throughout.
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

public final class SpellAdapter extends ModelAdapter<Spell> {

    /**
     * Column handles for typed DBFlow queries; each string must match a column name in
     * getCreationQuery exactly.
     */
    public static final Property<Integer> idProperty =
        new Property<>(Spell.class, "id");

    public static final Property<String> nameProperty =
        new Property<>(Spell.class, "name");

    public static final Property<String> sourceProperty =
        new Property<>(Spell.class, "source");

    public static final Property<String> descriptionProperty =
        new Property<>(Spell.class, "description");

    public static final Property<String> levelProperty =
        new Property<>(Spell.class, "level");

    public static final Property<String> schoolProperty =
        new Property<>(Spell.class, "school");

    public static final Property<String> castingTimeProperty =
        new Property<>(Spell.class, "castingTime");

    public static final Property<String> rangeProperty =
        new Property<>(Spell.class, "range");

    public static final Property<String> componentsProperty =
        new Property<>(Spell.class, "components");

    public static final Property<String> durationProperty =
        new Property<>(Spell.class, "duration");

    public static final Property<String> classesProperty =
        new Property<>(Spell.class, "classes");

    /**
     * Typed as Boolean for queries, though the column holds the INTEGER 1 or 0 written by the bind
     * methods.
     */
    public static final Property<Boolean> ritualProperty =
        new Property<>(Spell.class, "ritual");

    /**
     * Names the userCustom column, which every bind method and loadFromCursor pair with the
     * model's field called custom.
     */
    public static final Property<Boolean> userCustomProperty =
        new Property<>(Spell.class, "userCustom");

    /**
     * Lists all thirteen columns in the same order as the CREATE TABLE statement.
     */
    public static final Property[] allProperties = {idProperty, nameProperty,
        sourceProperty, descriptionProperty, levelProperty, schoolProperty,
        castingTimeProperty, rangeProperty, componentsProperty,
        durationProperty, classesProperty, ritualProperty, userCustomProperty };

    public SpellAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Spell> getModelClass() {
        return Spell.class;
    }

    @Override
    public final String getTableName() {
        return "`Spell`";
    }

    @Override
    public final String getCreationQuery() {
        // ritual and userCustom are INTEGER columns because SQLite has no boolean type; every
        // other data column is TEXT, level included.
        return "CREATE TABLE IF NOT EXISTS `Spell`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `description` TEXT, `level` TEXT, `school` TEXT, `castingTime` TEXT, `range` TEXT, `components` TEXT, `duration` TEXT, `classes` TEXT, `ritual` INTEGER, `userCustom` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Twelve placeholders and no id, so SQLite assigns the id; bindToInsertStatement fills
        // them with start 0.
        return "INSERT INTO `Spell`(`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Thirteen placeholders with id first, matching bindToStatement, which binds id at 1 and
        // passes start 1.
        return "INSERT INTO `Spell`(`id`,`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Fourteen placeholders: thirteen SET values, then the WHERE id at index 14.
        return "UPDATE `Spell` SET `id`=?,`name`=?,`source`=?,`description`=?,`level`=?,`school`=?,`castingTime`=?,`range`=?,`components`=?,`duration`=?,`classes`=?,`ritual`=?,`userCustom`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Spell` WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Spell model) {
        databaseStatement.bindLong(1,
            model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Spell model, int start) {
        // With start 0, name binds at 1 and userCustom at 12; with start 1, as called from
        // bindToStatement, they shift to 2 and 13.
        databaseStatement.bindString(start + 1, model.name);
        databaseStatement.bindString(start + 2, model.source);
        databaseStatement.bindString(start + 3, model.description);
        databaseStatement.bindString(start + 4, model.level);
        databaseStatement.bindString(start + 5, model.school);
        databaseStatement.bindString(start + 6, model.castingTime);
        databaseStatement.bindString(start + 7, model.range);
        databaseStatement.bindString(start + 8, model.components);
        databaseStatement.bindString(start + 9, model.duration);
        databaseStatement.bindString(start + 10, model.classes);
        // The flags become 1L or 0L to fit the INTEGER columns and to read back through getBoolean
        // in loadFromCursor.
        databaseStatement.bindLong(start + 11, model.ritual ? 1L : 0L);
        databaseStatement.bindLong(start + 12, model.custom ? 1L : 0L);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Spell model) {
        databaseStatement.bindLong(1,
            model.id);
        // Start 1 places the twelve remaining values at indexes 2 through 13, after the id bound
        // at 1.
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Spell model) {
        databaseStatement.bindLong(1,
            model.id);
        databaseStatement.bindString(2, model.name);
        databaseStatement.bindString(3, model.source);
        databaseStatement.bindString(4, model.description);
        databaseStatement.bindString(5, model.level);
        databaseStatement.bindString(6, model.school);
        databaseStatement.bindString(7, model.castingTime);
        databaseStatement.bindString(8, model.range);
        databaseStatement.bindString(9, model.components);
        databaseStatement.bindString(10, model.duration);
        databaseStatement.bindString(11, model.classes);
        databaseStatement.bindLong(12, model.ritual ? 1L : 0L);
        databaseStatement.bindLong(13, model.custom ? 1L : 0L);
        // Index 14 is the WHERE clause, so the update targets the row whose id equals the model's
        // id; the id bound at 1 rewrites that same value.
        databaseStatement.bindLong(14,
            model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Spell model) {
        // Adds id to the insert values; bindToInsertValues alone leaves it out so the database
        // picks one.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Spell model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`description`", model.description);
        contentValues.put("`level`", model.level);
        contentValues.put("`school`", model.school);
        contentValues.put("`castingTime`", model.castingTime);
        contentValues.put("`range`", model.range);
        contentValues.put("`components`", model.components);
        contentValues.put("`duration`", model.duration);
        contentValues.put("`classes`", model.classes);
        // Stored as int 1 or 0 here too, so rows written through ContentValues match rows written
        // through statements.
        contentValues.put("`ritual`", model.ritual ? 1 : 0);
        contentValues.put("`userCustom`", model.custom ? 1 : 0);
    }

    @Override
    public final Number getAutoIncrementingId(Spell model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Spell model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    // Only rows with an assigned id can exist; check by counting primary key matches.
    @Override
    public final boolean exists(Spell model, DatabaseWrapper wrapper) {
        return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Spell.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Spell model) {
        // Columns are read by name; getIntOrDefault gives 0 and getStringOrDefault gives null when
        // a column is absent or NULL.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.description = cursor.getStringOrDefault("description");
        model.level = cursor.getStringOrDefault("level");
        model.school = cursor.getStringOrDefault("school");
        model.castingTime = cursor.getStringOrDefault("castingTime");
        model.range = cursor.getStringOrDefault("range");
        model.components = cursor.getStringOrDefault("components");
        model.duration = cursor.getStringOrDefault("duration");
        model.classes = cursor.getStringOrDefault("classes");

        // getColumnIndex returns -1 when the cursor lacks the column, such as a query that selects
        // only some columns; that case and a NULL value both set false instead of reading the
        // column.
        int index_ritual = cursor.getColumnIndex("ritual");
        if(index_ritual != -1 && !cursor.isNull(index_ritual)) {
            model.ritual = cursor.getBoolean(index_ritual);
        } else {
            model.ritual = false;
        }

        // The same guard for userCustom, stored into the custom field.
        int index_custom = cursor.getColumnIndex("userCustom");
        if(index_custom != -1 && !cursor.isNull(index_custom)) {
            model.custom = cursor.getBoolean(index_custom);
        } else {
            model.custom = false;
        }
    }

    @Override
    public final Spell newInstance() {
        return new Spell();
    }

    @Override
    public final void updateAutoIncrement(Spell model, Number id) {
        // Narrows the generated row id to int, the type the model's id field takes here.
        model.id = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<Spell> createSingleModelSaver() {
        // Returns DBFlow's autoincrement saver, which chooses between the with-id and without-id
        // insert queries above according to whether the model already has an id.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }
}
