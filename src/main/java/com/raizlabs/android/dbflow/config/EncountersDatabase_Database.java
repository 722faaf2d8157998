/*
 * Builds the DBFlow definition of the encounters database. The constructor hands this definition
 * to the holder and registers one model adapter per table, so DBFlow can map each model class to
 * its table. It then keys migration objects to schema versions 2 through 49. getDatabaseName and
 * getDatabaseVersion tell DBFlow which SQLite file to open and which version to reach. On an
 * upgrade DBFlow runs the migrations whose keys lie above the stored version and at or below
 * getDatabaseVersion, in ascending key order. The keys, the constant 50 and the registrations
 * therefore have to stay consistent with one another.
 */
package com.raizlabs.android.dbflow.config;

/**
 * The app's database "EncountersDatabase" (the name app.migration2.DatabaseMigrations opens), which
 * DBFlow's annotation processor used to generate: it registers the adapter of every table and the
 * column migrations of app.migration2, one version each (2 to 49) in the order their files list them,
 * since the versions their annotations gave are lost.
 */
public final class EncountersDatabase_Database extends DatabaseDefinition {
    /**
     * DBFlow builds this definition when it sets up its holder. Every registration below lands
     * both here and in that holder, and a model class left out gets no adapter, so DBFlow fails
     * when that class is queried or saved.
     */
    public EncountersDatabase_Database(DatabaseHolder holder) {
        // The definition goes into the holder first, under its own database class. Each
        // addModelAdapter call after this also records its model class against this definition in
        // the same holder.
        holder.putDatabase(this);
        // The adapters are listed in the order of their fully qualified class names, from
        // app.db.tables down to towerdefense.db. A new adapter can go in at its place in that
        // order. Each adapter is built with this definition, which ties its table to this
        // database.
        addModelAdapter(new app.db.tables.ScPlayerAdapter(this), holder);
        addModelAdapter(new app.db.tables.SkillChallengeEncounterAdapter(this), holder);
        // These are the five note adapters from app.note.db. Like most adapters here, each needs
        // only this definition to be constructed.
        addModelAdapter(new app.note.db.CheatSheetNoteAdapter(this), holder);
        addModelAdapter(new app.note.db.ItNoteAdapter(this), holder);
        addModelAdapter(new app.note.db.Pcm4eNoteAdapter(this), holder);
        addModelAdapter(new app.note.db.Pcm5eNoteAdapter(this), holder);
        addModelAdapter(new app.note.db.PcmDtNoteAdapter(this), holder);
        // Several classes end in Table rather than Adapter. This call uses them exactly as model
        // adapters all the same, so the suffix says nothing about their role in this registration.
        addModelAdapter(new com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable(this), holder);
        // UserIconManager.deleteIconFile builds its Delete query on this adapter's ID property,
        // and UserIconManager.register saves IconData rows. Both depend on this registration.
        addModelAdapter(new com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter(this), holder);
        // These are the initiative tracker adapters. The migrations keyed 2 and 30 are built with
        // the ItParticipant class from this same package.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounterTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSavedAdapter(this), holder);
        // The CharacterSheetInfo class of this package is passed to six migrations below, at keys
        // 14, 15, 21, 31, 32 and 40.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfoAdapter(this), holder);
        // AttackBreakdownAdapter2 is used by this name. The AttackBreakdown class of the same
        // package is passed to the migrations keyed 7, 29, 36 and 37.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdownAdapter2(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.CoinTable(this), holder);
        // The EquipmentListItem and FeatureTaken5e adapters sit between the coin and item tables
        // only because of the name order.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter(this), holder);
        // The ItemTaken5e class, whose slotEquipped and availableSlots ItemIconResolver reads, is
        // passed to the migrations keyed 24, 27, 38 and 41.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonusTable(this), holder);
        // The PlayerCharacter class of this package is passed to migration 19. The PlayerClass
        // class of the class_info package is passed to migrations 28 and 43.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.StatBonusAdapter(this), holder);
        // The three effect adapters, pcm4e, pcm5e and pcmdt, are the only ones here constructed
        // with the holder as well as this definition.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffectAdapter(holder, this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffectAdapter(holder, this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffectAdapter(holder, this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassAdapter(this), holder);
        // The 4e character classes here are passed to several migrations: CharacterSheet4eInfo at
        // 3, 10 and 22, Equipment4eListItem at 25, Pcm4eStatBonus at 4 and 8, and
        // PlayerCharacter4e at 20.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterFeature4eListItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfoAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Equipment4eListItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eItemBonusAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonusAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4eTable(this), holder);
        // From here to WeaponTable every adapter comes from player_character_4e.model.rules, again
        // in name order. In that order, for example, Feat5eTakenAdapter comes before FeatAdapter
        // because a digit sorts before a capital letter.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ArmorTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClassTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestinyAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.GearDbAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClassAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSetAdapter(this), holder);
        // The ItemTaken class of this rules package is passed to the migrations keyed 12, 18 and
        // 23.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPathAdapter(this), holder);
        // The PerkDt and PerkDtTaken classes have adapters registered here and are passed to the
        // CharacterTables migrations keyed 46 and 47.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualDbAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScrollAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTakenAdapter(this), holder);
        // The SpellTaken class of this package is passed to migrations 5 and 42.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplementTable(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ThemeAdapter(this), holder);
        // The WeaponBreakdown class of this package is passed to six migrations, at keys 6, 9, 11,
        // 33, 34 and 35.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdownAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponGroupAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponTable(this), holder);
        // These are the dt adapters. The DtInventoryItem class of this package is passed to
        // migration 39.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfoAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1Adapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItemAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoinAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtItemBonusAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonusAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDtProperties(this), holder);
        // Of the custom resource classes, CustomCharacterResource4e goes to migrations 16 and 45,
        // CustomCharacterResource5e to 17 and 44, and CustomCharacterResourceDt to 49.
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4eAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5eAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceAdapter(this), holder);
        addModelAdapter(new com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter(this), holder);
        // The two towerdefense adapters close the list because their package name sorts last.
        addModelAdapter(new towerdefense.db.TowerDefenseEncounterAdapter(this), holder);
        addModelAdapter(new towerdefense.db.TowerDefenseEnemiesGroupAdapter(this), holder);
        // Each key is the schema version its migration brings the database to. Take a database
        // stored at version 44 and opened at 50: keys 45 through 49 run in that order, and keys 2
        // through 44 are skipped.
        addMigration(2, new app.migration2.DatabaseMigrations.ParticipantNoteColumn(com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant.class));
        // Each migration is constructed with one model class, and the same class can appear under
        // several keys. CharacterSheet4eInfo, for example, appears at 3, 10 and 22.
        addMigration(3, new app.migration2.DatabaseMigrations.CharacterSheet4eAbilityColumns(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfo.class));
        addMigration(4, new app.migration2.DatabaseMigrations.Pcm4eStatBonusDependencyColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class));
        addMigration(5, new app.migration2.DatabaseMigrations.SpellTakenPreparedColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken.class));
        addMigration(6, new app.migration2.DatabaseMigrations.WeaponBreakdownOffHandColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(7, new app.migration2.DatabaseMigrations.AttackBreakdownDiceColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class));
        // Pcm4eStatBonus gets a second migration at key 8. Every key in this list is used once, so
        // each version step runs exactly one migration.
        addMigration(8, new app.migration2.DatabaseMigrations.Pcm4eStatBonusTierColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class));
        addMigration(9, new app.migration2.DatabaseMigrations.WeaponBreakdownFeatColumns(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(10, new app.migration2.DatabaseMigrations.CharacterSheet4eDestinyColumns(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfo.class));
        addMigration(11, new app.migration2.DatabaseMigrations.WeaponBreakdownTypeColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(12, new app.migration2.DatabaseMigrations.ItemTakenEnhancementColumns(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class));
        addMigration(13, new app.migration2.DatabaseMigrations.PowerTakenUsedColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken.class));
        // Keys 14 and 15 both target CharacterSheetInfo. A database at 13 runs them one after the
        // other in a single upgrade.
        addMigration(14, new app.migration2.DatabaseMigrations.CharacterSheetArcanaColumn(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        addMigration(15, new app.migration2.DatabaseMigrations.CharacterSheetSkillColumns(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        addMigration(16, new app.migration2.DatabaseMigrations.CustomResource4eRestoresColumn(com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4e.class));
        addMigration(17, new app.migration2.DatabaseMigrations.CustomResource5eRestoresColumn(com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e.class));
        addMigration(18, new app.migration2.DatabaseMigrations.ItemTakenRitualScrollColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class));
        addMigration(19, new app.migration2.DatabaseMigrations.PlayerCharacterPortraitColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class));
        addMigration(20, new app.migration2.DatabaseMigrations.PlayerCharacter4ePortraitColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e.class));
        addMigration(21, new app.migration2.DatabaseMigrations.CharacterSheetExpColumn(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        addMigration(22, new app.migration2.DatabaseMigrations.CharacterSheet4eExpColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfo.class));
        addMigration(23, new app.migration2.DatabaseMigrations.ItemTakenSlotColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class));
        // Key 24 is the first of the four migrations built with ItemTaken5e.
        addMigration(24, new app.migration2.DatabaseMigrations.ItemTaken5eSlotColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e.class));
        addMigration(25, new app.migration2.DatabaseMigrations.Equipment4eOrderColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Equipment4eListItem.class));
        addMigration(26, new app.migration2.DatabaseMigrations.CharacterFeatureOrderColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem.class));
        addMigration(27, new app.migration2.DatabaseMigrations.ItemTaken5eOrderColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e.class));
        addMigration(28, new app.migration2.DatabaseMigrations.PlayerClassSpellAbilityColumn(com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass.class));
        addMigration(29, new app.migration2.DatabaseMigrations.AttackBreakdownSpellCastingColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class));
        // Key 30 is the second migration built with ItParticipant, after key 2.
        addMigration(30, new app.migration2.DatabaseMigrations.ParticipantPlayerCharacterColumn(com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant.class));
        addMigration(31, new app.migration2.DatabaseMigrations.CharacterSheetLanguagesColumns(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        addMigration(32, new app.migration2.DatabaseMigrations.CharacterSheetResistanceColumns(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        // Keys 33, 34 and 35 all target WeaponBreakdown in a row. An upgrade from 32 or lower runs
        // all three in key order.
        addMigration(33, new app.migration2.DatabaseMigrations.WeaponBreakdownDamageColumns(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(34, new app.migration2.DatabaseMigrations.WeaponBreakdownImplementColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(35, new app.migration2.DatabaseMigrations.WeaponBreakdownEnhOverriddenColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown.class));
        addMigration(36, new app.migration2.DatabaseMigrations.AttackBreakdownBonusDamageColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class));
        addMigration(37, new app.migration2.DatabaseMigrations.AttackBreakdownBonusColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class));
        // Key 38 targets ItemTaken5e again, after keys 24 and 27.
        addMigration(38, new app.migration2.DatabaseMigrations.ItemTaken5eAttunedColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e.class));
        addMigration(39, new app.migration2.DatabaseMigrations.DtInventoryItemTypeColumn(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem.class));
        addMigration(40, new app.migration2.DatabaseMigrations.CharacterSheetAppearanceColumns(com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo.class));
        addMigration(41, new app.migration2.DatabaseMigrations.ItemTaken5eTypeColumn(com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e.class));
        addMigration(42, new app.migration2.DatabaseMigrations.SpellTakenCustomColumn(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken.class));
        addMigration(43, new app.migration2.DatabaseMigrations.PlayerClassSubclassColumn(com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass.class));
        // Keys 44 and 45 put the 5e resource class before the 4e one, the reverse of keys 16 and
        // 17.
        addMigration(44, new app.migration2.DatabaseMigrations.CustomResource5eIconColumn(com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e.class));
        addMigration(45, new app.migration2.DatabaseMigrations.CustomResource4eIconColumn(com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4e.class));
        // From key 46 the migration objects come from app.migration2.CharacterTables instead of
        // DatabaseMigrations. DBFlow keys and runs them the same way.
        addMigration(46, new app.migration2.CharacterTables.PerkTable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt.class));
        addMigration(47, new app.migration2.CharacterTables.PerkTakenTable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken.class));
        addMigration(48, new app.migration2.CharacterTables.PlayerCharacterTable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt.class));
        // Key 49 is the highest here. A new migration keyed 50 runs under the current version, and
        // any key above 50 runs only once getDatabaseVersion is raised to at least that key.
        addMigration(49, new app.migration2.CharacterTables.CustomCharacterResourceTable(com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceDt.class));
    }

    @Override
    public String getDatabaseName() {
        // SQLite opens the file by this name. A different name would open a separate, empty
        // database instead of the stored one.
        return "EncountersDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        // This is one above the highest migration key, so an upgrade from 49 to 50 runs no
        // migration from this list, and a database already at 50 runs none.
        return 50;
    }
}
