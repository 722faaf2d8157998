/*
 * Maps PlayerCharacter objects to and from the `PlayerCharacter` SQLite table for DBFlow's
 * ModelAdapter machinery. The Property constants name each column for typed queries. The bind
 * methods copy model fields into prepared statements or ContentValues in the exact placeholder
 * order of the matching query string, and loadFromCursor copies a result row back onto a model.
 * The primary key pk ties them together: updateAutoIncrement fills it after an insert, exists
 * tests it, and delete and update use it as their WHERE value.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class PlayerCharacterAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<PlayerCharacter> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "pk");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> portraitFilePathColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "portraitFilePath");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> hpColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "hp");

    /**
     * The column is named order, which is an SQL keyword, so every query string and ContentValues
     * key quotes column names in backticks.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> orderColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "order");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "name");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "description");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PlayerCharacter.class, "iconId");

    /**
     * Lists the columns in the same order as the CREATE TABLE and the compiled INSERT, with pk
     * first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] { pkColumn, portraitFilePathColumn, hpColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn };

    public PlayerCharacterAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PlayerCharacter model) {
        // Only this method adds pk, so ContentValues built by bindToInsertValues alone leave the
        // key out and let SQLite choose it.
        contentValues.put("`pk`", model.pk);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PlayerCharacter model) {
        // Index 1 is the single placeholder in getDeleteStatementQuery.
        statement.bindLong(1, model.pk);
    }

    /**
     * The start offset lets one binder serve two queries. With start 0 the six fields fill
     * placeholders 1 to 6 of getInsertStatementQuery; with start 1 they fill 2 to 7 of
     * getCompiledStatementQuery, after pk. Null strings are bound as SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PlayerCharacter model, int start) {
        statement.bindStringOrNull(start + 1, model.portraitFilePath);
        statement.bindLong(start + 2, model.getHp());
        statement.bindLong(start + 3, model.getOrder());
        statement.bindStringOrNull(start + 4, model.getName());
        statement.bindStringOrNull(start + 5, model.getDescription());
        statement.bindStringOrNull(start + 6, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PlayerCharacter model) {
        contentValues.put("`portraitFilePath`", model.portraitFilePath);
        contentValues.put("`hp`", model.getHp());
        contentValues.put("`order`", model.getOrder());
        contentValues.put("`name`", model.getName());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PlayerCharacter model) {
        // pk takes placeholder 1 of the compiled INSERT, so the remaining fields are shifted by
        // one through start = 1.
        statement.bindLong(1, model.pk);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PlayerCharacter model) {
        // The update query both sets pk and matches on it, so pk is bound twice: at placeholder 1
        // for SET and at placeholder 8 for WHERE.
        statement.bindLong(1, model.pk);
        statement.bindStringOrNull(2, model.portraitFilePath);
        statement.bindLong(3, model.getHp());
        statement.bindLong(4, model.getOrder());
        statement.bindStringOrNull(5, model.getName());
        statement.bindStringOrNull(6, model.getDescription());
        statement.bindStringOrNull(7, model.getIconId());
        statement.bindLong(8, model.pk);
    }

    @Override
    public final boolean exists(PlayerCharacter model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        // A pk of 0 or less counts as never saved, so the count query is skipped and false is
        // returned. Otherwise a row with the same pk must already exist.
        return (model.pk > 0) && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(PlayerCharacter.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(PlayerCharacter model) {
        return model.pk;
    }

    @Override
    public final Class<PlayerCharacter> getModelClass() {
        return PlayerCharacter.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PlayerCharacter model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // pk is the only key column, so this single equality identifies the row for exists.
        clause.and(pkColumn.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, PlayerCharacter model) {
        // getIntOrDefault and getStringOrDefault fall back to 0 and null when a column is missing
        // from the cursor or holds NULL. A partial projection therefore leaves default values
        // instead of failing.
        model.pk = cursor.getIntOrDefault("pk");
        model.portraitFilePath = cursor.getStringOrDefault("portraitFilePath");
        model.setHp(cursor.getIntOrDefault("hp"));
        model.setOrder(cursor.getIntOrDefault("order"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIconId(cursor.getStringOrDefault("iconId"));
    }

    @Override
    public final PlayerCharacter newInstance() {
        return new PlayerCharacter();
    }

    @Override
    public final void updateAutoIncrement(PlayerCharacter model, Number id) {
        // Receives the new row id after an insert; intValue narrows it to int because pk is an int
        // field.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PlayerCharacter> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery, this statement includes pk and pairs with
        // bindToStatement.
        return "INSERT INTO `PlayerCharacter`(`pk`,`portraitFilePath`,`hp`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes the statement harmless on a database that already has the table.
        // AUTOINCREMENT lets SQLite assign pk whenever an insert omits it.
        return "CREATE TABLE IF NOT EXISTS `PlayerCharacter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `hp` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayerCharacter` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is left out, so SQLite generates it. The six placeholders match bindToInsertStatement
        // with start 0.
        return "INSERT INTO `PlayerCharacter`(`portraitFilePath`,`hp`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The placeholders are pk, then the six data columns, then pk again for WHERE. This
        // matches the eight binds in bindToUpdateStatement.
        return "UPDATE `PlayerCharacter` SET `pk`=?,`portraitFilePath`=?,`hp`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`PlayerCharacter`";
    }

}
