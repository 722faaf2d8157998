package app.data;

import android.content.Context;

import com.belverio.tabletopgmhelper.utils.JsonFileHelper;

import encounter.type.counter.TypeCounter;

import java.io.File;

/**
 * Generic JSON-backed store for a single type's user-editable data blob.
 *
 * Each subclass supplies the model class and the file-name prefix; all load/save
 * logic lives here so FeaturesDataStore and PowersDataStore share one implementation.
 *
 * @param <M> the TypeCounter subclass stored on disk
 */
public abstract class UserDataStore<M extends TypeCounter> {

    private final JsonFileHelper dataStore = new JsonFileHelper();
    private final File dataFile;

    /**
     * @param context      context used to resolve the files directory
     * @param sourceTypeId the type id whose user data this store manages
     */
    public UserDataStore(Context context, int sourceTypeId) {
        // getStoragePrefix() is called from the base constructor, before subclass fields are set,
        // so it must not depend on them. For example, "features_user_data/" and id 7 give
        // features_user_data/7 under getFilesDir().
        dataFile = new File(context.getFilesDir(), getStoragePrefix() + String.valueOf(sourceTypeId));
    }

    /**
     * Reads the stored counter from disk, or returns a fresh default when none exists.
     */
    public M loadData() {
        M result = dataStore.readJson(dataFile, getDataClass());
        // A null read falls back to createDefault(), so callers receive a default instance instead
        // of null.
        if (result == null)
            result = createDefault();
        return result;
    }

    /**
     * Overwrites the stored counter with {@code data}.
     */
    public void saveData(M data) {
        dataStore.writeJson(data, dataFile);
    }

    // --- Subclass hooks ---

    /** The file-name prefix, e.g. {@code "features_user_data/"}. */
    protected abstract String getStoragePrefix();

    /** The concrete model class to deserialize into. */
    protected abstract Class<M> getDataClass();

    /** Returns a new, empty instance used when no file exists yet. */
    protected abstract M createDefault();
}
