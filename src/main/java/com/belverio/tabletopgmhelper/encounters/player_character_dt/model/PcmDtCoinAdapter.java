/*
 * Maps PcmDtCoin objects to the PcmDtCoin table, where a row is identified by the pair of
 * encounterId and type rather than by a generated key. The bind methods write fields by position
 * in the same column order as the SQL strings, and loadFromCursor reads them back by column name.
 * With no auto-increment column, inserts carry all four columns, and delete, update and exists all
 * match on both key parts together.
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

public final class PcmDtCoinAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<PcmDtCoin> {
	public static final Property<Integer> ENCOUNTER_ID = new Property<Integer>(PcmDtCoin.class, "encounterId");

	public static final Property<String> TYPE = new Property<String>(PcmDtCoin.class, "type");

	public static final Property<Integer> AMOUNT = new Property<Integer>(PcmDtCoin.class, "amount");

	public static final Property<Boolean> VISIBLE = new Property<Boolean>(PcmDtCoin.class, "visible");

	/**
	 * Column order matches the CREATE TABLE statement, with the two key parts first.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = { ENCOUNTER_ID, TYPE, AMOUNT, VISIBLE };

	public PcmDtCoinAdapter(DatabaseDefinition databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, PcmDtCoin model) {
		// Both parts of the composite key are bound because the delete query has one placeholder
		// for each.
		statement.bindLong(1, model.getEncounterId());
		statement.bindStringOrNull(2, model.getType());
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, PcmDtCoin model, int start) {
		statement.bindLong(start + 1, model.getEncounterId());
		statement.bindStringOrNull(start + 2, model.getType());
		statement.bindLong(start + 3, model.getAmount());
		// visible is stored in an INTEGER column, so true binds as 1 and false as 0.
		statement.bindLong(start + 4, model.isVisible() ? 1L : 0L);
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, PcmDtCoin model) {
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`type`", model.getType());
		contentValues.put("`amount`", model.getAmount());
		// Uses the same 1 and 0 encoding as the statement binding, so both write paths store
		// identical values.
		contentValues.put("`visible`", model.isVisible() ? 1 : 0);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, PcmDtCoin model) {
		// The SET list rewrites the key columns with the model's current values, and the WHERE
		// pair at 5 and 6 uses those same values, so an update finds the row by the key the model
		// holds now; a model whose type was changed in memory no longer matches its old row.
		statement.bindLong(1, model.getEncounterId());
		statement.bindStringOrNull(2, model.getType());
		statement.bindLong(3, model.getAmount());
		statement.bindLong(4, model.isVisible() ? 1L : 0L);
		// Composite key for the WHERE clause of the update
		statement.bindLong(5, model.getEncounterId());
		statement.bindStringOrNull(6, model.getType());
	}

	@Override
	public final boolean exists(PcmDtCoin model, DatabaseWrapper transaction) {
		// There is no zero check on a generated key here, so each call runs a count query on
		// encounterId and type.
		return SQLite.selectCountOf().from(PcmDtCoin.class).where(getPrimaryConditionClause(model)).hasData(transaction);
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PcmDtCoin model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup _result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		_result.and(ENCOUNTER_ID.eq(model.getEncounterId()));
		// Both conditions are joined with AND, so a match needs the same encounter and the same
		// coin type.
		_result.and(TYPE.eq(model.getType()));
		return _result;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, PcmDtCoin model) {
		model.setEncounterId(cursor.getIntOrDefault("encounterId"));
		model.setType(cursor.getStringOrDefault("type"));
		model.setAmount(cursor.getIntOrDefault("amount"));
		int columnIndex = cursor.getColumnIndex("visible");

		// A missing or NULL column reads as not visible
		if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
			model.setVisible(cursor.getBoolean(columnIndex));
		} else {
			model.setVisible(false);
		}
	}

	@Override
	public final PcmDtCoin newInstance() {
		return new PcmDtCoin();
	}

	@Override
	public final Class<PcmDtCoin> getModelClass() {
		return PcmDtCoin.class;
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Supplies all four columns, including both key parts, since the table generates no value
		// itself.
		return "INSERT INTO `PcmDtCoin`(`encounterId`,`type`,`amount`,`visible`) VALUES (?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// The composite PRIMARY KEY allows one row per coin type in each encounter; a second
		// insert with the same pair is rejected by SQLite.
		return "CREATE TABLE IF NOT EXISTS `PcmDtCoin`(`encounterId` INTEGER, `type` TEXT, `amount` INTEGER, `visible` INTEGER, PRIMARY KEY(`encounterId`, `type`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `PcmDtCoin` WHERE `encounterId`=? AND `type`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `PcmDtCoin` SET `encounterId`=?,`type`=?,`amount`=?,`visible`=? WHERE `encounterId`=? AND `type`=?";
	}

	@Override
	public final String getTableName() {
		return "`PcmDtCoin`";
	}
}
