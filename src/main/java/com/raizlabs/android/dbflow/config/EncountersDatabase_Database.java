package com.raizlabs.android.dbflow.config;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfoAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffectAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffectAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffectAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfoAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfoAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1Adapter;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter;

/**
 * The app's database "EncountersDatabase" (the name app.migration2.DatabaseMigrations opens), which
 * DBFlow's annotation processor used to generate: it registers the adapter of every table and the
 * column migrations, each at the version that brought it.
 */
public final class EncountersDatabase_Database extends DatabaseDefinition {
    public EncountersDatabase_Database(DatabaseHolder holder) {
        holder.putDatabase(this);
        addModelAdapter(new CharacterSheetInfoAdapter(this), holder);
        addModelAdapter(new CharacterSheet4eInfoAdapter(this), holder);
        addModelAdapter(new CharacterSheetDtInfoAdapter(this), holder);
        addModelAdapter(new ClassDtV1Adapter(this), holder);
        addModelAdapter(new ShortcutInfoHolderAdapter(this), holder);
        addModelAdapter(new Pcm5eEffectAdapter(holder, this), holder);
        addModelAdapter(new Pcm4eEffectAdapter(holder, this), holder);
        addModelAdapter(new PcmDtEffectAdapter(holder, this), holder);
    }

    @Override
    public String getDatabaseName() {
        return "EncountersDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        return 50;
    }
}
