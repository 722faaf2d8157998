/*
 * Maps magic item objects to rows of one SQLite table through DBFlow's model adapter hooks, in
 * both directions. Writes go through the bind methods, which fill statement placeholders or
 * content values in the exact column order of the matching SQL strings at the end of the class.
 * Reads go through loadFromCursor on an instance from newInstance. The integer id is the only key:
 * delete, update, exists and the primary condition all match on it, and updateAutoIncrement writes
 * back the id SQLite assigns after an insert.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps {@link MagicItem} to the `MagicItem` table: binds statements and content values and loads rows from a cursor.
 */
public final class MagicItemAdapter extends ModelAdapter<MagicItem> {

    @Override
    public final void bindToContentValues(ContentValues contentValues, MagicItem magicItem) {
        // The id goes in first, and the shared insert binding then adds the other 21 columns, so
        // the values cover all 22 table columns.
        contentValues.put("`id`", Integer.valueOf(magicItem.id));
        bindToInsertValues(contentValues, magicItem);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MagicItem magicItem) {
        // Index 1 is the only placeholder in the DELETE query, which is its WHERE id clause.
        statement.bindLong(1, magicItem.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MagicItem magicItem, int start) {
        statement.bindStringOrNull(start + 1, magicItem.name);
        statement.bindStringOrNull(start + 2, magicItem.source);
        statement.bindStringOrNull(start + 3, magicItem.internalId);
        statement.bindStringOrNull(start + 4, magicItem.nodesJson);
        statement.bindStringOrNull(start + 5, magicItem.getFlavor());
        statement.bindStringOrNull(start + 6, magicItem.getLevel());
        statement.bindStringOrNull(start + 7, magicItem.getGold());
        statement.bindStringOrNull(start + 8, magicItem.getMagicItemType());
        statement.bindStringOrNull(start + 9, magicItem.getTier());
        statement.bindStringOrNull(start + 10, magicItem.getArmor());
        statement.bindStringOrNull(start + 11, magicItem.getWeapon());
        statement.bindStringOrNull(start + 12, magicItem.getItemSlot());
        statement.bindStringOrNull(start + 13, magicItem.getRequirement());
        statement.bindStringOrNull(start + 14, magicItem.getCritical());
        statement.bindStringOrNull(start + 15, magicItem.getSpecial());
        statement.bindStringOrNull(start + 16, magicItem.getPower());
        statement.bindStringOrNull(start + 17, magicItem.getEnhancement());
        statement.bindStringOrNull(start + 18, magicItem.getGrantedPowers());
        statement.bindStringOrNull(start + 19, magicItem.getRarity());
        statement.bindStringOrNull(start + 20, magicItem.getProperty());
        // The boolean is stored as 1 or 0 because the isShield column is declared INTEGER.
        statement.bindLong(start + 21, magicItem.isShield() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MagicItem magicItem) {
        contentValues.put("`name`", magicItem.name);
        contentValues.put("`source`", magicItem.source);
        contentValues.put("`internalId`", magicItem.internalId);
        contentValues.put("`nodes`", magicItem.nodesJson);
        contentValues.put("`flavor`", magicItem.getFlavor());
        contentValues.put("`level`", magicItem.getLevel());
        contentValues.put("`gold`", magicItem.getGold());
        contentValues.put("`magicItemType`", magicItem.getMagicItemType());
        contentValues.put("`tier`", magicItem.getTier());
        contentValues.put("`armor`", magicItem.getArmor());
        contentValues.put("`weapon`", magicItem.getWeapon());
        contentValues.put("`itemSlot`", magicItem.getItemSlot());
        contentValues.put("`requirement`", magicItem.getRequirement());
        contentValues.put("`critical`", magicItem.getCritical());
        contentValues.put("`special`", magicItem.getSpecial());
        contentValues.put("`power`", magicItem.getPower());
        contentValues.put("`enhancement`", magicItem.getEnhancement());
        contentValues.put("`grantedPowers`", magicItem.getGrantedPowers());
        contentValues.put("`rarity`", magicItem.getRarity());
        contentValues.put("`property`", magicItem.getProperty());
        // Uses the same 1/0 encoding as the statement binding, so both write paths store identical
        // values.
        contentValues.put("`isShield`", Integer.valueOf(magicItem.isShield() ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, MagicItem magicItem) {
        // Fills the compiled INSERT that names id explicitly: id goes at 1, then the offset of 1
        // shifts every other column one slot right.
        statement.bindLong(1, magicItem.id);
        bindToInsertStatement(statement, magicItem, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MagicItem magicItem) {
        statement.bindLong(1, magicItem.id);
        statement.bindStringOrNull(2, magicItem.name);
        statement.bindStringOrNull(3, magicItem.source);
        statement.bindStringOrNull(4, magicItem.internalId);
        statement.bindStringOrNull(5, magicItem.nodesJson);
        statement.bindStringOrNull(6, magicItem.getFlavor());
        statement.bindStringOrNull(7, magicItem.getLevel());
        statement.bindStringOrNull(8, magicItem.getGold());
        statement.bindStringOrNull(9, magicItem.getMagicItemType());
        statement.bindStringOrNull(10, magicItem.getTier());
        statement.bindStringOrNull(11, magicItem.getArmor());
        statement.bindStringOrNull(12, magicItem.getWeapon());
        statement.bindStringOrNull(13, magicItem.getItemSlot());
        statement.bindStringOrNull(14, magicItem.getRequirement());
        statement.bindStringOrNull(15, magicItem.getCritical());
        statement.bindStringOrNull(16, magicItem.getSpecial());
        statement.bindStringOrNull(17, magicItem.getPower());
        statement.bindStringOrNull(18, magicItem.getEnhancement());
        statement.bindStringOrNull(19, magicItem.getGrantedPowers());
        statement.bindStringOrNull(20, magicItem.getRarity());
        statement.bindStringOrNull(21, magicItem.getProperty());
        statement.bindLong(22, magicItem.isShield() ? 1L : 0L);
        // This must match the id bound at index 1, or the UPDATE would move the row to a different
        // key.
        statement.bindLong(23, magicItem.id);
    }

    @Override
    public final boolean exists(MagicItem magicItem, DatabaseWrapper databaseTransaction) {
        return magicItem.id > 0 && SQLite.selectCountOf().from(MagicItem.class).where(getPrimaryConditionClause(magicItem)).hasData(databaseTransaction);
    }

    @Override
    public final Number getAutoIncrementingId(MagicItem magicItem) {
        return magicItem.id;
    }

    @Override
    public final Class<MagicItem> getModelClass() {
        return MagicItem.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MagicItem magicItem) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        conditionGroup.and(MagicItemAdapter.idColumn.eq(magicItem.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MagicItem magicItem) {
        magicItem.id = cursor.getIntOrDefault("id");
        magicItem.name = cursor.getStringOrDefault("name");
        magicItem.source = cursor.getStringOrDefault("source");
        magicItem.internalId = cursor.getStringOrDefault("internalId");
        magicItem.nodesJson = cursor.getStringOrDefault("nodes");
        magicItem.setFlavor(cursor.getStringOrDefault("flavor"));
        magicItem.setLevel(cursor.getStringOrDefault("level"));
        magicItem.setGold(cursor.getStringOrDefault("gold"));
        magicItem.setMagicItemType(cursor.getStringOrDefault("magicItemType"));
        magicItem.setTier(cursor.getStringOrDefault("tier"));
        magicItem.setArmor(cursor.getStringOrDefault("armor"));
        magicItem.setWeapon(cursor.getStringOrDefault("weapon"));
        magicItem.setItemSlot(cursor.getStringOrDefault("itemSlot"));
        magicItem.setRequirement(cursor.getStringOrDefault("requirement"));
        magicItem.setCritical(cursor.getStringOrDefault("critical"));
        magicItem.setSpecial(cursor.getStringOrDefault("special"));
        magicItem.setPower(cursor.getStringOrDefault("power"));
        magicItem.setEnhancement(cursor.getStringOrDefault("enhancement"));
        magicItem.setGrantedPowers(cursor.getStringOrDefault("grantedPowers"));
        magicItem.setRarity(cursor.getStringOrDefault("rarity"));
        magicItem.setProperty(cursor.getStringOrDefault("property"));
        // An index of -1 means the query did not select isShield. That case and a stored NULL both
        // fall back to false, so a partial projection still leaves the flag defined.
        int columnIndex = cursor.getColumnIndex("isShield");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            magicItem.setShield(cursor.getBoolean(columnIndex));
        } else {
            magicItem.setShield(false);
        }
    }

    @Override
    public final MagicItem newInstance() {
        MagicItem magicItem = new MagicItem();
        return magicItem;
    }

    @Override
    public final void updateAutoIncrement(MagicItem magicItem, Number number) {
        magicItem.id = number.intValue();
    }

    /**
     * The database definition is passed to DBFlow's base adapter, which uses it to reach the
     * database these statements run against.
     */
    public MagicItemAdapter(DatabaseDefinition manager) {
        super(manager);
    }

    @Override
    public final ModelSaver<MagicItem> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Typed column references for building DBFlow queries. Their names match the column names in
     * the SQL strings. The field-to-column pairing is only name-based, so the nodes column holds
     * nodesJson.
     */
    public static final Property<Integer> idColumn = new Property<>(MagicItem.class, "id");
    public static final Property<String> nameColumn = new Property<>(MagicItem.class, "name");
    public static final Property<String> sourceColumn = new Property<>(MagicItem.class, "source");
    public static final Property<String> internalIdColumn = new Property<>(MagicItem.class, "internalId");
    public static final Property<String> nodesColumn = new Property<>(MagicItem.class, "nodes");
    public static final Property<String> flavorColumn = new Property<>(MagicItem.class, "flavor");
    public static final Property<String> levelColumn = new Property<>(MagicItem.class, "level");
    public static final Property<String> goldColumn = new Property<>(MagicItem.class, "gold");
    public static final Property<String> magicItemTypeColumn = new Property<>(MagicItem.class, "magicItemType");
    public static final Property<String> tierColumn = new Property<>(MagicItem.class, "tier");
    public static final Property<String> armorColumn = new Property<>(MagicItem.class, "armor");
    public static final Property<String> weaponColumn = new Property<>(MagicItem.class, "weapon");
    public static final Property<String> itemSlotColumn = new Property<>(MagicItem.class, "itemSlot");
    public static final Property<String> requirementColumn = new Property<>(MagicItem.class, "requirement");
    public static final Property<String> criticalColumn = new Property<>(MagicItem.class, "critical");
    public static final Property<String> specialColumn = new Property<>(MagicItem.class, "special");
    public static final Property<String> powerColumn = new Property<>(MagicItem.class, "power");
    public static final Property<String> enhancementColumn = new Property<>(MagicItem.class, "enhancement");
    public static final Property<String> grantedPowersColumn = new Property<>(MagicItem.class, "grantedPowers");
    public static final Property<String> rarityColumn = new Property<>(MagicItem.class, "rarity");
    public static final Property<String> propertyColumn = new Property<>(MagicItem.class, "property");
    public static final Property<Boolean> isShieldColumn = new Property<>(MagicItem.class, "isShield");
    /**
     * Lists all 22 columns in the same order as the CREATE TABLE statement and the compiled
     * INSERT.
     */
    public static final Property[] allColumns = {idColumn, nameColumn, sourceColumn, internalIdColumn, nodesColumn, flavorColumn, levelColumn, goldColumn, magicItemTypeColumn, tierColumn, armorColumn, weaponColumn, itemSlotColumn, requirementColumn, criticalColumn, specialColumn, powerColumn, enhancementColumn, grantedPowersColumn, rarityColumn, propertyColumn, isShieldColumn};

    @Override
    public final String getUpdateStatementQuery() {
        // SET lists every column in table order, and WHERE id is the last placeholder. This layout
        // is what bindToUpdateStatement's indexes 1..23 rely on.
        return "UPDATE `MagicItem` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`flavor`=?,`level`=?,`gold`=?,`magicItemType`=?,`tier`=?,`armor`=?,`weapon`=?,`itemSlot`=?,`requirement`=?,`critical`=?,`special`=?,`power`=?,`enhancement`=?,`grantedPowers`=?,`rarity`=?,`property`=?,`isShield`=? WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // The name is returned with backticks already applied, in the same quoted form the SQL
        // strings use.
        return "`MagicItem`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id among its 22 columns, so a caller-supplied id is inserted as given.
        // bindToStatement fills it.
        return "INSERT INTO `MagicItem`(`id`,`name`,`source`,`internalId`,`nodes`,`flavor`,`level`,`gold`,`magicItemType`,`tier`,`armor`,`weapon`,`itemSlot`,`requirement`,`critical`,`special`,`power`,`enhancement`,`grantedPowers`,`rarity`,`property`,`isShield`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op. AUTOINCREMENT lets SQLite assign ids for
        // inserts that leave id out. Level and gold are TEXT, so they are stored as strings.
        return "CREATE TABLE IF NOT EXISTS `MagicItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT, `level` TEXT, `gold` TEXT, `magicItemType` TEXT, `tier` TEXT, `armor` TEXT, `weapon` TEXT, `itemSlot` TEXT, `requirement` TEXT, `critical` TEXT, `special` TEXT, `power` TEXT, `enhancement` TEXT, `grantedPowers` TEXT, `rarity` TEXT, `property` TEXT, `isShield` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is the id bound by bindToDeleteStatement.
        return "DELETE FROM `MagicItem` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id, so SQLite assigns a new one. The 21 placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `MagicItem`(`name`,`source`,`internalId`,`nodes`,`flavor`,`level`,`gold`,`magicItemType`,`tier`,`armor`,`weapon`,`itemSlot`,`requirement`,`critical`,`special`,`power`,`enhancement`,`grantedPowers`,`rarity`,`property`,`isShield`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
