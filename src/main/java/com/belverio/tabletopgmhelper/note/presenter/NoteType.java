package com.belverio.tabletopgmhelper.note.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.note.view.create_note.CreateImageNoteFragment;
import com.belverio.tabletopgmhelper.note.view.create_note.CreateListNoteFragment;
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment;
import com.belverio.tabletopgmhelper.note.view.create_note.CreatePdfNoteFragment;
import com.belverio.tabletopgmhelper.note.view.create_note.CreateTextNoteFragment;
import com.belverio.tabletopgmhelper.ui.switch_layout_manager.ListPresentationType;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import note.ui.ImageNoteFragment;
import note.ui.ListNoteFragment;
import note.ui.NoteFragment;
import note.ui.PdfNoteFragment;
import note.ui.TextNoteFragment;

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

    /**
     * IMAGE and PDF notes name files outside the database, so reading them needs the storage
     * permission.
     */
    public boolean requiresStoragePermission() {
        return this == IMAGE || this == PDF;
    }

    /**
     * Only a PDF note is one file that another app can be asked to open as a whole.
     */
    public boolean opensInOtherApp() {
        return this == PDF;
    }

    public int getIconId() {
        switch (this) {
            case IMAGE:
                return R.drawable.ic_image_grey_24dp;
            case PDF:
                return R.drawable.ic_picture_as_pdf_grey_24dp;
            case LIST:
                return R.drawable.ic_check_grey_24dp;
            default:
                return R.drawable.rs3_note;
        }
    }

    /**
     * Extension given to the files the app stores for this kind of note.
     */
    public String getFileExtension() {
        switch (this) {
            case IMAGE:
                return "jpg";
            case PDF:
                return "pdf";
            default:
                return "txt";
        }
    }

    /**
     * The folder under the app's files where its own copies of this kind's files are kept, for
     * example files/notes/image. It is created when missing.
     */
    public File getDataDir(Context context) {
        File dir = new File(context.getFilesDir(), "notes/" + name().toLowerCase(Locale.ENGLISH));
        dir.mkdirs();
        return dir;
    }

    /**
     * Runs before the note is stored. Files the content names in the shared temp folder, which is
     * cleared when the create screen closes, are copied into getDataDir and the content is pointed
     * at the copies. Text kinds keep everything in the row, so nothing happens for them.
     */
    public void saveData(Note note, Context context) throws IOException {
        if (!requiresStoragePermission()) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (String path : note.getContent().split("\n")) {
            if (!path.isEmpty() && FileShareHelper.isInSharedDir(context, path)) {
                File copy = new File(getDataDir(context), UUID.randomUUID().toString() + "." + getFileExtension());
                copyFile(new File(path), copy);
                paths.add(copy.getPath());
            } else {
                paths.add(path);
            }
        }
        note.setContent(TextUtils.join("\n", paths));
    }

    private static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * A small view of the note for lists: the first image for IMAGE, the file name for PDF, and
     * the text for TEXT and LIST, where unchecked lines get an empty box and checked ones a
     * ticked box. Text is cut to 3 lines in the linear layout and 8 in the grid.
     */
    public View getPreview(Note note, Context context, ListPresentationType presentationType) {
        String content = note.getContent();
        String text;
        switch (this) {
            case IMAGE:
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String firstPath = content.split("\n")[0];
                if (!firstPath.isEmpty()) {
                    Picasso.get().load(new File(firstPath)).resize(200, 200).centerCrop().into(imageView);
                }
                return imageView;
            case PDF:
                text = new File(content).getName();
                break;
            case LIST:
                // info holds the count of unchecked lines, which come first in the content.
                int uncheckedCount = TextFormatUtils.parseIntOrZero(note.getInfo());
                String[] lines = content.split("\n");
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < lines.length; i++) {
                    rows.add((i < uncheckedCount ? "\u2610 " : "\u2611 ") + lines[i]);
                }
                text = TextUtils.join("\n", rows);
                break;
            default:
                text = content;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setMaxLines(presentationType == ListPresentationType.LINEAR ? 3 : 8);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * The modal that shows a note of this kind, optionally with its toolbar and editable.
     */
    public NoteFragment getNoteFragment(Note note, boolean withToolbar, boolean editable) {
        NoteFragment fragment;
        switch (this) {
            case IMAGE:
                fragment = new ImageNoteFragment();
                break;
            case PDF:
                fragment = new PdfNoteFragment();
                break;
            case LIST:
                fragment = new ListNoteFragment();
                break;
            default:
                fragment = new TextNoteFragment();
        }
        fragment.setArguments(NoteFragment.Companion.createArgs(note, withToolbar, editable));
        return fragment;
    }

    /**
     * The modal that creates a note of this kind, or edits the given note when it is not null.
     */
    public CreateNoteFragment getCreateNoteFragment(Note note) {
        CreateNoteFragment fragment;
        switch (this) {
            case IMAGE:
                fragment = new CreateImageNoteFragment();
                break;
            case PDF:
                fragment = new CreatePdfNoteFragment();
                break;
            case LIST:
                fragment = new CreateListNoteFragment();
                break;
            default:
                fragment = new CreateTextNoteFragment();
        }
        fragment.setArguments(CreateNoteFragment.Companion.createArguments(note));
        return fragment;
    }
}
