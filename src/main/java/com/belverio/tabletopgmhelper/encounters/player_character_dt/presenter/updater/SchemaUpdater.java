/*
 * Base for importing one reference table from a downloaded JSON file into the local database.
 * needsUpdate takes the versions entry whose schemaVersion equals getVersion and compares its
 * dbVersion with the one stored in preferences. importFile parses the file, empties the table,
 * inserts the new rows, rebuilds taken rows through toModel and merge, and then records the new
 * dbVersion. The preference is written only after those steps succeed, so a failed import is still
 * seen as needed next time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.annimon.stream.Stream;

import app.typetoken.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import injector.Injector;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

public abstract class SchemaUpdater<T extends BaseModel, TT extends BaseModel> {
    public abstract String getName();

    public abstract int getVersion();

    public abstract List<SchemaConfig> getSchemas(VersionsConfig versions);

    protected abstract List<SchemaConfig> getConfigSchemas(VersionsConfig versions);

    protected abstract TypeToken<ArrayList<T>> getTypeToken();

    protected abstract Class<T> getModelClass();

    protected abstract String getFileBaseName();

    protected abstract Class<TT> getTakenClass();

    protected abstract TT merge(T model, TT taken);

    protected abstract T toModel(TT taken);

    public String getFileNamePattern() {
        // The first %d is the schema version, the second the db version: perks at schema 2 and db
        // 5 give darkest_times/perks_v2.5.json.
        return "darkest_times/" + getFileBaseName() + "_v%d.%d.json";
    }

    public String getVersionKey() {
        // Contains the schema version, e.g. "Perks_db_version_schema_v2", so raising getVersion
        // reads a new key that starts at 0 and forces a fresh import.
        return getName() + "_db_version_schema_v" + getVersion();
    }

    // Re-creates every taken entry from the freshly imported model it refers to
    private void migrateModels() {
        if (getTakenClass() != null) {
            List<TT> usages = new Select()
                    .from(getTakenClass())
                    .queryList();
            for (TT taken : usages) {
                T updated = toModel(taken);
                if (updated != null) {
                    taken.delete();
                    this.merge(updated, taken).save();
                }
            }
        }
    }

    public void importFile(File file, SchemaConfig schema) throws Exception {
        try {
            Gson gson = new Gson();
            Type typeToken = getTypeToken().getType();
            List<T> models;
            try (FileReader reader = new FileReader(file)) {
                models = gson.fromJson(reader, typeToken);
            }

            // Empties the whole table first, so the file replaces its contents; rows not in the
            // file are gone.
            new Delete()
                    .from(getModelClass())
                    .execute();

            for (T model : models) {
                model.insert();
            }
            // Runs after the inserts so that toModel can find the new rows.
            migrateModels();
            Injector.getPreferences().putInt(getVersionKey(), schema.getDbVersion());
        } finally {
            // The downloaded temp file is removed whether the import succeeds or throws.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private boolean matchesVersion(SchemaConfig s) {
        return s.getSchemaVersion() == getVersion();
    }

    public boolean needsUpdate(VersionsConfig versions) {
        SchemaConfig schemaConfig = Stream.of(getConfigSchemas(versions))
                .filter(this::matchesVersion)
                .findSingle().orElseThrow(RuntimeException::new);
        // A missing key reads as 0, so on a fresh install a dbVersion of 3 gives 0 < 3 and an
        // update is needed.
        return Injector.getPreferences().getInt(getVersionKey(), 0) < schemaConfig.getDbVersion();
    }
}
