/*
 * Maps PcmDtNote objects to and from rows of the PcmDtNote SQLite table through the DBFlow
 * ModelAdapter hooks. The query methods give SQL text, and the bind methods fill its placeholders.
 * Each bind method must bind values in its paired query's column order: insert with
 * bindToInsertStatement, compiled insert with bindToStatement, update with bindToUpdateStatement,
 * and delete with bindToDeleteStatement. On write, a null title, content, note type or info is
 * turned into an empty string, while thumbName may remain null. loadFromCursor reads every column
 * by name to rebuild a note.
 */
package app.note.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.note.model.PcmDtNote;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Database adapter for the `PcmDtNote` table; the note's info is stored in the `payload` column.
 */
public final class PcmDtNoteAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<PcmDtNote> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ownerIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "ownerId");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titleColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "title");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> contentColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "content");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> noteTypeNameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "noteTypeName");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> payloadColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "payload");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> thumbNameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "thumbName");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> favoriteColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(PcmDtNote.class, "favorite");

    /**
     * Same order as the creation query, ownerId then id; the compiled insert puts id first
     * instead.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = {ownerIdColumn, idColumn, titleColumn, contentColumn, noteTypeNameColumn, payloadColumn, thumbNameColumn, favoriteColumn};

    public PcmDtNoteAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PcmDtNote pcmDtNote) {
        // Putting id before the shared insert values makes a ContentValues write include the
        // primary key; bindToInsertValues alone omits it.
        contentValues.put("`id`", Integer.valueOf(pcmDtNote.getId()));
        bindToInsertValues(contentValues, pcmDtNote);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PcmDtNote pcmDtNote) {
        // Fills the single placeholder of the delete query, `id`=?.
        statement.bindLong(1, pcmDtNote.getId());
    }

    // Binds every column except `id`, starting after the given index.
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PcmDtNote pcmDtNote, int startIndex) {
        // With startIndex 0 these fill placeholders 1 to 7 of the insert query; with startIndex 1,
        // from bindToStatement, they fill 2 to 8, after id.
        statement.bindLong(startIndex + 1, pcmDtNote.getOwnerId());
        if (pcmDtNote.getTitle() != null) {
            statement.bindString(startIndex + 2, pcmDtNote.getTitle());
        } else {
            statement.bindString(startIndex + 2, "");
        }
        if (pcmDtNote.getContent() != null) {
            statement.bindString(startIndex + 3, pcmDtNote.getContent());
        } else {
            statement.bindString(startIndex + 3, "");
        }
        if (pcmDtNote.getNoteTypeName() != null) {
            statement.bindString(startIndex + 4, pcmDtNote.getNoteTypeName());
        } else {
            statement.bindString(startIndex + 4, "");
        }
        // Info is stored in the payload column; a null info becomes an empty string, as title,
        // content and note type do above.
        if (pcmDtNote.getInfo() != null) {
            statement.bindString(startIndex + 5, pcmDtNote.getInfo());
        } else {
            statement.bindString(startIndex + 5, "");
        }
        // thumbName is the one text column here that can be written as SQL NULL.
        statement.bindStringOrNull(startIndex + 6, pcmDtNote.getThumbName());
        // favorite goes into an INTEGER column as 1 for true and 0 for false.
        statement.bindLong(startIndex + 7, pcmDtNote.isFavorite() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PcmDtNote pcmDtNote) {
        contentValues.put("`ownerId`", Integer.valueOf(pcmDtNote.getOwnerId()));
        contentValues.put("`title`", pcmDtNote.getTitle() != null ? pcmDtNote.getTitle() : "");
        contentValues.put("`content`", pcmDtNote.getContent() != null ? pcmDtNote.getContent() : "");
        contentValues.put("`noteTypeName`", pcmDtNote.getNoteTypeName() != null ? pcmDtNote.getNoteTypeName() : "");
        contentValues.put("`payload`", pcmDtNote.getInfo() != null ? pcmDtNote.getInfo() : "");
        // A null thumbName is put unchanged, so the column stays NULL, unlike the other text
        // columns.
        contentValues.put("`thumbName`", pcmDtNote.getThumbName());
        contentValues.put("`favorite`", Integer.valueOf(pcmDtNote.isFavorite() ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PcmDtNote pcmDtNote) {
        // The compiled insert names id first, so it takes placeholder 1 and the remaining seven
        // columns move to 2 through 8.
        statement.bindLong(1, pcmDtNote.getId());
        bindToInsertStatement(statement, pcmDtNote, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PcmDtNote pcmDtNote) {
        // Placeholders 1 to 8 match the SET list of the update query, where ownerId comes before
        // id; id is set to its own value.
        statement.bindLong(1, pcmDtNote.getOwnerId());
        statement.bindLong(2, pcmDtNote.getId());
        if (pcmDtNote.getTitle() != null) {
            statement.bindString(3, pcmDtNote.getTitle());
        } else {
            statement.bindString(3, "");
        }
        if (pcmDtNote.getContent() != null) {
            statement.bindString(4, pcmDtNote.getContent());
        } else {
            statement.bindString(4, "");
        }
        if (pcmDtNote.getNoteTypeName() != null) {
            statement.bindString(5, pcmDtNote.getNoteTypeName());
        } else {
            statement.bindString(5, "");
        }
        if (pcmDtNote.getInfo() != null) {
            statement.bindString(6, pcmDtNote.getInfo());
        } else {
            statement.bindString(6, "");
        }
        statement.bindStringOrNull(7, pcmDtNote.getThumbName());
        statement.bindLong(8, pcmDtNote.isFavorite() ? 1L : 0L);
        // Placeholder 9 is the WHERE `id`=? of the update query, selecting the row that holds the
        // note's current id.
        statement.bindLong(9, pcmDtNote.getId());
    }

    @Override
    public final boolean exists(PcmDtNote pcmDtNote, DatabaseWrapper database) {
        // A note with id 0 or less, such as one never saved, gives false with no query; otherwise
        // a count query on the id clause decides.
        return pcmDtNote.getId() > 0 && SQLite.selectCountOf().from(PcmDtNote.class).where(getPrimaryConditionClause(pcmDtNote)).hasData(database);
    }

    @Override
    public final Number getAutoIncrementingId(PcmDtNote pcmDtNote) {
        return pcmDtNote.getId();
    }

    @Override
    public final Class<PcmDtNote> getModelClass() {
        return PcmDtNote.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PcmDtNote pcmDtNote) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup group = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // Rows are identified by id alone, so the clause is one equality, for example `id`=12 for
        // a note whose id is 12.
        group.and(idColumn.eq(pcmDtNote.getId()));
        return group;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PcmDtNote pcmDtNote) {
        // Columns are looked up by name, so the cursor's column order does not matter.
        pcmDtNote.setOwnerId(cursor.getIntOrDefault("ownerId"));
        pcmDtNote.setId(cursor.getIntOrDefault("id"));
        pcmDtNote.setTitle(cursor.getStringOrDefault("title", ""));
        pcmDtNote.setContent(cursor.getStringOrDefault("content", ""));
        pcmDtNote.setNoteTypeName(cursor.getStringOrDefault("noteTypeName", ""));
        pcmDtNote.setInfo(cursor.getStringOrDefault("payload", ""));
        // thumbName is read with no fallback given, whereas the text columns above fall back to an
        // empty string.
        pcmDtNote.setThumbName(cursor.getStringOrDefault("thumbName"));
        int columnIndex = cursor.getColumnIndex("favorite");
        // getColumnIndex returns -1 when the column is missing from the cursor; that case and a
        // NULL value both load the note as not favorite.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            pcmDtNote.setFavorite(false);
        } else {
            pcmDtNote.setFavorite(cursor.getBoolean(columnIndex));
        }
    }

    @Override
    public final PcmDtNote newInstance() {
        return new PcmDtNote();
    }

    @Override
    public final void updateAutoIncrement(PcmDtNote pcmDtNote, Number number) {
        // The database-assigned id comes in as a Number and is narrowed to int with intValue.
        pcmDtNote.setId(number.intValue());
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<PcmDtNote> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Paired with bindToStatement; this insert lists id, so the row keeps the id already on
        // the note.
        return "INSERT INTO `PcmDtNote`(`id`,`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS stops the statement failing on an existing table; AUTOINCREMENT lets the
        // database assign id for rows inserted without one.
        return "CREATE TABLE IF NOT EXISTS `PcmDtNote`(`ownerId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PcmDtNote` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so the database assigns it; filled by bindToInsertStatement at startIndex 0.
        return "INSERT INTO `PcmDtNote`(`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Filled by bindToUpdateStatement with nine values, eight for SET and one for WHERE.
        return "UPDATE `PcmDtNote` SET `ownerId`=?,`id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // Backquoted the same way as the table name inside the queries above.
        return "`PcmDtNote`";
    }
}
