/*
 * Maps CheatSheetNote objects to and from rows of the CheatSheetNote table through DBFlow's
 * ModelAdapter. The Property fields name the columns for typed queries, and the SQL strings define
 * the table and its insert, update and delete statements. The bind methods fill each statement's
 * placeholders in the exact column order that its string lists. loadFromCursor goes the other way
 * and fills a model made by newInstance. Null text fields are written as empty strings, except
 * thumbName, and the favorite flag is stored as 1 or 0.
 */
package app.note.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.belverio.tabletopgmhelper.note.model.CheatSheetNote;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class CheatSheetNoteAdapter extends ModelAdapter<CheatSheetNote> {

  /**
   * Column handles for building typed conditions; ID is the one getPrimaryConditionClause uses.
   */
  public static final Property<Integer> ID = new Property<Integer>(
      CheatSheetNote.class, "id");

  public static final Property<String> TITLE = new Property<String>(
      CheatSheetNote.class, "title");

  public static final Property<String> CONTENT = new Property<String>(
      CheatSheetNote.class, "content");

  public static final Property<String> NOTE_TYPE_NAME = new Property<String>(
      CheatSheetNote.class, "noteTypeName");

  public static final Property<String> PAYLOAD = new Property<String>(
      CheatSheetNote.class, "payload");

  public static final Property<String> THUMB_NAME = new Property<String>(
      CheatSheetNote.class, "thumbName");

  public static final Property<Boolean> FAVORITE = new Property<Boolean>(
      CheatSheetNote.class, "favorite");

  /**
   * All seven columns, in the same order as the creation query.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[] {ID,
      TITLE, CONTENT, NOTE_TYPE_NAME, PAYLOAD, THUMB_NAME, FAVORITE };

  public CheatSheetNoteAdapter(DatabaseDefinition databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      CheatSheetNote model) {
    // Unlike bindToInsertValues, this path also writes id, so the row can carry an explicit key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CheatSheetNote model) {
    // The delete query has a single placeholder, the id in its WHERE clause.
    statement.bindLong(1, model.getId());
  }

  /**
   * Fills the six value slots after start. With start 0 these are slots 1 to 6 of the insert
   * query; with start 1 they are slots 2 to 7 of the compiled query, after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CheatSheetNote model,
      int start) {
    // A null title, content, noteTypeName or info is bound as an empty string, so these columns
    // never get NULL from this method.
    if (model.getTitle() != null) {
      statement.bindString(start + 1, model.getTitle());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getContent() != null) {
      statement.bindString(start + 2, model.getContent());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getNoteTypeName() != null) {
      statement.bindString(start + 3, model.getNoteTypeName());
    } else {
      statement.bindString(start + 3, "");
    }
    // The model's info value is stored in the payload column.
    if (model.getInfo() != null) {
      statement.bindString(start + 4, model.getInfo());
    } else {
      statement.bindString(start + 4, "");
    }
    // thumbName is the one text column that may be written as NULL.
    statement.bindStringOrNull(start + 5, model.getThumbName());
    // The INTEGER column holds true as 1 and false as 0.
    statement.bindLong(start + 6, model.isFavorite() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      CheatSheetNote model) {
    // These are the same null defaults as the insert statement, placed in ContentValues under
    // backquoted column names.
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`content`", model.getContent() != null ? model.getContent() : "");
    values.put("`noteTypeName`", model.getNoteTypeName() != null ? model.getNoteTypeName() : "");
    values.put("`payload`", model.getInfo() != null ? model.getInfo() : "");
    values.put("`thumbName`", model.getThumbName());
    values.put("`favorite`", model.isFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      CheatSheetNote model) {
    // The id takes the first slot, the remaining columns follow it.
    statement.bindLong(1, model.getId());
    // Offset 1 moves title to slot 2 and favorite to slot 7, which fills the seven placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CheatSheetNote model) {
    // Slot 1 is id in the SET list and slot 8 is the id in the WHERE clause, so the matched row
    // keeps its key.
    statement.bindLong(1, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(2, model.getTitle());
    } else {
      statement.bindString(2, "");
    }
    if (model.getContent() != null) {
      statement.bindString(3, model.getContent());
    } else {
      statement.bindString(3, "");
    }
    if (model.getNoteTypeName() != null) {
      statement.bindString(4, model.getNoteTypeName());
    } else {
      statement.bindString(4, "");
    }
    if (model.getInfo() != null) {
      statement.bindString(5, model.getInfo());
    } else {
      statement.bindString(5, "");
    }
    statement.bindStringOrNull(6, model.getThumbName());
    statement.bindLong(7, model.isFavorite() ? 1L : 0L);
    statement.bindLong(8, model.getId());
  }

  @Override
  public final boolean exists(CheatSheetNote model, DatabaseWrapper transaction) {
    // An id of 0 or less counts as never saved and returns false without running a query;
    // otherwise a select on the id decides.
    return model.getId() > 0 && SQLite.select().from(CheatSheetNote.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(CheatSheetNote model) {
    // id is the autoincrementing key, so its current value is returned as is.
    return model.getId();
  }

  @Override
  public final Class<CheatSheetNote> getModelClass() {
    return CheatSheetNote.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      CheatSheetNote model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single term, id equal to the model's id, which exists uses to find the row.
    clause.and(CheatSheetNoteAdapter.ID.eq(model.getId()));
    return clause;
  }

  @Override

  public final void loadFromCursor(FlowCursor cursor,
      CheatSheetNote model) {
    // Missing or NULL text columns come back as empty strings, mirroring the write defaults;
    // thumbName is read with no fallback given.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setContent(cursor.getStringOrDefault("content", ""));
    model.setNoteTypeName(cursor.getStringOrDefault("noteTypeName", ""));
    model.setInfo(cursor.getStringOrDefault("payload", ""));
    model.setThumbName(cursor.getStringOrDefault("thumbName"));
    // getColumnIndex gives -1 when the cursor lacks a favorite column; both that case and a NULL
    // value set favorite to false.
    int favoriteColumnIndex = cursor.getColumnIndex("favorite");
    boolean favoriteIsNullOrEmpty = favoriteColumnIndex == -1 || cursor.isNull(favoriteColumnIndex);

    if (!favoriteIsNullOrEmpty) {
      model.setFavorite(cursor.getBoolean(favoriteColumnIndex));
    } else {
      model.setFavorite(false);
    }
  }

  @Override
  public final CheatSheetNote newInstance() {
    return new CheatSheetNote();
  }

  @Override
  public final void updateAutoIncrement(CheatSheetNote model,
      Number id) {
    // Receives the key produced by an insert and narrows it with intValue before setting it on the
    // model.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<CheatSheetNote> createSingleModelSaver() {
    return new ModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists id first, which is why bindToStatement binds the id in slot 1.
    return "INSERT INTO `CheatSheetNote`(`id`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets SQLite pick the id whenever an insert leaves it out.
    return "CREATE TABLE IF NOT EXISTS `CheatSheetNote`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CheatSheetNote` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so the database assigns it; this statement is filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `CheatSheetNote`(`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CheatSheetNote` SET `id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`" + "CheatSheetNote" + "`";
  }
}
