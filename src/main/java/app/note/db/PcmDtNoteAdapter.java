package app.note.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.note.model.PcmDtNote;

import rb.l_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Database adapter for the `PcmDtNote` table; the note's info is stored in the `payload` column.
 */
public final class PcmDtNoteAdapter extends wb.e_2<PcmDtNote> {
    public static final sb.b_2<Integer> ownerIdColumn = new sb.b_2<>(PcmDtNote.class, "ownerId");
    public static final sb.b_2<Integer> idColumn = new sb.b_2<>(PcmDtNote.class, "id");
    public static final sb.b_2<String> titleColumn = new sb.b_2<>(PcmDtNote.class, "title");
    public static final sb.b_2<String> contentColumn = new sb.b_2<>(PcmDtNote.class, "content");
    public static final sb.b_2<String> noteTypeNameColumn = new sb.b_2<>(PcmDtNote.class, "noteTypeName");
    public static final sb.b_2<String> payloadColumn = new sb.b_2<>(PcmDtNote.class, "payload");
    public static final sb.b_2<String> thumbNameColumn = new sb.b_2<>(PcmDtNote.class, "thumbName");
    public static final sb.b_2<Boolean> favoriteColumn = new sb.b_2<>(PcmDtNote.class, "favorite");

    /**
     * Same order as the columns in the CREATE TABLE statement returned by H.
     */
    public static final sb.a_2[] allColumns = {ownerIdColumn, idColumn, titleColumn, contentColumn, noteTypeNameColumn, payloadColumn, thumbNameColumn, favoriteColumn};

    public PcmDtNoteAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues contentValues, PcmDtNote pcmDtNote) {
        // The id goes in first, then b adds the other seven columns, so these values cover all
        // eight columns.
        contentValues.put("`id`", Integer.valueOf(pcmDtNote.getId()));
        b(contentValues, pcmDtNote);
    }

    @Override
    public final void a(g_2 statement, PcmDtNote pcmDtNote) {
        // Index 1 is the only placeholder in the delete statement from K, the id.
        statement.r(1, pcmDtNote.getId());
    }

    // Binds every column except `id`, starting after the given index.
    @Override
    public final void c(g_2 statement, PcmDtNote pcmDtNote, int startIndex) {
        // Positions run from startIndex+1 to startIndex+7 in the column order of the insert from
        // N. With startIndex 0 they fill its seven placeholders, ownerId at 1 through favorite at
        // 7.
        statement.r(startIndex + 1, pcmDtNote.getOwnerId());
        // A null title, content, noteTypeName or info is bound as an empty string, never as NULL.
        if (pcmDtNote.getTitle() != null) {
            statement.k(startIndex + 2, pcmDtNote.getTitle());
        } else {
            statement.k(startIndex + 2, "");
        }
        if (pcmDtNote.getContent() != null) {
            statement.k(startIndex + 3, pcmDtNote.getContent());
        } else {
            statement.k(startIndex + 3, "");
        }
        if (pcmDtNote.getNoteTypeName() != null) {
            statement.k(startIndex + 4, pcmDtNote.getNoteTypeName());
        } else {
            statement.k(startIndex + 4, "");
        }
        if (pcmDtNote.getInfo() != null) {
            statement.k(startIndex + 5, pcmDtNote.getInfo());
        } else {
            statement.k(startIndex + 5, "");
        }
        // thumbName gets no empty-string substitute, unlike the text columns above.
        statement.b(startIndex + 6, pcmDtNote.getThumbName());
        // favorite is stored as 1 or 0 in its INTEGER column.
        statement.r(startIndex + 7, pcmDtNote.isFavorite() ? 1L : 0L);
    }

    @Override
    public final void b(ContentValues contentValues, PcmDtNote pcmDtNote) {
        contentValues.put("`ownerId`", Integer.valueOf(pcmDtNote.getOwnerId()));
        // Null text fields become "" here too, the same as in the bindings of c and d.
        contentValues.put("`title`", pcmDtNote.getTitle() != null ? pcmDtNote.getTitle() : "");
        contentValues.put("`content`", pcmDtNote.getContent() != null ? pcmDtNote.getContent() : "");
        contentValues.put("`noteTypeName`", pcmDtNote.getNoteTypeName() != null ? pcmDtNote.getNoteTypeName() : "");
        contentValues.put("`payload`", pcmDtNote.getInfo() != null ? pcmDtNote.getInfo() : "");
        // thumbName is put unchanged, so a null value stays null.
        contentValues.put("`thumbName`", pcmDtNote.getThumbName());
        contentValues.put("`favorite`", Integer.valueOf(pcmDtNote.isFavorite() ? 1 : 0));
    }

    @Override
    public final void y(g_2 statement, PcmDtNote pcmDtNote) {
        statement.r(1, pcmDtNote.getId());
        c(statement, pcmDtNote, 1);
    }

    @Override
    public final void d(g_2 statement, PcmDtNote pcmDtNote) {
        // Nine bindings for the update from R. Positions 1 to 8 fill the SET list from ownerId
        // through favorite, and 9 is the id in the WHERE clause.
        statement.r(1, pcmDtNote.getOwnerId());
        statement.r(2, pcmDtNote.getId());
        if (pcmDtNote.getTitle() != null) {
            statement.k(3, pcmDtNote.getTitle());
        } else {
            statement.k(3, "");
        }
        if (pcmDtNote.getContent() != null) {
            statement.k(4, pcmDtNote.getContent());
        } else {
            statement.k(4, "");
        }
        if (pcmDtNote.getNoteTypeName() != null) {
            statement.k(5, pcmDtNote.getNoteTypeName());
        } else {
            statement.k(5, "");
        }
        if (pcmDtNote.getInfo() != null) {
            statement.k(6, pcmDtNote.getInfo());
        } else {
            statement.k(6, "");
        }
        statement.b(7, pcmDtNote.getThumbName());
        statement.r(8, pcmDtNote.isFavorite() ? 1L : 0L);
        // The id bound at 2 is bound again here for the WHERE match, so the row keeps its id.
        statement.r(9, pcmDtNote.getId());
    }

    @Override
    public final boolean i(PcmDtNote pcmDtNote, i_2 database) {
        // An id of 0 or less counts as not stored, with no query run. An AUTOINCREMENT key in
        // SQLite starts at 1.
        return pcmDtNote.getId() > 0 && l_2.c().b(PcmDtNote.class).B(n(pcmDtNote)).g(database);
    }

    @Override
    public final Number E(PcmDtNote pcmDtNote) {
        return pcmDtNote.getId();
    }

    @Override
    public final Class<PcmDtNote> k() {
        return PcmDtNote.class;
    }

    @Override
    public final rb.i_2 n(PcmDtNote pcmDtNote) {
        rb.i_2 group = rb.i_2.E();
        // Rows are matched on id alone.
        group.y(idColumn.a(pcmDtNote.getId()));
        return group;
    }

    @Override
    public final void s(j_2 cursor, PcmDtNote pcmDtNote) {
        pcmDtNote.setOwnerId(cursor.i("ownerId"));
        pcmDtNote.setId(cursor.i("id"));
        pcmDtNote.setTitle(cursor.O("title", ""));
        pcmDtNote.setContent(cursor.O("content", ""));
        pcmDtNote.setNoteTypeName(cursor.O("noteTypeName", ""));
        pcmDtNote.setInfo(cursor.O("payload", ""));
        pcmDtNote.setThumbName(cursor.K("thumbName"));
        int columnIndex = cursor.getColumnIndex("favorite");
        // A missing column (index -1) or a NULL value reads as false, so results without favorite
        // still load.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            pcmDtNote.setFavorite(false);
        } else {
            pcmDtNote.setFavorite(cursor.d(columnIndex));
        }
    }

    @Override
    public final PcmDtNote v() {
        return new PcmDtNote();
    }

    @Override
    public final void b0(PcmDtNote pcmDtNote, Number number) {
        // The key is narrowed to int. A value past Integer.MAX_VALUE wraps, for example 2147483648
        // becomes -2147483648.
        pcmDtNote.setId(number.intValue());
    }

    @Override
    public final vb.b_2<PcmDtNote> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        // Includes id, for a row whose key is already set. The insert from N leaves it out.
        return "INSERT INTO `PcmDtNote`(`ownerId`,`id`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `PcmDtNote`(`ownerId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `PcmDtNote` WHERE `id`=?";
    }

    @Override
    public final String N() {
        // Omits id so SQLite assigns the next AUTOINCREMENT value.
        return "INSERT INTO `PcmDtNote`(`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `PcmDtNote` SET `ownerId`=?,`id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
    }

    @Override
    public final String e() {
        return "`PcmDtNote`";
    }
}
