/*
 * Works with files the app opens or shares through other apps: it keeps a scratch directory at
 * temp/shared under internal storage, turns files into content URIs (a FileProvider URI for
 * existing files, a MediaStore lookup otherwise), and builds view, send and pick intents. Each
 * launcher first asks canHandleIntent, so a device with no matching activity gets a toast or a
 * false return instead of an ActivityNotFoundException.
 */
package com.belverio.tabletopgmhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

public class FileShareHelper {
    /**
     * Deletes the entries directly inside the shared directory; getSharedDir makes it exist as a
     * directory, and the null check covers listFiles failing anyway.
     */
    public static void clearSharedTemp(Context context) {
        File tempDir = getSharedDir(context);
        File[] files = tempDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
    /**
     * An existing file gets a FileProvider URI; otherwise MediaStore images are searched by their
     * stored DATA path, e.g. a match with _ID 42 gives EXTERNAL_CONTENT_URI + "/42". No match or a
     * null cursor returns null, and the cursor is closed on both paths.
     */
    public static Uri getContentUri(Context context, File file){
        if(file.exists()) {
            return getFileUri(file, context);
        }

        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }
    public static String getFilePathFromUri(Context context, Uri uri) {
        return UriPathResolver.getPath(context, uri);
    }

    /**
     * A plain file occupying the directory's path is deleted first so mkdirs can create the
     * directory; mkdirs does nothing when it already exists, so repeated calls are harmless.
     */
    public static File getSharedDir(Context context) {
        File dir = new File(context.getFilesDir(), "temp/shared");
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * The authority is the package name plus ".fileprovider" and must match a FileProvider
     * declared for the app; FileProvider throws IllegalArgumentException for a file outside its
     * configured paths.
     */
    public static Uri getFileUri(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
    }

    public static Uri getFileUriForPath(String filePath, Context context) {
        File file = new File(filePath);
        return getFileUri(file, context);
    }

    /**
     * Decides by substring only: any path containing the package name, such as one under the app's
     * files directory, counts as internal.
     */
    public static boolean isExternalFile(String imagePath, Context context) {
        return !imagePath.contains(context.getPackageName());
    }

    /**
     * Besides checking existence, this creates the shared directory as a side effect of
     * getSharedDir.
     */
    public static boolean isInSharedDir(Context context, String path) {
        File targetFile = new File(path);
        return targetFile.exists() && path.contains(getSharedDir(context).getPath());
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits results to activities accepting CATEGORY_DEFAULT, which is how
        // startActivity resolves an implicit intent.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }
    public static void openFile(Context context, String intentLabel,  String mimeType, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUriForPath(path, context), mimeType);
        // The read grant lets the viewer open the FileProvider URI; NO_HISTORY keeps the viewer
        // out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (canHandleIntent(context, intent)) {
            context.startActivity(Intent.createChooser(intent, intentLabel));
        } else {
            UiUtils.showToast(context, "There is no application to open it in.");
        }
    }
    /**
     * Returns false without starting anything when no activity handles the action and MIME type;
     * otherwise the result arrives in onActivityResult with requestCode.
     */
    public static boolean pickFileForResult(Activity activity, int requestCode, String mimeType, String action) {
        Intent intent = new Intent(action);
        intent.setType(mimeType);
        if (canHandleIntent(activity, intent)) {
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }
    public static boolean pickFileFromFragment(Fragment fragment, int requestCode, String mimeType, String action) {
        Intent intent = new Intent(action);
        intent.setType(mimeType);
        if (canHandleIntent(fragment.getContext(), intent)) {
            fragment.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    public static boolean pickMultipleFilesFromFragment(Fragment fragment, int requestCode, String mimeType, String action) {
        Intent intent = new Intent(action);
        intent.setType(mimeType);
        // With EXTRA_ALLOW_MULTIPLE a picker may return several items in the result's ClipData
        // instead of its data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (canHandleIntent(fragment.getContext(), intent)) {
            fragment.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    public static boolean pickImage(Activity activity,  int requestCode) {
        return pickFileForResult(activity, requestCode, "image/*", Intent.ACTION_GET_CONTENT);
    }

    public static boolean pickImageFromFragment(Fragment fragment, int requestCode) {
        return pickFileFromFragment(fragment, requestCode, "image/*", Intent.ACTION_GET_CONTENT);
    }

    public static boolean pickMultipleImagesFromFragment(Fragment fragment, int requestCode) {
        return pickMultipleFilesFromFragment(fragment, requestCode, "image/*", Intent.ACTION_GET_CONTENT);
    }

    /**
     * Deletes only when isExternalFile is false, that is, when the path contains the package name.
     */
    public static void deleteIfExternal(String path, Context context) {
        if (!isExternalFile(path, context)) {
            File targetFile = new File(path);
            if (targetFile.exists()) {
                targetFile.delete();
            }
        }
    }
    public static void shareFile(Context context, String intentLabel, String mimeType, String path) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // path is parsed as a URI string as given, so it should already carry a scheme, e.g. a
            // content URI, rather than be a bare file path.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(mimeType);
            if (canHandleIntent(context, intent)) {
                context.startActivity(Intent.createChooser(intent, intentLabel));
            } else {
                UiUtils.showToast(context, "There is no application to share it with.");
            }
    }
}
