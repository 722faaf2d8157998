/*
 * Maps rows of the `Pcm5eItemBonus` table to Pcm5eItemBonus objects and back for DBFlow, keyed by
 * an auto-incrementing `pk`. loadFromCursor fills the model column by column. The bind methods
 * push its fields into prepared statements or ContentValues by position, in the column order that
 * the SQL builder methods spell out. Only pk is constrained: itemId and encounterId are plain
 * INTEGER columns with no foreign key. After an insert, updateAutoIncrement writes the new pk
 * back, and exists, update and delete find the row by it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class Pcm5eItemBonusTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eItemBonus> {
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eItemBonus.class, "pk");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> itemIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eItemBonus.class, "itemId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> requiresAttunementProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(Pcm5eItemBonus.class, "requiresAttunement");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> bonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eItemBonus.class, "bonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> dependencyProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eItemBonus.class, "dependency");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> encounterIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(Pcm5eItemBonus.class, "encounterId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eItemBonus.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eItemBonus.class, "description");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Pcm5eItemBonus.class, "iconId");

  /**
   * Lists all nine column properties in table order; keep it in step with the builders when a
   * column is added.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {pkProperty,itemIdProperty,requiresAttunementProperty,bonusProperty,dependencyProperty,encounterIdProperty,nameProperty,descriptionProperty,iconIdProperty};

  public Pcm5eItemBonusTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eItemBonus> getModelClass() {
    return Pcm5eItemBonus.class;
  }

  @Override
  public final String getTableName() {
    return "`Pcm5eItemBonus`";
  }

  @Override
  public final Number getAutoIncrementingId(final Pcm5eItemBonus model) {
    // Boxes the int key; exists treats a pk of 0 or less as a model that has not been saved.
    return Integer.valueOf(model.pk);
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, Pcm5eItemBonus model) {
    // When a column is absent or NULL, pk and itemId fall back to 0 and the string columns below
    // fall back to null.
    model.pk = cursor.getIntOrDefault("pk");
    model.itemId = cursor.getIntOrDefault("itemId");
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("requiresAttunement");
      // This writes the field directly rather than through a setter. An absent column and a stored
      // NULL both give false.
      if (i != -1) {
        if (cursor.isNull(i)) {
          model.requiresAttunement = false;
        } else {
          model.requiresAttunement = cursor.getBoolean(i);
        }
      } else {
        model.requiresAttunement = false;
      }
    }
    // bonus and encounterId also default to 0, so after loading a stored NULL cannot be told apart
    // from a stored 0.
    model.setBonus(cursor.getIntOrDefault("bonus"));
    model.setDependency(cursor.getStringOrDefault("dependency"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final boolean exists(final Pcm5eItemBonus model, final com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // The pk test short-circuits. For pk 0 no query runs and the result is false. For pk 12 it
    // counts rows where pk = 12 and reports whether one exists.
    return model.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(Pcm5eItemBonus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(final Pcm5eItemBonus model) {
    final com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // pk alone identifies the row, so this one equality is the full key clause.
    clause.and(pkProperty.eq(model.pk));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eItemBonus model) {
    // Fills the single WHERE `pk`=? placeholder of the delete query.
    statement.bindLong(1, model.pk);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eItemBonus model, int start) {
    // With start 0, itemId takes placeholder 1 of the eight in getInsertStatementQuery.
    // bindToStatement passes start 1, so pk sits at 1 and iconId moves to 9, matching the compiled
    // insert.
    statement.bindLong(start + 1, model.itemId);
    {
      final boolean v = model.requiresAttunement;
      // The flag is stored as INTEGER 1 or 0, because SQLite has no boolean column type.
      statement.bindLong(start + 2, v ? 1 : 0);
    }
    statement.bindLong(start + 3, model.getBonus());
    // Null strings here are bound as SQL NULL, and loadFromCursor reads them back as null.
    statement.bindStringOrNull(start + 4, model.getDependency());
    statement.bindLong(start + 5, model.getEncounterId());
    statement.bindStringOrNull(start + 6, model.getName());
    statement.bindStringOrNull(start + 7, model.getDescription());
    statement.bindStringOrNull(start + 8, model.getIconId());
  }

  @Override
  public final void bindToContentValues(final ContentValues values, final Pcm5eItemBonus model) {
    // Adds `pk` ahead of the insert values, so the result names an existing row.
    // bindToInsertValues alone leaves pk for AUTOINCREMENT to assign.
    values.put("`pk`", model.pk);

    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(final ContentValues values, final Pcm5eItemBonus model) {
    values.put("`itemId`", model.itemId);
    {
      final boolean v = model.requiresAttunement;
      values.put("`requiresAttunement`", v ? 1 : 0);
    }
    values.put("`bonus`", model.getBonus());
    values.put("`dependency`", model.getDependency());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eItemBonus model) {
    // Binds pk to placeholder 1 of the compiled insert, which keeps the model's existing key.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, Pcm5eItemBonus model) {
    // Binds ten values: 1 to 9 for the SET list, including pk itself, and 10 for the WHERE pk. The
    // same pk fills both, so the key stays unchanged.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.itemId);
    {
      final boolean v = model.requiresAttunement;
      statement.bindLong(3, v ? 1 : 0);
    }
    statement.bindLong(4, model.getBonus());
    statement.bindStringOrNull(5, model.getDependency());
    statement.bindLong(6, model.getEncounterId());
    statement.bindStringOrNull(7, model.getName());
    statement.bindStringOrNull(8, model.getDescription());
    statement.bindStringOrNull(9, model.getIconId());
    statement.bindLong(10, model.pk);
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so this statement never changes an
    // existing table's columns.
    final StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`pk` INTEGER PRIMARY KEY AUTOINCREMENT, ");
    builder.append("`itemId` INTEGER, ");
    builder.append("`requiresAttunement` INTEGER, ");
    builder.append("`bonus` INTEGER, ");
    builder.append("`dependency` TEXT, ");
    builder.append("`encounterId` INTEGER, ");
    builder.append("`name` TEXT, ");
    builder.append("`description` TEXT, ");
    builder.append("`iconId` TEXT");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eItemBonus newInstance() {
    return new Pcm5eItemBonus();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eItemBonus> createModelCache() {
    // Loaded models are held in a map keyed by their caching id.
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<Pcm5eItemBonus>();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `pk` so SQLite assigns it, and lists the eight remaining columns in the exact order
    // bindToInsertStatement uses.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`itemId`,");
    builder.append("`requiresAttunement`,");
    builder.append("`bonus`,");
    builder.append("`dependency`,");
    builder.append("`encounterId`,");
    builder.append("`name`,");
    builder.append("`description`,");
    builder.append("`iconId`");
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
    // Adds `pk` as the first of nine columns, matching bindToStatement's bindings.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(getTableName());
    builder.append("(");
    builder.append("`pk`,");
    builder.append("`itemId`,");
    builder.append("`requiresAttunement`,");
    builder.append("`bonus`,");
    builder.append("`dependency`,");
    builder.append("`encounterId`,");
    builder.append("`name`,");
    builder.append("`description`,");
    builder.append("`iconId`");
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
    // Nine SET placeholders followed by the WHERE key make the ten that bindToUpdateStatement
    // binds.
    final StringBuilder builder = new StringBuilder("UPDATE ");
    builder.append(getTableName());
    builder.append(" SET ");
    builder.append("`pk`=?,");
    builder.append("`itemId`=?,");
    builder.append("`requiresAttunement`=?,");
    builder.append("`bonus`=?,");
    builder.append("`dependency`=?,");
    builder.append("`encounterId`=?,");
    builder.append("`name`=?,");
    builder.append("`description`=?,");
    builder.append("`iconId`=?");
    builder.append(" WHERE ");
    builder.append("`pk`=?");
    return builder.toString();
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Removes the row matching the pk bound by bindToDeleteStatement.
    final StringBuilder builder = new StringBuilder("DELETE FROM ");
    builder.append(getTableName());
    builder.append(" WHERE ");
    builder.append("`pk`=?");
    return builder.toString();
  }

  @Override
  public final void updateAutoIncrement(final Pcm5eItemBonus model, final Number id) {
    // Stores the row id that SQLite returned after an insert, so the model's pk now addresses the
    // stored row.
    model.pk = id.intValue();
  }
}
