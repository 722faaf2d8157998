package com.raizlabs.android.dbflow.config;

/**
 * The app's database holder, which DBFlow's annotation processor used to generate: FlowManager.init
 * loads it by this name and it creates the app's databases: the encounters and the 5e sources.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new EncountersDatabase_Database(this);
        new Sources5eDatabase_Database(this);
    }
}
