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
 * Column order pk, order, type, slotEquipped, amount, encounterId, name, description, iconId must
 * stay the same in H(), G(), R() and every position-based method below. `order` is an SQL keyword,
 * so the backticks around column names are required.
 */
public final class DtInventoryItemAdapter extends wb.e_2<DtInventoryItem> {
	public static final b_2<Integer> PK = new b_2<Integer>(DtInventoryItem.class, "pk");

	public static final b_2<Integer> ORDER = new b_2<Integer>(DtInventoryItem.class, "order");

	public static final b_2<String> TYPE = new b_2<String>(DtInventoryItem.class, "type");

	public static final b_2<String> SLOT_EQUIPPED = new b_2<String>(DtInventoryItem.class, "slotEquipped");

	public static final b_2<Integer> AMOUNT = new b_2<Integer>(DtInventoryItem.class, "amount");

	public static final b_2<Integer> ENCOUNTER_ID = new b_2<Integer>(DtInventoryItem.class, "encounterId");

	public static final b_2<String> NAME = new b_2<String>(DtInventoryItem.class, "name");

	public static final b_2<String> DESCRIPTION = new b_2<String>(DtInventoryItem.class, "description");

	public static final b_2<String> ICON_ID = new b_2<String>(DtInventoryItem.class, "iconId");

	public static final a_2[] ALL_COLUMN_PROPERTIES = { PK, ORDER, TYPE, SLOT_EQUIPPED, AMOUNT, ENCOUNTER_ID, NAME, DESCRIPTION, ICON_ID };

	public DtInventoryItemAdapter(c_2 databaseHolder) {
		super(databaseHolder);
	}

	@Override
	public final void w(ContentValues contentValues, DtInventoryItem model) {
		contentValues.put("`pk`", model.pk);

		b(contentValues, model);
	}

	@Override
	public final void a(g_2 statement, DtInventoryItem model) {
		statement.r(1, model.pk);
	}

	@Override
	public final void c(g_2 statement, DtInventoryItem model, int start) {
		// Positions start+1 to start+8 hold the eight non-key columns. Start 0 fills N()'s eight
		// placeholders; start 1 fills G()'s positions 2 to 9.
		statement.r(start + 1, model.getOrder());
		statement.b(start + 2, model.type);
		statement.b(start + 3, model.getSlotEquipped());
		statement.r(start + 4, model.getAmount());
		statement.r(start + 5, model.getEncounterId());
		statement.b(start + 6, model.getName());
		statement.b(start + 7, model.getDescription());
		statement.b(start + 8, model.getIconId());
	}

	@Override
	public final void b(ContentValues contentValues, DtInventoryItem model) {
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
	public final void y(g_2 statement, DtInventoryItem model) {
		statement.r(1, model.pk);
		// With pk at position 1 and start 1, order lands at 2 and iconId at 9, following G()'s
		// column list.
		c(statement, model, 1);
	}

	@Override
	public final void d(g_2 statement, DtInventoryItem model) {
		// R() takes ten positions: nine SET values, pk included, then pk once more.
		statement.r(1, model.pk);
		statement.r(2, model.getOrder());
		statement.b(3, model.type);
		statement.b(4, model.getSlotEquipped());
		statement.r(5, model.getAmount());
		statement.r(6, model.getEncounterId());
		statement.b(7, model.getName());
		statement.b(8, model.getDescription());
		statement.b(9, model.getIconId());
		// Key for the WHERE clause of the update
		statement.r(10, model.pk);
	}

	@Override
	public final boolean i(DtInventoryItem model, i_2 transaction) {
		// A pk of 0 or less returns false without running a query.
		return model.pk > 0 && l_2.c().b(DtInventoryItem.class).B(n(model)).g(transaction);
	}

	@Override
	public final Number E(DtInventoryItem model) {
		return model.pk;
	}

	@Override
	public final Class<DtInventoryItem> k() {
		return DtInventoryItem.class;
	}

	@Override
	public final rb.i_2 n(DtInventoryItem model) {
		// Identity is pk alone; no other column enters the condition.
		rb.i_2 _result = rb.i_2.E();
		_result.y(PK.a(model.pk));
		return _result;
	}

	@Override
	public final void s(j_2 cursor, DtInventoryItem model) {
		model.pk = cursor.i("pk");
		model.setOrder(cursor.i("order"));
		model.type = cursor.K("type");
		model.setSlotEquipped(cursor.K("slotEquipped"));
		model.setAmount(cursor.i("amount"));
		model.setEncounterId(cursor.i("encounterId"));
		model.setName(cursor.K("name"));
		model.setDescription(cursor.K("description"));
		model.setIconId(cursor.K("iconId"));
	}

	@Override
	public final DtInventoryItem v() {
		return new DtInventoryItem();
	}

	@Override
	public final void b0(DtInventoryItem model, Number value) {
		// intValue() narrows the value, so a key beyond int range would not fit pk.
		model.pk = value.intValue();
	}

	@Override
	public final vb.b_2<DtInventoryItem> z() {
		return new vb.a_2<DtInventoryItem>();
	}

	@Override
	public final String G() {
		return "INSERT INTO `DtInventoryItem`(`pk`,`order`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String H() {
		// IF NOT EXISTS leaves an existing table untouched, so a column added here never reaches a
		// table created earlier.
		return "CREATE TABLE IF NOT EXISTS `DtInventoryItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `order` INTEGER, `type` TEXT, `slotEquipped` TEXT, `amount` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
	}

	@Override
	public final String K() {
		return "DELETE FROM `DtInventoryItem` WHERE `pk`=?";
	}

	@Override
	public final String N() {
		return "INSERT INTO `DtInventoryItem`(`order`,`type`,`slotEquipped`,`amount`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String R() {
		return "UPDATE `DtInventoryItem` SET `pk`=?,`order`=?,`type`=?,`slotEquipped`=?,`amount`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
	}

	@Override
	public final String e() {
		return "`DtInventoryItem`";
	}
}
