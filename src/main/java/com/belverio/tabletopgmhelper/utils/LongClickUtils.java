package com.belverio.tabletopgmhelper.utils;

import android.content.Context;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.SettingsProperty;

/**
 * With the long click setting on, actions that are hard to undo need a long press and a plain tap
 * only shows how to do them.
 */
public final class LongClickUtils {

    private LongClickUtils() {
    }

    /**
     * Returns true, after showing the hint, when the tap must not act.
     */
    public static boolean showLongClickHint(Context context) {
        if (SettingsProperty.LONG_CLICK_ACTION.getSettingsValue()) {
            UiUtils.showToast(context, "Long press to perform this action");
            return true;
        }
        return false;
    }
}
