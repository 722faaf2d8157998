/*
 * Maps Pcm5eClassFeature objects to and from rows of the classfeature SQLite table for DBFlow,
 * keyed by an auto-incremented integer id. Writes go through bindToInsertStatement: with start 0
 * its ten bindings fill getInsertStatementQuery, and bindToStatement calls it with start 1 after
 * binding id, filling getCompiledStatementQuery. Updates and deletes bind by hand against the
 * fixed query strings at the bottom, and each binder's placeholder order must match its query.
 * className and nodes are never stored as NULL. They are written as empty strings and read back
 * with an empty-string default, while custom is stored as 1 or 0.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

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
 * DBFlow model adapter for the {@code classfeature} table.
 */
public final class ClassFeatureTable extends ModelAdapter<Pcm5eClassFeature> {
  /**
   * Typed column references for building DBFlow query conditions, as getPrimaryConditionClause
   * does with id.
   */
  public static final Property<Integer> id = new Property<>(Pcm5eClassFeature.class, "id");
  
  public static final Property<String> name = new Property<>(Pcm5eClassFeature.class, "name");
  
  public static final Property<String> source = new Property<>(Pcm5eClassFeature.class, "source");
  
  public static final Property<String> className = new Property<>(Pcm5eClassFeature.class, "className");
  
  public static final Property<Integer> level = new Property<>(Pcm5eClassFeature.class, "level");
  
  public static final Property<String> features = new Property<>(Pcm5eClassFeature.class, "features");
  
  public static final Property<String> featuresTypeName = new Property<>(Pcm5eClassFeature.class, "featuresTypeName");
  
  public static final Property<String> optionalInfo = new Property<>(Pcm5eClassFeature.class, "optionalInfo");
  
  public static final Property<String> sourcePage = new Property<>(Pcm5eClassFeature.class, "sourcePage");
  
  public static final Property<Boolean> custom = new Property<>(Pcm5eClassFeature.class, "custom");
  
  public static final Property<String> nodes = new Property<>(Pcm5eClassFeature.class, "nodes");
  
  /**
   * Lists all eleven columns in the same order as getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{id,name,source,className,level,features,featuresTypeName,optionalInfo,sourcePage,custom,nodes};

  public ClassFeatureTable(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Fills ContentValues for a full row by putting the id first and then the ten non-key columns
   * from bindToInsertValues, so column names for those ten live in one place.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, Pcm5eClassFeature model) {
    contentValues.put("`id`", model.id);
     bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.bindLong(1, model.id);
  }

  /**
   * Binds the ten non-key columns at start+1 through start+10. With start 0 they fill the ten
   * placeholders of getInsertStatementQuery and SQLite assigns the id; with start 1 they fill
   * positions 2 to 11 of getCompiledStatementQuery after the id. A new column must be added here,
   * in bindToInsertValues, bindToUpdateStatement, loadFromCursor and every query string, at the
   * same position.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Pcm5eClassFeature model, int start) {
    databaseStatement.bindStringOrNull(start + 1, model.name);
    databaseStatement.bindStringOrNull(start + 2, model.source);
    // A null class name is bound as an empty string, so the column never holds NULL;
    // loadFromCursor reads it back with an empty-string default.
    if(model.getClassName() != null) {
      databaseStatement.bindString(start + 3, model.getClassName());
    } else {
      databaseStatement.bindString(start + 3, "");
    }
    databaseStatement.bindLong(start + 4, model.getLevel());
    databaseStatement.bindStringOrNull(start + 5, model.getSubfeaturesJson());
    databaseStatement.bindStringOrNull(start + 6, model.getFeaturesTypeName());
    databaseStatement.bindStringOrNull(start + 7, model.getOptionalInfoJson());
    databaseStatement.bindStringOrNull(start + 8, model.getSourcePage());
    // custom is stored as integer 1 or 0 because SQLite has no boolean type.
    databaseStatement.bindLong(start + 9, model.isCustom() ? 1L : 0L);
    // Same empty-string substitution as className, repeated in bindToInsertValues and
    // bindToUpdateStatement so every write path agrees.
    if(model.getNodesJson() != null) {
      databaseStatement.bindString(start + 10, model.getNodesJson());
    } else {
      databaseStatement.bindString(start + 10, "");
    }
  }

  /**
   * Column-name-keyed counterpart of bindToInsertStatement; its null handling for className and
   * nodes and the 1/0 encoding of custom must match it.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Pcm5eClassFeature model) {
    contentValues.put("`name`", model.name);
    contentValues.put("`source`", model.source);
    contentValues.put("`className`", model.getClassName() != null ? model.getClassName() : "");
    contentValues.put("`level`", model.getLevel());
    contentValues.put("`features`", model.getSubfeaturesJson());
    contentValues.put("`featuresTypeName`", model.getFeaturesTypeName());
    contentValues.put("`optionalInfo`", model.getOptionalInfoJson());
    contentValues.put("`sourcePage`", model.getSourcePage());
    contentValues.put("`custom`", model.isCustom() ? 1 : 0);
    contentValues.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
  }

  /**
   * Binds the explicit id at position 1 and the remaining columns from position 2, filling the
   * eleven placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Matches getUpdateStatementQuery: positions 1 to 11 set every column including id, and position
   * 12 is the WHERE id. Both come from model.id, so a model with id 7 runs SET id=7 ... WHERE id=7
   * and the key itself never moves.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindStringOrNull(2, model.name);
    databaseStatement.bindStringOrNull(3, model.source);
    if(model.getClassName() != null) {
      databaseStatement.bindString(4, model.getClassName());
    } else {
      databaseStatement.bindString(4, "");
    }
    databaseStatement.bindLong(5, model.getLevel());
    databaseStatement.bindStringOrNull(6, model.getSubfeaturesJson());
    databaseStatement.bindStringOrNull(7, model.getFeaturesTypeName());
    databaseStatement.bindStringOrNull(8, model.getOptionalInfoJson());
    databaseStatement.bindStringOrNull(9, model.getSourcePage());
    databaseStatement.bindLong(10, model.isCustom() ? 1L : 0L);
    if(model.getNodesJson() != null) {
      databaseStatement.bindString(11, model.getNodesJson());
    } else {
      databaseStatement.bindString(11, "");
    }
    databaseStatement.bindLong(12, model.id);
  }

  /**
   * Treats any id of 0 or less as not stored and returns false without querying; otherwise it
   * counts rows whose id equals the model's.
   */
  @Override
  public final boolean exists(Pcm5eClassFeature model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf().from(Pcm5eClassFeature.class).where(getPrimaryConditionClause(model)).hasData(wrapper);

  }

  /**
   * Exposes id as the auto-increment value; updateAutoIncrement writes a generated row id back,
   * narrowed to int by intValue.
   */
  @Override
  public final Number getAutoIncrementingId(Pcm5eClassFeature model) {
    return model.id;
  }

  @Override
  public final Class<Pcm5eClassFeature> getModelClass() {
    return Pcm5eClassFeature.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm5eClassFeature model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(id.eq(model.id));
    return conditionGroup;
  }

  /**
   * Reads every column by name, so the cursor's column order does not matter. className and nodes
   * fall back to an empty string, and custom becomes false when its column is missing or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm5eClassFeature model) {
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.setClassName(cursor.getStringOrDefault("className", ""));
    model.setLevel(cursor.getIntOrDefault("level"));
    model.setSubfeaturesJson(cursor.getStringOrDefault("features"));
    model.setFeaturesTypeName(cursor.getStringOrDefault("featuresTypeName"));
    model.setOptionalInfoJson(cursor.getStringOrDefault("optionalInfo"));
    model.setSourcePage(cursor.getStringOrDefault("sourcePage"));
    // getColumnIndex returns -1 when the cursor does not contain the column, as with a projection
    // that leaves it out.
    int index_custom = cursor.getColumnIndex("custom");
    if(index_custom != -1 && !cursor.isNull(index_custom)) {
      model.setCustom(cursor.getBoolean(index_custom));
    } else {
      model.setCustom(false);
    }
    model.setNodesJson(cursor.getStringOrDefault("nodes", ""));
  }

  @Override
  public final Pcm5eClassFeature newInstance() {
    return new Pcm5eClassFeature();
  }

  @Override
  public final void updateAutoIncrement(Pcm5eClassFeature model, Number id) {
    model.id = id.intValue();
  }

  /**
   * Uses the library's auto-increment saver, which records the new row id on the model through
   * updateAutoIncrement.
   */
  @Override
  public final ModelSaver<Pcm5eClassFeature> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Eleven placeholders including id, filled by bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `classfeature`(`id`,`name`,`source`,`className`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing ids without reusing
   * old ones; custom is an INTEGER column holding 1 or 0.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `classfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `classfeature` WHERE `id`=?";
  }

  /**
   * Omits id so SQLite generates it; filled by bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `classfeature`(`name`,`source`,`className`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `classfeature` SET `id`=?,`name`=?,`source`=?,`className`=?,`level`=?,`features`=?,`featuresTypeName`=?,`optionalInfo`=?,`sourcePage`=?,`custom`=?,`nodes`=? WHERE `id`=?";
  }

  /**
   * Backtick-quoted, like the table name in each query string.
   */
  @Override
  public final String getTableName() {
    return "`classfeature`";
  }
}
