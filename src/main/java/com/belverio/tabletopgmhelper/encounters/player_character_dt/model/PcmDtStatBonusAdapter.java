/*
 * Maps PcmDtStatBonus objects to rows of a table named PcmDtStatBonusListItem, which differs from
 * the model class name. The bindTo methods write fields by position in the column order of the SQL
 * strings, and loadFromCursor reads a row back by column name. The auto-increment pk is left out
 * of the plain insert and set afterwards through updateAutoIncrement, and delete, update and
 * exists all match on pk alone.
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

public final class PcmDtStatBonusAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<PcmDtStatBonus> {
	/**
	 * PK is the handle getPrimaryConditionClause compares against the model's pk.
	 */
	public static final Property<Integer> PK = new Property<Integer>(PcmDtStatBonus.class, "pk");

	public static final Property<Integer> BONUS = new Property<Integer>(PcmDtStatBonus.class, "bonus");

	public static final Property<String> DEPENDENCY = new Property<String>(PcmDtStatBonus.class, "dependency");

	public static final Property<Integer> ENCOUNTER_ID = new Property<Integer>(PcmDtStatBonus.class, "encounterId");

	public static final Property<String> NAME = new Property<String>(PcmDtStatBonus.class, "name");

	public static final Property<String> DESCRIPTION = new Property<String>(PcmDtStatBonus.class, "description");

	public static final Property<String> ICON_ID = new Property<String>(PcmDtStatBonus.class, "iconId");

	/**
	 * Lists every column in the same order as the CREATE TABLE statement, with pk first.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = { PK, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public PcmDtStatBonusAdapter(DatabaseDefinition databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, PcmDtStatBonus model) {
		// Only this full variant writes pk; the shared insert values skip it so SQLite can assign
		// the key.
		contentValues.put("`pk`", model.pk);

		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, PcmDtStatBonus model) {
		statement.bindLong(1, model.pk);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, PcmDtStatBonus model, int start) {
		// Positions are offset by start: with start 0 the six values fill placeholders 1 to 6 of
		// getInsertStatementQuery, and with start 1, as bindToStatement passes, they fill 2 to 7
		// after pk.
		statement.bindLong(start + 1, model.getBonus());
		statement.bindStringOrNull(start + 2, model.getDependency());
		statement.bindLong(start + 3, model.getEncounterId());
		statement.bindStringOrNull(start + 4, model.getName());
		statement.bindStringOrNull(start + 5, model.getDescription());
		statement.bindStringOrNull(start + 6, model.getIconId());
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, PcmDtStatBonus model) {
		contentValues.put("`bonus`", model.getBonus());
		contentValues.put("`dependency`", model.getDependency());
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`name`", model.getName());
		contentValues.put("`description`", model.getDescription());
		contentValues.put("`iconId`", model.getIconId());
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, PcmDtStatBonus model) {
		// pk takes placeholder 1 of getCompiledStatementQuery, which is why the remaining columns
		// are bound from start 1.
		statement.bindLong(1, model.pk);
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, PcmDtStatBonus model) {
		// The update sets pk with the other columns, giving seven SET placeholders before the
		// WHERE key at 8; for pk 3 the row keyed 3 keeps pk 3.
		statement.bindLong(1, model.pk);
		statement.bindLong(2, model.getBonus());
		statement.bindStringOrNull(3, model.getDependency());
		statement.bindLong(4, model.getEncounterId());
		statement.bindStringOrNull(5, model.getName());
		statement.bindStringOrNull(6, model.getDescription());
		statement.bindStringOrNull(7, model.getIconId());
		// Key for the WHERE clause of the update
		statement.bindLong(8, model.pk);
	}

	@Override
	public final boolean exists(PcmDtStatBonus model, DatabaseWrapper transaction) {
		// A pk of zero or less is treated as never saved and answers false without a query;
		// otherwise a count query on pk decides.
		return model.pk > 0 && SQLite.selectCountOf().from(PcmDtStatBonus.class).where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final Number getAutoIncrementingId(PcmDtStatBonus model) {
		return model.pk;
	}

	@Override
	public final Class<PcmDtStatBonus> getModelClass() {
		return PcmDtStatBonus.class;
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PcmDtStatBonus model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup _result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		_result.and(PK.eq(model.pk));
		return _result;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, PcmDtStatBonus model) {
		// Values are fetched by column name, so cursor column order does not matter; a missing or
		// NULL column takes the cursor's default for that type.
		model.pk = cursor.getIntOrDefault("pk");
		model.setBonus(cursor.getIntOrDefault("bonus"));
		model.setDependency(cursor.getStringOrDefault("dependency"));
		model.setEncounterId(cursor.getIntOrDefault("encounterId"));
		model.setName(cursor.getStringOrDefault("name"));
		model.setDescription(cursor.getStringOrDefault("description"));
		model.setIconId(cursor.getStringOrDefault("iconId"));
	}

	@Override
	public final PcmDtStatBonus newInstance() {
		return new PcmDtStatBonus();
	}

	@Override
	public final void updateAutoIncrement(PcmDtStatBonus model, Number value) {
		// The assigned row id is narrowed with intValue to fit the int pk field.
		model.pk = value.intValue();
	}

	@Override
	public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PcmDtStatBonus> createModelCache() {
		return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<PcmDtStatBonus>();
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Every SQL string here targets PcmDtStatBonusListItem, the same name getTableName
		// returns, so a rename must change all of them together.
		return "INSERT INTO `PcmDtStatBonusListItem`(`pk`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// AUTOINCREMENT on pk lets SQLite assign the key whenever an insert omits it.
		return "CREATE TABLE IF NOT EXISTS `PcmDtStatBonusListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `PcmDtStatBonusListItem` WHERE `pk`=?";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Leaves out pk so SQLite assigns it; bindToInsertStatement with start 0 fills its six
		// placeholders.
		return "INSERT INTO `PcmDtStatBonusListItem`(`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `PcmDtStatBonusListItem` SET `pk`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String getTableName() {
		return "`PcmDtStatBonusListItem`";
	}
}
