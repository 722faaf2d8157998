/*
 * Maps ItParticipantSaved objects to and from the ItParticipantSaved SQLite table for DBFlow. It
 * supplies the SQL text for create, insert, update and delete, binds model fields to the ?
 * placeholders of those statements, and reads cursor rows back into a model. One column order (pk,
 * playerCharacter, noteId, encounterId, name, description, iconId) is shared by allProperties, the
 * query strings and every bind method, so changing a column means changing all of them together.
 * The pk column is AUTOINCREMENT, and the id assigned on insert is written back into the model
 * through updateAutoIncrement.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ItParticipantSavedAdapter extends ModelAdapter<ItParticipantSaved> {
  /**
   * Final class ItParticipantSavedAdapter extends {@link
   * ModelAdapter<ItParticipantSaved>}
   **/

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipantSaved.class, "pk");

  /**
   * Typed Boolean for queries, but the column is INTEGER and the bind methods store true as 1 and
   * false as 0.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> playerCharacterProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(ItParticipantSaved.class, "playerCharacter");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> noteIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipantSaved.class, "noteId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> encounterIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipantSaved.class, "encounterId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipantSaved.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipantSaved.class, "description");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipantSaved.class, "iconId");

  /**
   * Listed in the same order as the columns in the query strings below.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.Property[]{pkProperty, playerCharacterProperty, noteIdProperty, encounterIdProperty, nameProperty, descriptionProperty, iconIdProperty};

  public ItParticipantSavedAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<ItParticipantSaved> getModelClass() {
    return ItParticipantSaved.class;
  }

  @Override
  public final String getTableName() {
    return "`ItParticipantSaved`";
  }

  /**
   * Returns the auto-incrementing primary key of a {@link ItParticipantSaved}
   **/
  @Override
  public final Number getAutoIncrementingId(ItParticipantSaved model) {
    // A pk of 0 or less is treated by exists as a row that was never stored.
    return model.pk;
  }

  /**
   * Sets the auto-incrementing primary key of a {@link ItParticipantSaved}.
   **/
  @Override
  public final void updateAutoIncrement(ItParticipantSaved model, Number id) {
    // SQLite row ids arrive as a Number that may be 64-bit; intValue keeps only the low 32 bits,
    // so ids must stay within int range to round-trip through pk.
    model.pk = id.intValue();
  }

  /**
   * Puts the primary key and the other column values of a {@link
   * ItParticipantSaved} into {@link ContentValues}.
   **/
  @Override
  public final void bindToContentValues(ContentValues values,
      ItParticipantSaved model) {
    // The key goes in first, then the shared non-key columns are added, so the full value set
    // differs from the insert value set only by pk.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  /**
   * Binds only the primary key.
   **/
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ItParticipantSaved model) {
    // Index 1 matches the single ? in getDeleteStatementQuery.
    statement.bindLong(1, model.pk);
  }

  /**
   * Binds the non-key columns of {@link ItParticipantSaved}, starting at index {@code start + 1}.
   **/
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ItParticipantSaved model, int start) {
    // The start offset lets one method serve both insert forms: with start 0
    // (getInsertStatementQuery, no pk) these fill indices 1 to 6; with start 1 from
    // bindToStatement (getCompiledStatementQuery) pk takes index 1 and these fill 2 to 7.
    statement.bindLong(1 + start, model.playerCharacter ? 1L : 0L);
    statement.bindLong(2 + start, model.getNoteId());
    statement.bindLong(3 + start, model.getEncounterId());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ItParticipantSaved model) {
    // Stored as Integer 1 or 0 here, while the statement binders use long 1L or 0L for the same
    // column.
    values.put("`playerCharacter`", model.playerCharacter ? 1 : 0);
    values.put("`noteId`", model.getNoteId());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  /**
   * Binds the primary key followed by the other columns
   **/
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ItParticipantSaved model) {
    // The pk fills index 1, and the offset of 1 shifts the remaining six columns to indices 2 to
    // 7.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds a model to update with its primary keys and updated values.
   **/
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ItParticipantSaved model) {
    // The update query has eight placeholders: indices 1 to 7 follow the SET list, which starts
    // with pk, so the key is rewritten with its own value.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.playerCharacter ? 1L : 0L);
    statement.bindLong(3, model.getNoteId());
    statement.bindLong(4, model.getEncounterId());
    statement.bindStringOrNull(5, model.getName());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getIconId());
    // Index 8 is the WHERE `pk`=? condition, bound from the same field as index 1 so the row is
    // found and its key left unchanged.
    statement.bindLong(8, model.pk);
  }

  /**
   * Returns true if the model exists in the DB
   **/
  @Override
  public final boolean exists(ItParticipantSaved model, DatabaseWrapper transaction) {
    // The pk check runs first, so a model with pk 0 or below returns false without querying;
    // otherwise rows matching the key are counted.
    return model.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(ItParticipantSaved.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  /**
   * Creates the condition matching the primary key of the model
   **/
  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
      ItParticipantSaved model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // The table has a single-column key, so one equality condition identifies the row.
    clause.and(pkProperty.eq(model.pk));
    return clause;
  }

  /**
   * Loads the fields of a {@link ItParticipantSaved} from the specified {@link
   * DatabaseCursor}.
   **/
  @Override
  public final void loadFromCursor(FlowCursor cursor,
      ItParticipantSaved model) {
    // The DBFlow OrDefault getters return 0 for a missing or NULL integer column instead of
    // throwing.
    model.pk = cursor.getIntOrDefault("pk");
    // Read by index so that a missing column (-1) or a NULL value falls back to false rather than
    // failing.
    int columnIndexplayerCharacter = cursor.getColumnIndex("playerCharacter");
    if (columnIndexplayerCharacter != -1 && !cursor.isNull(columnIndexplayerCharacter)) {
      model.playerCharacter = cursor.getBoolean(columnIndexplayerCharacter);
    } else {
      model.playerCharacter = false;
    }
    model.setNoteId(cursor.getIntOrDefault("noteId"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    // A missing or NULL text column yields null.
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  /**
   * Creates a new instance of the corresponding {@link ItParticipantSaved}
   **/
  @Override
  public final ItParticipantSaved newInstance() {
    return new ItParticipantSaved();
  }

  /**
   * The update statement query for this {@link ItParticipantSaved} table.
   **/
  @Override
  public final String getUpdateStatementQuery() {
    // Paired with bindToUpdateStatement, whose index order must match this SET list.
    return "UPDATE `ItParticipantSaved` SET `pk`=?,`playerCharacter`=?,`noteId`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  /**
   * The insert statement query for this {@link ItParticipantSaved} table.
   **/
  @Override
  public final String getCompiledStatementQuery() {
    // Includes pk, so it is paired with bindToStatement, which binds pk first.
    return "INSERT INTO `ItParticipantSaved`(`pk`,`playerCharacter`,`noteId`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * The CREATE TABLE statement query for this {@link ItParticipantSaved} table.
   **/
  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, and AUTOINCREMENT lets SQLite assign pk.
    return "CREATE TABLE IF NOT EXISTS `ItParticipantSaved`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `playerCharacter` INTEGER, `noteId` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  /**
   * The delete statement query for this {@link ItParticipantSaved} table.
   **/
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItParticipantSaved` WHERE `pk`=?";
  }

  /**
   * The insert statement query without the auto-incrementing primary key.
   **/
  @Override
  public final String getInsertStatementQuery() {
    // Omits pk so SQLite assigns it; paired with bindToInsertStatement called with start 0.
    return "INSERT INTO `ItParticipantSaved`(`playerCharacter`,`noteId`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final ModelCache<ItParticipantSaved> createModelCache() {
    // Loaded models are held in a map-backed DBFlow cache.
    return new SimpleMapCache<>();
  }
}
