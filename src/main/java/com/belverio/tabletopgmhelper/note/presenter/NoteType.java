package com.belverio.tabletopgmhelper.note.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * The kinds of note. A note stores the constant's name() in noteTypeName. TEXT and LIST keep their
 * text in the content; IMAGE keeps the image file paths one per line, and PDF the path of one file.
 * noteName is the label shown to the user, and toString() returns it, so spinners listing the
 * constants show it and hand it back to forName/findByName.
 */
public enum NoteType {
    TEXT("Text", "text/plain"),
    IMAGE("Image", "image/*") {
        /**
         * Deletes the app's own copies of the images; files outside the app are left alone.
         */
        @Override
        public void onDelete(Note note, Context context) {
            for (String path : note.getContent().split("\n")) {
                if (!path.isEmpty()) {
                    FileShareHelper.deleteIfExternal(path, context);
                }
            }
        }

        /**
         * One image is sent as a single stream; several turn the intent into ACTION_SEND_MULTIPLE.
         */
        @Override
        public void putShareExtraData(String content, Context context, Intent intent) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : content.split("\n")) {
                if (!path.isEmpty()) {
                    uris.add(FileShareHelper.getFileUriForPath(path, context));
                }
            }
            if (uris.size() == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    },
    PDF("PDF", "application/pdf") {
        @Override
        public void onDelete(Note note, Context context) {
            FileShareHelper.deleteIfExternal(note.getContent(), context);
        }

        @Override
        public void putShareExtraData(String content, Context context, Intent intent) {
            intent.putExtra(Intent.EXTRA_STREAM, FileShareHelper.getFileUriForPath(content, context));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    },
    LIST("List", "text/plain");

    private final String noteName;
    /**
     * MIME type used when the content is opened in or shared with another app.
     */
    private final String shareType;

    NoteType(String noteName, String shareType) {
        this.noteName = noteName;
        this.shareType = shareType;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getShareType() {
        return shareType;
    }

    /**
     * Called by Note.delete(Context) before the row goes. Text kinds own no files, so nothing
     * happens by default.
     */
    public void onDelete(Note note, Context context) {
    }

    /**
     * Puts the content into the share intent. Text kinds send it as EXTRA_TEXT.
     */
    public void putShareExtraData(String content, Context context, Intent intent) {
        intent.putExtra(Intent.EXTRA_TEXT, content);
    }

    /**
     * Matches the label ("Text") or the constant name ("TEXT"), ignoring case. A null or unknown
     * name throws InvalidParameterException.
     */
    public static NoteType findByName(String name) {
        for (NoteType type : values()) {
            if (type.noteName.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new InvalidParameterException("No NoteType named: " + name);
    }

    public static NoteType forName(String name) {
        return findByName(name);
    }

    @Override
    public String toString() {
        return noteName;
    }
}
