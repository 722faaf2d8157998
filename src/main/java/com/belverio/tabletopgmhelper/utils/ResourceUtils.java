/*
 * Resolves resources by name in the app's own package and returns a fallback when the name
 * resolves to nothing: the default icon for drawables, -1 for integers, null for strings.
 */
package com.belverio.tabletopgmhelper.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
    /**
     * getIdentifier gives 0 for an unknown name, and loading id 0 throws NotFoundException, which
     * triggers the fallback.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        try {
            return context.getResources().getDrawable(getDrawableId(context, name));
        } catch(Resources.NotFoundException e) {
            return DrawableHelper.getDefaultIcon(context);
        }
    }

    /**
     * Returns 0 when no drawable has that name.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getIntegerId(Context context, String name) throws Resources.NotFoundException {
        return context.getResources().getIdentifier(name, "integer", context.getPackageName());
    }

    /**
     * A stored integer resource of -1 cannot be told apart from a missing one.
     */
    public static int getIntegerByName(Context context, String name) {
        try {
            return context.getResources().getInteger(getIntegerId(context, name));
        } catch (Resources.NotFoundException e) {
            return -1;
        }
    }

    public static String getStringByName(Context context, String name) {
        try {
            return context.getResources().getString(getStringId(context, name));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static int getStringId(Context context, String name) throws Resources.NotFoundException {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
