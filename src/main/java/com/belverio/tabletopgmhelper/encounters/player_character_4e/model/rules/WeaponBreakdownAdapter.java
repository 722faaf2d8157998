/*
 * Maps WeaponBreakdown objects to and from rows of the WeaponBreakdown SQLite table through
 * DBFlow's ModelAdapter contract. Static Property objects name each column for query building, and
 * allProperties lists them in table column order. Writes go through the bind methods, whose
 * parameter positions must match the placeholder order of the SQL strings returned near the end of
 * the class. Reads go through loadFromCursor. The integer pk is the auto-incremented primary key:
 * updateAutoIncrement stores the id an insert produced, and exists, delete and update all find the
 * row by it. Boolean fields are stored as 1 or 0 in INTEGER columns.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WeaponBreakdownAdapter extends ModelAdapter<WeaponBreakdown> {
    /**
     * Column handle for the primary key; getPrimaryConditionClause builds its equality test from
     * it, and it is the first entry of allProperties.
     */
    public static final Property<Integer> pkProperty;

    static {
        // Each Property pairs the model class with a column name spelled exactly as in
        // getCreationQuery; a misspelled name here would build queries against a column the table
        // does not have.
        pkProperty = new Property<>(WeaponBreakdown.class, "pk");

        weaponItemTakenIdProperty = new Property<>(WeaponBreakdown.class, "weaponItemTakenId");

        typeProperty = new Property<>(WeaponBreakdown.class, "type");

        abilityScoreProperty = new Property<>(WeaponBreakdown.class, "abilityScore");

        enhancementProperty = new Property<>(WeaponBreakdown.class, "enhancement");

        enhOverriddenProperty = new Property<>(WeaponBreakdown.class, "enhOverridden");

        weaponProficiencyBonusProperty = new Property<>(WeaponBreakdown.class, "weaponProficiencyBonus");

        attackFeatBonusProperty = new Property<>(WeaponBreakdown.class, "attackFeatBonus");

        attackFeatPerTierProperty = new Property<>(WeaponBreakdown.class, "attackFeatPerTier");

        damageFeatBonusProperty = new Property<>(WeaponBreakdown.class, "damageFeatBonus");

        damageFeatPerTierProperty = new Property<>(WeaponBreakdown.class, "damageFeatPerTier");

        attackMiscBonusProperty = new Property<>(WeaponBreakdown.class, "attackMiscBonus");

        damageMiscBonusProperty = new Property<>(WeaponBreakdown.class, "damageMiscBonus");

        damageAbilityScoreOverriddenProperty = new Property<>(WeaponBreakdown.class, "damageAbilityScoreOverridden");

        damageAbilityScoreProperty = new Property<>(WeaponBreakdown.class, "damageAbilityScore");

        isProficientProperty = new Property<>(WeaponBreakdown.class, "isProficient");

        offHandProperty = new Property<>(WeaponBreakdown.class, "offHand");

        implementForcedProperty = new Property<>(WeaponBreakdown.class, "implementForced");

        userDescriptionProperty = new Property<>(WeaponBreakdown.class, "userDescription");

        encounterIdProperty = new Property<>(WeaponBreakdown.class, "encounterId");

        nameProperty = new Property<>(WeaponBreakdown.class, "name");

        descriptionProperty = new Property<>(WeaponBreakdown.class, "description");

        iconIdProperty = new Property<>(WeaponBreakdown.class, "iconId");

        // Qualified names, since the fields are declared below this block.
        allProperties = new IProperty[]{WeaponBreakdownAdapter.pkProperty, WeaponBreakdownAdapter.weaponItemTakenIdProperty, WeaponBreakdownAdapter.typeProperty, WeaponBreakdownAdapter.abilityScoreProperty, WeaponBreakdownAdapter.enhancementProperty, WeaponBreakdownAdapter.enhOverriddenProperty, WeaponBreakdownAdapter.weaponProficiencyBonusProperty, WeaponBreakdownAdapter.attackFeatBonusProperty, WeaponBreakdownAdapter.attackFeatPerTierProperty, WeaponBreakdownAdapter.damageFeatBonusProperty, WeaponBreakdownAdapter.damageFeatPerTierProperty, WeaponBreakdownAdapter.attackMiscBonusProperty, WeaponBreakdownAdapter.damageMiscBonusProperty, WeaponBreakdownAdapter.damageAbilityScoreOverriddenProperty, WeaponBreakdownAdapter.damageAbilityScoreProperty, WeaponBreakdownAdapter.isProficientProperty, WeaponBreakdownAdapter.offHandProperty, WeaponBreakdownAdapter.implementForcedProperty, WeaponBreakdownAdapter.userDescriptionProperty, WeaponBreakdownAdapter.encounterIdProperty, WeaponBreakdownAdapter.nameProperty, WeaponBreakdownAdapter.descriptionProperty, WeaponBreakdownAdapter.iconIdProperty};

    }

    public static final Property<Integer> weaponItemTakenIdProperty;

    public static final Property<String> typeProperty;

    public static final Property<String> abilityScoreProperty;

    public static final Property<Integer> enhancementProperty;

    /**
     * Boolean handles such as this one refer to INTEGER columns holding 1 or 0, as
     * getCreationQuery declares.
     */
    public static final Property<Boolean> enhOverriddenProperty;

    public static final Property<Integer> weaponProficiencyBonusProperty;

    public static final Property<Integer> attackFeatBonusProperty;

    public static final Property<Boolean> attackFeatPerTierProperty;

    public static final Property<Integer> damageFeatBonusProperty;

    public static final Property<Boolean> damageFeatPerTierProperty;

    public static final Property<Integer> attackMiscBonusProperty;

    public static final Property<Integer> damageMiscBonusProperty;

    public static final Property<Boolean> damageAbilityScoreOverriddenProperty;

    public static final Property<String> damageAbilityScoreProperty;

    public static final Property<Boolean> isProficientProperty;

    public static final Property<Boolean> offHandProperty;

    public static final Property<Boolean> implementForcedProperty;

    public static final Property<String> userDescriptionProperty;

    public static final Property<Integer> encounterIdProperty;

    public static final Property<String> nameProperty;

    public static final Property<String> descriptionProperty;

    public static final Property<String> iconIdProperty;

    /**
     * Every column handle, 23 in all with pk first, in the same order as the columns of
     * getCreationQuery and getCompiledStatementQuery. A new column needs an entry here as well as
     * matching changes in every bind method, loadFromCursor and each SQL string.
     */
    public static final IProperty[] allProperties;

    /**
     * Takes the definition of the database that owns this table and passes it up to ModelAdapter
     * unchanged.
     */
    public WeaponBreakdownAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, WeaponBreakdown model) {
        // pk is put here and not in bindToInsertValues, so the insert path can leave the key out
        // and let SQLite assign it, while this full variant carries the model's current key.
        contentValues.put("`pk`", model.pk);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, WeaponBreakdown model) {
        // Fills the single placeholder of getDeleteStatementQuery, so only the row with this pk is
        // removed.
        statement.bindLong(1, model.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, WeaponBreakdown model, int start) {
        // Positions are offset by start. With start 0 the 22 values fill placeholders 1 to 22 of
        // getInsertStatementQuery, which has no pk. With start 1, as bindToStatement passes, they
        // fill 2 to 23 behind pk. The order must follow the column list of those queries exactly,
        // or values land in the wrong columns.
        statement.bindLong(start + 1, model.weaponItemTakenId);
        // bindStringOrNull binds SQL NULL for a null string, so the TEXT columns can hold NULL
        // rather than the call failing.
        statement.bindStringOrNull(start + 2, model.type);
        statement.bindStringOrNull(start + 3, model.abilityScore);
        statement.bindLong(start + 4, model.enhancement);
        // Booleans go in as 1 or 0, the form loadFromCursor reads back with getBoolean.
        statement.bindLong(start + 5, model.enhOverridden ? 1L : 0L);
        statement.bindLong(start + 6, model.weaponProficiencyBonus);
        statement.bindLong(start + 7, model.attackFeatBonus);
        statement.bindLong(start + 8, model.attackFeatPerTier ? 1L : 0L);
        statement.bindLong(start + 9, model.damageFeatBonus);
        statement.bindLong(start + 10, model.damageFeatPerTier ? 1L : 0L);
        statement.bindLong(start + 11, model.attackMiscBonus);
        statement.bindLong(start + 12, model.damageMiscBonus);
        statement.bindLong(start + 13, model.damageAbilityScoreOverridden ? 1L : 0L);
        statement.bindStringOrNull(start + 14, model.damageAbilityScore);
        statement.bindLong(start + 15, model.isProficient ? 1L : 0L);
        statement.bindLong(start + 16, model.offHand ? 1L : 0L);
        statement.bindLong(start + 17, model.implementForced ? 1L : 0L);
        statement.bindStringOrNull(start + 18, model.userDescription);
        // The last four values are read through getters, while the rest of the model is read from
        // its fields directly.
        statement.bindLong(start + 19, model.getEncounterId());
        statement.bindStringOrNull(start + 20, model.getName());
        statement.bindStringOrNull(start + 21, model.getDescription());
        statement.bindStringOrNull(start + 22, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, WeaponBreakdown model) {
        // Same columns and order as bindToInsertStatement, keyed by backticked column name instead
        // of position. pk is absent, so an insert built from these values lets the database assign
        // the key.
        contentValues.put("`weaponItemTakenId`", model.weaponItemTakenId);
        contentValues.put("`type`", model.type);
        contentValues.put("`abilityScore`", model.abilityScore);
        contentValues.put("`enhancement`", model.enhancement);
        // Each boolean becomes the Integer 1 or 0 to match its INTEGER column.
        contentValues.put("`enhOverridden`", model.enhOverridden ? 1 : 0);
        contentValues.put("`weaponProficiencyBonus`", model.weaponProficiencyBonus);
        contentValues.put("`attackFeatBonus`", model.attackFeatBonus);
        contentValues.put("`attackFeatPerTier`", model.attackFeatPerTier ? 1 : 0);
        contentValues.put("`damageFeatBonus`", model.damageFeatBonus);
        contentValues.put("`damageFeatPerTier`", model.damageFeatPerTier ? 1 : 0);
        contentValues.put("`attackMiscBonus`", model.attackMiscBonus);
        contentValues.put("`damageMiscBonus`", model.damageMiscBonus);
        contentValues.put("`damageAbilityScoreOverridden`", model.damageAbilityScoreOverridden ? 1 : 0);
        contentValues.put("`damageAbilityScore`", model.damageAbilityScore);
        contentValues.put("`isProficient`", model.isProficient ? 1 : 0);
        contentValues.put("`offHand`", model.offHand ? 1 : 0);
        contentValues.put("`implementForced`", model.implementForced ? 1 : 0);
        contentValues.put("`userDescription`", model.userDescription);
        contentValues.put("`encounterId`", model.getEncounterId());
        contentValues.put("`name`", model.getName());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, WeaponBreakdown model) {
        // Fills the 23 placeholders of getCompiledStatementQuery: pk at 1, then every other column
        // shifted by one. Example: enhancement is bound at start + 4 = 5, its place in that column
        // list after pk, weaponItemTakenId, type and abilityScore.
        statement.bindLong(1, model.pk);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, WeaponBreakdown model) {
        // Placeholders 1 to 23 are the SET list of getUpdateStatementQuery, which includes pk, so
        // the key is rewritten with its own value; placeholder 24 is the WHERE key.
        statement.bindLong(1, model.pk);
        statement.bindLong(2, model.weaponItemTakenId);
        statement.bindStringOrNull(3, model.type);
        statement.bindStringOrNull(4, model.abilityScore);
        statement.bindLong(5, model.enhancement);
        statement.bindLong(6, model.enhOverridden ? 1L : 0L);
        statement.bindLong(7, model.weaponProficiencyBonus);
        statement.bindLong(8, model.attackFeatBonus);
        statement.bindLong(9, model.attackFeatPerTier ? 1L : 0L);
        statement.bindLong(10, model.damageFeatBonus);
        statement.bindLong(11, model.damageFeatPerTier ? 1L : 0L);
        statement.bindLong(12, model.attackMiscBonus);
        statement.bindLong(13, model.damageMiscBonus);
        statement.bindLong(14, model.damageAbilityScoreOverridden ? 1L : 0L);
        statement.bindStringOrNull(15, model.damageAbilityScore);
        statement.bindLong(16, model.isProficient ? 1L : 0L);
        statement.bindLong(17, model.offHand ? 1L : 0L);
        statement.bindLong(18, model.implementForced ? 1L : 0L);
        statement.bindStringOrNull(19, model.userDescription);
        statement.bindLong(20, model.getEncounterId());
        statement.bindStringOrNull(21, model.getName());
        statement.bindStringOrNull(22, model.getDescription());
        statement.bindStringOrNull(23, model.getIconId());
        // The WHERE key: the update touches only the row whose pk equals the model's current
        // value.
        statement.bindLong(24, model.pk);
    }

    @Override
    public final boolean exists(WeaponBreakdown model, DatabaseWrapper wrapper) {
        // A pk of 0 or less counts as not stored and returns false without running a query;
        // otherwise a count query for the row with this pk decides. Example: pk 0 gives false at
        // once, pk 7 gives true only if a row with pk 7 is present.
        return model.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf()
                .from(WeaponBreakdown.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(WeaponBreakdown model) {
        // The pk field doubles as the auto-increment id that ModelAdapter reads back.
        return model.pk;
    }

    @Override
    public final Class<WeaponBreakdown> getModelClass() {
        return WeaponBreakdown.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(WeaponBreakdown model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // Rows are identified by pk alone; exists builds its count query on this clause.
        clause.and(pkProperty.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, WeaponBreakdown model) {
        // getIntOrDefault and getStringOrDefault fall back to 0 or null when the column is absent
        // from the cursor or holds NULL, so a cursor with only some columns still loads.
        model.pk = cursor.getIntOrDefault("pk");
        model.weaponItemTakenId = cursor.getIntOrDefault("weaponItemTakenId");
        model.type = cursor.getStringOrDefault("type");
        model.abilityScore = cursor.getStringOrDefault("abilityScore");
        model.enhancement = cursor.getIntOrDefault("enhancement");
        // Booleans are read by hand: a missing column (index -1) or a NULL value yields false;
        // otherwise getBoolean reads the stored 1 or 0.
        int index_enhOverridden = cursor.getColumnIndex("enhOverridden");
        if (index_enhOverridden != -1 && !cursor.isNull(index_enhOverridden)) {
            model.enhOverridden = cursor.getBoolean(index_enhOverridden);
        } else {
            model.enhOverridden = false;
        }
        model.weaponProficiencyBonus = cursor.getIntOrDefault("weaponProficiencyBonus");
        model.attackFeatBonus = cursor.getIntOrDefault("attackFeatBonus");
        int index_attackFeatPerTier = cursor.getColumnIndex("attackFeatPerTier");
        if (index_attackFeatPerTier != -1 && !cursor.isNull(index_attackFeatPerTier)) {
            model.attackFeatPerTier = cursor.getBoolean(index_attackFeatPerTier);
        } else {
            model.attackFeatPerTier = false;
        }
        model.damageFeatBonus = cursor.getIntOrDefault("damageFeatBonus");
        int index_damageFeatPerTier = cursor.getColumnIndex("damageFeatPerTier");
        if (index_damageFeatPerTier != -1 && !cursor.isNull(index_damageFeatPerTier)) {
            model.damageFeatPerTier = cursor.getBoolean(index_damageFeatPerTier);
        } else {
            model.damageFeatPerTier = false;
        }
        model.attackMiscBonus = cursor.getIntOrDefault("attackMiscBonus");
        model.damageMiscBonus = cursor.getIntOrDefault("damageMiscBonus");
        int index_damageAbilityScoreOverridden = cursor.getColumnIndex("damageAbilityScoreOverridden");
        if (index_damageAbilityScoreOverridden != -1 && !cursor.isNull(index_damageAbilityScoreOverridden)) {
            model.damageAbilityScoreOverridden = cursor.getBoolean(index_damageAbilityScoreOverridden);
        } else {
            model.damageAbilityScoreOverridden = false;
        }
        model.damageAbilityScore = cursor.getStringOrDefault("damageAbilityScore");
        int index_isProficient = cursor.getColumnIndex("isProficient");
        if (index_isProficient != -1 && !cursor.isNull(index_isProficient)) {
            model.isProficient = cursor.getBoolean(index_isProficient);
        } else {
            model.isProficient = false;
        }
        int index_offHand = cursor.getColumnIndex("offHand");
        if (index_offHand != -1 && !cursor.isNull(index_offHand)) {
            model.offHand = cursor.getBoolean(index_offHand);
        } else {
            model.offHand = false;
        }
        int index_implementForced = cursor.getColumnIndex("implementForced");
        if (index_implementForced != -1 && !cursor.isNull(index_implementForced)) {
            model.implementForced = cursor.getBoolean(index_implementForced);
        } else {
            model.implementForced = false;
        }
        model.userDescription = cursor.getStringOrDefault("userDescription");
        // The last four columns go through setters, mirroring the getters used when binding.
        model.setEncounterId(cursor.getIntOrDefault("encounterId"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIconId(cursor.getStringOrDefault("iconId"));
    }

    @Override
    public final WeaponBreakdown newInstance() {
        // Supplies the empty object that loadFromCursor then fills.
        return new WeaponBreakdown();
    }

    @Override
    public final void updateAutoIncrement(WeaponBreakdown model, Number id) {
        // Stores the id the insert produced, narrowed from Number to int with intValue, so later
        // delete, update and exists calls find the new row by pk.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<WeaponBreakdown> createModelCache() {
        // Models of this table are cached in a SimpleMapCache.
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Insert that lists pk, with 23 placeholders filled by bindToStatement; unlike
        // getInsertStatementQuery it writes the key the model already holds.
        return "INSERT INTO `WeaponBreakdown`(`pk`,`weaponItemTakenId`,`type`,`abilityScore`,`enhancement`,`enhOverridden`,`weaponProficiencyBonus`,`attackFeatBonus`,`attackFeatPerTier`,`damageFeatBonus`,`damageFeatPerTier`,`attackMiscBonus`,`damageMiscBonus`,`damageAbilityScoreOverridden`,`damageAbilityScore`,`isProficient`,`offHand`,`implementForced`,`userDescription`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The column order here is the order shared by allProperties and the bind methods.
        // AUTOINCREMENT on pk gives a fresh key to inserts that omit it, and every boolean lives
        // in an INTEGER column.
        return "CREATE TABLE IF NOT EXISTS `WeaponBreakdown`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `weaponItemTakenId` INTEGER, `type` TEXT, `abilityScore` TEXT, `enhancement` INTEGER, `enhOverridden` INTEGER, `weaponProficiencyBonus` INTEGER, `attackFeatBonus` INTEGER, `attackFeatPerTier` INTEGER, `damageFeatBonus` INTEGER, `damageFeatPerTier` INTEGER, `attackMiscBonus` INTEGER, `damageMiscBonus` INTEGER, `damageAbilityScoreOverridden` INTEGER, `damageAbilityScore` TEXT, `isProficient` INTEGER, `offHand` INTEGER, `implementForced` INTEGER, `userDescription` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // One placeholder, filled with pk by bindToDeleteStatement.
        return "DELETE FROM `WeaponBreakdown` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits pk so the database assigns it; its 22 placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `WeaponBreakdown`(`weaponItemTakenId`,`type`,`abilityScore`,`enhancement`,`enhOverridden`,`weaponProficiencyBonus`,`attackFeatBonus`,`attackFeatPerTier`,`damageFeatBonus`,`damageFeatPerTier`,`attackMiscBonus`,`damageMiscBonus`,`damageAbilityScoreOverridden`,`damageAbilityScore`,`isProficient`,`offHand`,`implementForced`,`userDescription`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 24 placeholders: 23 SET values including pk, then the WHERE key, all bound by
        // bindToUpdateStatement.
        return "UPDATE `WeaponBreakdown` SET `pk`=?,`weaponItemTakenId`=?,`type`=?,`abilityScore`=?,`enhancement`=?,`enhOverridden`=?,`weaponProficiencyBonus`=?,`attackFeatBonus`=?,`attackFeatPerTier`=?,`damageFeatBonus`=?,`damageFeatPerTier`=?,`attackMiscBonus`=?,`damageMiscBonus`=?,`damageAbilityScoreOverridden`=?,`damageAbilityScore`=?,`isProficient`=?,`offHand`=?,`implementForced`=?,`userDescription`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        // Backticks quote the name the same way the SQL strings above do.
        return "`WeaponBreakdown`";
    }
}
