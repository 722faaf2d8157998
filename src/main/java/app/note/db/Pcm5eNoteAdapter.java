/*
 * Maps Pcm5eNote objects to and from rows of the Pcm5eNote SQLite table through the DBFlow
 * ModelAdapter hooks. Each query method supplies SQL text, and a bind method fills its
 * placeholders. The bound order must match the paired query's column order: insert with
 * bindToInsertStatement, compiled insert with bindToStatement, update with bindToUpdateStatement,
 * and delete with bindToDeleteStatement. On write, a null title, content, note type or info
 * becomes an empty string, while thumbName may stay null. loadFromCursor reverses the mapping by
 * reading columns by name.
 */
package app.note.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.note.model.Pcm5eNote;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Database adapter for the `Pcm5eNote` table; the note's info is stored in the `payload` column.
 */
public final class Pcm5eNoteAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<Pcm5eNote> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ownerIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "ownerId");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titleColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "title");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> contentColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "content");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> noteTypeNameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "noteTypeName");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> payloadColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "payload");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> thumbNameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "thumbName");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> favoriteColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(Pcm5eNote.class, "favorite");

    /**
     * Lists the columns in the same order as the creation query, with ownerId before id; the
     * compiled insert instead puts id first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = {ownerIdColumn, idColumn, titleColumn, contentColumn, noteTypeNameColumn, payloadColumn, thumbNameColumn, favoriteColumn};

    public Pcm5eNoteAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Pcm5eNote pcm5eNote) {
        // The id goes in ahead of the shared insert values so a ContentValues write carries the
        // primary key; bindToInsertValues on its own leaves id out for the table to assign.
        contentValues.put("`id`", Integer.valueOf(pcm5eNote.getId()));
        bindToInsertValues(contentValues, pcm5eNote);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Pcm5eNote pcm5eNote) {
        // Fills the single placeholder of the delete query, `id`=?.
        statement.bindLong(1, pcm5eNote.getId());
    }

    // Binds every column except `id`, starting after the given index.
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Pcm5eNote pcm5eNote, int startIndex) {
        // With startIndex 0 these are placeholders 1 to 7 of the insert query; with startIndex 1,
        // as called from bindToStatement, they are 2 to 8, following id.
        statement.bindLong(startIndex + 1, pcm5eNote.getOwnerId());
        if (pcm5eNote.getTitle() != null) {
            statement.bindString(startIndex + 2, pcm5eNote.getTitle());
        } else {
            statement.bindString(startIndex + 2, "");
        }
        if (pcm5eNote.getContent() != null) {
            statement.bindString(startIndex + 3, pcm5eNote.getContent());
        } else {
            statement.bindString(startIndex + 3, "");
        }
        if (pcm5eNote.getNoteTypeName() != null) {
            statement.bindString(startIndex + 4, pcm5eNote.getNoteTypeName());
        } else {
            statement.bindString(startIndex + 4, "");
        }
        // Info is written to the payload column; a null info is stored as an empty string, like
        // title, content and note type above.
        if (pcm5eNote.getInfo() != null) {
            statement.bindString(startIndex + 5, pcm5eNote.getInfo());
        } else {
            statement.bindString(startIndex + 5, "");
        }
        // thumbName is the only text column here that may be stored as SQL NULL.
        statement.bindStringOrNull(startIndex + 6, pcm5eNote.getThumbName());
        // favorite is kept in an INTEGER column, 1 for true and 0 for false.
        statement.bindLong(startIndex + 7, pcm5eNote.isFavorite() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Pcm5eNote pcm5eNote) {
        contentValues.put("`ownerId`", Integer.valueOf(pcm5eNote.getOwnerId()));
        contentValues.put("`title`", pcm5eNote.getTitle() != null ? pcm5eNote.getTitle() : "");
        contentValues.put("`content`", pcm5eNote.getContent() != null ? pcm5eNote.getContent() : "");
        contentValues.put("`noteTypeName`", pcm5eNote.getNoteTypeName() != null ? pcm5eNote.getNoteTypeName() : "");
        contentValues.put("`payload`", pcm5eNote.getInfo() != null ? pcm5eNote.getInfo() : "");
        // Unlike the other text columns, a null thumbName is put as is, which leaves the column
        // NULL.
        contentValues.put("`thumbName`", pcm5eNote.getThumbName());
        contentValues.put("`favorite`", Integer.valueOf(pcm5eNote.isFavorite() ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Pcm5eNote pcm5eNote) {
        // The compiled insert lists id first, so id takes placeholder 1 and the other seven
        // columns shift to 2 through 8.
        statement.bindLong(1, pcm5eNote.getId());
        bindToInsertStatement(statement, pcm5eNote, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Pcm5eNote pcm5eNote) {
        // Placeholders 1 to 8 follow the SET list of the update query, where ownerId precedes id;
        // the note's own id is written back to itself.
        statement.bindLong(1, pcm5eNote.getOwnerId());
        statement.bindLong(2, pcm5eNote.getId());
        if (pcm5eNote.getTitle() != null) {
            statement.bindString(3, pcm5eNote.getTitle());
        } else {
            statement.bindString(3, "");
        }
        if (pcm5eNote.getContent() != null) {
            statement.bindString(4, pcm5eNote.getContent());
        } else {
            statement.bindString(4, "");
        }
        if (pcm5eNote.getNoteTypeName() != null) {
            statement.bindString(5, pcm5eNote.getNoteTypeName());
        } else {
            statement.bindString(5, "");
        }
        if (pcm5eNote.getInfo() != null) {
            statement.bindString(6, pcm5eNote.getInfo());
        } else {
            statement.bindString(6, "");
        }
        statement.bindStringOrNull(7, pcm5eNote.getThumbName());
        statement.bindLong(8, pcm5eNote.isFavorite() ? 1L : 0L);
        // Placeholder 9 is the WHERE `id`=? of the update query, so the row changed is the one
        // holding the note's current id.
        statement.bindLong(9, pcm5eNote.getId());
    }

    @Override
    public final boolean exists(Pcm5eNote pcm5eNote, DatabaseWrapper database) {
        // An id of 0 or below, as on a note never saved, returns false without touching the
        // database; otherwise a count query on the id clause decides.
        return pcm5eNote.getId() > 0 && SQLite.selectCountOf().from(Pcm5eNote.class).where(getPrimaryConditionClause(pcm5eNote)).hasData(database);
    }

    @Override
    public final Number getAutoIncrementingId(Pcm5eNote pcm5eNote) {
        return pcm5eNote.getId();
    }

    @Override
    public final Class<Pcm5eNote> getModelClass() {
        return Pcm5eNote.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(Pcm5eNote pcm5eNote) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup group = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // The id column alone identifies a row, so the clause is a single equality, for example
        // `id`=7 for a note whose id is 7.
        group.and(idColumn.eq(pcm5eNote.getId()));
        return group;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Pcm5eNote pcm5eNote) {
        // Every column is looked up by name, so the column order of the cursor does not matter.
        pcm5eNote.setOwnerId(cursor.getIntOrDefault("ownerId"));
        pcm5eNote.setId(cursor.getIntOrDefault("id"));
        pcm5eNote.setTitle(cursor.getStringOrDefault("title", ""));
        pcm5eNote.setContent(cursor.getStringOrDefault("content", ""));
        pcm5eNote.setNoteTypeName(cursor.getStringOrDefault("noteTypeName", ""));
        pcm5eNote.setInfo(cursor.getStringOrDefault("payload", ""));
        // thumbName is read with no fallback given, unlike the text columns above, which fall back
        // to an empty string.
        pcm5eNote.setThumbName(cursor.getStringOrDefault("thumbName"));
        int columnIndex = cursor.getColumnIndex("favorite");
        // getColumnIndex gives -1 when the cursor lacks the column; either that or a NULL value
        // loads the note as not favorite.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            pcm5eNote.setFavorite(false);
        } else {
            pcm5eNote.setFavorite(cursor.getBoolean(columnIndex));
        }
    }

    @Override
    public final Pcm5eNote newInstance() {
        return new Pcm5eNote();
    }

    @Override
    public final void updateAutoIncrement(Pcm5eNote pcm5eNote, Number number) {
        // The id assigned by the database arrives as a Number and is narrowed to int with
        // intValue.
        pcm5eNote.setId(number.intValue());
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<Pcm5eNote> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Paired with bindToStatement; unlike the plain insert query, it lists id, so the row
        // keeps the id the note already holds.
        return "INSERT INTO `Pcm5eNote`(`id`,`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps this from failing when the table is already present; AUTOINCREMENT
        // lets the database assign id to rows inserted without one.
        return "CREATE TABLE IF NOT EXISTS `Pcm5eNote`(`ownerId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Pcm5eNote` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so the database assigns it; filled by bindToInsertStatement with
        // startIndex 0.
        return "INSERT INTO `Pcm5eNote`(`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Filled by bindToUpdateStatement, which binds nine values: eight for SET and one for
        // WHERE.
        return "UPDATE `Pcm5eNote` SET `ownerId`=?,`id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // Backquoted the same way as the table name inside the queries above.
        return "`Pcm5eNote`";
    }
}
