/*
 * Maps ItNote objects to and from rows of the ItNote table through DBFlow's ModelAdapter, with the
 * same seven columns and rules as the cheat-sheet adapter. The SQL strings fix each statement's
 * placeholder order, and the bind methods follow that order slot by slot. loadFromCursor fills a
 * model made by newInstance, and updateAutoIncrement writes back the key that an insert produced.
 * Text fields other than thumbName are never written as NULL, and favorite is stored as 1 or 0.
 */
package app.note.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.belverio.tabletopgmhelper.note.model.ItNote;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public final class ItNoteAdapter extends ModelAdapter<ItNote> {

  /**
   * Column handles for typed conditions; ID builds the primary key clause.
   */
  public static final Property<Integer> ID = new Property<Integer>(
      ItNote.class, "id");

  public static final Property<String> TITLE = new Property<String>(
      ItNote.class, "title");

  public static final Property<String> CONTENT = new Property<String>(
      ItNote.class, "content");

  public static final Property<String> NOTE_TYPE_NAME = new Property<String>(
      ItNote.class, "noteTypeName");

  public static final Property<String> PAYLOAD = new Property<String>(
      ItNote.class, "payload");

  public static final Property<String> THUMB_NAME = new Property<String>(
      ItNote.class, "thumbName");

  public static final Property<Boolean> FAVORITE = new Property<Boolean>(
      ItNote.class, "favorite");

  /**
   * The columns in table order, matching the creation query.
   */
  public static final Property[] ALL_COLUMN_PROPERTIES = new Property[] {ID,
      TITLE, CONTENT, NOTE_TYPE_NAME, PAYLOAD, THUMB_NAME, FAVORITE };

  public ItNoteAdapter(DatabaseDefinition databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ItNote model) {
    // This path writes id too; bindToInsertValues alone omits it.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ItNote model) {
    // Only the id is bound, for the single WHERE placeholder of the delete query.
    statement.bindLong(1, model.getId());
  }

  /**
   * Binds the six non-key columns starting after slot start. For example, start 0 puts title in 1
   * and favorite in 6, and start 1 puts them in 2 and 7.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ItNote model,
      int start) {
    // A null string becomes "" here, so title, content, noteTypeName and payload get no NULL from
    // this method.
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
    // The model's info value is the one written to the payload column.
    if (model.getInfo() != null) {
      statement.bindString(start + 4, model.getInfo());
    } else {
      statement.bindString(start + 4, "");
    }
    // thumbName keeps null as SQL NULL.
    statement.bindStringOrNull(start + 5, model.getThumbName());
    // The boolean becomes 1 or 0 in the INTEGER column.
    statement.bindLong(start + 6, model.isFavorite() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ItNote model) {
    // These are the same defaults as the insert statement, keyed by backquoted column names.
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`content`", model.getContent() != null ? model.getContent() : "");
    values.put("`noteTypeName`", model.getNoteTypeName() != null ? model.getNoteTypeName() : "");
    values.put("`payload`", model.getInfo() != null ? model.getInfo() : "");
    values.put("`thumbName`", model.getThumbName());
    values.put("`favorite`", model.isFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ItNote model) {
    // The id takes the first slot, the remaining columns follow it.
    statement.bindLong(1, model.getId());
    // Starting at 1 leaves slot 1 for the id, so the other six columns take slots 2 to 7 of the
    // compiled query.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ItNote model) {
    // The update query binds id twice: slot 1 sets it, and slot 8 selects the row in the WHERE
    // clause.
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
  public final boolean exists(ItNote model, DatabaseWrapper transaction) {
    // A non-positive id is treated as unsaved and skips the database; otherwise a select by id
    // checks for a row.
    return model.getId() > 0 && SQLite.select().from(ItNote.class).where(getPrimaryConditionClause(model)).hasData(transaction);
  }

  @Override
  public final Number getAutoIncrementingId(ItNote model) {
    // id is the table's autoincrement key.
    return model.getId();
  }

  @Override
  public final Class<ItNote> getModelClass() {
    return ItNote.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      ItNote model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The only term is id equal to the model's id.
    clause.and(ItNoteAdapter.ID.eq(model.getId()));
    return clause;
  }

  @Override

  public final void loadFromCursor(FlowCursor cursor,
      ItNote model) {
    // Text columns fall back to "" when absent or NULL, matching how they are written; thumbName
    // has no explicit fallback.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setContent(cursor.getStringOrDefault("content", ""));
    model.setNoteTypeName(cursor.getStringOrDefault("noteTypeName", ""));
    model.setInfo(cursor.getStringOrDefault("payload", ""));
    model.setThumbName(cursor.getStringOrDefault("thumbName"));
    // An index of -1 means the cursor has no favorite column; a missing column or a NULL value
    // both read as false.
    int favoriteColumnIndex = cursor.getColumnIndex("favorite");
    boolean favoriteIsNullOrEmpty = favoriteColumnIndex == -1 || cursor.isNull(favoriteColumnIndex);

    if (!favoriteIsNullOrEmpty) {
      model.setFavorite(cursor.getBoolean(favoriteColumnIndex));
    } else {
      model.setFavorite(false);
    }
  }

  @Override
  public final ItNote newInstance() {
    return new ItNote();
  }

  @Override
  public final void updateAutoIncrement(ItNote model,
      Number id) {
    // The inserted row's key arrives as a Number and is narrowed with intValue.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<ItNote> createSingleModelSaver() {
    return new ModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has seven placeholders with id first, the layout that bindToStatement fills.
    return "INSERT INTO `ItNote`(`id`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets SQLite assign the id when an insert omits it.
    return "CREATE TABLE IF NOT EXISTS `ItNote`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItNote` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so the database assigns it; bindToInsertStatement with start 0 fills its six slots.
    return "INSERT INTO `ItNote`(`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ItNote` SET `id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Backquoted, as the table name appears in the SQL strings.
    return "`" + "ItNote" + "`";
  }
}
