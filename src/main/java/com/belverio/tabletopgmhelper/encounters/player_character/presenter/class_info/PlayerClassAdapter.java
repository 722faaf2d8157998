/*
 * Maps PlayerClass objects to and from rows of the PlayerClass table through DBFlow's ModelAdapter
 * hooks. The SQL strings fix the column order, and each bind method fills the placeholders in that
 * order. The full insert and the update carry pk, the plain insert leaves pk to AUTOINCREMENT, and
 * delete, exists and the primary clause key on pk alone. Enum fields go through enumName on the
 * way in and enumValue on the way out, so both directions agree on the constant name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter mapping PlayerClass to its table, one row per class a character has. The two
 * enums are stored by constant name in TEXT columns. spellCastingAbilityScore and subclass came
 * with later migrations (DatabaseMigrations.PlayerClassSpellAbilityColumn and
 * PlayerClassSubclassColumn). Bind positions follow the column order of the SQL strings below.
 */
public final class PlayerClassAdapter extends ModelAdapter<PlayerClass> {

    /**
     * getPrimaryConditionClause builds its condition from this column, and exists counts rows
     * against that condition.
     */
    public static final Property<Integer> pkColumn = new Property<Integer>(PlayerClass.class, "pk");

    public static final Property<Integer> levelColumn = new Property<Integer>(PlayerClass.class, "level");

    public static final Property<String> subclassColumn = new Property<String>(PlayerClass.class, "subclass");

    /**
     * Holds a PlayerClassType constant name written by enumName.
     */
    public static final Property<String> classTypeColumn = new Property<String>(PlayerClass.class, "classType");

    /**
     * Holds a SpellCasting constant name such as "FULL", not its label "Full". enumName uses
     * name(), while SpellCasting.toString returns the label.
     */
    public static final Property<String> spellCastingColumn = new Property<String>(PlayerClass.class, "spellCasting");

    /**
     * A plain String field on the model, so it is bound as is rather than through enumName.
     */
    public static final Property<String> spellCastingAbilityScoreColumn = new Property<String>(PlayerClass.class, "spellCastingAbilityScore");

    public static final Property<Integer> encounterIdColumn = new Property<Integer>(PlayerClass.class, "encounterId");

    public static final Property<String> nameColumn = new Property<String>(PlayerClass.class, "name");

    public static final Property<String> descriptionColumn = new Property<String>(PlayerClass.class, "description");

    public static final Property<String> iconIdColumn = new Property<String>(PlayerClass.class, "iconId");

    /**
     * Same order as the columns in the CREATE TABLE statement.
     */
    public static final IProperty[] allColumns = new IProperty[]{pkColumn, levelColumn, subclassColumn, classTypeColumn, spellCastingColumn, spellCastingAbilityScoreColumn, encounterIdColumn, nameColumn, descriptionColumn, iconIdColumn};

    public PlayerClassAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PlayerClass model) {
        // Only this method adds pk; bindToInsertValues leaves it out.
        contentValues.put("`pk`", model.pk);

        // Reuses the pk-free binding for the other nine columns, so a column added to
        // bindToInsertValues shows up here as well.
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PlayerClass model) {
        // The delete query has a single placeholder, the pk.
        statement.bindLong(1, model.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlayerClass model, int start) {
        // Non-key columns go at start+1 to start+9. A start of 0 fills the insert without pk; a
        // start of 1 follows pk in the full insert.
        statement.bindLong(1 + start, model.level);
        statement.bindStringOrNull(2 + start, model.subclass);
        // A null enum becomes null in enumName, and bindStringOrNull stores SQL NULL. On load,
        // enumValue turns that NULL back into null.
        statement.bindStringOrNull(3 + start, enumName(model.classType));
        statement.bindStringOrNull(4 + start, enumName(model.spellCasting));
        statement.bindStringOrNull(5 + start, model.spellCastingAbilityScore);
        statement.bindLong(6 + start, model.getEncounterId());
        statement.bindStringOrNull(7 + start, model.getName());
        statement.bindStringOrNull(8 + start, model.getDescription());
        statement.bindStringOrNull(9 + start, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PlayerClass model) {
        // Keys keep the backtick quoting used in the SQL strings.
        contentValues.put("`level`", model.level);
        contentValues.put("`subclass`", model.subclass);
        contentValues.put("`classType`", enumName(model.classType));
        contentValues.put("`spellCasting`", enumName(model.spellCasting));
        contentValues.put("`spellCastingAbilityScore`", model.spellCastingAbilityScore);
        contentValues.put("`encounterId`", model.getEncounterId());
        contentValues.put("`name`", model.getName());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PlayerClass model) {
        // pk goes at position 1. bindToInsertStatement with a start of 1 then puts level at 2
        // through iconId at 10, which matches the ten placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.pk);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlayerClass model) {
        // Positions 1 to 10 follow the SET list of getUpdateStatementQuery, which starts with pk,
        // so the row's key is set to the value it already holds.
        statement.bindLong(1, model.pk);
        statement.bindLong(2, model.level);
        statement.bindStringOrNull(3, model.subclass);
        statement.bindStringOrNull(4, enumName(model.classType));
        statement.bindStringOrNull(5, enumName(model.spellCasting));
        statement.bindStringOrNull(6, model.spellCastingAbilityScore);
        statement.bindLong(7, model.getEncounterId());
        statement.bindStringOrNull(8, model.getName());
        statement.bindStringOrNull(9, model.getDescription());
        statement.bindStringOrNull(10, model.getIconId());
        // pk again for the WHERE of the update.
        statement.bindLong(11, model.pk);
    }

    @Override
    public final boolean exists(PlayerClass model, DatabaseWrapper wrapper) {
        // A pk of 0 or less has never been stored, so no query runs.
        return model.pk > 0
                && SQLite.selectCountOf().from(PlayerClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(PlayerClass model) {
        // Paired with updateAutoIncrement, which writes the id that SQLite assigns back into this
        // same pk field.
        return model.pk;
    }

    @Override
    public final Class<PlayerClass> getModelClass() {
        return PlayerClass.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PlayerClass model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is a single column, so the clause holds one equality, for example pk = 7.
        clause.and(pkColumn.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PlayerClass model) {
        // The OrDefault reads turn a NULL or absent column into 0 for ints and null for strings.
        // Older rows whose subclass or spellCastingAbilityScore is NULL therefore load with null
        // in those fields instead of failing.
        model.pk = cursor.getIntOrDefault("pk");
        model.level = cursor.getIntOrDefault("level");
        model.subclass = cursor.getStringOrDefault("subclass");
        // Because an unknown stored name reads back as null, classType and spellCasting can be
        // null on a loaded model, and callers must allow for that.
        model.classType = enumValue(PlayerClassType.class, cursor.getStringOrDefault("classType"));
        model.spellCasting = enumValue(SpellCasting.class, cursor.getStringOrDefault("spellCasting"));
        model.spellCastingAbilityScore = cursor.getStringOrDefault("spellCastingAbilityScore");
        model.setEncounterId(cursor.getIntOrDefault("encounterId"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIconId(cursor.getStringOrDefault("iconId"));
    }

    @Override
    public final PlayerClass newInstance() {
        return new PlayerClass();
    }

    @Override
    public final void updateAutoIncrement(PlayerClass model, Number id) {
        // id is the Number returned for the insert; intValue narrows it to the int pk field.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PlayerClass> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders including pk, filled by bindToStatement in pk-first order.
        return "INSERT INTO `PlayerClass`(`pk`,`level`,`subclass`,`classType`,`spellCasting`,`spellCastingAbilityScore`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the pk of a deleted row, and IF NOT EXISTS lets
        // the statement run when the table is already there. The columns added by migrations are
        // part of this statement too.
        return "CREATE TABLE IF NOT EXISTS `PlayerClass`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `level` INTEGER, `subclass` TEXT,"
                + " `classType` TEXT, `spellCasting` TEXT, `spellCastingAbilityScore` TEXT, `encounterId` INTEGER, `name` TEXT,"
                + " `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Filled by bindToDeleteStatement.
        return "DELETE FROM `PlayerClass` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is omitted so that AUTOINCREMENT assigns it.
        return "INSERT INTO `PlayerClass`(`level`,`subclass`,`classType`,`spellCasting`,`spellCastingAbilityScore`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayerClass` SET `pk`=?,`level`=?,`subclass`=?,`classType`=?,`spellCasting`=?,`spellCastingAbilityScore`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`PlayerClass`";
    }

    /**
     * Uses name(), not toString(). For SpellCasting, toString gives the label "Full", which
     * Enum.valueOf in enumValue would not accept.
     */
    private static String enumName(Enum<?> value) {
        return value == null ? null : value.name();
    }

    /**
     * A NULL column, or a name no constant has any more, reads back as null.
     */
    private static <E extends Enum<E>> E enumValue(Class<E> enumClass, String name) {
        // Enum.valueOf throws NullPointerException for a null name, and the catch below handles
        // only IllegalArgumentException, so null has to be handled here first.
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
