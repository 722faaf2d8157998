/*
 * Imports the perk catalogue through the shared JSON flow at schema version 2, then refreshes the
 * perks already taken in encounters. For each PerkDtTaken row, toModel finds the newly imported
 * perk with the same name and description, and merge builds a fresh taken row from it for the same
 * encounter. Taken rows with no match are left as they were.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;

import app.typetoken.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public class PerkSchemaUpdater extends SchemaUpdater<PerkDt, PerkDtTaken> {

    @Override
    protected TypeToken<ArrayList<PerkDt>> getTypeToken() {
        return new TypeToken<ArrayList<PerkDt>>() {
        };
    }

    @Override
    public List<SchemaConfig> getSchemas(VersionsConfig versions) {
        return versions.getPerksSchemas();
    }

    @Override
    protected List<SchemaConfig> getConfigSchemas(VersionsConfig versions) {
        return versions.getPerksSchemas();
    }

    @Override
    public String getName() {
        return "Perks";
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    protected Class<PerkDt> getModelClass() {
        return PerkDt.class;
    }

    @Override
    protected String getFileBaseName() {
        return "perks";
    }

    @Override
    protected Class<PerkDtTaken> getTakenClass() {
        return PerkDtTaken.class;
    }

    @Override
    protected PerkDtTaken merge(PerkDt model, PerkDtTaken taken) {
        // Carries over only the encounter id from the old row; TakenMapper builds the rest from
        // the imported perk.
        return TakenMapper.perkDtToTaken(model, taken.getEncounterId());
    }

    @Override
    protected PerkDt toModel(PerkDtTaken taken) {
        // Name and description must both match exactly, so a perk whose description changed in the
        // new file is not found and its taken rows keep their old data; querySingle gives null
        // when nothing matches.
        return new Select()
                .from(PerkDt.class)
                .where(PerkDtAdapter.name.eq(taken.getName()))
                .and(PerkDtAdapter.description.eq(taken.getDescription()))
                .querySingle();
    }
}
