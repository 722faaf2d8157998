/*
 * Maps SpellTaken objects to the SpellTaken SQLite table for DBFlow and back. A row holds the same
 * thirteen columns as the Spell table, plus encounterId, prepared and internalId, making sixteen.
 * The query strings and bind methods share one placeholder order, and the flags ritual, userCustom
 * and prepared are stored as INTEGER 1 or 0. Text is bound with bindStringOrNull, so null fields
 * become SQL NULL. The three added columns are reached through the model's getters and setters,
 * while the spell columns use fields directly.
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

public final class SpellTakenAdapter extends ModelAdapter<SpellTaken> {

    /**
     * Column handles for typed DBFlow queries; each string must match a column name in
     * getCreationQuery exactly.
     */
    public static final Property<Integer> idProperty =
        new Property<>(SpellTaken.class, "id");

    public static final Property<String> nameProperty =
        new Property<>(SpellTaken.class, "name");

    public static final Property<String> sourceProperty =
        new Property<>(SpellTaken.class, "source");

    public static final Property<String> descriptionProperty =
        new Property<>(SpellTaken.class, "description");

    public static final Property<String> levelProperty =
        new Property<>(SpellTaken.class, "level");

    public static final Property<String> schoolProperty =
        new Property<>(SpellTaken.class, "school");

    public static final Property<String> castingTimeProperty =
        new Property<>(SpellTaken.class, "castingTime");

    public static final Property<String> rangeProperty =
        new Property<>(SpellTaken.class, "range");

    public static final Property<String> componentsProperty =
        new Property<>(SpellTaken.class, "components");

    public static final Property<String> durationProperty =
        new Property<>(SpellTaken.class, "duration");

    public static final Property<String> classesProperty =
        new Property<>(SpellTaken.class, "classes");

    public static final Property<Boolean> ritualProperty =
        new Property<>(SpellTaken.class, "ritual");

    /**
     * Names the userCustom column, which is paired with the model's custom field in every bind
     * method and in loadFromCursor.
     */
    public static final Property<Boolean> userCustomProperty =
        new Property<>(SpellTaken.class, "userCustom");

    /**
     * Integer column written from getEncounterId; on load a missing or NULL value comes back as 0.
     */
    public static final Property<Integer> encounterIdProperty =
        new Property<>(SpellTaken.class, "encounterId");

    /**
     * Typed as Boolean for queries, though the column stores 1 or 0.
     */
    public static final Property<Boolean> preparedProperty =
            new Property<>(SpellTaken.class, "prepared");

    /**
     * Text column bound through getInternalId and restored through setInternalId.
     */
    public static final Property<String> internalIdProperty =
        new Property<>(SpellTaken.class, "internalId");

    /**
     * Lists all sixteen columns in the same order as the CREATE TABLE statement.
     */
    public static final Property[] allProperties = {idProperty, nameProperty,
        sourceProperty, descriptionProperty, levelProperty, schoolProperty,
        castingTimeProperty, rangeProperty, componentsProperty,
        durationProperty, classesProperty, ritualProperty, userCustomProperty,
        encounterIdProperty, preparedProperty, internalIdProperty };

    public SpellTakenAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SpellTaken> getModelClass() {
        return SpellTaken.class;
    }

    @Override
    public final String getTableName() {
        return "`SpellTaken`";
    }

    @Override
    public final String getCreationQuery() {
        // The first thirteen columns repeat the Spell table; the last three are specific to this
        // table, with prepared stored as INTEGER like the other flags.
        return "CREATE TABLE IF NOT EXISTS `SpellTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `description` TEXT, `level` TEXT, `school` TEXT, `castingTime` TEXT, `range` TEXT, `components` TEXT, `duration` TEXT, `classes` TEXT, `ritual` INTEGER, `userCustom` INTEGER, `encounterId` INTEGER, `prepared` INTEGER, `internalId` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Fifteen placeholders without id, so SQLite assigns the id; bindToInsertStatement fills
        // them with start 0.
        return "INSERT INTO `SpellTaken`(`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`,`encounterId`,`prepared`,`internalId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Sixteen placeholders with id first, matching bindToStatement, which binds id at 1 and
        // passes start 1.
        return "INSERT INTO `SpellTaken`(`id`,`name`,`source`,`description`,`level`,`school`,`castingTime`,`range`,`components`,`duration`,`classes`,`ritual`,`userCustom`,`encounterId`,`prepared`,`internalId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seventeen placeholders: sixteen SET values, then the WHERE id at index 17.
        return "UPDATE `SpellTaken` SET `id`=?,`name`=?,`source`=?,`description`=?,`level`=?,`school`=?,`castingTime`=?,`range`=?,`components`=?,`duration`=?,`classes`=?,`ritual`=?,`userCustom`=?,`encounterId`=?,`prepared`=?,`internalId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SpellTaken` WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SpellTaken model) {
        databaseStatement.bindLong(1,
            model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SpellTaken model, int start) {
        // With start 0, name binds at 1 and internalId at 15; with start 1 they shift to 2 and 16.
        databaseStatement.bindStringOrNull(start + 1, model.name);
        databaseStatement.bindStringOrNull(start + 2, model.source);
        databaseStatement.bindStringOrNull(start + 3, model.description);
        databaseStatement.bindStringOrNull(start + 4, model.level);
        databaseStatement.bindStringOrNull(start + 5, model.school);
        databaseStatement.bindStringOrNull(start + 6, model.castingTime);
        databaseStatement.bindStringOrNull(start + 7, model.range);
        databaseStatement.bindStringOrNull(start + 8, model.components);
        databaseStatement.bindStringOrNull(start + 9, model.duration);
        databaseStatement.bindStringOrNull(start + 10, model.classes);
        // The flags become 1L or 0L to match the INTEGER columns and the getBoolean reads in
        // loadFromCursor.
        databaseStatement.bindLong(start + 11, model.ritual ? 1L : 0L);
        databaseStatement.bindLong(start + 12, model.custom ? 1L : 0L);
        // The last three values come from accessors rather than fields, unlike the spell columns
        // above.
        databaseStatement.bindLong(start + 13, model.getEncounterId());
        databaseStatement.bindLong(start + 14, model.isPrepared() ? 1L : 0L);
        databaseStatement.bindStringOrNull(start + 15, model.getInternalId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, SpellTaken model) {
        databaseStatement.bindLong(1,
            model.id);
        // Start 1 places the fifteen remaining values at indexes 2 through 16, after the id bound
        // at 1.
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SpellTaken model) {
        databaseStatement.bindLong(1,
            model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        databaseStatement.bindStringOrNull(3, model.source);
        databaseStatement.bindStringOrNull(4, model.description);
        databaseStatement.bindStringOrNull(5, model.level);
        databaseStatement.bindStringOrNull(6, model.school);
        databaseStatement.bindStringOrNull(7, model.castingTime);
        databaseStatement.bindStringOrNull(8, model.range);
        databaseStatement.bindStringOrNull(9, model.components);
        databaseStatement.bindStringOrNull(10, model.duration);
        databaseStatement.bindStringOrNull(11, model.classes);
        databaseStatement.bindLong(12, model.ritual ? 1L : 0L);
        databaseStatement.bindLong(13, model.custom ? 1L : 0L);
        databaseStatement.bindLong(14, model.getEncounterId());
        databaseStatement.bindLong(15, model.isPrepared() ? 1L : 0L);
        databaseStatement.bindStringOrNull(16, model.getInternalId());
        // Index 17 is the WHERE clause, so the update targets the row whose id equals the model's
        // id.
        databaseStatement.bindLong(17,
            model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, SpellTaken model) {
        // Adds id to the insert values; bindToInsertValues alone leaves it out so the database
        // assigns one.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SpellTaken model) {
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
        contentValues.put("`userCustom`", model.custom ? 1 : 0);
        contentValues.put("`encounterId`", model.getEncounterId());
        // Stored as int 1 or 0, the same as ritual and userCustom, so rows written through
        // ContentValues read back like rows written through statements.
        contentValues.put("`prepared`", model.isPrepared() ? 1 : 0);
        contentValues.put("`internalId`", model.getInternalId());
    }

    @Override
    public final Number getAutoIncrementingId(SpellTaken model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SpellTaken model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    // Only rows with an assigned id can exist; check by counting primary key matches.
    @Override
    public final boolean exists(SpellTaken model, DatabaseWrapper wrapper) {
        return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(SpellTaken.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SpellTaken model) {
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

        // getColumnIndex returns -1 when the cursor lacks the column; that case and a NULL value
        // both set false instead of reading the column.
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

        // A row without an encounterId value loads with encounter id 0.
        model.setEncounterId(cursor.getIntOrDefault("encounterId"));

        // The same absent-or-NULL guard as the flags above, applied through setPrepared instead of
        // a field.
        int index_prepared = cursor.getColumnIndex("prepared");
        if(index_prepared != -1 && !cursor.isNull(index_prepared)) {
            model.setPrepared(cursor.getBoolean(index_prepared));
        } else {
            model.setPrepared(false);
        }

        // Absent or NULL loads as null through the setter.
        model.setInternalId(cursor.getStringOrDefault("internalId"));
    }

    @Override
    public final SpellTaken newInstance() {
        return new SpellTaken();
    }

    @Override
    public final void updateAutoIncrement(SpellTaken model, Number id) {
        // Narrows the generated row id to int, the type the model's id field takes here.
        model.id = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<SpellTaken> createSingleModelSaver() {
        // Returns DBFlow's autoincrement saver, which chooses between the with-id and without-id
        // insert queries above according to whether the model already has an id.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }
}
