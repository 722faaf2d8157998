/*
 * Maps SuperiorImplement objects to and from the SuperiorImplement SQLite table through DBFlow's
 * ModelAdapter contract. The Property constants name each column for typed queries, and the
 * query-string methods supply the SQL. The bind methods fill each statement's placeholders in the
 * same column order those strings list. Reading runs the other way: loadFromCursor copies a row's
 * columns back onto a model that newInstance creates. The integer id column is the auto-increment
 * primary key and is the only key used for delete, update, exists and primary-condition lookups;
 * updateAutoIncrement writes the generated value back onto the model.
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
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;

public final class SuperiorImplementTable extends ModelAdapter<SuperiorImplement> {

	public static final Property<Integer> ID = new Property<>(SuperiorImplement.class, "id");
	public static final Property<String> NAME = new Property<>(SuperiorImplement.class, "name");
	public static final Property<String> SOURCE = new Property<>(SuperiorImplement.class, "source");
	public static final Property<String> INTERNAL_ID = new Property<>(SuperiorImplement.class, "internalId");
	public static final Property<String> WEIGHT = new Property<>(SuperiorImplement.class, "weight");
	public static final Property<String> GOLD = new Property<>(SuperiorImplement.class, "gold");
	public static final Property<String> WEAPON_EQUIV = new Property<>(SuperiorImplement.class, "weaponEquiv");
	public static final Property<String> IMPLEMENT_GROUP = new Property<>(SuperiorImplement.class, "implementGroup");
	public static final Property<String> PROPERTIES = new Property<>(SuperiorImplement.class, "properties");
	public static final Property<String> DAMAGE_TYPE = new Property<>(SuperiorImplement.class, "damageType");
	public static final Property<String> ITEM_SLOT = new Property<>(SuperiorImplement.class, "itemSlot");
	public static final Property<String> DESCRIPTION = new Property<>(SuperiorImplement.class, "description");

	/**
	 * Lists the twelve columns in the same order as the creation and compiled-insert queries, with
	 * id first.
	 */
	public static final Property[] ALL_PROPERTIES = new Property[] { ID, NAME, SOURCE, INTERNAL_ID, WEIGHT, GOLD,
			WEAPON_EQUIV, IMPLEMENT_GROUP, PROPERTIES, DAMAGE_TYPE, ITEM_SLOT, DESCRIPTION };

	public SuperiorImplementTable(DatabaseDefinition config) {
		super(config);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, SuperiorImplement model) {
		// Unlike bindToInsertValues, this variant includes the id, so the values can address an
		// existing row; the other eleven columns are added by delegating rather than repeating
		// them.
		contentValues.put("`id`", model.id);

		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, SuperiorImplement model) {
		// Index 1 is the single placeholder in getDeleteStatementQuery's WHERE `id`=?.
		statement.bindLong(1, model.id);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, SuperiorImplement model, int start) {
		// The start offset shifts all eleven non-id placeholders. With start 0, name lands at
		// index 1, which fits the eleven-placeholder getInsertStatementQuery. With start 1, as
		// bindToStatement passes, it lands at index 2 after the id. Null strings are bound as SQL
		// NULL.
		statement.bindStringOrNull(start + 1, model.name);
		statement.bindStringOrNull(start + 2, model.source);
		statement.bindStringOrNull(start + 3, model.internalId);
		// From weight onward the values come through getters rather than fields; their order must
		// keep matching the column lists in the query strings.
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
		// Leaves out id so the database's AUTOINCREMENT assigns it on insert.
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
		// Fills the twelve-placeholder getCompiledStatementQuery: id goes to index 1, then the
		// shared binder with offset 1 puts the other columns at indexes 2 through 12.
		statement.bindLong(1, model.id);
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, SuperiorImplement model) {
		// getUpdateStatementQuery has thirteen placeholders. Indexes 1 to 12 rewrite every column
		// including id, and index 13 is the WHERE key, so the same id is bound twice and the row
		// keeps its key.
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
		statement.bindLong(13, model.id);
	}

	@Override
	public final boolean exists(SuperiorImplement model, DatabaseWrapper transaction) {
		// An id of zero or less counts as not stored, and no query runs; otherwise a COUNT query
		// on the primary-key clause decides.
		return model.id > 0 && SQLite.selectCountOf().from(SuperiorImplement.class)
				.where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final Number getAutoIncrementingId(SuperiorImplement model) {
		// Returning the id as a Number lets the adapter read the key of a saved model.
		return model.id;
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `SuperiorImplement`(`id`,`name`,`source`,`internalId`,`weight`,`gold`,`weaponEquiv`,`implementGroup`,`properties`,`damageType`,`itemSlot`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// id is the only INTEGER column; weight, gold and the other descriptive values are stored
		// as TEXT, matching their String properties.
		return "CREATE TABLE IF NOT EXISTS `SuperiorImplement`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `weaponEquiv` TEXT, `implementGroup` TEXT, `properties` TEXT, `damageType` TEXT, `itemSlot` TEXT, `description` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `SuperiorImplement` WHERE `id`=?";
	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `SuperiorImplement`(`name`,`source`,`internalId`,`weight`,`gold`,`weaponEquiv`,`implementGroup`,`properties`,`damageType`,`itemSlot`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `SuperiorImplement` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`weight`=?,`gold`=?,`weaponEquiv`=?,`implementGroup`=?,`properties`=?,`damageType`=?,`itemSlot`=?,`description`=? WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`SuperiorImplement`";
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(SuperiorImplement model) {
		// Builds a one-condition group, id equal to the model's id, which exists uses as its WHERE
		// clause.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(ID.eq(model.id));
		return clause;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, SuperiorImplement model) {
		// Columns are read by name, not position, so the cursor's column order doesn't matter;
		// each OrDefault getter gives a default instead of failing when a column is missing or
		// null.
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
		// The generated key arrives as a Number and is narrowed to int to fit the id field.
		model.id = id.intValue();
	}

	@Override
	public final ListModelLoader<SuperiorImplement> createListModelLoader() {
		// The loader is built for this adapter's model class, so query results become
		// SuperiorImplement objects.
		return new ListModelLoader<>(getModelClass());
	}

	@Override
	public final Class<SuperiorImplement> getModelClass() {
		return SuperiorImplement.class;
	}
}
