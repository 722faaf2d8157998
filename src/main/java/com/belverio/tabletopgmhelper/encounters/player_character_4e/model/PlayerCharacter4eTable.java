/*
 * Maps PlayerCharacter4e objects to and from the `PlayerCharacter4e` SQLite table as a DBFlow
 * ModelAdapter. The SQL strings at the bottom fix the placeholder order, and each bind method
 * fills those slots from the model's fields and getters in the same column order. The pk column is
 * an AUTOINCREMENT key: the plain insert query leaves it out so SQLite picks it, and
 * updateAutoIncrement writes the new id back to the model. exists and getPrimaryConditionClause
 * use pk to find the row again, and loadFromCursor does the reverse mapping by reading each column
 * by name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class PlayerCharacter4eTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<PlayerCharacter4e> {
    /**
     * Typed column handles for building DBFlow queries against this table; each wraps the column
     * name exactly as the creation query spells it.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "pk");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> portraitFilePathProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "portraitFilePath");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> classIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "classId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> levelProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "level");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> orderProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "order");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "name");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "description");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter4e.class, "iconId");

    /**
     * Lists the columns in the same order as the creation query and the compiled insert query.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.Property[]{pkProperty, portraitFilePathProperty, classIdProperty, levelProperty, orderProperty, nameProperty, descriptionProperty, iconIdProperty};

    public PlayerCharacter4eTable(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final void bindToContentValues(ContentValues values, PlayerCharacter4e model) {
        // Puts the key first and then reuses the insert mapping, so a full-row ContentValues
        // differs from an insert one only by pk.
        values.put("`pk`", model.pk);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        // Fills the single placeholder of getDeleteStatementQuery, which is the WHERE `pk`=? test.
        statement.bindLong(1, model.pk);
    }

    /**
     * startBindIndex shifts every slot. With 0 the seven values fill slots 1 to 7 of
     * getInsertStatementQuery. bindToStatement passes 1, so pk sits in slot 1 and these fill slots
     * 2 to 8; for example, iconId lands at 1 + 7 = 8 of the compiled insert.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlayerCharacter4e model, int startBindIndex) {
        statement.bindStringOrNull(startBindIndex + 1, model.portraitFilePath);
        statement.bindStringOrNull(startBindIndex + 2, model.getClassId());
        // level and order are widened to long for binding, matching their INTEGER columns.
        statement.bindLong(startBindIndex + 3, model.getLevel());
        statement.bindLong(startBindIndex + 4, model.getOrder());
        statement.bindStringOrNull(startBindIndex + 5, model.getName());
        statement.bindStringOrNull(startBindIndex + 6, model.getDescription());
        statement.bindStringOrNull(startBindIndex + 7, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PlayerCharacter4e model) {
        values.put("`portraitFilePath`", model.portraitFilePath);
        values.put("`classId`", model.getClassId());
        values.put("`level`", model.getLevel());
        values.put("`order`", model.getOrder());
        values.put("`name`", model.getName());
        values.put("`description`", model.getDescription());
        values.put("`iconId`", model.getIconId());
    }

    /**
     * Pairs with getCompiledStatementQuery, which, unlike the plain insert, lists pk as its first
     * column.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        statement.bindLong(1, model.pk);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        // pk is bound twice: slot 1 sets the key column to its current value and slot 9 is the
        // WHERE test, so an update keeps the row's key and touches only that row.
        statement.bindLong(1, model.pk);
        statement.bindStringOrNull(2, model.portraitFilePath);
        statement.bindStringOrNull(3, model.getClassId());
        statement.bindLong(4, model.getLevel());
        statement.bindLong(5, model.getOrder());
        statement.bindStringOrNull(6, model.getName());
        statement.bindStringOrNull(7, model.getDescription());
        statement.bindStringOrNull(8, model.getIconId());
        statement.bindLong(9, model.pk);
    }

    @Override
    public final boolean exists(PlayerCharacter4e model, DatabaseWrapper transaction) {
        // A pk of zero or less counts as never stored and returns false without running a query.
        // Otherwise it counts the rows matching the primary clause and reports whether any exist.
        return ((model.pk > 0) && SQLite.selectCountOf().from(PlayerCharacter4e.class).where(getPrimaryConditionClause(model)).hasData(transaction));
    }

    @Override
    public final Number getAutoIncrementingId(PlayerCharacter4e model) {
        return model.pk;
    }

    @Override
    public final Class<PlayerCharacter4e> getModelClass() {
        return PlayerCharacter4e.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PlayerCharacter4e model) {
        // The clause tests pk alone, the only primary key column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(pkProperty.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PlayerCharacter4e model) {
        // Columns are looked up by name, so the cursor's column order does not matter. An absent
        // or null column gives the cursor's default value instead of failing.
        model.pk = cursor.getIntOrDefault("pk");
        model.portraitFilePath = cursor.getStringOrDefault("portraitFilePath");
        model.setClassId(cursor.getStringOrDefault("classId"));
        model.setLevel(cursor.getIntOrDefault("level"));
        model.setOrder(cursor.getIntOrDefault("order"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIconId(cursor.getStringOrDefault("iconId"));
    }

    @Override
    public final PlayerCharacter4e newInstance() {
        return new PlayerCharacter4e();
    }

    @Override
    public final void updateAutoIncrement(PlayerCharacter4e model, Number id) {
        // Stores the id assigned on insert; intValue narrows it to fit the int pk field.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PlayerCharacter4e> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eight placeholders in column order, filled by bindToStatement with pk first.
        return "INSERT INTO `PlayerCharacter4e`(`pk`,`portraitFilePath`,`classId`,`level`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `order` stays backtick-quoted here and in every other query because ORDER is an SQL
        // keyword.
        return "CREATE TABLE IF NOT EXISTS `PlayerCharacter4e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `classId` TEXT, `level` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayerCharacter4e` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is absent, so SQLite assigns the key. The seven placeholders are filled by
        // bindToInsertStatement with a start index of 0.
        return "INSERT INTO `PlayerCharacter4e`(`portraitFilePath`,`classId`,`level`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders with pk at both ends, matching bindToUpdateStatement.
        return "UPDATE `PlayerCharacter4e` SET `pk`=?,`portraitFilePath`=?,`classId`=?,`level`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks so it can be placed directly into SQL text.
        return "`PlayerCharacter4e`";
    }
}
