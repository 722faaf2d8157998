/*
 * Migration base whose onPostMigrate does nothing; subclasses supply migrate and reset.
 */
package app.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPostMigrate() {

    }
}
