/*
 * Keeps one class counter per type id as a JSON file, using the shared load and save of the user
 * data store.
 */
package app.data;

import android.content.Context;

import encounter.type.counter.ClassCounter;

public class PowersDataStore extends UserDataStore<ClassCounter> {

    public PowersDataStore(Context context, int typeId) {
        super(context, typeId);
    }

    @Override
    protected Class<ClassCounter> getDataClass() {
        return ClassCounter.class;
    }

    @Override
    protected ClassCounter createDefault() {
        return new ClassCounter();
    }

    @Override
    protected String getStoragePrefix() {
        // Type id 3 maps to powers_user_data/3 in the files directory.
        return "powers_user_data/";
    }
}
