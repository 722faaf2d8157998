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
 * Maps ClassFeature to the `ClassFeature` table. Every column but `id` is TEXT. The column order
 * here, in H() and in the SQL strings must stay the same.
 */
public final class ClassFeatureAdapter extends e_2<ClassFeature> {
	public static final b_2<Integer> ID = new b_2<>(ClassFeature.class, "id");

	public static final b_2<String> NAME = new b_2<>(ClassFeature.class, "name");

	public static final b_2<String> SOURCE = new b_2<>(ClassFeature.class, "source");

	public static final b_2<String> INTERNAL_ID = new b_2<>(ClassFeature.class, "internalId");

	public static final b_2<String> DESCRIPTION = new b_2<>(ClassFeature.class, "description");

	public static final b_2<String> LEVEL = new b_2<>(ClassFeature.class, "level");

	public static final b_2<String> POWERS = new b_2<>(ClassFeature.class, "powers");

	public static final b_2<String> TYPE = new b_2<>(ClassFeature.class, "type");

	public static final b_2<String> CLASS = new b_2<>(ClassFeature.class, "class");

	public static final b_2<String> CATEGORY = new b_2<>(ClassFeature.class, "category");

	/**
	 * Listed in table column order, with `id` first.
	 */
	public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, DESCRIPTION, LEVEL, POWERS, TYPE, CLASS, CATEGORY};

	public ClassFeatureAdapter(c_2 config) {
		super(config);
	}

	/**
	 * Puts `id` first and then the other nine columns. b() on its own leaves `id` out.
	 */
	@Override
	public final void w(ContentValues values, ClassFeature model) {
		values.put("`id`", model.id);
		b(values, model);
	}

	@Override
	public final void a(g_2 statement, ClassFeature model) {
		statement.r(1, model.id);
	}

	/**
	 * Writes the nine non-id columns at start+1 through start+9. With start 1, as y() passes, they
	 * take positions 2–10 after the id at 1, which matches the ten placeholders of G(). With start
	 * 0 they take 1–9, which matches the nine of N().
	 */
	@Override
	public final void c(g_2 statement, ClassFeature model,
	                    int start) {
		statement.b(start + 1, model.name);
		statement.b(start + 2, model.source);
		statement.b(start + 3, model.internalId);
		statement.b(start + 4, model.getDescription());
		statement.b(start + 5, model.getLevel());
		statement.b(start + 6, model.getPowers());
		statement.b(start + 7, model.getType());
		statement.b(start + 8, model.getFeatureClass());
		statement.b(start + 9, model.getCategory());
	}

	@Override
	public final void b(ContentValues values, ClassFeature model) {
		values.put("`name`", model.name);
		values.put("`source`", model.source);
		values.put("`internalId`", model.internalId);
		values.put("`description`", model.getDescription());
		values.put("`level`", model.getLevel());
		values.put("`powers`", model.getPowers());
		values.put("`type`", model.getType());
		values.put("`class`", model.getFeatureClass());
		values.put("`category`", model.getCategory());
	}

	@Override
	public final void y(g_2 statement, ClassFeature model) {
		statement.r(1, model.id);
		c(statement, model, 1);
	}

	/**
	 * Positions follow R(): 1 is the new `id`, 2–10 are the columns, and 11 is the `id` in the
	 * WHERE clause. Both get model.id, so a row with id 7 is updated in place and keeps id 7.
	 */
	@Override
	public final void d(g_2 statement, ClassFeature model) {
		statement.r(1, model.id);
		statement.b(2, model.name);
		statement.b(3, model.source);
		statement.b(4, model.internalId);
		statement.b(5, model.getDescription());
		statement.b(6, model.getLevel());
		statement.b(7, model.getPowers());
		statement.b(8, model.getType());
		statement.b(9, model.getFeatureClass());
		statement.b(10, model.getCategory());
		statement.r(11, model.id);
	}

	/**
	 * An id of 0 or less returns false without running a query, since AUTOINCREMENT ids start at
	 * 1.
	 */
	@Override
	public final boolean i(ClassFeature model, i_2 wrapper) {
		return model.id > 0 && rb.l_2.c()
		                             .b(ClassFeature.class)
		                             .B(n(model))
		                             .g(wrapper);
	}

	@Override
	public final Number E(ClassFeature model) {
		return model.id;
	}

	@Override
	public final Class<ClassFeature> k() {
		return ClassFeature.class;
	}

	/**
	 * The condition matches on `id` alone.
	 */
	@Override
	public final rb.i_2 n(ClassFeature model) {
		rb.i_2 result = rb.i_2.E();
		result.y(ID.a(model.id));
		return result;
	}

	/**
	 * The `class` column is read into featureClass.
	 */
	@Override
	public final void s(j_2 reader, ClassFeature model) {
		model.id = reader.i("id");
		model.name = reader.K("name");
		model.source = reader.K("source");
		model.internalId = reader.K("internalId");
		model.setDescription(reader.K("description"));
		model.setLevel(reader.K("level"));
		model.setPowers(reader.K("powers"));
		model.setType(reader.K("type"));
		model.setFeatureClass(reader.K("class"));
		model.setCategory(reader.K("category"));
	}

	@Override
	public final ClassFeature v() {
		return new ClassFeature();
	}

	/**
	 * intValue() narrows the number to fit the int field.
	 */
	@Override
	public final void b0(ClassFeature model, Number id) {
		model.id = id.intValue();
	}

	@Override
	public final vb.b_2<ClassFeature> z() {
		return new vb.a_2<>();
	}

	@Override
	public final String G() {
		return "INSERT INTO `ClassFeature`(`id`,`name`,`source`,`internalId`,"
				+ "`description`,`level`,`powers`,`type`,`class`,`category`)"
				+ " VALUES" + " (?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * IF NOT EXISTS leaves an existing table untouched, so a column added here never reaches
	 * tables already created.
	 */
	@Override
	public final String H() {
		return "CREATE TABLE IF NOT EXISTS `ClassFeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
				", `name` TEXT, `source` TEXT, `internalId` TEXT, `description` TEXT, `level` " +
				"TEXT, `powers` TEXT, `type` TEXT, `class` TEXT, `category` TEXT)";
	}

	@Override
	public final String K() {
		return "DELETE FROM `ClassFeature` WHERE `id`=?";
	}

	@Override
	public final String e() {
		return "`ClassFeature`";
	}

	/**
	 * Leaves `id` out so that AUTOINCREMENT chooses it.
	 */
	@Override
	public final String N() {
		return "INSERT INTO `ClassFeature`(`name`,`source`,`internalId`,`description`,`level`" +
				",`powers`,`type`,`class`,`category`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String R() {
		return "UPDATE `ClassFeature` SET `id`=?,`name`=?,`source`=?,`internalId`=?," +
				"`description`=?,`level`=?,`powers`=?,`type`=?,`class`=?,`category`=? WHERE `id`=?";
	}
}
