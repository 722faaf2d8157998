// Small stand-in for DBFlow's DatabaseHolder (written for this app, stubs/): knows the app's
// DatabaseDefinitions (by table, name and class) and the TypeConverters. A java.util.Date converter
// (DateConverter) is registered by default.
//
// The app ships com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder, a subclass whose
// constructor creates the app's DatabaseDefinition(s); FlowManager.init loads it by that name.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class DatabaseHolder {

    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();
    protected final Map<String, DatabaseDefinition> databaseNameMap = new java.util.LinkedHashMap<>();
    protected final Map<Class<?>, DatabaseDefinition> databaseClassLookupMap = new HashMap<>();
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public DatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
    }

    /** The converter registered for the class, or null. */
    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    /** The database that holds the table of this model class, or null. */
    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    /** The database declared by this class (see DatabaseDefinition.getAssociatedDatabaseClassFile), or null. */
    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseClassLookupMap.get(databaseClass);
    }

    public DatabaseDefinition getDatabase(String databaseName) {
        return databaseNameMap.get(databaseName);
    }

    /** Records that the table of this model class lives in the given database. */
    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
        putDatabase(databaseDefinition);
    }

    void putDatabase(DatabaseDefinition databaseDefinition) {
        databaseNameMap.put(databaseDefinition.getDatabaseName(), databaseDefinition);
        Class<?> databaseClass = databaseDefinition.getAssociatedDatabaseClassFile();
        if (databaseClass != null) {
            databaseClassLookupMap.put(databaseClass, databaseDefinition);
        }
    }

    /** Every database known to this holder. */
    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return new ArrayList<>(databaseNameMap.values());
    }

    public void reset() {
        databaseDefinitionMap.clear();
        databaseNameMap.clear();
        databaseClassLookupMap.clear();
    }
}
