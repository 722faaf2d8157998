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
 * Column order pk, itemId, bonus, dependency, encounterId, name, description, iconId must agree
 * across H(), G(), R() and the position-based methods. itemId is read and written as a field, not
 * through accessors.
 */
public final class PcmDtItemBonusAdapter extends wb.e_2<PcmDtItemBonus> {
	public static final b_2<Integer> PK = new b_2<Integer>(PcmDtItemBonus.class, "pk");

	public static final b_2<Integer> ITEM_ID = new b_2<Integer>(PcmDtItemBonus.class, "itemId");

	public static final b_2<Integer> BONUS = new b_2<Integer>(PcmDtItemBonus.class, "bonus");

	public static final b_2<String> DEPENDENCY = new b_2<String>(PcmDtItemBonus.class, "dependency");

	public static final b_2<Integer> ENCOUNTER_ID = new b_2<Integer>(PcmDtItemBonus.class, "encounterId");

	public static final b_2<String> NAME = new b_2<String>(PcmDtItemBonus.class, "name");

	public static final b_2<String> DESCRIPTION = new b_2<String>(PcmDtItemBonus.class, "description");

	public static final b_2<String> ICON_ID = new b_2<String>(PcmDtItemBonus.class, "iconId");

	public static final a_2[] ALL_COLUMN_PROPERTIES = { PK, ITEM_ID, BONUS, DEPENDENCY, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public PcmDtItemBonusAdapter(c_2 databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void w(ContentValues contentValues, PcmDtItemBonus model) {
		contentValues.put("`pk`", model.pk);

		b(contentValues, model);
	}

	@Override
	public final void a(g_2 statement, PcmDtItemBonus model) {
		statement.r(1, model.pk);
	}

	@Override
	public final void c(g_2 statement, PcmDtItemBonus model, int start) {
		// Positions start+1 to start+7 cover the seven non-key columns. Start 0 fills N(); start 1
		// fills G()'s positions 2 to 8.
		statement.r(start + 1, model.itemId);
		statement.r(start + 2, model.getBonus());
		statement.b(start + 3, model.getDependency());
		statement.r(start + 4, model.getEncounterId());
		statement.b(start + 5, model.getName());
		statement.b(start + 6, model.getDescription());
		statement.b(start + 7, model.getIconId());
	}

	@Override
	public final void b(ContentValues contentValues, PcmDtItemBonus model) {
		contentValues.put("`itemId`", model.itemId);
		contentValues.put("`bonus`", model.getBonus());
		contentValues.put("`dependency`", model.getDependency());
		contentValues.put("`encounterId`", model.getEncounterId());
		contentValues.put("`name`", model.getName());
		contentValues.put("`description`", model.getDescription());
		contentValues.put("`iconId`", model.getIconId());
	}

	@Override
	public final void y(g_2 statement, PcmDtItemBonus model) {
		statement.r(1, model.pk);
		// pk sits at position 1, so itemId lands at 2 and iconId at 8.
		c(statement, model, 1);
	}

	@Override
	public final void d(g_2 statement, PcmDtItemBonus model) {
		// R() takes nine positions: eight SET values, pk among them, then pk once more.
		statement.r(1, model.pk);
		statement.r(2, model.itemId);
		statement.r(3, model.getBonus());
		statement.b(4, model.getDependency());
		statement.r(5, model.getEncounterId());
		statement.b(6, model.getName());
		statement.b(7, model.getDescription());
		statement.b(8, model.getIconId());
		// Key for the WHERE clause of the update
		statement.r(9, model.pk);
	}

	@Override
	public final boolean i(PcmDtItemBonus model, i_2 transaction) {
		// A pk of 0 or less returns false without running a query.
		return model.pk > 0 && l_2.c().b(PcmDtItemBonus.class).B(n(model)).g(transaction);
	}

	@Override
	public final Number E(PcmDtItemBonus model) {
		return model.pk;
	}

	@Override
	public final Class<PcmDtItemBonus> k() {
		return PcmDtItemBonus.class;
	}

	@Override
	public final rb.i_2 n(PcmDtItemBonus model) {
		rb.i_2 _result = rb.i_2.E();
		// Only pk identifies a row; the other columns play no part in the condition.
		_result.y(PK.a(model.pk));
		return _result;
	}

	@Override
	public final void s(j_2 cursor, PcmDtItemBonus model) {
		model.pk = cursor.i("pk");
		model.itemId = cursor.i("itemId");
		model.setBonus(cursor.i("bonus"));
		model.setDependency(cursor.K("dependency"));
		model.setEncounterId(cursor.i("encounterId"));
		model.setName(cursor.K("name"));
		model.setDescription(cursor.K("description"));
		model.setIconId(cursor.K("iconId"));
	}

	@Override
	public final PcmDtItemBonus v() {
		return new PcmDtItemBonus();
	}

	@Override
	public final void b0(PcmDtItemBonus model, Number value) {
		// intValue() narrows the value to int so it fits pk.
		model.pk = value.intValue();
	}

	@Override
	public final vb.b_2<PcmDtItemBonus> z() {
		return new vb.a_2<PcmDtItemBonus>();
	}

	@Override
	public final String G() {
		return "INSERT INTO `PcmDtItemBonus`(`pk`,`itemId`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String H() {
		// IF NOT EXISTS leaves an existing table as it is, including its columns.
		return "CREATE TABLE IF NOT EXISTS `PcmDtItemBonus`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` INTEGER, `bonus` INTEGER, `dependency` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String K() {
		return "DELETE FROM `PcmDtItemBonus` WHERE `pk`=?";
	}

	@Override
	public final String N() {
		return "INSERT INTO `PcmDtItemBonus`(`itemId`,`bonus`,`dependency`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final String R() {
		return "UPDATE `PcmDtItemBonus` SET `pk`=?,`itemId`=?,`bonus`=?,`dependency`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String e() {
		return "`PcmDtItemBonus`";
	}
}
