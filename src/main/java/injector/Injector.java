package injector;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application-wide stores. init must run once, from ThisApplication.onCreate, before
 * any preferences or settings property is read.
 */
public final class Injector {

    private static final Injector INSTANCE = new Injector();

    private Preferences preferences;
    private Preferences settings;

    private Injector() {
    }

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // App state (what's new versions, ad dates, layout choices) and user settings (the
        // switches on the settings screens) are kept in separate files.
        preferences = new Preferences(appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE));
        settings = new Preferences(appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public static Preferences getPreferences() {
        return INSTANCE.preferences;
    }

    public static Preferences getSettings() {
        return INSTANCE.settings;
    }

    /**
     * Typed reads and writes over one SharedPreferences file; every write is applied at once.
     */
    public static final class Preferences {
        private final SharedPreferences sharedPreferences;

        Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public int getInt(String key, int defaultValue) {
            return sharedPreferences.getInt(key, defaultValue);
        }

        public void putInt(String key, int value) {
            sharedPreferences.edit().putInt(key, value).apply();
        }

        public long getLong(String key, long defaultValue) {
            return sharedPreferences.getLong(key, defaultValue);
        }

        public void putLong(String key, long value) {
            sharedPreferences.edit().putLong(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }

        public String getString(String key, String defaultValue) {
            return sharedPreferences.getString(key, defaultValue);
        }

        public void putString(String key, String value) {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }
}
