// Small stand-in for DBFlow's FlowManager (written for this app, stubs/): the entry point that is
// initialised once with a FlowConfig and then finds the database, the ModelAdapter and the
// TypeConverters for a class.
//
// init loads the app's generated holder, com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder,
// by reflection (plus any holder added with FlowConfig.Builder.addDatabaseHolder).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("rawtypes")
public final class FlowManager {

    static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    // Lookups read these without locking; only init, initModule and destroy change them.
    private static volatile FlowConfig config;
    private static final List<DatabaseHolder> holders = new CopyOnWriteArrayList<>();
    private static final Set<Class<? extends DatabaseHolder>> loadedHolders = new LinkedHashSet<>();

    private FlowManager() {
    }

    /**
     * Sets up the databases. Calling it again (for example with a new Application) closes the
     * databases opened so far and starts over with the new configuration.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (config != null) {
            destroy();
        }
        config = flowConfig;
        Class<? extends DatabaseHolder> generated = findGeneratedHolder();
        if (generated == null && flowConfig.databaseHolders().isEmpty()) {
            config = null;
            throw new IllegalStateException("Cannot find " + DEFAULT_DATABASE_HOLDER_CLASSNAME
                    + "; the app must ship it (or add a holder to the FlowConfig)");
        }
        if (generated != null) {
            loadDatabaseHolder(generated);
        }
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders()) {
            loadDatabaseHolder(holderClass);
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : getDatabaseDefinitions()) {
                definition.getWritableDatabase();
            }
        }
    }

    /** Adds one more holder after init. */
    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        loadDatabaseHolder(holderClass);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends DatabaseHolder> findGeneratedHolder() {
        try {
            return (Class<? extends DatabaseHolder>) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void loadDatabaseHolder(Class<? extends DatabaseHolder> holderClass) {
        if (loadedHolders.contains(holderClass)) {
            return;
        }
        try {
            holders.add(holderClass.getDeclaredConstructor().newInstance());
            loadedHolders.add(holderClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create database holder " + holderClass.getName(), e);
        }
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static FlowConfig getConfig() {
        checkInitialized();
        return config;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    private static void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException("FlowManager has not been initialised: call FlowManager.init(FlowConfig) first");
        }
    }

    private static List<DatabaseDefinition> getDatabaseDefinitions() {
        checkInitialized();
        List<DatabaseDefinition> result = new ArrayList<>();
        for (DatabaseHolder holder : holders) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                if (!result.contains(definition)) {
                    result.add(definition);
                }
            }
        }
        return result;
    }

    /**
     * The database for the given class: the database declared by that class, else the database
     * holding it as a table, else the app's main database (the first one its holder registers).
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        checkInitialized();
        for (DatabaseHolder holder : holders) {
            DatabaseDefinition definition = holder.getDatabase(databaseClass);
            if (definition != null) {
                return definition;
            }
        }
        DatabaseDefinition forTable = findDatabaseForTable(databaseClass);
        if (forTable != null) {
            return forTable;
        }
        List<DatabaseDefinition> all = getDatabaseDefinitions();
        if (!all.isEmpty()) {
            return all.get(0);
        }
        throw new IllegalArgumentException("No database to use for " + databaseClass);
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        checkInitialized();
        for (DatabaseHolder holder : holders) {
            DatabaseDefinition definition = holder.getDatabase(databaseName);
            if (definition != null) {
                return definition;
            }
        }
        throw new IllegalArgumentException("Database " + databaseName + " is not registered");
    }

    private static DatabaseDefinition findDatabaseForTable(Class<?> table) {
        for (Class<?> c = table; c != null && c != Object.class; c = c.getSuperclass()) {
            for (DatabaseHolder holder : holders) {
                DatabaseDefinition definition = holder.getDatabaseForTable(c);
                if (definition != null) {
                    return definition;
                }
            }
        }
        return null;
    }

    /**
     * The database holding the table of this model class. A subclass of a model class that has no
     * table of its own uses its nearest superclass's table.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        checkInitialized();
        DatabaseDefinition definition = findDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Model class " + table + " is not registered in any database");
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase(String databaseName) {
        return getDatabase(databaseName).getWritableDatabase();
    }

    /** The adapter of the table of this model class (or of its nearest superclass that has a table). */
    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        checkInitialized();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (DatabaseHolder holder : holders) {
                DatabaseDefinition definition = holder.getDatabaseForTable(c);
                if (definition != null) {
                    ModelAdapter<?> adapter = definition.getModelAdapterForTable(c);
                    if (adapter != null) {
                        return (ModelAdapter<T>) adapter;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Model class " + modelClass + " has no ModelAdapter");
    }

    /** The quoted table name of this model class. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    /** The converter registered for this value class, or null. */
    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        checkInitialized();
        for (DatabaseHolder holder : holders) {
            TypeConverter converter = holder.getTypeConverterForClass(clazz);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    /** Closes every open database; they open again on next use. */
    public static synchronized void close() {
        if (config == null) {
            return;
        }
        for (DatabaseDefinition definition : getDatabaseDefinitions()) {
            definition.close();
        }
    }

    /** Closes every database and forgets the configuration; init must be called again. */
    public static synchronized void destroy() {
        close();
        for (DatabaseHolder holder : holders) {
            holder.reset();
        }
        holders.clear();
        loadedHolders.clear();
        config = null;
    }
}
