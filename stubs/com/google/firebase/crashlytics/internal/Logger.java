// Stands for com.google.firebase.crashlytics.internal.Logger (Firebase Crashlytics, not served by
// the registries): Crashlytics' own log, under the tag FirebaseCrashlytics.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {

    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger(TAG);

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    /**
     * Only isLoggable decides here, while the SDK also logs any level at or above its INFO
     * default.
     */
    private boolean canLog(int level) {
        return Log.isLoggable(tag, level);
    }

    public void d(String text) {
        if (canLog(Log.DEBUG)) {
            Log.d(tag, text);
        }
    }

    public void v(String text) {
        if (canLog(Log.VERBOSE)) {
            Log.v(tag, text);
        }
    }

    public void w(String text) {
        if (canLog(Log.WARN)) {
            Log.w(tag, text);
        }
    }
}
