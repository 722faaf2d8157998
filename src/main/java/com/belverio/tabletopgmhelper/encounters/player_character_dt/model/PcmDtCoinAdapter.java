package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Rows are keyed by the pair (encounterId, type) with no generated key, so every insert through
 * G() supplies both key columns itself.
 */
public final class PcmDtCoinAdapter extends wb.e_2<PcmDtCoin> {
	public static final b_2<Integer> ENCOUNTER_ID = new b_2<Integer>(PcmDtCoin.class, "encounterId");

	public static final b_2<String> TYPE = new b_2<String>(PcmDtCoin.class, "type");

	public static final b_2<Integer> AMOUNT = new b_2<Integer>(PcmDtCoin.class, "amount");

	public static final b_2<Boolean> VISIBLE = new b_2<Boolean>(PcmDtCoin.class, "visible");

	public static final a_2[] ALL_COLUMN_PROPERTIES = { ENCOUNTER_ID, TYPE, AMOUNT, VISIBLE };

	public PcmDtCoinAdapter(c_2 databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void a(g_2 statement, PcmDtCoin model) {
		// Position 1 is encounterId and position 2 is type, following the order of K()'s WHERE
		// clause.
		statement.r(1, model.getEncounterId());
		statement.b(2, model.getType());
	}

	@Override
	public final void c(g_2 statement, PcmDtCoin model, int start) {
		statement.r(start + 1, model.getEncounterId());
		statement.b(start + 2, model.getType());
		statement.r(start + 3, model.getAmount());
		// visible is stored as 1 or 0 in an INTEGER column. s() reads it back and falls back to
		// false.
		statement.r(start + 4, model.isVisible() ? 1L : 0L);
	}

	@Override
	public final void b(ContentValues contentValues, PcmDtCoin model) {
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`type`", model.getType());
		contentValues.put("`amount`", model.getAmount());
		contentValues.put("`visible`", model.isVisible() ? 1 : 0);
	}

	@Override
	public final void d(g_2 statement, PcmDtCoin model) {
		// The WHERE values come from the model's current encounterId and type. Changing either on
		// the model makes the update target another row instead of rewriting the old key.
		statement.r(1, model.getEncounterId());
		statement.b(2, model.getType());
		statement.r(3, model.getAmount());
		statement.r(4, model.isVisible() ? 1L : 0L);
		// Composite key for the WHERE clause of the update
		statement.r(5, model.getEncounterId());
		statement.b(6, model.getType());
	}

	@Override
	public final boolean i(PcmDtCoin model, i_2 transaction) {
		// Unlike the pk-keyed adapters, there is no guard here, so every call runs the query on
		// both key columns.
		return l_2.c().b(PcmDtCoin.class).B(n(model)).g(transaction);
	}

	@Override
	public final rb.i_2 n(PcmDtCoin model) {
		rb.i_2 _result = rb.i_2.E();
		_result.y(ENCOUNTER_ID.a(model.getEncounterId()));
		_result.y(TYPE.a(model.getType()));
		return _result;
	}

	@Override
	public final void s(j_2 cursor, PcmDtCoin model) {
		model.setEncounterId(cursor.i("encounterId"));
		model.setType(cursor.K("type"));
		model.setAmount(cursor.i("amount"));
		int columnIndex = cursor.getColumnIndex("visible");

		// A missing or NULL column reads as not visible
		if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
			model.setVisible(cursor.d(columnIndex));
		} else {
			model.setVisible(false);
		}
	}

	@Override
	public final PcmDtCoin v() {
		return new PcmDtCoin();
	}

	@Override
	public final Class<PcmDtCoin> k() {
		return PcmDtCoin.class;
	}

	@Override
	public final String G() {
		return "INSERT INTO `PcmDtCoin`(`encounterId`,`type`,`amount`,`visible`) VALUES (?,?,?,?)";
	}

	@Override
	public final String H() {
		// The composite key allows one row per type within an encounter. A second insert with the
		// same pair violates it.
		return "CREATE TABLE IF NOT EXISTS `PcmDtCoin`(`encounterId` INTEGER, `type` TEXT, `amount` INTEGER, `visible` INTEGER, PRIMARY KEY(`encounterId`, `type`))";
	}

	@Override
	public final String K() {
		return "DELETE FROM `PcmDtCoin` WHERE `encounterId`=? AND `type`=?";
	}

	@Override
	public final String R() {
		return "UPDATE `PcmDtCoin` SET `encounterId`=?,`type`=?,`amount`=?,`visible`=? WHERE `encounterId`=? AND `type`=?";
	}

	@Override
	public final String e() {
		return "`PcmDtCoin`";
	}
}
