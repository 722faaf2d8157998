package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import property.Property2;
import property.Column;

import adapter.TableAdapter;

import database.SqlStatement;
import database.DatabaseTransaction;
import database.ModelCursor;

import query.ConditionGroup;

/**
 * Maps Spell objects to and from the `Spell` table. It has the same columns as SpellTaken but
 * without encounterId, prepared and internalId. Values are matched by position, so the column
 * lists, placeholders and bind indices must stay in one order.
 */
public final class SpellAdapter extends TableAdapter<Spell> {

    public static final Column<Integer> idProperty =
        new Column<>(Spell.class, "id");

    public static final Column<String> nameProperty =
        new Column<>(Spell.class, "name");

    public static final Column<String> sourceProperty =
        new Column<>(Spell.class, "source");

    public static final Column<String> descriptionProperty =
        new Column<>(Spell.class, "description");

    public static final Column<String> levelProperty =
        new Column<>(Spell.class, "level");

    public static final Column<String> schoolProperty =
        new Column<>(Spell.class, "school");

    public static final Column<String> castingTimeProperty =
        new Column<>(Spell.class, "castingTime");

    public static final Column<String> rangeProperty =
        new Column<>(Spell.class, "range");

    public static final Column<String> componentsProperty =
        new Column<>(Spell.class, "components");

    public static final Column<String> durationProperty =
        new Column<>(Spell.class, "duration");

    public static final Column<String> classesProperty =
        new Column<>(Spell.class, "classes");

    public static final Column<Boolean> ritualProperty =
        new Column<>(Spell.class, "ritual");

    public static final Column<Boolean> userCustomProperty =
        new Column<>(Spell.class, "userCustom");

    /**
     * Holds the columns in table order, with id first. A new column also needs adding to each
     * query and each bind and load method.
     */
    public static final Property2[] allProperties = {idProperty, nameProperty,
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
        // The ritual and userCustom booleans are stored as INTEGER 0 or 1.
        return "CREATE TABLE IF NOT EXISTS `Spell`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `description` TEXT, `level` TEXT, `school` TEXT, `castingTime` TEXT, `range` TEXT, `components` TEXT, `duration` TEXT, `classes` TEXT, `ritual` INTEGER, `userCustom` INTEGER)";
    }

    @Override
    public final String getInsertQuery() {
        // Leaves out id so SQLite assigns it. It has 12 placeholders, which bindToInsertStatement
        // fills when start is 0.
        return "INSERT INTO `Spell`(`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Has 13 placeholders, with id at position 1. bindToStatement fills it.
        return "INSERT INTO `Spell`(`id`,`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateQuery() {
        // Has 14 placeholders: 13 SET values followed by the WHERE id.
        return "UPDATE `Spell` SET `id`=?,`name`=?,`source`=?,`description`=?,`level`=?,`school`=?,`castingTime`=?,`range`=?,`components`=?,`duration`=?,`classes`=?,`ritual`=?,`userCustom`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteQuery() {
        return "DELETE FROM `Spell` WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(SqlStatement databaseStatement, Spell model) {
        databaseStatement.bindLong(1,
            model.id);
    }

    /**
     * Binds the 12 non-id columns at start+1 through start+12. With start 1, name goes to 2 and
     * userCustom to 13.
     */
    @Override
    public final void bindToInsertStatement(SqlStatement databaseStatement, Spell model, int start) {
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
        databaseStatement.bindLong(start + 11, model.ritual ? 1L : 0L);
        // The model field is custom, but the column is userCustom. Booleans become 1L or 0L.
        databaseStatement.bindLong(start + 12, model.custom ? 1L : 0L);
    }

    @Override
    public final void bindToStatement(SqlStatement databaseStatement, Spell model) {
        databaseStatement.bindLong(1,
            model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    /**
     * model.id fills both position 1 and position 14, so the update keeps the row's key.
     */
    @Override
    public final void bindToUpdateStatement(SqlStatement databaseStatement, Spell model) {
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
        databaseStatement.bindLong(14,
            model.id);
    }

    /**
     * ContentValues version of bindToStatement, keyed by the backticked column names.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Spell model) {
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
        contentValues.put("`ritual`", model.ritual ? 1 : 0);
        // The field custom is written under the userCustom key, as 1 or 0.
        contentValues.put("`userCustom`", model.custom ? 1 : 0);
    }

    @Override
    public final Number getAutoIncrementingId(Spell model) {
        return model.id;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Spell model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    // Only rows with an assigned id can exist; check by counting primary key matches.
    @Override
    public final boolean exists(Spell model, DatabaseTransaction wrapper) {
        return model.id > 0 && query.DatabaseQueryFactory.selectCountOf().from(Spell.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Columns are read by name, so the order here does not have to match the table.
     */
    @Override
    public final void loadFromCursor(ModelCursor cursor, Spell model) {
        model.id = cursor.getInt("id");
        model.name = cursor.getString("name");
        model.source = cursor.getString("source");
        model.description = cursor.getString("description");
        model.level = cursor.getString("level");
        model.school = cursor.getString("school");
        model.castingTime = cursor.getString("castingTime");
        model.range = cursor.getString("range");
        model.components = cursor.getString("components");
        model.duration = cursor.getString("duration");
        model.classes = cursor.getString("classes");

        // If the column is missing (index -1) or holds NULL, the value reads as false. The text
        // columns are read without this check.
        int index_ritual = cursor.getColumnIndex("ritual");
        if(index_ritual != -1 && !cursor.isNull(index_ritual)) {
            model.ritual = cursor.getBoolean(index_ritual);
        } else {
            model.ritual = false;
        }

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

    /**
     * The generated row id is narrowed to int to fit the id field. Values outside int range would
     * not come through intact.
     */
    @Override
    public final void updateAutoIncrement(Spell model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public final saver.RowSaver<Spell> createModelSaver() {
        return new saver.AutoIncrementRowSaver<>();
    }
}
