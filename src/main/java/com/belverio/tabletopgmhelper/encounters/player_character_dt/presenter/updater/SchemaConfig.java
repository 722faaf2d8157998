/*
 * One entry from the remote versions file: schemaVersion names the updater layout it belongs to,
 * dbVersion the data revision to download and record.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import java.io.Serializable;

public class SchemaConfig implements Serializable {
    private static final long serialVersionUID = 8732753402590399083L;

    int dbVersion;
    int schemaVersion;

    public int getDbVersion() {
        return dbVersion;
    }

    public int getSchemaVersion() {
        return schemaVersion;
    }
}
