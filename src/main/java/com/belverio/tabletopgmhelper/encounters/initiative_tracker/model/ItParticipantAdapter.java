package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import android.content.ContentValues;

import vb.ModelCache;
import vb.ModelCacheImpl;

import wb.ModelAdapter;

import yb.DatabaseCursor;
import yb.DatabaseStatement;
import yb.DatabaseTransaction;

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

  public static final sb.Column<Integer> pkProperty = new sb.Column<Integer>(ItParticipant.class, "pk");

  public static final sb.Column<Boolean> playerCharacterProperty = new sb.Column<Boolean>(ItParticipant.class, "playerCharacter");

  public static final sb.Column<Integer> noteIdProperty = new sb.Column<Integer>(ItParticipant.class, "noteId");

  public static final sb.Column<Integer> encounterIdProperty = new sb.Column<Integer>(ItParticipant.class, "encounterId");

  public static final sb.Column<String> nameProperty = new sb.Column<String>(ItParticipant.class, "name");

  public static final sb.Column<String> descriptionProperty = new sb.Column<String>(ItParticipant.class, "description");

  public static final sb.Column<String> iconIdProperty = new sb.Column<String>(ItParticipant.class, "iconId");

  /**
   * Must list columns in the same order as the query strings. Adding a column means touching this
   * array, every query and every binding method.
   */
  public static final sb.Property2[] allProperties = new sb.Property2[]{pkProperty, playerCharacterProperty, noteIdProperty, encounterIdProperty, nameProperty, descriptionProperty, iconIdProperty};

  public ItParticipantAdapter(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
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
  public final void bindToInsertValues(ContentValues values,
      ItParticipant model) {
    // pk goes in first, and bindToContentValues adds the remaining six columns without pk.
    values.put("`pk`", model.pk);
    bindToContentValues(values, model);
  }

  /**
   * Binds only the primary key.
   **/
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ItParticipant model) {
    statement.r(1, model.pk);
  }

  /**
   * Binds the non-key columns of {@link ItParticipant}, starting at index {@code start + 1}.
   **/
  @Override
  public final void bindToStatementFrom(DatabaseStatement statement,
      ItParticipant model, int start) {
    // With start 1 the columns take indexes 2 to 7, behind pk at 1, as the seven-placeholder
    // insert needs. With start 0 they take 1 to 6 for the insert without pk.
    statement.r(1 + start, model.playerCharacter ? 1L : 0L);
    statement.r(2 + start, model.getNoteId());
    statement.r(3 + start, model.getEncounterId());
    statement.b(4 + start, model.getName());
    statement.b(5 + start, model.getDescription());
    statement.b(6 + start, model.getIconId());
  }

  @Override
  public final void bindToContentValues(ContentValues values,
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
  public final void bindToInsertStatement(DatabaseStatement statement,
      ItParticipant model) {
    statement.r(1, model.pk);
    bindToStatementFrom(statement, model, 1);
  }

  /**
   * Binds a model to update with its primary keys and updated values.
   **/
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ItParticipant model) {
    // Indexes 1 to 7 are the SET values in query order and index 8 is the WHERE pk, so pk appears
    // twice. This must stay in step with getUpdateStatementQuery.
    statement.r(1, model.pk);
    statement.r(2, model.playerCharacter ? 1L : 0L);
    statement.r(3, model.getNoteId());
    statement.r(4, model.getEncounterId());
    statement.b(5, model.getName());
    statement.b(6, model.getDescription());
    statement.b(7, model.getIconId());
    statement.r(8, model.pk);
  }

  /**
   * Returns true if the model exists in the DB
   **/
  @Override
  public final boolean exists(ItParticipant model, DatabaseTransaction transaction) {
    // Any pk of 0 or below is treated as not inserted, and no query runs.
    return model.pk > 0 && rb.DatabaseQueryFactory.c().b(ItParticipant.class).B(getPrimaryConditionClause(model)).g(transaction);
  }

  /**
   * Creates the condition matching the primary key of the model
   **/
  @Override
  public final rb.ConditionGroup getPrimaryConditionClause(
      ItParticipant model) {
    rb.ConditionGroup clause = rb.ConditionGroup.E();
    clause.y(pkProperty.a(model.pk));
    return clause;
  }

  /**
   * Loads the fields of a {@link ItParticipant} from the specified {@link
   * DatabaseCursor}.
   **/
  @Override
  public final void loadFromCursor(DatabaseCursor cursor,
      ItParticipant model) {
    model.pk = cursor.i("pk");
    // A missing column (index -1) or a NULL value becomes false.
    int columnIndexplayerCharacter = cursor.getColumnIndex("playerCharacter");
    if (columnIndexplayerCharacter != -1 && !cursor.isNull(columnIndexplayerCharacter)) {
      model.playerCharacter = cursor.d(columnIndexplayerCharacter);
    } else {
      model.playerCharacter = false;
    }
    model.setNoteId(cursor.i("noteId"));
    model.setEncounterId(cursor.i("encounterId"));
    model.setName(cursor.K("name"));
    model.setDescription(cursor.K("description"));
    model.setIconId(cursor.K("iconId"));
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
  public final String getInsertStatementQuery() {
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
  public final String getInsertWithoutAutoIncrementQuery() {
    // Six placeholders, matching bindToStatementFrom with start 0.
    return "INSERT INTO `ItParticipant`(`playerCharacter`,`noteId`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final ModelCache<ItParticipant> createModelCache() {
    return new ModelCacheImpl<>();
  }
}
