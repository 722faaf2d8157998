package app.note.db;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.note.model.Pcm5eNote;

import rb.l_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Database adapter for the `Pcm5eNote` table; the note's info is stored in the `payload` column.
 */
public final class Pcm5eNoteAdapter extends wb.e_2<Pcm5eNote> {
    public static final sb.b_2<Integer> ownerIdColumn = new sb.b_2<>(Pcm5eNote.class, "ownerId");
    public static final sb.b_2<Integer> idColumn = new sb.b_2<>(Pcm5eNote.class, "id");
    public static final sb.b_2<String> titleColumn = new sb.b_2<>(Pcm5eNote.class, "title");
    public static final sb.b_2<String> contentColumn = new sb.b_2<>(Pcm5eNote.class, "content");
    public static final sb.b_2<String> noteTypeNameColumn = new sb.b_2<>(Pcm5eNote.class, "noteTypeName");
    public static final sb.b_2<String> payloadColumn = new sb.b_2<>(Pcm5eNote.class, "payload");
    public static final sb.b_2<String> thumbNameColumn = new sb.b_2<>(Pcm5eNote.class, "thumbName");
    public static final sb.b_2<Boolean> favoriteColumn = new sb.b_2<>(Pcm5eNote.class, "favorite");

    /**
     * Same order as the columns in the CREATE TABLE statement returned by H.
     */
    public static final sb.a_2[] allColumns = {ownerIdColumn, idColumn, titleColumn, contentColumn, noteTypeNameColumn, payloadColumn, thumbNameColumn, favoriteColumn};

    public Pcm5eNoteAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void w(ContentValues contentValues, Pcm5eNote pcm5eNote) {
        // The id goes in first, then b adds the other seven columns, so these values cover all
        // eight columns.
        contentValues.put("`id`", Integer.valueOf(pcm5eNote.getId()));
        b(contentValues, pcm5eNote);
    }

    @Override
    public final void a(g_2 statement, Pcm5eNote pcm5eNote) {
        // Index 1 is the only placeholder in the delete statement from K, the id.
        statement.r(1, pcm5eNote.getId());
    }

    // Binds every column except `id`, starting after the given index.
    @Override
    public final void c(g_2 statement, Pcm5eNote pcm5eNote, int startIndex) {
        // Positions run from startIndex+1 to startIndex+7 in the column order of the insert from
        // N. With startIndex 0 they fill its seven placeholders, ownerId at 1 through favorite at
        // 7.
        statement.r(startIndex + 1, pcm5eNote.getOwnerId());
        // A null title, content, noteTypeName or info is bound as an empty string, never as NULL.
        if (pcm5eNote.getTitle() != null) {
            statement.k(startIndex + 2, pcm5eNote.getTitle());
        } else {
            statement.k(startIndex + 2, "");
        }
        if (pcm5eNote.getContent() != null) {
            statement.k(startIndex + 3, pcm5eNote.getContent());
        } else {
            statement.k(startIndex + 3, "");
        }
        if (pcm5eNote.getNoteTypeName() != null) {
            statement.k(startIndex + 4, pcm5eNote.getNoteTypeName());
        } else {
            statement.k(startIndex + 4, "");
        }
        if (pcm5eNote.getInfo() != null) {
            statement.k(startIndex + 5, pcm5eNote.getInfo());
        } else {
            statement.k(startIndex + 5, "");
        }
        // thumbName gets no empty-string substitute, unlike the text columns above.
        statement.b(startIndex + 6, pcm5eNote.getThumbName());
        // favorite is stored as 1 or 0 in its INTEGER column.
        statement.r(startIndex + 7, pcm5eNote.isFavorite() ? 1L : 0L);
    }

    @Override
    public final void b(ContentValues contentValues, Pcm5eNote pcm5eNote) {
        contentValues.put("`ownerId`", Integer.valueOf(pcm5eNote.getOwnerId()));
        // Null text fields become "" here too, the same as in the bindings of c and d.
        contentValues.put("`title`", pcm5eNote.getTitle() != null ? pcm5eNote.getTitle() : "");
        contentValues.put("`content`", pcm5eNote.getContent() != null ? pcm5eNote.getContent() : "");
        contentValues.put("`noteTypeName`", pcm5eNote.getNoteTypeName() != null ? pcm5eNote.getNoteTypeName() : "");
        contentValues.put("`payload`", pcm5eNote.getInfo() != null ? pcm5eNote.getInfo() : "");
        // thumbName is put unchanged, so a null value stays null.
        contentValues.put("`thumbName`", pcm5eNote.getThumbName());
        contentValues.put("`favorite`", Integer.valueOf(pcm5eNote.isFavorite() ? 1 : 0));
    }

    @Override
    public final void y(g_2 statement, Pcm5eNote pcm5eNote) {
        statement.r(1, pcm5eNote.getId());
        c(statement, pcm5eNote, 1);
    }

    @Override
    public final void d(g_2 statement, Pcm5eNote pcm5eNote) {
        // Nine bindings for the update from R. Positions 1 to 8 fill the SET list from ownerId
        // through favorite, and 9 is the id in the WHERE clause.
        statement.r(1, pcm5eNote.getOwnerId());
        statement.r(2, pcm5eNote.getId());
        if (pcm5eNote.getTitle() != null) {
            statement.k(3, pcm5eNote.getTitle());
        } else {
            statement.k(3, "");
        }
        if (pcm5eNote.getContent() != null) {
            statement.k(4, pcm5eNote.getContent());
        } else {
            statement.k(4, "");
        }
        if (pcm5eNote.getNoteTypeName() != null) {
            statement.k(5, pcm5eNote.getNoteTypeName());
        } else {
            statement.k(5, "");
        }
        if (pcm5eNote.getInfo() != null) {
            statement.k(6, pcm5eNote.getInfo());
        } else {
            statement.k(6, "");
        }
        statement.b(7, pcm5eNote.getThumbName());
        statement.r(8, pcm5eNote.isFavorite() ? 1L : 0L);
        // The id bound at 2 is bound again here for the WHERE match, so the row keeps its id.
        statement.r(9, pcm5eNote.getId());
    }

    @Override
    public final boolean i(Pcm5eNote pcm5eNote, i_2 database) {
        // An id of 0 or less counts as not stored, with no query run. An AUTOINCREMENT key in
        // SQLite starts at 1.
        return pcm5eNote.getId() > 0 && l_2.c().b(Pcm5eNote.class).B(n(pcm5eNote)).g(database);
    }

    @Override
    public final Number E(Pcm5eNote pcm5eNote) {
        return pcm5eNote.getId();
    }

    @Override
    public final Class<Pcm5eNote> k() {
        return Pcm5eNote.class;
    }

    @Override
    public final rb.i_2 n(Pcm5eNote pcm5eNote) {
        rb.i_2 group = rb.i_2.E();
        // Rows are matched on id alone.
        group.y(idColumn.a(pcm5eNote.getId()));
        return group;
    }

    @Override
    public final void s(j_2 cursor, Pcm5eNote pcm5eNote) {
        pcm5eNote.setOwnerId(cursor.i("ownerId"));
        pcm5eNote.setId(cursor.i("id"));
        pcm5eNote.setTitle(cursor.O("title", ""));
        pcm5eNote.setContent(cursor.O("content", ""));
        pcm5eNote.setNoteTypeName(cursor.O("noteTypeName", ""));
        pcm5eNote.setInfo(cursor.O("payload", ""));
        pcm5eNote.setThumbName(cursor.K("thumbName"));
        int columnIndex = cursor.getColumnIndex("favorite");
        // A missing column (index -1) or a NULL value reads as false, so results without favorite
        // still load.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            pcm5eNote.setFavorite(false);
        } else {
            pcm5eNote.setFavorite(cursor.d(columnIndex));
        }
    }

    @Override
    public final Pcm5eNote v() {
        return new Pcm5eNote();
    }

    @Override
    public final void b0(Pcm5eNote pcm5eNote, Number number) {
        // The key is narrowed to int. A value past Integer.MAX_VALUE wraps, for example 2147483648
        // becomes -2147483648.
        pcm5eNote.setId(number.intValue());
    }

    @Override
    public final vb.b_2<Pcm5eNote> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        // Includes id, for a row whose key is already set. The insert from N leaves it out.
        return "INSERT INTO `Pcm5eNote`(`ownerId`,`id`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `Pcm5eNote`(`ownerId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `noteTypeName` TEXT, `payload` TEXT, `thumbName` TEXT, `favorite` INTEGER)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `Pcm5eNote` WHERE `id`=?";
    }

    @Override
    public final String N() {
        // Omits id so SQLite assigns the next AUTOINCREMENT value.
        return "INSERT INTO `Pcm5eNote`(`ownerId`,`title`,`content`,`noteTypeName`,`payload`,`thumbName`,`favorite`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return "UPDATE `Pcm5eNote` SET `ownerId`=?,`id`=?,`title`=?,`content`=?,`noteTypeName`=?,`payload`=?,`thumbName`=?,`favorite`=? WHERE `id`=?";
    }

    @Override
    public final String e() {
        return "`Pcm5eNote`";
    }
}
