/*
 * Persists ParagonPath objects in the `ParagonPath` SQLite table for DBFlow, with the same ten
 * columns and key handling as the EpicDestiny adapter. The integer id selects rows for existence
 * checks, deletes and updates, and the other nine values are TEXT columns written and read in one
 * fixed order. Bind methods fill statements whose placeholders are defined by the query strings at
 * the bottom, so adding or moving a column means changing the property list, every bind method,
 * loadFromCursor and all five SQL strings together.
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

public final class ParagonPathAdapter extends ModelAdapter<ParagonPath> {
	/**
	 * Each Property names a table column and is used when DBFlow builds conditions such as the one
	 * in getPrimaryConditionClause.
	 */
	public static final Property<Integer> ID = new Property<>(ParagonPath.class, "id");

	public static final Property<String> NAME = new Property<>(ParagonPath.class, "name");

	public static final Property<String> SOURCE = new Property<>(ParagonPath.class, "source");

	public static final Property<String> INTERNAL_ID = new Property<>(ParagonPath.class, "internalId");

	public static final Property<String> NODES = new Property<>(ParagonPath.class, "nodes");

	public static final Property<String> PREREQS = new Property<>(ParagonPath.class, "prereqs");

	public static final Property<String> POWER_NAME = new Property<>(ParagonPath.class, "powerName");

	public static final Property<String> CLASS_FEATURES =
			new Property<>(ParagonPath.class, "classFeatures");

	public static final Property<String> POWERS = new Property<>(ParagonPath.class, "powers");

	public static final Property<String> FLAVOR = new Property<>(ParagonPath.class, "flavor");

	/**
	 * Ten columns, id first, in the same order as getCreationQuery and getCompiledStatementQuery.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, NODES,
			                                                         PREREQS, POWER_NAME, CLASS_FEATURES, POWERS, FLAVOR};

	public ParagonPathAdapter(DatabaseDefinition config) {
		super(config);
	}

	@Override
	public final void bindToContentValues(ContentValues values, ParagonPath model) {
		// The id goes in first, then bindToInsertValues adds the nine remaining columns, giving a
		// complete row.
		values.put("`id`", model.id);
		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, ParagonPath model) {
		// Fills the single placeholder of getDeleteStatementQuery, so only the row with this id is
		// removed.
		statement.bindLong(1, model.id);
	}

	/**
	 * Example of the offset: called with start 0, internalId goes to position 3 of the nine-value
	 * insert; called with start 1 from bindToStatement, it goes to position 4 of the ten-value
	 * insert.
	 */
	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, ParagonPath model,
	                    int start) {
		statement.bindStringOrNull(start + 1, model.name);
		statement.bindStringOrNull(start + 2, model.source);
		statement.bindStringOrNull(start + 3, model.internalId);
		// The nodesJson field is read directly and stored under the column name nodes.
		statement.bindStringOrNull(start + 4, model.nodesJson);
		statement.bindStringOrNull(start + 5, model.getPrereqs());
		statement.bindStringOrNull(start + 6, model.getPowerName());
		statement.bindStringOrNull(start + 7, model.getClassFeatures());
		statement.bindStringOrNull(start + 8, model.getPowers());
		statement.bindStringOrNull(start + 9, model.getFlavor());
	}

	@Override
	public final void bindToInsertValues(ContentValues values, ParagonPath model) {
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
	public final void bindToStatement(DatabaseStatement statement, ParagonPath model) {
		statement.bindLong(1, model.id);
		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, ParagonPath model) {
		// Binds id twice, at 1 for `id`=? in SET and at 11 for the WHERE clause, with the nine
		// text fields at 2 through 10 between them.
		statement.bindLong(1, model.id);
		statement.bindStringOrNull(2, model.name);
		statement.bindStringOrNull(3, model.source);
		statement.bindStringOrNull(4, model.internalId);
		statement.bindStringOrNull(5, model.nodesJson);
		statement.bindStringOrNull(6, model.getPrereqs());
		statement.bindStringOrNull(7, model.getPowerName());
		statement.bindStringOrNull(8, model.getClassFeatures());
		statement.bindStringOrNull(9, model.getPowers());
		statement.bindStringOrNull(10, model.getFlavor());
		statement.bindLong(11, model.id);
	}

	@Override
	public final boolean exists(ParagonPath model, DatabaseWrapper wrapper) {
		// The id test runs first, so an id of zero or below returns false without a database
		// query.
		return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf()
		                             .from(ParagonPath.class)
		                             .where(getPrimaryConditionClause(model))
		                             .hasData(wrapper);
	}

	@Override
	public final Number getAutoIncrementingId(ParagonPath model) {
		return model.id;
	}

	@Override
	public final Class<ParagonPath> getModelClass() {
		return ParagonPath.class;
	}

	@Override
	public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(ParagonPath model) {
		com.raizlabs.android.dbflow.sql.language.OperatorGroup result = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
		result.and(ID.eq(model.id));
		return result;
	}

	@Override
	public final void loadFromCursor(FlowCursor reader, ParagonPath model) {
		// Reading by column name keeps this independent of the column order in the cursor.
		model.id = reader.getIntOrDefault("id");
		model.name = reader.getStringOrDefault("name");
		model.source = reader.getStringOrDefault("source");
		model.internalId = reader.getStringOrDefault("internalId");
		model.nodesJson = reader.getStringOrDefault("nodes");
		model.setPrereqs(reader.getStringOrDefault("prereqs"));
		model.setPowerName(reader.getStringOrDefault("powerName"));
		model.setClassFeatures(reader.getStringOrDefault("classFeatures"));
		model.setPowers(reader.getStringOrDefault("powers"));
		model.setFlavor(reader.getStringOrDefault("flavor"));
	}

	@Override
	public final ParagonPath newInstance() {
		return new ParagonPath();
	}

	@Override
	public final void updateAutoIncrement(ParagonPath model, Number id) {
		// Takes the key the database generated for a new row and stores it as an int via intValue.
		model.id = id.intValue();
	}

	@Override
	public final com.raizlabs.android.dbflow.structure.cache.ModelCache<ParagonPath> createModelCache() {
		return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Used with bindToStatement, which supplies the id explicitly at the first placeholder.
		return "INSERT INTO `ParagonPath`(`id`,`name`,`source`,`internalId`," +
				"`nodes`,`prereqs`,`powerName`,`classFeatures`," +
				"`powers`,`flavor`)" + " VALUES" + " (?,?,?,?," +
				"?,?,?,?," + "?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS makes the call harmless when the table is already there; id is the
		// autoincrement key and every other column is TEXT.
		return "CREATE TABLE IF NOT EXISTS `ParagonPath`(`id` INTEGER PRIMARY KEY " +
				"AUTOINCREMENT" +
				", `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` " +
				"TEXT, " +
				"`prereqs` TEXT, `powerName` TEXT, `classFeatures` TEXT, `powers`" +
				" " +
				"TEXT, `flavor` TEXT)";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `ParagonPath` WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`ParagonPath`";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Without id in the column list, AUTOINCREMENT assigns the key; bindToInsertStatement with
		// start 0 fills the nine placeholders.
		return "INSERT INTO `ParagonPath`(`name`,`source`,`internalId`,`nodes`," +
				"`prereqs`,`powerName`,`classFeatures`,`powers`,`flavor`) " +
				"VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `ParagonPath` SET `id`=?,`name`=?,`source`=?,`internalId`=?," +
				"`nodes`=?,`prereqs`=?,`powerName`=?,`classFeatures`=?," +
				"`powers`=?,`flavor`=? WHERE `id`=?";
	}
}
