/*
 * Reads and writes PowerTaken models in the `PowerTaken` SQLite table as a DBFlow ModelAdapter.
 * Column names come from the Property constants, and each SQL string lists the columns in one
 * fixed order. Every bind method has to follow that order slot by slot. The `used` flag is turned
 * into 1/0 on write and back into a boolean on read. The `nodes` column is filled from and loaded
 * into the nodesJson field. Inserts rely on AUTOINCREMENT for `id`, and the saver feeds the new id
 * back through updateAutoIncrement.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class PowerTakenAdapter extends ModelAdapter<PowerTaken> {
    public static final Property<Integer> idProperty;

    public static final Property<String> nameProperty;

    public static final Property<String> sourceProperty;

    public static final Property<String> internalIdProperty;

    /**
     * The column is called `nodes`, but every bind method and loadFromCursor move it to and from
     * the field nodesJson.
     */
    public static final Property<String> nodesProperty;

    public static final Property<Integer> encounterIdProperty;

    /**
     * A Boolean property over an INTEGER column that holds 1 or 0.
     */
    public static final Property<Boolean> usedProperty;

    public static final Property<String> flavorProperty;

    public static final Property<String> powerUsageProperty;

    public static final Property<String> displayProperty;

    public static final Property<String> keywordsProperty;

    public static final Property<String> actionTypeProperty;

    public static final Property<String> attackTypeProperty;

    public static final Property<String> powerTypeProperty;

    public static final Property<Integer> levelProperty;

    public static final Property<String> classIdProperty;

    public static final Property[] allProperties;

    static {
        // Sixteen properties, assigned while building the array, in the same order as
        // getCreationQuery.
        allProperties = new Property[]{idProperty = new Property<>(PowerTaken.class, "id"), nameProperty = new Property<>(PowerTaken.class, "name"), sourceProperty = new Property<>(PowerTaken.class, "source"), internalIdProperty = new Property<>(PowerTaken.class, "internalId"), nodesProperty = new Property<>(PowerTaken.class, "nodes"), encounterIdProperty = new Property<>(PowerTaken.class, "encounterId"), usedProperty = new Property<>(PowerTaken.class, "used"), flavorProperty = new Property<>(PowerTaken.class, "flavor"), powerUsageProperty = new Property<>(PowerTaken.class, "powerUsage"), displayProperty = new Property<>(PowerTaken.class, "display"), keywordsProperty = new Property<>(PowerTaken.class, "keywords"), actionTypeProperty = new Property<>(PowerTaken.class, "actionType"), attackTypeProperty = new Property<>(PowerTaken.class, "attackType"), powerTypeProperty = new Property<>(PowerTaken.class, "powerType"), levelProperty = new Property<>(PowerTaken.class, "level"), classIdProperty = new Property<>(PowerTaken.class, "classId")};
    }

    public PowerTakenAdapter(DatabaseDefinition definition) {
        super(definition);
    }

    /**
     * Fifteen keys go in, all but `id`. The first four come straight from fields and the rest from
     * getters.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, PowerTaken taken) {
        values.put("`name`", taken.name);
        values.put("`source`", taken.source);
        values.put("`internalId`", taken.internalId);
        values.put("`nodes`", taken.nodesJson);
        values.put("`encounterId`", taken.getEncounterId());
        // The boolean from isUsed becomes 1 or 0 because the `used` column is INTEGER.
        int used;
        if (taken.isUsed()) {
            used = 1;
        } else {
            used = 0;
        }

        values.put("`used`", used);
        values.put("`flavor`", taken.getFlavor());
        values.put("`powerUsage`", taken.getPowerUsage());
        values.put("`display`", taken.getDisplay());
        values.put("`keywords`", taken.getKeywords());
        values.put("`actionType`", taken.getActionType());
        values.put("`attackType`", taken.getAttackType());
        values.put("`powerType`", taken.getPowerType());
        values.put("`level`", taken.getLevel());
        values.put("`classId`", taken.getClassId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PowerTaken taken) {
        statement.bindLong(1, taken.id);
    }

    /**
     * Fifteen values fill start+1 to start+15. For example, with start 1 from bindToStatement,
     * `used` lands in slot 7 and `classId` in slot 16, matching getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PowerTaken taken, int start) {
        statement.bindStringOrNull(start + 1, taken.name);
        statement.bindStringOrNull(start + 2, taken.source);
        statement.bindStringOrNull(start + 3, taken.internalId);
        statement.bindStringOrNull(start + 4, taken.nodesJson);
        // getEncounterId returns an int that widens to long for bindLong.
        statement.bindLong(start + 5, taken.getEncounterId());
        long used;
        if (taken.isUsed()) {
            used = 1L;
        } else {
            used = 0L;
        }

        statement.bindLong(start + 6, used);
        statement.bindStringOrNull(start + 7, taken.getFlavor());
        statement.bindStringOrNull(start + 8, taken.getPowerUsage());
        statement.bindStringOrNull(start + 9, taken.getDisplay());
        statement.bindStringOrNull(start + 10, taken.getKeywords());
        statement.bindStringOrNull(start + 11, taken.getActionType());
        statement.bindStringOrNull(start + 12, taken.getAttackType());
        statement.bindStringOrNull(start + 13, taken.getPowerType());
        // level is the only other integer column. It is bound with bindLong rather than as a
        // string.
        statement.bindLong(start + 14, taken.getLevel());
        statement.bindStringOrNull(start + 15, taken.getClassId());
    }

    @Override
    public final boolean exists(PowerTaken taken, DatabaseWrapper wrapper) {
        boolean result;
        // Unsaved models whose id is 0 short-circuit to false. Otherwise one count query by
        // primary key decides the result.
        if (taken.id > 0 && SQLite.selectCountOf().from(PowerTaken.class).where(getPrimaryConditionClause(taken)).hasData(wrapper)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Class<PowerTaken> getModelClass() {
        return PowerTaken.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PowerTaken taken) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(taken.id));
        return clause;
    }

    /**
     * Each column is looked up by name, so the cursor's column order does not matter. Missing or
     * NULL string and int columns fall back to the cursor defaults.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, PowerTaken taken) {
        taken.id = cursor.getIntOrDefault("id");
        taken.name = cursor.getStringOrDefault("name");
        taken.source = cursor.getStringOrDefault("source");
        taken.internalId = cursor.getStringOrDefault("internalId");
        // The `nodes` text is stored back as the raw string in nodesJson.
        taken.nodesJson = cursor.getStringOrDefault("nodes");
        taken.setEncounterId(cursor.getIntOrDefault("encounterId"));
        // -1 means the cursor has no `used` column. That case and NULL both count as not used, so
        // the flag always gets a value.
        int columnIndex = cursor.getColumnIndex("used");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            taken.setUsed(cursor.getBoolean(columnIndex));
        } else {
            taken.setUsed(false);
        }
        taken.setFlavor(cursor.getStringOrDefault("flavor"));
        taken.setPowerUsage(cursor.getStringOrDefault("powerUsage"));
        taken.setDisplay(cursor.getStringOrDefault("display"));
        taken.setKeywords(cursor.getStringOrDefault("keywords"));
        taken.setActionType(cursor.getStringOrDefault("actionType"));
        taken.setAttackType(cursor.getStringOrDefault("attackType"));
        taken.setPowerType(cursor.getStringOrDefault("powerType"));
        taken.setLevel(cursor.getIntOrDefault("level"));
        taken.setClassId(cursor.getStringOrDefault("classId"));
    }

    @Override
    public final PowerTaken newInstance() {
        return new PowerTaken();
    }

    /**
     * Stores the row id reported after an insert, narrowed to int by intValue().
     */
    @Override
    public final void updateAutoIncrement(PowerTaken taken, Number number) {
        taken.id = number.intValue();
    }

    /**
     * The sixteen columns follow the allProperties order. `used` and `level` are INTEGER like
     * `encounterId`, and the rest besides `id` are TEXT.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PowerTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `encounterId` INTEGER, `used` INTEGER, `flavor` TEXT, `powerUsage` TEXT, `display` TEXT, `keywords` TEXT, `actionType` TEXT, `attackType` TEXT, `powerType` TEXT, `level` INTEGER, `classId` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `PowerTaken`(`name`,`source`,`internalId`,`nodes`,`encounterId`,`used`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Seventeen slots: 1 to 16 follow the SET list in creation order, and 17 is the WHERE id. The
     * id is written into its own column again, so the key does not change.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PowerTaken taken) {
        statement.bindLong(1, taken.id);
        statement.bindStringOrNull(2, taken.name);
        statement.bindStringOrNull(3, taken.source);
        statement.bindStringOrNull(4, taken.internalId);
        statement.bindStringOrNull(5, taken.nodesJson);
        statement.bindLong(6, taken.getEncounterId());
        long used;
        if (taken.isUsed()) {
            used = 1L;
        } else {
            used = 0L;
        }

        // Same 1/0 mapping as bindToInsertStatement, so a row reads the same after an insert or an
        // update.
        statement.bindLong(7, used);
        statement.bindStringOrNull(8, taken.getFlavor());
        statement.bindStringOrNull(9, taken.getPowerUsage());
        statement.bindStringOrNull(10, taken.getDisplay());
        statement.bindStringOrNull(11, taken.getKeywords());
        statement.bindStringOrNull(12, taken.getActionType());
        statement.bindStringOrNull(13, taken.getAttackType());
        statement.bindStringOrNull(14, taken.getPowerType());
        statement.bindLong(15, taken.getLevel());
        statement.bindStringOrNull(16, taken.getClassId());
        // The WHERE slot takes the current id, so only the row with that key is updated.
        statement.bindLong(17, taken.id);
    }

    /**
     * AutoIncrementModelSaver reads the key through this method. updateAutoIncrement writes it
     * back after an insert.
     */
    @Override
    public final Number getAutoIncrementingId(PowerTaken taken) {
        int id = taken.id;
        return Integer.valueOf(id);
    }

    /**
     * Includes `id`, unlike getInsertStatementQuery. bindToStatement fills its sixteen slots.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PowerTaken`(`id`,`name`,`source`,`internalId`,`nodes`,`encounterId`,`used`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The saver inserts through the statement without `id`, then gives the new row id to
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<PowerTaken> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PowerTaken` WHERE `id`=?";
    }

    /**
     * Puts `id` first, then the fifteen other columns through bindToInsertValues, for the
     * ContentValues that carry all sixteen columns.
     */
    @Override
    public final void bindToContentValues(ContentValues values, PowerTaken taken) {
        values.put("`id`", taken.id);
        bindToInsertValues(values, taken);
    }

    /**
     * The id takes slot 1, and bindToInsertStatement with start 1 fills slots 2 to 16 without
     * overlap.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, PowerTaken taken) {
        statement.bindLong(1, taken.id);
        bindToInsertStatement(statement, taken, 1);
    }

    @Override
    public final String getTableName() {
        return "`PowerTaken`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PowerTaken` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`encounterId`=?,`used`=?,`flavor`=?,`powerUsage`=?,`display`=?,`keywords`=?,`actionType`=?,`attackType`=?,`powerType`=?,`level`=?,`classId`=? WHERE `id`=?";
    }
}
