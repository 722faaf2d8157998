package com.belverio.tabletopgmhelper.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.DarkModeSettingsProperty;

import java.io.File;

public class DrawableHelper {
    private static  String stripFilePrefix(String filePath) {
        return filePath.substring(7);
    }
    public static Drawable loadDrawable(Context context, String iconName) {
        if (iconName == null || iconName.trim().isEmpty()) {
            return getDefaultIcon(context);
        }

        if (isFileUri(iconName)) {
            String strippedPath = stripFilePrefix(iconName);
            // A missing file falls back to the default icon rather than being decoded.
            if (!new File(strippedPath).exists()) {
                return getDefaultIcon(context);
            }
            return new BitmapDrawable(context.getResources(), strippedPath);
        } else {
            Drawable drawable = ResourceUtils.getDrawableByName(context, iconName);
            return applyDarkModeBackground(context, drawable);
        }
    }

    public static Drawable getDefaultIcon(Context context) {
        return applyDarkModeBackground(context, ContextCompat.getDrawable(context, R.drawable.ic_no_icon));
    }

    /**
     * Icon exists only from API 23. A file that cannot be decoded falls back to the general app
     * icon, not the no-icon drawable, and an unknown resource name yields id 0.
     */
    @TargetApi(23)
    public static Icon loadIcon(Context context, String iconName) {
        if (isFileUri(iconName)) {
                String strippedPath = stripFilePrefix(iconName);
                Bitmap bitmap = BitmapUtils.prepareBitmap(BitmapFactory.decodeFile(strippedPath));
                if (bitmap != null) {
                    return Icon.createWithBitmap(bitmap);
                }

            return Icon.createWithResource(context, R.drawable.pcm_icon_general);
        } else {
            return Icon.createWithResource(context, ResourceUtils.getDrawableId(context, iconName));
        }
    }

    private static boolean isFileUri(String iconName) {
        return iconName.length() > 7 && iconName.startsWith("file://");
    }

    public static Drawable getDrawableById(Context context, int attr) {
        return applyDarkModeBackground(context, ContextCompat.getDrawable(context, attr));
    }

    public static Drawable applyDarkModeBackground(Context context, Drawable drawable) {
        if (DarkModeSettingsProperty.isDarkMode(context)) {
           var background = ContextCompat.getDrawable(context, R.drawable.rectancle_radius_black);

            // Layer 0 is the background and layer 1 the icon, so the inset below pads only the
            // icon, leaving 4dp of black showing around it.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { background, drawable} );
            int padding = (int)ViewUtils.dpToPx(4.0F, context);
            layerDrawable.setLayerInset(1, padding, padding, padding, padding);
            return layerDrawable;

        } else {
            return drawable;
        }
    }

}
