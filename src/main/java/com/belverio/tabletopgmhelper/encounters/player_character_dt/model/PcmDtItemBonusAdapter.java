/*
 * Maps PcmDtItemBonus objects to rows of the PcmDtItemBonus table through the DBFlow ModelAdapter
 * contract. The bindTo methods copy fields into ContentValues or positional statement arguments in
 * the same column order as the SQL strings, and loadFromCursor fills a model from a row by column
 * name. The auto-increment pk is omitted from the plain insert and set afterwards through
 * updateAutoIncrement, while delete, update and exists all identify a row by pk alone.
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

public final class PcmDtItemBonusAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<PcmDtItemBonus> {
	/**
	 * PK is the handle getPrimaryConditionClause compares against the model's pk.
	 */
	public static final Property<Integer> PK = new Property<Integer>(PcmDtItemBonus.class, "pk");

	public static final Property<Integer> ITEM_ID = new Property<Integer>(PcmDtItemBonus.class, "itemId");

	public static final Property<Integer> BONUS = new Property<Integer>(PcmDtItemBonus.class, "bonus");

	public static final Property<String> DEPENDENCY = new Property<String>(PcmDtItemBonus.class, "dependency");

	public static final Property<Integer> ENCOUNTER_ID = new Property<Integer>(PcmDtItemBonus.class, "encounterId");

	public static final Property<String> NAME = new Property<String>(PcmDtItemBonus.class, "name");

	public static final Property<String> DESCRIPTION = new Property<String>(PcmDtItemBonus.class, "description");

	public static final Property<String> ICON_ID = new Property<String>(PcmDtItemBonus.class, "iconId");

	/**
	 * Lists every column in the same order as the CREATE TABLE statement, with pk first.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = { PK, ITEM_ID, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public PcmDtItemBonusAdapter(DatabaseDefinition databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, PcmDtItemBonus model) {
		// Only this full variant writes pk; bindToInsertValues covers the other seven columns so
		// an insert can let SQLite pick the key.
		contentValues.put("`pk`", model.pk);

		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, PcmDtItemBonus model) {
		statement.bindLong(1, model.pk);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, PcmDtItemBonus model, int start) {
		// Positions are offset by start: with start 0 the seven values fill placeholders 1 to 7 of
		// getInsertStatementQuery, and with start 1, as bindToStatement passes, they fill 2 to 8
		// after pk.
		statement.bindLong(start + 1, model.itemId);
		statement.bindLong(start + 2, model.getBonus());
		statement.bindStringOrNull(start + 3, model.getDependency());
		statement.bindLong(start + 4, model.getEncounterId());
		statement.bindStringOrNull(start + 5, model.getName());
		statement.bindStringOrNull(start + 6, model.getDescription());
		statement.bindStringOrNull(start + 7, model.getIconId());
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, PcmDtItemBonus model) {
		// Writes exactly the seven non-key columns named in getInsertStatementQuery.
		contentValues.put("`itemId`", model.itemId);
		contentValues.put("`bonus`", model.getBonus());
		contentValues.put("`dependency`", model.getDependency());
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`name`", model.getName());
		contentValues.put("`description`", model.getDescription());
		contentValues.put("`iconId`", model.getIconId());
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, PcmDtItemBonus model) {
		// pk takes placeholder 1 of getCompiledStatementQuery, which is why the remaining columns
		// are bound from start 1.
		statement.bindLong(1, model.pk);
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, PcmDtItemBonus model) {
		// The update sets pk with the other columns, giving eight SET placeholders before the
		// WHERE key at 9; for pk 4 the row keyed 4 is rewritten with pk 4, so the key does not
		// move.
		statement.bindLong(1, model.pk);
		statement.bindLong(2, model.itemId);
		statement.bindLong(3, model.getBonus());
		statement.bindStringOrNull(4, model.getDependency());
		statement.bindLong(5, model.getEncounterId());
		statement.bindStringOrNull(6, model.getName());
		statement.bindStringOrNull(7, model.getDescription());
		statement.bindStringOrNull(8, model.getIconId());
		// Key for the WHERE clause of the update
		statement.bindLong(9, model.pk);
	}

	@Override
	public final boolean exists(PcmDtItemBonus model, DatabaseWrapper transaction) {
		// A pk of zero or less is treated as never saved and answers false without touching the
		// database; otherwise a count query on pk decides.
		return model.pk > 0 && SQLite.selectCountOf().from(PcmDtItemBonus.class).where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final Number getAutoIncrementingId(PcmDtItemBonus model) {
		return model.pk;
	}

	@Override
	public final Class<PcmDtItemBonus> getModelClass() {
		return PcmDtItemBonus.class;
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PcmDtItemBonus model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup _result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		_result.and(PK.eq(model.pk));
		return _result;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, PcmDtItemBonus model) {
		model.pk = cursor.getIntOrDefault("pk");
		// Each value is looked up by column name, so the order of columns in the cursor is
		// irrelevant; a missing or NULL column takes the cursor's default for that type.
		model.itemId = cursor.getIntOrDefault("itemId");
		model.setBonus(cursor.getIntOrDefault("bonus"));
		model.setDependency(cursor.getStringOrDefault("dependency"));
		model.setEncounterId(cursor.getIntOrDefault("encounterId"));
		model.setName(cursor.getStringOrDefault("name"));
		model.setDescription(cursor.getStringOrDefault("description"));
		model.setIconId(cursor.getStringOrDefault("iconId"));
	}

	@Override
	public final PcmDtItemBonus newInstance() {
		return new PcmDtItemBonus();
	}

	@Override
	public final void updateAutoIncrement(PcmDtItemBonus model, Number value) {
		// The assigned row id arrives as a Number and is narrowed with intValue to fit the int pk
		// field.
		model.pk = value.intValue();
	}

	@Override
	public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PcmDtItemBonus> createModelCache() {
		return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<PcmDtItemBonus>();
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Names pk explicitly, giving eight placeholders that bindToStatement fills.
		return "INSERT INTO `PcmDtItemBonus`(`pk`,`itemId`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// AUTOINCREMENT on pk lets SQLite assign the key when an insert omits it.
		return "CREATE TABLE IF NOT EXISTS `PcmDtItemBonus`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` INTEGER, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `PcmDtItemBonus` WHERE `pk`=?";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Leaves out pk so SQLite assigns it; bindToInsertStatement with start 0 fills its seven
		// placeholders.
		return "INSERT INTO `PcmDtItemBonus`(`itemId`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `PcmDtItemBonus` SET `pk`=?,`itemId`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String getTableName() {
		return "`PcmDtItemBonus`";
	}
}
