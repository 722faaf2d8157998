package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import sql.ConditionGroup;
import sql.DatabaseQueryFactory;

import database.DatabaseCursor;
import database.DatabaseStatement;
import database.DatabaseTransaction;

/**
 * Maps PlayerCharacter4e rows to the `PlayerCharacter4e` table. The bind methods, cursor reads and
 * SQL strings below must all use the same column names and the same placeholder order.
 */
public final class PlayerCharacter4eTable extends adapter.ModelAdapter<PlayerCharacter4e> {
    public static final property.Column<Integer> pkProperty = new property.Column<>(PlayerCharacter4e.class, "pk");

    public static final property.Column<String> portraitFilePathProperty = new property.Column<>(PlayerCharacter4e.class, "portraitFilePath");

    public static final property.Column<String> classIdProperty = new property.Column<>(PlayerCharacter4e.class, "classId");

    public static final property.Column<Integer> levelProperty = new property.Column<>(PlayerCharacter4e.class, "level");

    public static final property.Column<Integer> orderProperty = new property.Column<>(PlayerCharacter4e.class, "order");

    public static final property.Column<String> nameProperty = new property.Column<>(PlayerCharacter4e.class, "name");

    public static final property.Column<String> descriptionProperty = new property.Column<>(PlayerCharacter4e.class, "description");

    public static final property.Column<String> iconIdProperty = new property.Column<>(PlayerCharacter4e.class, "iconId");

    /**
     * Lists the columns in the same order as getCreationQuery and getInsertWithIdQuery.
     */
    public static final property.BaseProperty[] allProperties = new property.BaseProperty[]{pkProperty, portraitFilePathProperty, classIdProperty, levelProperty, orderProperty, nameProperty, descriptionProperty, iconIdProperty};

    public PlayerCharacter4eTable(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final void bindToContentValuesWithId(ContentValues values, PlayerCharacter4e model) {
        values.put("`pk`", model.pk);
        bindToContentValues(values, model);
    }

    @Override
    public final void bindIdToStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        // Index 1 fills the only placeholder in getDeleteQuery, `pk`=?.
        statement.bindInteger(1, model.pk);
    }

    @Override
    public final void bindFieldsToStatement(DatabaseStatement statement, PlayerCharacter4e model, int startBindIndex) {
        // Indexes are offsets from startBindIndex. bindToInsertStatement passes 1, so
        // portraitFilePath lands at 2 and iconId at 8, after pk. With an offset of 0, the seven
        // values fit getInsertWithoutIdQuery's seven placeholders.
        statement.bindString(startBindIndex + 1, model.portraitFilePath);
        statement.bindString(startBindIndex + 2, model.getClassId());
        statement.bindInteger(startBindIndex + 3, model.getLevel());
        statement.bindInteger(startBindIndex + 4, model.getOrder());
        statement.bindString(startBindIndex + 5, model.getName());
        statement.bindString(startBindIndex + 6, model.getDescription());
        statement.bindString(startBindIndex + 7, model.getIconId());
    }

    @Override
    public final void bindToContentValues(ContentValues values, PlayerCharacter4e model) {
        values.put("`portraitFilePath`", model.portraitFilePath);
        values.put("`classId`", model.getClassId());
        values.put("`level`", model.getLevel());
        values.put("`order`", model.getOrder());
        values.put("`name`", model.getName());
        values.put("`description`", model.getDescription());
        values.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        statement.bindInteger(1, model.pk);
        bindFieldsToStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlayerCharacter4e model) {
        // pk is bound twice. Index 1 fills SET `pk`=? and index 9 fills WHERE `pk`=?. Both come
        // from the same field, so the row keeps its key.
        statement.bindInteger(1, model.pk);
        statement.bindString(2, model.portraitFilePath);
        statement.bindString(3, model.getClassId());
        statement.bindInteger(4, model.getLevel());
        statement.bindInteger(5, model.getOrder());
        statement.bindString(6, model.getName());
        statement.bindString(7, model.getDescription());
        statement.bindString(8, model.getIconId());
        statement.bindInteger(9, model.pk);
    }

    @Override
    public final boolean exists(PlayerCharacter4e model, DatabaseTransaction transaction) {
        // A pk of 0 or less counts as unsaved without querying the table, because SQLite
        // AUTOINCREMENT keys start at 1.
        return ((model.pk > 0) && DatabaseQueryFactory.selectCountOf().from(PlayerCharacter4e.class).where(getPrimaryKeyCondition(model)).hasData(transaction));
    }

    @Override
    public final Number getPrimaryKey(PlayerCharacter4e model) {
        return model.pk;
    }

    @Override
    public final Class<PlayerCharacter4e> getModelClass() {
        return PlayerCharacter4e.class;
    }

    @Override
    public final ConditionGroup getPrimaryKeyCondition(PlayerCharacter4e model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(pkProperty.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(DatabaseCursor cursor, PlayerCharacter4e model) {
        // Column labels must match getCreationQuery exactly, or the read finds no column.
        model.pk = cursor.readInt("pk");
        model.portraitFilePath = cursor.readString("portraitFilePath");
        model.setClassId(cursor.readString("classId"));
        model.setLevel(cursor.readInt("level"));
        model.setOrder(cursor.readInt("order"));
        model.setName(cursor.readString("name"));
        model.setDescription(cursor.readString("description"));
        model.setIconId(cursor.readString("iconId"));
    }

    @Override
    public final PlayerCharacter4e newInstance() {
        return new PlayerCharacter4e();
    }

    @Override
    public final void setAutoIncrementId(PlayerCharacter4e model, Number id) {
        // intValue() narrows the row id to int, so an id beyond int range would be truncated.
        model.pk = id.intValue();
    }

    @Override
    public final cache.QueryCache<PlayerCharacter4e> newListQueryCache() {
        return new cache.ListQueryCache<>();
    }

    @Override
    public final String getInsertWithIdQuery() {
        return "INSERT INTO `PlayerCharacter4e`(`pk`,`portraitFilePath`,`classId`,`level`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `order` must stay backtick-quoted in every query because ORDER is an SQL keyword.
        return "CREATE TABLE IF NOT EXISTS `PlayerCharacter4e`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `portraitFilePath` TEXT, `classId` TEXT, `level` INTEGER, `order` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteQuery() {
        return "DELETE FROM `PlayerCharacter4e` WHERE `pk`=?";
    }

    @Override
    public final String getInsertWithoutIdQuery() {
        return "INSERT INTO `PlayerCharacter4e`(`portraitFilePath`,`classId`,`level`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateQuery() {
        // Nine placeholders: eight SET values and then the WHERE key, matching
        // bindToUpdateStatement.
        return "UPDATE `PlayerCharacter4e` SET `pk`=?,`portraitFilePath`=?,`classId`=?,`level`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`PlayerCharacter4e`";
    }
}
