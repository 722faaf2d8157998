/*
 * Finds a readable file path for a uri, or null. getPath picks a route by the kind of uri.
 * getDocumentPath handles three document providers by their authority, turning each document id
 * into a direct path, a downloads query or a MediaStore query. queryDataColumn runs those queries
 * for the DATA column. Nothing is cached, and every failure along the way ends as null.
 */
package com.belverio.tabletopgmhelper.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the file behind a uri, for uris that point at a file the app can read directly. Returns
 * null when the uri has no such file (for example a cloud document), so callers copy its content
 * instead.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * A null uri returns null at once. Every other uri reaches the readable-file check at the end,
     * so a path found through a provider still gives null if this process cannot read it.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        }
        // A path can be found and still not be readable, for example a MediaStore row whose file
        // no longer exists; canRead turns that into null.
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        return path;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:DCIM/photo.jpg": only the primary volume has a known root.
            String[] parts = documentId.split(":", 2);
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // A document id of "raw:/sdcard/Download/a.pdf" yields "/sdcard/Download/a.pdf".
            if (documentId.startsWith("raw:")) {
                return documentId.substring("raw:".length());
            }
            // Any other id is taken as a numeric row id under the public downloads uri. An id such
            // as "msf:12" throws NumberFormatException and gives null.
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return queryDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // "image:42": the media type and the row id in that media table.
            String[] parts = documentId.split(":", 2);
            if (parts.length != 2) {
                return null;
            }
            Uri contentUri;
            switch (parts[0]) {
                case "image":
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "video":
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    return null;
            }
            // The row id is bound to the ? placeholder, so "image:42" reads the DATA column of the
            // images row whose _ID is 42.
            return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
        }
        // Other authorities end here, and so do external storage ids of volumes other than
        // primary.
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // The try-with-resources closes the cursor on every path. A null cursor from query is
        // allowed there and simply skips the block.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider left the requested column out of its
                // result.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // A provider without a data column has no file to offer.
            return null;
        }
        // An empty result and a missing column both end here.
        return null;
    }
}
