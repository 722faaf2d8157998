package com.belverio.tabletopgmhelper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {

    // Side of the square bitmaps made for launcher shortcut icons.
    private static final int ICON_SIZE = 192;
    // Side of the circle drawn behind a letter; the image view scales it.
    private static final int CIRCLE_SIZE = 128;

    private BitmapUtils() {
    }

    /**
     * Writes the bitmap to the file, replacing it; the bitmap is left for the caller to recycle.
     */
    public static void saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Could not encode the bitmap to " + file.getPath());
            }
        }
    }

    public static Bitmap createCircleBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(CIRCLE_SIZE, CIRCLE_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        float radius = CIRCLE_SIZE / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }

    /**
     * Decodes the file at a reduced size, halving it until it fits within maxWidth x maxHeight or
     * close to it. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth || bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Crops the middle square of the bitmap and scales it to the icon size. A null bitmap (a file
     * that failed to decode) gives null.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, ICON_SIZE, ICON_SIZE, true);
    }
}
