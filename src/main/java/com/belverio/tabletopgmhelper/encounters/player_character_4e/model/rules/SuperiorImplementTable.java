package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import property.Property2;
import property.Column;

import table.TableAdapter;

import database.DatabaseStatement;
import database.DatabaseTransaction;
import database.FlowCursor;

import query.ConditionGroup;
import query.DatabaseQueryFactory;

import loader.ListModelLoader;
import loader.ListModelLoaderImpl;

/**
 * Maps SuperiorImplement to the `SuperiorImplement` table. Every column except id is TEXT, so
 * weight and gold are stored as strings.
 */
public final class SuperiorImplementTable extends TableAdapter<SuperiorImplement> {

	public static final Column<Integer> ID = new Column<>(SuperiorImplement.class, "id");
	public static final Column<String> NAME = new Column<>(SuperiorImplement.class, "name");
	public static final Column<String> SOURCE = new Column<>(SuperiorImplement.class, "source");
	public static final Column<String> INTERNAL_ID = new Column<>(SuperiorImplement.class, "internalId");
	public static final Column<String> WEIGHT = new Column<>(SuperiorImplement.class, "weight");
	public static final Column<String> GOLD = new Column<>(SuperiorImplement.class, "gold");
	public static final Column<String> WEAPON_EQUIV = new Column<>(SuperiorImplement.class, "weaponEquiv");
	public static final Column<String> IMPLEMENT_GROUP = new Column<>(SuperiorImplement.class, "implementGroup");
	public static final Column<String> PROPERTIES = new Column<>(SuperiorImplement.class, "properties");
	public static final Column<String> DAMAGE_TYPE = new Column<>(SuperiorImplement.class, "damageType");
	public static final Column<String> ITEM_SLOT = new Column<>(SuperiorImplement.class, "itemSlot");
	public static final Column<String> DESCRIPTION = new Column<>(SuperiorImplement.class, "description");

	/**
	 * Same order as the columns in the insert-with-id query: id first, description last.
	 */
	public static final Property2[] ALL_PROPERTIES = new Property2[] { ID, NAME, SOURCE, INTERNAL_ID, WEIGHT, GOLD,
			WEAPON_EQUIV, IMPLEMENT_GROUP, PROPERTIES, DAMAGE_TYPE, ITEM_SLOT, DESCRIPTION };

	public SuperiorImplementTable(DatabaseDefinition config) {
		super(config);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, SuperiorImplement model) {
		// Only this path puts the id. bindToInsertValues leaves it out, so a plain insert lets the
		// table assign one.
		contentValues.put("`id`", model.id);

		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, SuperiorImplement model) {
		// The delete query has a single placeholder, the id in its WHERE clause.
		statement.bindLong(1, model.id);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, SuperiorImplement model, int start) {
		// Positions are offset by start. With start 0 they fill the 11 placeholders of
		// getInsertQuery. With start 1 they fill slots 2 to 12 of getInsertWithIdQuery, after the
		// id in slot 1. Adding a column means changing both queries and this order together.
		statement.bindStringOrNull(start + 1, model.name);
		statement.bindStringOrNull(start + 2, model.source);
		statement.bindStringOrNull(start + 3, model.internalId);
		statement.bindStringOrNull(start + 4, model.getWeight());
		statement.bindStringOrNull(start + 5, model.getGold());
		statement.bindStringOrNull(start + 6, model.getWeaponEquiv());
		statement.bindStringOrNull(start + 7, model.getImplementGroup());
		statement.bindStringOrNull(start + 8, model.getProperties());
		statement.bindStringOrNull(start + 9, model.getDamageType());
		statement.bindStringOrNull(start + 10, model.getItemSlot());
		statement.bindStringOrNull(start + 11, model.getDescription());
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, SuperiorImplement model) {
		contentValues.put("`name`", model.name);
		contentValues.put("`source`", model.source);
		contentValues.put("`internalId`", model.internalId);
		contentValues.put("`weight`", model.getWeight());
		contentValues.put("`gold`", model.getGold());
		contentValues.put("`weaponEquiv`", model.getWeaponEquiv());
		contentValues.put("`implementGroup`", model.getImplementGroup());
		contentValues.put("`properties`", model.getProperties());
		contentValues.put("`damageType`", model.getDamageType());
		contentValues.put("`itemSlot`", model.getItemSlot());
		contentValues.put("`description`", model.getDescription());
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, SuperiorImplement model) {
		statement.bindLong(1, model.id);
		// Slot 1 holds the id, so the other columns start at offset 1.
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, SuperiorImplement model) {
		// The update query has 13 placeholders: 12 SET values in column order, then the WHERE id.
		statement.bindLong(1, model.id);
		statement.bindStringOrNull(2, model.name);
		statement.bindStringOrNull(3, model.source);
		statement.bindStringOrNull(4, model.internalId);
		statement.bindStringOrNull(5, model.getWeight());
		statement.bindStringOrNull(6, model.getGold());
		statement.bindStringOrNull(7, model.getWeaponEquiv());
		statement.bindStringOrNull(8, model.getImplementGroup());
		statement.bindStringOrNull(9, model.getProperties());
		statement.bindStringOrNull(10, model.getDamageType());
		statement.bindStringOrNull(11, model.getItemSlot());
		statement.bindStringOrNull(12, model.getDescription());
		// Binding the same id here and in slot 1 matches the row by its current id and leaves that
		// id unchanged.
		statement.bindLong(13, model.id);
	}

	@Override
	public final boolean exists(SuperiorImplement model, DatabaseTransaction transaction) {
		// An id of 0 or below counts as never saved, and no count query is run.
		return model.id > 0 && DatabaseQueryFactory.selectCount().from(SuperiorImplement.class)
				.where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final Number getAutoIncrementingId(SuperiorImplement model) {
		return model.id;
	}

	@Override
	public final String getInsertWithIdQuery() {
		return "INSERT INTO `SuperiorImplement`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`weaponEquiv`,`implementGroup`,`properties`,`damageType`,`itemSlot`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreateTableQuery() {
		// With IF NOT EXISTS, running this on an existing table does nothing. AUTOINCREMENT keeps
		// SQLite from reusing ids of deleted rows.
		return "CREATE TABLE IF NOT EXISTS `SuperiorImplement`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `weaponEquiv` TEXT, `implementGroup` TEXT, `properties` TEXT, `damageType` TEXT, `itemSlot` TEXT, `description` TEXT)";
	}

	@Override
	public final String getDeleteQuery() {
		return "DELETE FROM `SuperiorImplement` WHERE `id`=?";
	}

	@Override
	public final String getInsertQuery() {
		return "INSERT INTO `SuperiorImplement`(`name`,`source`,`internalId`,`weight`,`gold`,`weaponEquiv`,`implementGroup`,`properties`,`damageType`,`itemSlot`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateQuery() {
		// Column order here must match the binding order in bindToUpdateStatement.
		return "UPDATE `SuperiorImplement` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`weaponEquiv`=?,`implementGroup`=?,`properties`=?,`damageType`=?,`itemSlot`=?,`description`=? WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`SuperiorImplement`";
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause(SuperiorImplement model) {
		ConditionGroup clause = ConditionGroup.clause();
		clause.and(ID.eq(model.id));
		return clause;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, SuperiorImplement model) {
		// Values are read by column name, so this order does not need to match the query order.
		model.id = cursor.getIntOrDefault("id");
		model.name = cursor.getStringOrDefault("name");
		model.source = cursor.getStringOrDefault("source");
		model.internalId = cursor.getStringOrDefault("internalId");
		model.setWeight(cursor.getStringOrDefault("weight"));
		model.setGold(cursor.getStringOrDefault("gold"));
		model.setWeaponEquiv(cursor.getStringOrDefault("weaponEquiv"));
		model.setImplementGroup(cursor.getStringOrDefault("implementGroup"));
		model.setProperties(cursor.getStringOrDefault("properties"));
		model.setDamageType(cursor.getStringOrDefault("damageType"));
		model.setItemSlot(cursor.getStringOrDefault("itemSlot"));
		model.setDescription(cursor.getStringOrDefault("description"));
	}

	@Override
	public final SuperiorImplement newInstance() {
		return new SuperiorImplement();
	}

	@Override
	public final void updateAutoIncrement(SuperiorImplement model, Number id) {
		// The id arrives as a Number and is narrowed to the model's int field.
		model.id = id.intValue();
	}

	@Override
	public final ListModelLoader<SuperiorImplement> createListModelLoader() {
		return new ListModelLoaderImpl<>();
	}

	@Override
	public final Class<SuperiorImplement> getModelClass() {
		return SuperiorImplement.class;
	}
}
