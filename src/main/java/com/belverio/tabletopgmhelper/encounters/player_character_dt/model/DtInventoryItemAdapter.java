/*
 * Maps DtInventoryItem objects to rows of the DtInventoryItem SQLite table through the DBFlow
 * ModelAdapter contract, in both directions. The bindTo methods copy model fields into
 * ContentValues or into positional statement arguments, and loadFromCursor copies a row back into
 * a model. Each binding lists the columns in the same order as the SQL strings at the end, so the
 * n-th bound value always meets the n-th placeholder. The auto-increment pk is left out of the
 * plain insert and written back through updateAutoIncrement, while exists, delete and update all
 * key on pk alone.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DtInventoryItemAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<DtInventoryItem> {
	/**
	 * Column handles named after the table's columns; PK is the one getPrimaryConditionClause uses
	 * to build the key condition.
	 */
	public static final Property<Integer> PK = new Property<Integer>(DtInventoryItem.class, "pk");

	public static final Property<Integer> ORDER = new Property<Integer>(DtInventoryItem.class, "order");

	public static final Property<String> TYPE = new Property<String>(DtInventoryItem.class, "type");

	public static final Property<String> SLOT_EQUIPPED = new Property<String>(DtInventoryItem.class, "slotEquipped");

	public static final Property<Integer> AMOUNT = new Property<Integer>(DtInventoryItem.class, "amount");

	public static final Property<Integer> ENCOUNTER_ID = new Property<Integer>(DtInventoryItem.class, "encounterId");

	public static final Property<String> NAME = new Property<String>(DtInventoryItem.class, "name");

	public static final Property<String> DESCRIPTION = new Property<String>(DtInventoryItem.class, "description");

	public static final Property<String> ICON_ID = new Property<String>(DtInventoryItem.class, "iconId");

	/**
	 * Lists every column in the same order as the CREATE TABLE statement, with pk first.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = { PK, ORDER, TYPE, SLOT_EQUIPPED, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public DtInventoryItemAdapter(DatabaseDefinition databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, DtInventoryItem model) {
		// Only this full variant writes pk; the shared insert values leave it out so that SQLite
		// can assign the key on insert.
		contentValues.put("`pk`", model.pk);

		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, DtInventoryItem model) {
		statement.bindLong(1, model.pk);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, DtInventoryItem model, int start) {
		// Positions are offset by start: with start 0 the eight values fill placeholders 1 to 8 of
		// getInsertStatementQuery, and with start 1, as bindToStatement passes, they fill 2 to 9
		// after pk.
		statement.bindLong(start + 1, model.getOrder());
		statement.bindStringOrNull(start + 2, model.type);
		statement.bindStringOrNull(start + 3, model.getSlotEquipped());
		statement.bindLong(start + 4, model.getAmount());
		statement.bindLong(start + 5, model.getEncounterId());
		statement.bindStringOrNull(start + 6, model.getName());
		statement.bindStringOrNull(start + 7, model.getDescription());
		statement.bindStringOrNull(start + 8, model.getIconId());
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, DtInventoryItem model) {
		// Keys keep the backtick quoting used in the SQL, which the order column needs because
		// ORDER is a reserved SQL word.
		contentValues.put("`order`", model.getOrder());
		contentValues.put("`type`", model.type);
		contentValues.put("`slotEquipped`", model.getSlotEquipped());
		contentValues.put("`amount`", model.getAmount());
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`name`", model.getName());
		contentValues.put("`description`", model.getDescription());
		contentValues.put("`iconId`", model.getIconId());
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, DtInventoryItem model) {
		// pk takes placeholder 1 of getCompiledStatementQuery, which is why the remaining columns
		// are bound from start 1.
		statement.bindLong(1, model.pk);
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, DtInventoryItem model) {
		// The update query sets pk along with the other columns, giving nine SET placeholders
		// before the WHERE key at 10; for pk 7 the row keyed 7 is rewritten with pk 7, so the key
		// stays the same.
		statement.bindLong(1, model.pk);
		statement.bindLong(2, model.getOrder());
		statement.bindStringOrNull(3, model.type);
		statement.bindStringOrNull(4, model.getSlotEquipped());
		statement.bindLong(5, model.getAmount());
		statement.bindLong(6, model.getEncounterId());
		statement.bindStringOrNull(7, model.getName());
		statement.bindStringOrNull(8, model.getDescription());
		statement.bindStringOrNull(9, model.getIconId());
		// Key for the WHERE clause of the update
		statement.bindLong(10, model.pk);
	}

	@Override
	public final boolean exists(DtInventoryItem model, DatabaseWrapper transaction) {
		// A pk of zero or less is treated as never saved and answers false without querying;
		// otherwise a count query on the pk condition decides.
		return model.pk > 0 && SQLite.selectCountOf().from(DtInventoryItem.class).where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final Number getAutoIncrementingId(DtInventoryItem model) {
		return model.pk;
	}

	@Override
	public final Class<DtInventoryItem> getModelClass() {
		return DtInventoryItem.class;
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(DtInventoryItem model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup _result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		_result.and(PK.eq(model.pk));
		return _result;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, DtInventoryItem model) {
		// Values are fetched by column name, so the cursor's column order does not matter; a
		// missing or NULL column takes the cursor's default for that type.
		model.pk = cursor.getIntOrDefault("pk");
		model.setOrder(cursor.getIntOrDefault("order"));
		model.type = cursor.getStringOrDefault("type");
		model.setSlotEquipped(cursor.getStringOrDefault("slotEquipped"));
		model.setAmount(cursor.getIntOrDefault("amount"));
		model.setEncounterId(cursor.getIntOrDefault("encounterId"));
		model.setName(cursor.getStringOrDefault("name"));
		model.setDescription(cursor.getStringOrDefault("description"));
		model.setIconId(cursor.getStringOrDefault("iconId"));
	}

	@Override
	public final DtInventoryItem newInstance() {
		return new DtInventoryItem();
	}

	@Override
	public final void updateAutoIncrement(DtInventoryItem model, Number value) {
		// The assigned row id arrives as a Number and is narrowed with intValue to fit the int pk
		// field.
		model.pk = value.intValue();
	}

	@Override
	public final com.raizlabs.android.dbflow.structure.cache.ModelCache<DtInventoryItem> createModelCache() {
		return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<DtInventoryItem>();
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Names pk explicitly, so it has nine placeholders and pairs with bindToStatement, unlike
		// the eight-placeholder getInsertStatementQuery.
		return "INSERT INTO `DtInventoryItem`(`pk`,`order`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// AUTOINCREMENT on pk lets SQLite assign the key whenever an insert omits it, and IF NOT
		// EXISTS makes a repeated run leave an existing table alone.
		return "CREATE TABLE IF NOT EXISTS `DtInventoryItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `type` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `DtInventoryItem` WHERE `pk`=?";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Leaves out pk so SQLite assigns it; its eight placeholders are filled by
		// bindToInsertStatement with start 0.
		return "INSERT INTO `DtInventoryItem`(`order`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `DtInventoryItem` SET `pk`=?,`order`=?,`type`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String getTableName() {
		return "`DtInventoryItem`";
	}
}
