// Small stand-in for DBFlow's FlowConfig (written for this app, stubs/): the settings handed to
// FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlowConfig {

    private final Context context;
    private final List<Class<? extends DatabaseHolder>> databaseHolders;
    private final boolean openDatabasesOnInit;

    FlowConfig(Builder builder) {
        this.context = builder.context;
        this.databaseHolders = Collections.unmodifiableList(new ArrayList<>(builder.databaseHolders));
        this.openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    /** Holder classes added on top of the generated one. */
    public List<Class<? extends DatabaseHolder>> databaseHolders() {
        return databaseHolders;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    public static final class Builder {
        final Context context;
        /**
         * Duplicates stay in this list; DBFlow keeps a set.
         */
        final List<Class<? extends DatabaseHolder>> databaseHolders = new ArrayList<>();
        boolean openDatabasesOnInit;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context must not be null");
            }
            // DBFlow keeps getApplicationContext() as is; here a null application context falls
            // back to the given context.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addDatabaseHolder(Class<? extends DatabaseHolder> databaseHolderClass) {
            databaseHolders.add(databaseHolderClass);
            return this;
        }

        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
