package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps ParagonPath to the `ParagonPath` table. Every column but `id` is TEXT, and the `nodes`
 * column holds model.nodesJson. The column order here, in H() and in the SQL strings must stay the
 * same.
 */
public final class ParagonPathAdapter extends e_2<ParagonPath> {
	public static final b_2<Integer> ID = new b_2<>(ParagonPath.class, "id");

	public static final b_2<String> NAME = new b_2<>(ParagonPath.class, "name");

	public static final b_2<String> SOURCE = new b_2<>(ParagonPath.class, "source");

	public static final b_2<String> INTERNAL_ID = new b_2<>(ParagonPath.class, "internalId");

	public static final b_2<String> NODES = new b_2<>(ParagonPath.class, "nodes");

	public static final b_2<String> PREREQS = new b_2<>(ParagonPath.class, "prereqs");

	public static final b_2<String> POWER_NAME = new b_2<>(ParagonPath.class, "powerName");

	public static final b_2<String> CLASS_FEATURES =
			new b_2<>(ParagonPath.class, "classFeatures");

	public static final b_2<String> POWERS = new b_2<>(ParagonPath.class, "powers");

	public static final b_2<String> FLAVOR = new b_2<>(ParagonPath.class, "flavor");

	/**
	 * Listed in table column order, with `id` first.
	 */
	public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, NODES,
			                                                         PREREQS, POWER_NAME, CLASS_FEATURES, POWERS, FLAVOR};

	public ParagonPathAdapter(c_2 config) {
		super(config);
	}

	/**
	 * Puts `id` first and then the other nine columns. b() on its own leaves `id` out.
	 */
	@Override
	public final void w(ContentValues values, ParagonPath model) {
		values.put("`id`", model.id);
		b(values, model);
	}

	@Override
	public final void a(g_2 statement, ParagonPath model) {
		statement.r(1, model.id);
	}

	/**
	 * Writes the nine non-id columns at start+1 through start+9. With start 1, from y(), they land
	 * on 2–10 behind the id at 1, which fits the ten placeholders of G(). With start 0 they land
	 * on 1–9, which fits the nine of N().
	 */
	@Override
	public final void c(g_2 statement, ParagonPath model,
	                    int start) {
		statement.b(start + 1, model.name);
		statement.b(start + 2, model.source);
		statement.b(start + 3, model.internalId);
		statement.b(start + 4, model.nodesJson);
		statement.b(start + 5, model.getPrereqs());
		statement.b(start + 6, model.getPowerName());
		statement.b(start + 7, model.getClassFeatures());
		statement.b(start + 8, model.getPowers());
		statement.b(start + 9, model.getFlavor());
	}

	@Override
	public final void b(ContentValues values, ParagonPath model) {
		values.put("`name`", model.name);
		values.put("`source`", model.source);
		values.put("`internalId`", model.internalId);
		values.put("`nodes`", model.nodesJson);
		values.put("`prereqs`", model.getPrereqs());
		values.put("`powerName`", model.getPowerName());
		values.put("`classFeatures`", model.getClassFeatures());
		values.put("`powers`", model.getPowers());
		values.put("`flavor`", model.getFlavor());
	}

	@Override
	public final void y(g_2 statement, ParagonPath model) {
		statement.r(1, model.id);
		c(statement, model, 1);
	}

	/**
	 * Positions follow R(): 1 is the new `id`, 2–10 are the columns, and 11 is the WHERE `id`.
	 * Both carry model.id, so a row with id 12 is rewritten in place and keeps id 12.
	 */
	@Override
	public final void d(g_2 statement, ParagonPath model) {
		statement.r(1, model.id);
		statement.b(2, model.name);
		statement.b(3, model.source);
		statement.b(4, model.internalId);
		statement.b(5, model.nodesJson);
		statement.b(6, model.getPrereqs());
		statement.b(7, model.getPowerName());
		statement.b(8, model.getClassFeatures());
		statement.b(9, model.getPowers());
		statement.b(10, model.getFlavor());
		statement.r(11, model.id);
	}

	/**
	 * An id of 0 or less returns false with no query, since AUTOINCREMENT never hands out such
	 * ids.
	 */
	@Override
	public final boolean i(ParagonPath model, i_2 wrapper) {
		return model.id > 0 && rb.l_2.c()
		                             .b(ParagonPath.class)
		                             .B(n(model))
		                             .g(wrapper);
	}

	@Override
	public final Number E(ParagonPath model) {
		return model.id;
	}

	@Override
	public final Class<ParagonPath> k() {
		return ParagonPath.class;
	}

	/**
	 * The condition matches on `id` alone.
	 */
	@Override
	public final rb.i_2 n(ParagonPath model) {
		rb.i_2 result = rb.i_2.E();
		result.y(ID.a(model.id));
		return result;
	}

	/**
	 * The `nodes` column is read into nodesJson. The other names match the columns.
	 */
	@Override
	public final void s(j_2 reader, ParagonPath model) {
		model.id = reader.i("id");
		model.name = reader.K("name");
		model.source = reader.K("source");
		model.internalId = reader.K("internalId");
		model.nodesJson = reader.K("nodes");
		model.setPrereqs(reader.K("prereqs"));
		model.setPowerName(reader.K("powerName"));
		model.setClassFeatures(reader.K("classFeatures"));
		model.setPowers(reader.K("powers"));
		model.setFlavor(reader.K("flavor"));
	}

	@Override
	public final ParagonPath v() {
		return new ParagonPath();
	}

	/**
	 * intValue() narrows the number to fit the int field.
	 */
	@Override
	public final void b0(ParagonPath model, Number id) {
		model.id = id.intValue();
	}

	@Override
	public final vb.b_2<ParagonPath> z() {
		return new vb.a_2<>();
	}

	@Override
	public final String G() {
		return "INSERT INTO `ParagonPath`(`id`,`name`,`source`,`internalId`," +
				"`nodes`,`prereqs`,`powerName`,`classFeatures`," +
				"`powers`,`flavor`)" + " VALUES" + " (?,?,?,?," +
				"?,?,?,?," + "?,?)";
	}

	/**
	 * IF NOT EXISTS keeps an existing table as it is, so columns added here do not appear in
	 * tables already created.
	 */
	@Override
	public final String H() {
		return "CREATE TABLE IF NOT EXISTS `ParagonPath`(`id` INTEGER PRIMARY KEY " +
				"AUTOINCREMENT" +
				", `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` " +
				"TEXT, " +
				"`prereqs` TEXT, `powerName` TEXT, `classFeatures` TEXT, `powers`" +
				" " +
				"TEXT, `flavor` TEXT)";
	}

	@Override
	public final String K() {
		return "DELETE FROM `ParagonPath` WHERE `id`=?";
	}

	@Override
	public final String e() {
		return "`ParagonPath`";
	}

	/**
	 * Leaves `id` out so that AUTOINCREMENT assigns it.
	 */
	@Override
	public final String N() {
		return "INSERT INTO `ParagonPath`(`name`,`source`,`internalId`,`nodes`," +
				"`prereqs`,`powerName`,`classFeatures`,`powers`,`flavor`) " +
				"VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String R() {
		return "UPDATE `ParagonPath` SET `id`=?,`name`=?,`source`=?,`internalId`=?," +
				"`nodes`=?,`prereqs`=?,`powerName`=?,`classFeatures`=?," +
				"`powers`=?,`flavor`=? WHERE `id`=?";
	}
}
