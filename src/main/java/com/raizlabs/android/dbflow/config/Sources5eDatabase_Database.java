package com.raizlabs.android.dbflow.config;

/**
 * The 5e rules sources database "Sources5eDatabase" (app's com.belverio.tabletopgmhelper.repository
 * .Sources5eDatabase prepares and seeds it): the tables of spells, features, class and subclass
 * features, items, races and feats. It stands apart from "EncountersDatabase", whose 4e tables share
 * some of these table names (Feat, ClassFeature).
 */
public final class Sources5eDatabase_Database extends DatabaseDefinition {
    public Sources5eDatabase_Database(DatabaseHolder holder) {
        holder.putDatabase(this);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.ClassFeatureTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.SubclassFeatureAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5eAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellAdapter(this), holder);
    }

    @Override
    public String getDatabaseName() {
        return "Sources5eDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
