// Small stand-in for DBFlow's BaseMigration (written for this app, stubs/): a Migration whose
// onPreMigrate and onPostMigrate do nothing.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
