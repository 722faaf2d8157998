/*
 * Checks note text for content and passes note content to other apps. open uses ACTION_VIEW on a
 * file URI built from the content, and share uses ACTION_SEND with extras filled in by the note
 * type. Both go through a chooser only when some app can handle the intent, and otherwise show a
 * toast. Any exception while building or starting the intent shows an error dialog and a toast
 * instead of propagating.
 */
package app.note.share

import android.content.Context
import android.content.Intent
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.belverio.tabletopgmhelper.utils.UiUtils

object NoteSharer {

    @JvmStatic
    @Throws(ContentEmptyException::class)
    fun joinLines(lines: List<String>): String {
        // Throws only for an empty list or a single blank line. ["", ""] passes and gives "\n".
        if (lines.isEmpty() || lines.size == 1 && lines[0].isBlank())
            throw ContentEmptyException()
        return lines.joinToString(separator = "\n")
    }

    @JvmStatic
    @Throws(ContentEmptyException::class)
    fun requireNotBlank(text: String): String {
        // Whitespace-only text throws, and non-blank text is returned untrimmed.
        if (text.trim().isEmpty()) throw ContentEmptyException()
        return text
    }

    @JvmStatic
    fun openNote(context: Context, note: Note) {
        openContent(context, note.content, note.noteType)
    }

    @JvmStatic
    fun openContent(context: Context, content: String, noteType: NoteType) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                // The content is used as a file path and turned into a URI, and the MIME type
                // comes from the note type.
                setDataAndType(FileShareHelper.getFileUriForPath(content, context), noteType.shareType)
                // Lets the opening app read the content URI and keeps its activity out of the history
                addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            if (FileShareHelper.canHandleIntent(context, intent)) {
                context.startActivity(Intent.createChooser(intent, String.format("Open %s in", noteType.noteName)))
            } else {
                UiUtils.showToast(
                        context,
                        "There is no application to open this ${noteType.noteName} in."
                )
            }
        } catch (e: Exception) {
            UiUtils.showErrorDialog(e, null)
            UiUtils.showToast(context, "There was an error exporting content of this note.")
        }
    }

    @JvmStatic
    fun shareNote(context: Context, note: Note) {
        shareContent(context, note.content, note.noteType)
    }

    @JvmStatic
    fun shareContent(context: Context, content: String, noteType: NoteType) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The note type decides how the content is attached to the intent.
                noteType.putShareExtraData(content, context, this)
                type = noteType.shareType
            }
            if (FileShareHelper.canHandleIntent(context, intent)) {
                context.startActivity(Intent.createChooser(intent, String.format("Share %s", noteType.noteName)))
            } else {
                UiUtils.showToast(
                        context,
                        "There is no application to share this ${noteType.noteName} with."
                )
            }
        } catch (e: Exception) {
            UiUtils.showErrorDialog(e, null)
            UiUtils.showToast(context, "There was an error exporting content of this note.")
        }
    }
}
