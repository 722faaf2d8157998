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
 * The table is named PcmDtStatBonusListItem, not after the class, and every SQL string and e()
 * must use that name. Column order pk, bonus, dependency, encounterId, name, description, iconId
 * must agree across H(), G(), R() and the position-based methods.
 */
public final class PcmDtStatBonusAdapter extends wb.e_2<PcmDtStatBonus> {
	public static final b_2<Integer> PK = new b_2<Integer>(PcmDtStatBonus.class, "pk");

	public static final b_2<Integer> BONUS = new b_2<Integer>(PcmDtStatBonus.class, "bonus");

	public static final b_2<String> DEPENDENCY = new b_2<String>(PcmDtStatBonus.class, "dependency");

	public static final b_2<Integer> ENCOUNTER_ID = new b_2<Integer>(PcmDtStatBonus.class, "encounterId");

	public static final b_2<String> NAME = new b_2<String>(PcmDtStatBonus.class, "name");

	public static final b_2<String> DESCRIPTION = new b_2<String>(PcmDtStatBonus.class, "description");

	public static final b_2<String> ICON_ID = new b_2<String>(PcmDtStatBonus.class, "iconId");

	public static final a_2[] ALL_COLUMN_PROPERTIES = { PK, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public PcmDtStatBonusAdapter(c_2 databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void w(ContentValues contentValues, PcmDtStatBonus model) {
		contentValues.put("`pk`", model.pk);

		b(contentValues, model);
	}

	@Override
	public final void a(g_2 statement, PcmDtStatBonus model) {
		statement.r(1, model.pk);
	}

	@Override
	public final void c(g_2 statement, PcmDtStatBonus model, int start) {
		// Positions start+1 to start+6 hold the six non-key columns. Start 0 fills N(); start 1
		// fills G()'s positions 2 to 7.
		statement.r(start + 1, model.getBonus());
		statement.b(start + 2, model.getDependency());
		statement.r(start + 3, model.getEncounterId());
		statement.b(start + 4, model.getName());
		statement.b(start + 5, model.getDescription());
		statement.b(start + 6, model.getIconId());
	}

	@Override
	public final void b(ContentValues contentValues, PcmDtStatBonus model) {
		contentValues.put("`bonus`", model.getBonus());
		contentValues.put("`dependency`", model.getDependency());
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`name`", model.getName());
		contentValues.put("`description`", model.getDescription());
		contentValues.put("`iconId`", model.getIconId());
	}

	@Override
	public final void y(g_2 statement, PcmDtStatBonus model) {
		statement.r(1, model.pk);
		// After pk at position 1, bonus lands at 2 and iconId at 7.
		c(statement, model, 1);
	}

	@Override
	public final void d(g_2 statement, PcmDtStatBonus model) {
		// R() takes eight positions: seven SET values, pk among them, then pk once more.
		statement.r(1, model.pk);
		statement.r(2, model.getBonus());
		statement.b(3, model.getDependency());
		statement.r(4, model.getEncounterId());
		statement.b(5, model.getName());
		statement.b(6, model.getDescription());
		statement.b(7, model.getIconId());
		// Key for the WHERE clause of the update
		statement.r(8, model.pk);
	}

	@Override
	public final boolean i(PcmDtStatBonus model, i_2 transaction) {
		// A pk of 0 or less returns false without running a query.
		return model.pk > 0 && l_2.c().b(PcmDtStatBonus.class).B(n(model)).g(transaction);
	}

	@Override
	public final Number E(PcmDtStatBonus model) {
		return model.pk;
	}

	@Override
	public final Class<PcmDtStatBonus> k() {
		return PcmDtStatBonus.class;
	}

	@Override
	public final rb.i_2 n(PcmDtStatBonus model) {
		rb.i_2 _result = rb.i_2.E();
		// Only pk identifies a row; the other columns play no part in the condition.
		_result.y(PK.a(model.pk));
		return _result;
	}

	@Override
	public final void s(j_2 cursor, PcmDtStatBonus model) {
		model.pk = cursor.i("pk");
		model.setBonus(cursor.i("bonus"));
		model.setDependency(cursor.K("dependency"));
		model.setEncounterId(cursor.i("encounterId"));
		model.setName(cursor.K("name"));
		model.setDescription(cursor.K("description"));
		model.setIconId(cursor.K("iconId"));
	}

	@Override
	public final PcmDtStatBonus v() {
		return new PcmDtStatBonus();
	}

	@Override
	public final void b0(PcmDtStatBonus model, Number value) {
		// intValue() narrows the value to int so it fits pk.
		model.pk = value.intValue();
	}

	@Override
	public final vb.b_2<PcmDtStatBonus> z() {
		return new vb.a_2<PcmDtStatBonus>();
	}

	@Override
	public final String G() {
		return "INSERT INTO `PcmDtStatBonusListItem`(`pk`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final String H() {
		// IF NOT EXISTS keeps an existing table, columns included, as it is.
		return "CREATE TABLE IF NOT EXISTS `PcmDtStatBonusListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String K() {
		return "DELETE FROM `PcmDtStatBonusListItem` WHERE `pk`=?";
	}

	@Override
	public final String N() {
		return "INSERT INTO `PcmDtStatBonusListItem`(`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public final String R() {
		return "UPDATE `PcmDtStatBonusListItem` SET `pk`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String e() {
		return "`PcmDtStatBonusListItem`";
	}
}
