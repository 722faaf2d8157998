/*
 * Maps ClassFeature objects to and from the `ClassFeature` SQLite table for DBFlow, which calls
 * these overrides when it saves, updates, deletes or loads rows. Each bind method writes the
 * model's fields into a prepared statement or ContentValues in the column order of the matching
 * SQL string below, so a field's bind position and its query placeholder must change together.
 * Reads go the other way through loadFromCursor, and the integer id is the only key used for
 * lookup, delete and update.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ClassFeatureAdapter extends ModelAdapter<ClassFeature> {
	/**
	 * Typed column references for building queries; each name string must match a column in
	 * getCreationQuery.
	 */
	public static final Property<Integer> ID = new Property<>(ClassFeature.class, "id");

	public static final Property<String> NAME = new Property<>(ClassFeature.class, "name");

	public static final Property<String> SOURCE = new Property<>(ClassFeature.class, "source");

	public static final Property<String> INTERNAL_ID = new Property<>(ClassFeature.class, "internalId");

	public static final Property<String> DESCRIPTION = new Property<>(ClassFeature.class, "description");

	public static final Property<String> LEVEL = new Property<>(ClassFeature.class, "level");

	public static final Property<String> POWERS = new Property<>(ClassFeature.class, "powers");

	public static final Property<String> TYPE = new Property<>(ClassFeature.class, "type");

	public static final Property<String> CLASS = new Property<>(ClassFeature.class, "class");

	public static final Property<String> CATEGORY = new Property<>(ClassFeature.class, "category");

	/**
	 * Holds every column in table order, id first, the same order as the creation and compiled
	 * insert queries.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, DESCRIPTION, LEVEL, POWERS, TYPE, CLASS, CATEGORY};

	public ClassFeatureAdapter(DatabaseDefinition config) {
		super(config);
	}

	@Override
	public final void bindToContentValues(ContentValues values, ClassFeature model) {
		// The id is only added here, so values built by bindToInsertValues alone leave id out and
		// let the table assign it.
		values.put("`id`", model.id);
		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, ClassFeature model) {
		statement.bindLong(1, model.id);
	}

	/**
	 * Binds the nine non-id fields to positions start+1 through start+9. With start 0 they fill
	 * the nine placeholders of getInsertStatementQuery; with start 1, as bindToStatement passes,
	 * name lands at 2 and category at 10.
	 */
	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, ClassFeature model,
	                    int start) {
		statement.bindStringOrNull(start + 1, model.name);
		statement.bindStringOrNull(start + 2, model.source);
		statement.bindStringOrNull(start + 3, model.internalId);
		statement.bindStringOrNull(start + 4, model.getDescription());
		statement.bindStringOrNull(start + 5, model.getLevel());
		statement.bindStringOrNull(start + 6, model.getPowers());
		statement.bindStringOrNull(start + 7, model.getType());
		statement.bindStringOrNull(start + 8, model.getFeatureClass());
		statement.bindStringOrNull(start + 9, model.getCategory());
	}

	@Override
	public final void bindToInsertValues(ContentValues values, ClassFeature model) {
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
	public final void bindToStatement(DatabaseStatement statement, ClassFeature model) {
		// Position 1 carries the id, which is why the fields are shifted by one to fit the ten
		// placeholders of getCompiledStatementQuery.
		statement.bindLong(1, model.id);
		bindToInsertStatement(statement, model, 1);
	}

	/**
	 * The update query has eleven placeholders: the id is bound at 1 for the SET list and again at
	 * 11 for the WHERE clause, with the other nine fields at 2 through 10.
	 */
	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, ClassFeature model) {
		statement.bindLong(1, model.id);
		statement.bindStringOrNull(2, model.name);
		statement.bindStringOrNull(3, model.source);
		statement.bindStringOrNull(4, model.internalId);
		statement.bindStringOrNull(5, model.getDescription());
		statement.bindStringOrNull(6, model.getLevel());
		statement.bindStringOrNull(7, model.getPowers());
		statement.bindStringOrNull(8, model.getType());
		statement.bindStringOrNull(9, model.getFeatureClass());
		statement.bindStringOrNull(10, model.getCategory());
		statement.bindLong(11, model.id);
	}

	@Override
	public final boolean exists(ClassFeature model, DatabaseWrapper wrapper) {
		// An id of zero or below returns false without touching the database, so a model that has
		// not been given a key counts as not stored.
		return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf()
		                             .from(ClassFeature.class)
		                             .where(getPrimaryConditionClause(model))
		                             .hasData(wrapper);
	}

	@Override
	public final Number getAutoIncrementingId(ClassFeature model) {
		return model.id;
	}

	@Override
	public final Class<ClassFeature> getModelClass() {
		return ClassFeature.class;
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(ClassFeature model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		result.and(ID.eq(model.id));
		return result;
	}

	@Override
	public final void loadFromCursor(FlowCursor reader, ClassFeature model) {
		// Columns are read by name rather than position, so the cursor's column order does not
		// matter.
		model.id = reader.getIntOrDefault("id");
		model.name = reader.getStringOrDefault("name");
		model.source = reader.getStringOrDefault("source");
		model.internalId = reader.getStringOrDefault("internalId");
		model.setDescription(reader.getStringOrDefault("description"));
		model.setLevel(reader.getStringOrDefault("level"));
		model.setPowers(reader.getStringOrDefault("powers"));
		model.setType(reader.getStringOrDefault("type"));
		model.setFeatureClass(reader.getStringOrDefault("class"));
		model.setCategory(reader.getStringOrDefault("category"));
	}

	@Override
	public final ClassFeature newInstance() {
		return new ClassFeature();
	}

	@Override
	public final void updateAutoIncrement(ClassFeature model, Number id) {
		// Receives the key generated on insert; intValue narrows it to the int field the model
		// holds.
		model.id = id.intValue();
	}

	@Override
	public final com.raizlabs.android.dbflow.structure.cache.ModelCache<ClassFeature> createModelCache() {
		return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `ClassFeature`(`id`,`name`,`source`,`internalId`,"
				+ "`description`,`level`,`powers`,`type`,`class`,`category`)"
				+ " VALUES" + " (?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS lets this run against an existing database without error; every column but
		// the autoincrement id is TEXT, so level is kept as a string.
		return "CREATE TABLE IF NOT EXISTS `ClassFeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
				", `name` TEXT, `source` TEXT, `internalId` TEXT, `description` TEXT, `level` " +
				"TEXT, `powers` TEXT, `type` TEXT, `class` TEXT, `category` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `ClassFeature` WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`ClassFeature`";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Omits id so AUTOINCREMENT picks the next key; this is the query that
		// bindToInsertStatement with start 0 fills.
		return "INSERT INTO `ClassFeature`(`name`,`source`,`internalId`,`description`,`level`" +
				",`powers`,`type`,`class`,`category`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `ClassFeature` SET `id`=?,`name`=?,`source`=?,`internalId`=?," +
				"`description`=?,`level`=?,`powers`=?,`type`=?,`class`=?,`category`=? WHERE `id`=?";
	}
}
