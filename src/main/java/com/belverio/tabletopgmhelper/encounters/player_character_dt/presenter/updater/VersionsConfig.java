/*
 * Parsed form of versions.json: one list of SchemaConfig entries for classes and one for perks,
 * each starting empty so a key missing from the file leaves an empty list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VersionsConfig implements Serializable {
    private static final long serialVersionUID = 6421494295602533980L;

    List<SchemaConfig> classesSchemas = new ArrayList<>();
    List<SchemaConfig> perksSchemas = new ArrayList<>();

    public List<SchemaConfig> getClassesSchemas() {
        return classesSchemas;
    }

    public List<SchemaConfig> getPerksSchemas() {
        return perksSchemas;
    }
}
