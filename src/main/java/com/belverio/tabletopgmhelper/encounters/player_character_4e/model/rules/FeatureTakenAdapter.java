/*
 * Maps FeatureTaken objects to rows of the FeatureTaken SQLite table for DBFlow, with twelve
 * columns keyed by an autoincrement integer id. The static Property fields name the columns for
 * building queries. The bind methods copy model fields into statement parameters or ContentValues
 * in the exact order of the SQL strings at the end of the class, and loadFromCursor copies a row
 * back by column name. Inserts leave id out so SQLite assigns it, and the saver from
 * createSingleModelSaver writes the new key back through updateAutoIncrement. exists treats an id
 * of zero or less as a row not yet stored.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter mapping {@link FeatureTaken} to the `FeatureTaken` table.
 * */
public final class FeatureTakenAdapter extends ModelAdapter<FeatureTaken> {
  public static final Property<Integer> id = new Property<Integer>(FeatureTaken.class, "id");

  public static final Property<String> nameProperty = new Property<String>(FeatureTaken.class, "name");

  public static final Property<String> source = new Property<String>(FeatureTaken.class, "source");

  public static final Property<String> internalId = new Property<String>(FeatureTaken.class, "internalId");

  public static final Property<Integer> encounterIdProperty = new Property<Integer>(FeatureTaken.class, "encounterId");

  public static final Property<String> featureTypeNameProperty = new Property<String>(FeatureTaken.class, "featureTypeName");

  public static final Property<String> description = new Property<String>(FeatureTaken.class, "description");

  public static final Property<String> levelProperty = new Property<String>(FeatureTaken.class, "level");

  public static final Property<String> powers = new Property<String>(FeatureTaken.class, "powers");

  public static final Property<String> type = new Property<String>(FeatureTaken.class, "type");

  /**
   * The Java name differs from the column: queries built with this property and the cursor read in
   * loadFromCursor both use the column name class.
   */
  public static final Property<String> featureClass = new Property<String>(FeatureTaken.class, "class");

  public static final Property<String> category = new Property<String>(FeatureTaken.class, "category");

  /**
   * Lists all twelve columns in table order, matching the creation query; a new column belongs
   * here as well as in every SQL string and bind method.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, nameProperty, source, internalId, encounterIdProperty, featureTypeNameProperty, description, levelProperty, powers, type, featureClass, category};

  public FeatureTakenAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Puts id first, then reuses bindToInsertValues for the other eleven columns; the keys carry
   * backticks so they match the quoted column names in the SQL strings.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FeatureTaken model) {
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FeatureTaken model) {
    // Fills the single placeholder of getDeleteStatementQuery, its WHERE id.
    statement.bindLong(1, model.id);
  }

  /**
   * Binds the eleven non-id columns at positions start+1 to start+11. With start 0 they fill the
   * eleven placeholders of getInsertStatementQuery; bindToStatement passes 1, so they land at 2 to
   * 12 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeatureTaken model,
      int start) {
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindStringOrNull(2 + start, model.source);
    statement.bindStringOrNull(3 + start, model.internalId);
    statement.bindLong(4 + start, model.getEncounterId());
    statement.bindStringOrNull(5 + start, model.getFeatureTypeName());
    statement.bindStringOrNull(6 + start, model.getDescription());
    statement.bindStringOrNull(7 + start, model.getLevel());
    statement.bindStringOrNull(8 + start, model.getPowers());
    statement.bindStringOrNull(9 + start, model.getType());
    statement.bindStringOrNull(10 + start, model.getFeatureClass());
    statement.bindStringOrNull(11 + start, model.getCategory());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FeatureTaken model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`encounterId`", model.getEncounterId());
    values.put("`featureTypeName`", model.getFeatureTypeName());
    values.put("`description`", model.getDescription());
    values.put("`level`", model.getLevel());
    values.put("`powers`", model.getPowers());
    values.put("`type`", model.getType());
    values.put("`class`", model.getFeatureClass());
    values.put("`category`", model.getCategory());
  }

  /**
   * Targets getCompiledStatementQuery, whose twelve placeholders begin with id: id goes to
   * position 1, and the rest, shifted by start 1, go to 2 through 12.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FeatureTaken model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 12 fill the SET list of getUpdateStatementQuery, id included, and 13 fills the
   * WHERE; both id positions get the same value, so the row keeps its key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FeatureTaken model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.internalId);
    statement.bindLong(5, model.getEncounterId());
    statement.bindStringOrNull(6, model.getFeatureTypeName());
    statement.bindStringOrNull(7, model.getDescription());
    statement.bindStringOrNull(8, model.getLevel());
    statement.bindStringOrNull(9, model.getPowers());
    statement.bindStringOrNull(10, model.getType());
    statement.bindStringOrNull(11, model.getFeatureClass());
    statement.bindStringOrNull(12, model.getCategory());
    statement.bindLong(13, model.id);
  }

  @Override
  public final boolean exists(FeatureTaken model, DatabaseWrapper wrapper) {
    // The short circuit skips the count query for ids of zero or below, which the autoincrement
    // column never hands out, so an unsaved model is reported absent without touching the
    // database.
    return model.id > 0 && SQLite.selectCountOf()
        .from(FeatureTaken.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(FeatureTaken model) {
    return model.id;
  }

  @Override
  public final Class<FeatureTaken> getModelClass() {
    return FeatureTaken.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FeatureTaken model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on id alone; exists runs its count query with this clause.
    clause.and(id.is(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FeatureTaken model) {
    // Columns are read by name, so these lines need not follow the SQL order; a NULL column yields
    // the cursor's default instead of an error.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.internalId = cursor.getStringOrDefault("internalId");
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setFeatureTypeName(cursor.getStringOrDefault("featureTypeName"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setLevel(cursor.getStringOrDefault("level"));
    model.setPowers(cursor.getStringOrDefault("powers"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setFeatureClass(cursor.getStringOrDefault("class"));
    model.setCategory(cursor.getStringOrDefault("category"));
  }

  @Override
  public final FeatureTaken newInstance() {
    return new FeatureTaken();
  }

  @Override
  public final void updateAutoIncrement(FeatureTaken model, Number id) {
    // Receives the row id after an insert; intValue narrows it to the int field.
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<FeatureTaken> createSingleModelSaver() {
    // This saver inserts the row without an id and then passes the generated key to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<FeatureTaken>();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again a no-op, which also means an existing table keeps its
    // old columns if this list changes.
    return "CREATE TABLE IF NOT EXISTS `FeatureTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `encounterId` INTEGER, `featureTypeName` TEXT, `description` TEXT, `level` TEXT, `powers` TEXT, `type` TEXT, `class` TEXT, `category` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FeatureTaken` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`encounterId`=?,`featureTypeName`=?,`description`=?,`level`=?,`powers`=?,`type`=?,`class`=?,`category`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eleven columns without id, in the order bindToInsertStatement binds them at start 0.
    return "INSERT INTO `FeatureTaken`(`name`,`source`,`internalId`,`encounterId`,`featureTypeName`,`description`,`level`,`powers`,`type`,`class`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FeatureTaken` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The insert query with id added at the front; its twelve placeholders are filled by
    // bindToStatement.
    return "INSERT INTO `FeatureTaken`(`id`,`name`,`source`,`internalId`,`encounterId`,`featureTypeName`,`description`,`level`,`powers`,`type`,`class`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`FeatureTaken`";
  }
}
