/*
 * Maps rows of the `feature` table to Pcm5eFeature objects and back for DBFlow. The static
 * properties name each column for typed queries. The adapter methods read a cursor row into a
 * model, bind a model's fields to insert, update and delete statements, and build the SQL those
 * statements run. Placeholders are filled purely by position, so each bind method must follow the
 * column order of its matching query builder. SQLite assigns the `id` key on insert and
 * updateAutoIncrement copies it back into the model; exists, update and delete then find the row
 * by that id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class Pcm5eFeatureTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eFeature> {
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eFeature.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> sourceProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "source");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> prerequisitesProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "prerequisites");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> typeProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "type");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> levelProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eFeature.class, "level");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> sourcePageProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "sourcePage");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> customProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(Pcm5eFeature.class, "custom");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nodesProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eFeature.class, "nodes");

  /**
   * Holds every column property in the same order as the creation query, nine entries in all; add
   * a new column here as well as in the builders and bind methods.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {idProperty,nameProperty,sourceProperty,prerequisitesProperty,typeProperty,levelProperty,sourcePageProperty,customProperty,nodesProperty};

  public Pcm5eFeatureTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eFeature> getModelClass() {
    return Pcm5eFeature.class;
  }

  @Override
  public final String getTableName() {
    return "`feature`";
  }

  @Override
  public final Number getAutoIncrementingId(final Pcm5eFeature model) {
    // Boxes the int key for the library; exists treats any id of 0 or less as a model that was
    // never stored.
    return Integer.valueOf(model.id);
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eFeature model) {
    // The one-argument getters fall back when the column is absent from the cursor or holds NULL:
    // ints become 0 and strings become null, so a partial projection still loads without throwing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.source = cursor.getStringOrDefault("source");
    model.setPrerequisites(cursor.getStringOrDefault("prerequisites"));
    // A missing or NULL type loads as "" rather than null, which matches the "" the bind methods
    // write for a null type, so type read from this table is never null.
    model.setType(cursor.getStringOrDefault("type"              , ""));
    model.setLevel(cursor.getIntOrDefault("level"));
    model.setSourcePage(cursor.getStringOrDefault("sourcePage"));
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("custom");
      // An absent column and a stored NULL both end as false, so custom is always set after
      // loading; a stored 1 reads back as true through getBoolean.
      if (i != -1) {
        if (cursor.isNull(i)) {
          model.setCustom(false);
        } else {
          model.setCustom(cursor.getBoolean(i));
        }
      } else {
        model.setCustom(false);
      }
    }
    // Uses the same "" fallback as type, so the nodes JSON string handed to the model is never
    // null.
    model.setNodesJson(cursor.getStringOrDefault("nodes"              , ""));
  }

  @Override
  public final boolean exists(final Pcm5eFeature model, final com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // The id test short-circuits. For id 0 no query runs and the model counts as new. For id 7 it
    // counts rows of `feature` where id = 7 and reports whether one is there.
    return model.id > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eFeature.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(final Pcm5eFeature model) {
    final com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // The primary key alone identifies a row, so this single equality is the whole clause that
    // exists uses.
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eFeature model) {
    // Fills the only placeholder, the WHERE `id`=? of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eFeature model, int start) {
    // start shifts every index. With start 0, name fills placeholder 1 of the eight in
    // getInsertStatementQuery, which omits id. bindToStatement passes 1, so id takes placeholder 1
    // and nodes lands on 9 of getCompiledStatementQuery's nine.
    statement.bindStringOrNull(start + 1, model.name);
    statement.bindStringOrNull(start + 2, model.source);
    statement.bindStringOrNull(start + 3, model.getPrerequisites());
    // Every bind path here writes "" instead of NULL for a null type.
    if (model.getType() != null) {statement.bindString(start + 4, model.getType());} else {statement.bindString(start + 4, "");}
    statement.bindLong(start + 5, model.getLevel());
    statement.bindStringOrNull(start + 6, model.getSourcePage());
    {
      final boolean v = model.isCustom();
      // SQLite has no boolean column type, so custom is stored as INTEGER 1 or 0.
      statement.bindLong(start + 7, v ? 1 : 0);
    }
    if (model.getNodesJson() != null) {statement.bindString(start + 8, model.getNodesJson());} else {statement.bindString(start + 8, "");}
  }

  @Override
  public final void bindToContentValues(final ContentValues values, final Pcm5eFeature model) {
    // Unlike bindToInsertValues, this includes `id`, so the values address a specific row. Insert
    // values leave id out and let AUTOINCREMENT choose it.
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(final ContentValues values, final Pcm5eFeature model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`prerequisites`", model.getPrerequisites());
    values.put("`type`", model.getType() != null ? model.getType() : "");
    values.put("`level`", model.getLevel());
    values.put("`sourcePage`", model.getSourcePage());
    {
      final boolean v = model.isCustom();
      values.put("`custom`", v ? 1 : 0);
    }
    values.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eFeature model) {
    // Takes placeholder 1 of the compiled insert for id, so the insert reuses the model's existing
    // key instead of getting a new one.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eFeature model) {
    // Binds ten values. Placeholders 1 to 9 rewrite every column, id included, with the model's
    // current values, and placeholder 10 is the WHERE id. Both get the same model.id, so the key
    // itself never changes.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.source);
    statement.bindStringOrNull(4, model.getPrerequisites());
    if (model.getType() != null) {statement.bindString(5, model.getType());} else {statement.bindString(5, "");}
    statement.bindLong(6, model.getLevel());
    statement.bindStringOrNull(7, model.getSourcePage());
    {
      final boolean v = model.isCustom();
      statement.bindLong(8, v ? 1 : 0);
    }
    if (model.getNodesJson() != null) {statement.bindString(9, model.getNodesJson());} else {statement.bindString(9, "");}
    statement.bindLong(10, model.id);
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns the statement into a no-op when the table is already present, so it
    // never alters an existing table's columns.
    final StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`id` INTEGER PRIMARY KEY AUTOINCREMENT, ");
    builder.append("`name` TEXT, ");
    builder.append("`source` TEXT, ");
    builder.append("`prerequisites` TEXT, ");
    builder.append("`type` TEXT, ");
    builder.append("`level` INTEGER, ");
    builder.append("`sourcePage` TEXT, ");
    builder.append("`custom` INTEGER, ");
    builder.append("`nodes` TEXT");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eFeature newInstance() {
    return new Pcm5eFeature();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eFeature> createModelCache() {
    // SimpleMapCache keeps loaded models in a map keyed by their caching id.
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<Pcm5eFeature>();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves `id` out so SQLite assigns the next AUTOINCREMENT key. It has eight columns and eight
    // placeholders, in the order bindToInsertStatement fills them with start 0.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`prerequisites`,");
    builder.append("`type`,");
    builder.append("`level`,");
    builder.append("`sourcePage`,");
    builder.append("`custom`,");
    builder.append("`nodes`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with `id` first, giving nine placeholders for bindToStatement.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`id`,");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`prerequisites`,");
    builder.append("`type`,");
    builder.append("`level`,");
    builder.append("`sourcePage`,");
    builder.append("`custom`,");
    builder.append("`nodes`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Pairs with bindToUpdateStatement: nine SET placeholders, then the WHERE key as the tenth.
    final StringBuilder builder = new StringBuilder("UPDATE ");
    builder.append(getTableName());
    builder.append(" SET ");
    builder.append("`id`=?,");
    builder.append("`name`=?,");
    builder.append("`source`=?,");
    builder.append("`prerequisites`=?,");
    builder.append("`type`=?,");
    builder.append("`level`=?,");
    builder.append("`sourcePage`=?,");
    builder.append("`custom`=?,");
    builder.append("`nodes`=?");
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final String getDeleteStatementQuery() {
    final StringBuilder builder = new StringBuilder("DELETE FROM ");
    builder.append(getTableName());
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final void updateAutoIncrement(final Pcm5eFeature model, final Number id) {
    // Copies the row id that SQLite returned for the insert into the model, so later exists,
    // update and delete calls target the new row.
    model.id = id.intValue();
  }
}
