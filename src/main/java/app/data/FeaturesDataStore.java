/*
 * Keeps one feature counter per type id as a JSON file via the shared user data store.
 */
package app.data;

import android.content.Context;

import encounter.type.counter.FeatureCounter;

public class FeaturesDataStore extends UserDataStore<FeatureCounter> {

    public FeaturesDataStore(Context context, int typeId) {
        super(context, typeId);
    }

    /**
     * The stored counter, or a new one when nothing was saved.
     */
    public FeatureCounter load() {
        return loadData();
    }

    public void save(FeatureCounter data) {
        saveData(data);
    }

    @Override
    protected Class<FeatureCounter> getDataClass() {
        return FeatureCounter.class;
    }

    @Override
    protected FeatureCounter createDefault() {
        return new FeatureCounter();
    }

    @Override
    protected String getStoragePrefix() {
        // The base constructor calls this before subclass fields exist, so it returns a constant;
        // type id 5 gives the file features_user_data/5.
        return "features_user_data/";
    }
}
