/*
 * Maps Pcm4eNote objects to and from rows of the Pcm4eNote table through DBFlow's ModelAdapter. It
 * has the note columns of the other adapters plus an ownerId integer column that is not part of
 * the key. Each bind method fills placeholders in the order its SQL string lists them, and ownerId
 * sits in a different place in different strings. It comes before id in the creation and update
 * queries but after id in the compiled insert. loadFromCursor reads every column back, turning
 * NULL or missing text into empty strings and a NULL or missing favorite into false.
 */
package app.note.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.belverio.tabletopgmhelper.note.model.Pcm4eNote;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class Pcm4eNoteAdapter extends ModelAdapter<Pcm4eNote> {

  /**
   * ownerId is stored as a plain INTEGER column and never used in the key clause.
   */
  public static final Property<Integer> OWNER_ID = new Property<Integer>(
      Pcm4eNote.class, "ownerId");

  public static final Property<Integer> ID = new Property<Integer>(
      Pcm4eNote.class, "id");

  public static final Property<String> TITLE = new Property<String>(
      Pcm4eNote.class, "title");

  public static final Property<String> CONTENT = new Property<String>(
      Pcm4eNote.class, "content");

  public static final Property<String> NOTE_TYPE_NAME = new Property<String>(
      Pcm4eNote.class, "noteTypeName");

  public static final Property<String> PAYLOAD = new Property<String>(
      Pcm4eNote.class, "payload");

  public static final Property<String> THUMB_NAME = new Property<String>(
      Pcm4eNote.class, "thumbName");

  public static final Property<Boolean> FAVORITE = new Property<Boolean>(
      Pcm4eNote.class, "favorite");

  /**
   * Eight columns, with ownerId first as in the creation query.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[] {OWNER_ID,
      ID, TITLE, CONTENT, NOTE_TYPE_NAME, PAYLOAD, THUMB_NAME, FAVORITE };

  public Pcm4eNoteAdapter(DatabaseDefinition databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      Pcm4eNote model) {
    // id is written here, and ownerId and the rest come from bindToInsertValues.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Pcm4eNote model) {
    // Delete matches on id only; ownerId plays no part.
    statement.bindLong(1, model.getId());
  }

  /**
   * Binds seven slots after start, with ownerId first. For example, start 0 fills slots 1 to 7 of
   * the insert query, and start 1 fills slots 2 to 8 of the compiled query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Pcm4eNote model,
      int start) {
    // ownerId is bound as a long, with no null branch.
    statement.bindLong(start + 1, model.getOwnerId());
    // A null title, content, noteTypeName or info is written as "", so those columns get no NULL
    // from this method.
    if (model.getTitle() != null) {
      statement.bindString(start + 2, model.getTitle());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getContent() != null) {
      statement.bindString(start + 3, model.getContent());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getNoteTypeName() != null) {
      statement.bindString(start + 4, model.getNoteTypeName());
    } else {
      statement.bindString(start + 4, "");
    }
    // The model's info value goes to the payload column.
    if (model.getInfo() != null) {
      statement.bindString(start + 5, model.getInfo());
    } else {
      statement.bindString(start + 5, "");
    }
    // thumbName alone keeps null as SQL NULL.
    statement.bindStringOrNull(start + 6, model.getThumbName());
    // The INTEGER column stores true as 1 and false as 0.
    statement.bindLong(start + 7, model.isFavorite() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Pcm4eNote model) {
    // The same columns and defaults as the insert statement, keyed by backquoted names.
    values.put("`ownerId`", model.getOwnerId());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`content`", model.getContent() != null ? model.getContent() : "");
    values.put("`noteTypeName`", model.getNoteTypeName() != null ? model.getNoteTypeName() : "");
    values.put("`payload`", model.getInfo() != null ? model.getInfo() : "");
    values.put("`thumbName`", model.getThumbName());
    values.put("`favorite`", model.isFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      Pcm4eNote model) {
    // The id takes the first slot, the remaining columns follow it.
    statement.bindLong(1, model.getId());
    // Offset 1 puts ownerId in slot 2 and favorite in slot 8, matching the compiled query, which
    // lists id before ownerId.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Pcm4eNote model) {
    // The update query lists ownerId before id, so ownerId takes slot 1, id slot 2, and the WHERE
    // id slot 9.
    statement.bindLong(1, model.getOwnerId());
    statement.bindLong(2, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(3, model.getTitle());
    } else {
      statement.bindString(3, "");
    }
    if (model.getContent() != null) {
      statement.bindString(4, model.getContent());
    } else {
      statement.bindString(4, "");
    }
    if (model.getNoteTypeName() != null) {
      statement.bindString(5, model.getNoteTypeName());
    } else {
      statement.bindString(5, "");
    }
    if (model.getInfo() != null) {
      statement.bindString(6, model.getInfo());
    } else {
      statement.bindString(6, "");
    }
    statement.bindStringOrNull(7, model.getThumbName());
    statement.bindLong(8, model.isFavorite() ? 1L : 0L);
    statement.bindLong(9, model.getId());
  }

  @Override
  public final boolean exists(Pcm4eNote model, DatabaseWrapper transaction) {
    // An id of 0 or less returns false without a query; any other id is looked up by primary key.
    return model.getId() > 0 && SQLite.select().from(Pcm4eNote.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(Pcm4eNote model) {
    // id, not ownerId, is the autoincrement key.
    return model.getId();
  }

  @Override
  public final Class<Pcm4eNote> getModelClass() {
    return Pcm4eNote.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      Pcm4eNote model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key clause uses id alone, so two rows with the same ownerId are still told apart.
    clause.and(Pcm4eNoteAdapter.ID.eq(model.getId()));
    return clause;
  }

  @Override

  public final void loadFromCursor(FlowCursor cursor,
      Pcm4eNote model) {
    // ownerId is read first, in the same order as the table's columns.
    model.setOwnerId(cursor.getIntOrDefault("ownerId"));
    model.setId(cursor.getIntOrDefault("id"));
    // Text columns fall back to "" when missing or NULL; thumbName is read with no fallback given.
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setContent(cursor.getStringOrDefault("content", ""));
    model.setNoteTypeName(cursor.getStringOrDefault("noteTypeName", ""));
    model.setInfo(cursor.getStringOrDefault("payload", ""));
    model.setThumbName(cursor.getStringOrDefault("thumbName"));
    // -1 means the cursor has no favorite column; that case and a NULL value both set false.
    int favoriteColumnIndex = cursor.getColumnIndex("favorite");
    boolean favoriteIsNullOrEmpty = favoriteColumnIndex == -1 || cursor.isNull(favoriteColumnIndex);

    if (!favoriteIsNullOrEmpty) {
      model.setFavorite(cursor.getBoolean(favoriteColumnIndex));
    } else {
      model.setFavorite(false);
    }
  }

  @Override
  public final Pcm4eNote newInstance() {
    return new Pcm4eNote();
  }

  @Override
  public final void updateAutoIncrement(Pcm4eNote model,
      Number id) {
    // Stores the new key on id, narrowed with intValue; ownerId is left alone.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<Pcm4eNote> createSingleModelSaver() {
    return new ModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders with id first and ownerId second, which is the layout bindToStatement
    // fills.
    return "INSERT INTO `Pcm4eNote`(`id`,`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // ownerId is declared before the AUTOINCREMENT id, the order that ALL_COLUMN_PROPERTIES and
    // loadFromCursor follow.
    return "CREATE TABLE IF NOT EXISTS `Pcm4eNote`(`ownerId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm4eNote` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; bindToInsertStatement with start 0 fills the seven slots
    // starting with ownerId.
    return "INSERT INTO `Pcm4eNote`(`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight SET values in table order, then the id for the WHERE clause.
    return "UPDATE `Pcm4eNote` SET `ownerId`=?,`id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`" + "Pcm4eNote" + "`";
  }
}
