package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps ItParticipant to the ItParticipant table. It has the same column layout as
 * ItParticipantSavedAdapter, and only the table name differs. Column order is pk, playerCharacter,
 * noteId, encounterId, name, description, iconId.
 */
public final class ItParticipantAdapter extends ModelAdapter<ItParticipant> {
  /**
   * Final class ItParticipantAdapter extends {@link
   * ModelAdapter<ItParticipant>}
   **/

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipant.class, "pk");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> playerCharacterProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(ItParticipant.class, "playerCharacter");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> noteIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipant.class, "noteId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> encounterIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ItParticipant.class, "encounterId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipant.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipant.class, "description");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ItParticipant.class, "iconId");

  /**
   * Must list columns in the same order as the query strings. Adding a column means touching this
   * array, every query and every binding method.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.Property[]{pkProperty, playerCharacterProperty, noteIdProperty, encounterIdProperty, nameProperty, descriptionProperty, iconIdProperty};

  public ItParticipantAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<ItParticipant> getModelClass() {
    return ItParticipant.class;
  }

  @Override
  public final String getTableName() {
    return "`ItParticipant`";
  }

  /**
   * Returns the auto-incrementing primary key of a {@link ItParticipant}
   **/
  @Override
  public final Number getAutoIncrementingId(ItParticipant model) {
    return model.pk;
  }

  /**
   * Sets the auto-incrementing primary key of a {@link ItParticipant}.
   **/
  @Override
  public final void updateAutoIncrement(ItParticipant model, Number id) {
    // intValue() narrows the id, so a row id above 2147483647 would not keep its value in pk.
    model.pk = id.intValue();
  }

  /**
   * Puts the primary key and the other column values of a {@link
   * ItParticipant} into {@link ContentValues}.
   **/
  @Override
  public final void bindToContentValues(ContentValues values,
      ItParticipant model) {
    // pk goes in first, and bindToContentValues adds the remaining six columns without pk.
    values.put("`pk`", model.pk);
    bindToInsertValues(values, model);
  }

  /**
   * Binds only the primary key.
   **/
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ItParticipant model) {
    statement.bindLong(1, model.pk);
  }

  /**
   * Binds the non-key columns of {@link ItParticipant}, starting at index {@code start + 1}.
   **/
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ItParticipant model, int start) {
    // With start 1 the columns take indexes 2 to 7, behind pk at 1, as the seven-placeholder
    // insert needs. With start 0 they take 1 to 6 for the insert without pk.
    statement.bindLong(1 + start, model.playerCharacter ? 1L : 0L);
    statement.bindLong(2 + start, model.getNoteId());
    statement.bindLong(3 + start, model.getEncounterId());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ItParticipant model) {
    // Stored as 1 or 0 because the column is INTEGER.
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
      ItParticipant model) {
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds a model to update with its primary keys and updated values.
   **/
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ItParticipant model) {
    // Indexes 1 to 7 are the SET values in query order and index 8 is the WHERE pk, so pk appears
    // twice. This must stay in step with getUpdateStatementQuery.
    statement.bindLong(1, model.pk);
    statement.bindLong(2, model.playerCharacter ? 1L : 0L);
    statement.bindLong(3, model.getNoteId());
    statement.bindLong(4, model.getEncounterId());
    statement.bindStringOrNull(5, model.getName());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getIconId());
    statement.bindLong(8, model.pk);
  }

  /**
   * Returns true if the model exists in the DB
   **/
  @Override
  public final boolean exists(ItParticipant model, DatabaseWrapper transaction) {
    // Any pk of 0 or below is treated as not inserted, and no query runs.
    return model.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(ItParticipant.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  /**
   * Creates the condition matching the primary key of the model
   **/
  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
      ItParticipant model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(pkProperty.eq(model.pk));
    return clause;
  }

  /**
   * Loads the fields of a {@link ItParticipant} from the specified {@link
   * DatabaseCursor}.
   **/
  @Override
  public final void loadFromCursor(FlowCursor cursor,
      ItParticipant model) {
    model.pk = cursor.getIntOrDefault("pk");
    // A missing column (index -1) or a NULL value becomes false.
    int columnIndexplayerCharacter = cursor.getColumnIndex("playerCharacter");
    if (columnIndexplayerCharacter != -1 && !cursor.isNull(columnIndexplayerCharacter)) {
      model.playerCharacter = cursor.getBoolean(columnIndexplayerCharacter);
    } else {
      model.playerCharacter = false;
    }
    model.setNoteId(cursor.getIntOrDefault("noteId"));
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  /**
   * Creates a new instance of the corresponding {@link ItParticipant}
   **/
  @Override
  public final ItParticipant newInstance() {
    return new ItParticipant();
  }

  /**
   * The update statement query for this {@link ItParticipant} table.
   **/
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ItParticipant` SET `pk`=?,`playerCharacter`=?,`noteId`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  /**
   * The insert statement query for this {@link ItParticipant} table.
   **/
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ItParticipant`(`pk`,`playerCharacter`,`noteId`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * The CREATE TABLE statement query for this {@link ItParticipant} table.
   **/
  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets the database pick pk for rows inserted without one.
    return "CREATE TABLE IF NOT EXISTS `ItParticipant`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `playerCharacter` INTEGER, `noteId` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  /**
   * The delete statement query for this {@link ItParticipant} table.
   **/
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItParticipant` WHERE `pk`=?";
  }

  /**
   * The insert statement query without the auto-incrementing primary key.
   **/
  @Override
  public final String getInsertStatementQuery() {
    // Six placeholders, matching bindToStatementFrom with start 0.
    return "INSERT INTO `ItParticipant`(`playerCharacter`,`noteId`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final ModelCache<ItParticipant> createModelCache() {
    return new SimpleMapCache<>();
  }
}
