package com.belverio.tabletopgmhelper.utils;

import android.content.Context;
import android.net.Uri;

import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stores the icons a user adds. The id of such an icon is its file as a "file://" URI, the form
 * DrawableHelper.loadDrawable reads. Icons with a type get an IconData row flagged custom, so the
 * icon picker lists them; portraits are added with a null type and stay out of the picker.
 */
public class UserIconManager {
    private static final String ICONS_DIR = "user_icons";
    private static final String FILE_PREFIX = "file://";

    private final Context context;

    public UserIconManager(Context context) {
        this.context = context;
    }

    private File getIconsDir() {
        File dir = new File(context.getFilesDir(), ICONS_DIR);
        dir.mkdirs();
        return dir;
    }

    private static String toIconId(File file) {
        return FILE_PREFIX + file.getAbsolutePath();
    }

    private static String toPath(String iconIdOrPath) {
        return iconIdOrPath.startsWith(FILE_PREFIX) ? iconIdOrPath.substring(FILE_PREFIX.length()) : iconIdOrPath;
    }

    /**
     * Ids of the icon files in the user icons directory, in no particular order.
     */
    public List<String> listUserIcons() {
        List<String> ids = new ArrayList<>();
        File[] files = getIconsDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    ids.add(toIconId(file));
                }
            }
        }
        return ids;
    }

    /**
     * With inPlace the file itself becomes the icon (a portrait stays where it is); otherwise it is
     * copied into the user icons directory and the original is left alone. Returns the new icon id,
     * or null when the file is missing or cannot be copied.
     */
    public String addUserIconFromFile(File file, boolean inPlace, String iconType) {
        if (file == null || !file.isFile()) {
            return null;
        }
        File iconFile = file;
        if (!inPlace) {
            try (InputStream input = new FileInputStream(file)) {
                iconFile = copyIntoIconsDir(input);
            } catch (IOException e) {
                UiUtils.reportError(e);
                return null;
            }
        }
        return register(iconFile, iconType);
    }

    /**
     * Copies the content behind the URI into the user icons directory. Returns the new icon id, or
     * null when the content cannot be read.
     */
    public String addUserIconFromUri(Uri uri, String iconType) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            return register(copyIntoIconsDir(input), iconType);
        } catch (IOException | SecurityException e) {
            UiUtils.reportError(e);
            return null;
        }
    }

    /**
     * Takes an icon id or a plain path. The file is deleted only when it lies inside the app's own
     * files; the IconData row of the icon, if any, goes either way. A null argument does nothing.
     */
    public void deleteIconFile(String iconIdOrPath) {
        if (iconIdOrPath == null) {
            return;
        }
        String path = toPath(iconIdOrPath);
        File file = new File(path);
        if (file.getAbsolutePath().startsWith(context.getFilesDir().getAbsolutePath()) && file.isFile()) {
            file.delete();
        }
        new Delete().from(IconData.class).where(IconDataAdapter.ID.eq(toIconId(file))).execute();
    }

    public void removeIcon(IconData iconData) {
        deleteIconFile(iconData.getId());
    }

    private File copyIntoIconsDir(InputStream input) throws IOException {
        File target = new File(getIconsDir(), UUID.randomUUID().toString());
        try (OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
        return target;
    }

    /**
     * A null type means no IconData row: the icon is then used only where its id is stored.
     */
    private static String register(File iconFile, String iconType) {
        String id = toIconId(iconFile);
        if (iconType != null) {
            IconData iconData = new IconData();
            iconData.setId(id);
            iconData.setType(iconType);
            iconData.setCustom(true);
            iconData.save();
        }
        return id;
    }
}
