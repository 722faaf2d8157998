/*
 * Plugs the class list into the shared JSON import, giving the file base "classes", schema version
 * 1 and the classes entries of VersionsConfig. Classes have no per-encounter copies, so the taken
 * class is null and SchemaUpdater skips migration; merge and toModel return null and are not
 * reached through that path.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;

import app.typetoken.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassSchemaUpdater extends SchemaUpdater<ClassDtV1, NoopTaken> {

    @Override
    protected TypeToken<ArrayList<ClassDtV1>> getTypeToken() {
        return new TypeToken<ArrayList<ClassDtV1>>() {
        };
    }

    @Override
    public List<SchemaConfig> getSchemas(VersionsConfig versions) {
        return versions.getClassesSchemas();
    }

    @Override
    protected List<SchemaConfig> getConfigSchemas(VersionsConfig versions) {
        return versions.getClassesSchemas();
    }

    @Override
    public String getName() {
        return "Classes";
    }

    @Override
    public int getVersion() {
        // Picks the classes entry whose schemaVersion is 1.
        return 1;
    }

    @Override
    protected Class<ClassDtV1> getModelClass() {
        return ClassDtV1.class;
    }

    @Override
    public String getFileBaseName() {
        return "classes";
    }

    @Override
    protected Class<NoopTaken> getTakenClass() {
        return null;
    }

    @Override
    protected NoopTaken merge(ClassDtV1 model, NoopTaken taken) {
        return null;
    }

    @Override
    protected ClassDtV1 toModel(NoopTaken taken) {
        return null;
    }
}
