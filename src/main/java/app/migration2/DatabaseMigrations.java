/*
 * Brings stored encounter data up to date in two ways: runMigrations performs data fixes through
 * DBFlow queries and model saves, and the nested AlterTableMigration subclasses each add one or
 * more columns to a single table. runMigrations calls its private steps in a fixed order. Each
 * step either filters for rows still in an older shape (null columns, shortcut ids matching a
 * pattern, an untrimmed marker power) or checks a boolean preference flag that it sets once done.
 * The 5e equipment conversion and the participant copy run inside a transaction on the database
 * named "EncountersDatabase"; the other steps write row by row.
 */
package app.migration2;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantAdapter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSaved;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonusTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfo;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Equipment4eListItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4e;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolder;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * Holds only static methods and nested migration types and keeps no fields, so progress across app
 * starts is recorded only in the database rows and in the two preference flags ITEMS_5E_UPDATED
 * and PARTICIPANTS_SAVED.
 */
public class DatabaseMigrations {
    // Prefixes the part after ';' with the abbreviation of the matching character manager module
    private static String migrateShortcutId(String shortcutId) {
        // The text "4.0" or "4e" anywhere in the id selects the 4e manager, including text after
        // the ';'. Every other id maps to PLAYER_CHARACTER_MANAGER.
        String moduleAbbreviation = shortcutId.contains("4.0") || shortcutId.contains("4e") ?
                ModuleType.PLAYER_CHARACTER_MANAGER_4E.getModuleAbbreviation() : ModuleType.PLAYER_CHARACTER_MANAGER.getModuleAbbreviation();
        // Only the second ';'-separated segment is kept. For "old4e);17" the split gives "old4e)"
        // and "17", so the result is the 4e abbreviation followed by ";17". Any text after a
        // further ';' is dropped. The caller's LIKE pattern requires a ';' in each id it passes
        // in.
        return moduleAbbreviation + ";" + shortcutId.split(";")[1];
    }

    /**
     * Rewrites each stored shortcut whose id contains ");" into the module-prefixed form. Rows
     * that end up sharing an id are folded into one.
     */
    private static void migrateShortcuts() {
        // The pattern %);% matches ids containing ')' directly followed by ';'. The whole list is
        // loaded before any row is deleted, so the deletes below do not disturb the iteration.
        List<ShortcutInfoHolder> holders = new com.raizlabs.android.dbflow.sql.language.Select().from(ShortcutInfoHolder.class).where(ShortcutInfoHolderAdapter.SHORTCUT_ID.like("%);%")).queryList();

        for (ShortcutInfoHolder holder : holders) {
            // The row under the old id is removed before the lookup below. The query for the new
            // id can then only find a different row, even if the rewritten id equals the old one.
            holder.delete();
            String newId = migrateShortcutId(holder.getShortcutId());
            holder.setShortcutId(newId);
            // Looks for a row already stored under the rewritten id. That row may have been saved
            // by an earlier holder in this same loop.
            ShortcutInfoHolder newHolder = new com.raizlabs.android.dbflow.sql.language.Select().from(ShortcutInfoHolder.class).where(ShortcutInfoHolderAdapter.SHORTCUT_ID.eq(holder.getShortcutId())).querySingle();
            // Merge with an already existing shortcut of the same id
            if (newHolder != null) {
                // The holder takes over the existing row's key, and that row is deleted before the
                // save. The save therefore writes the merged holder in its place.
                holder.setPk(newHolder.getPk());
                // Counts are added and then reduced by one: an existing count of 2 and this
                // holder's 3 give 4.
                holder.setCount(holder.getCount() + newHolder.getCount() - 1);
                newHolder.delete();
            }
            // With no match, the holder keeps its own key and is written back carrying only the
            // new id.
            holder.save();
        }
    }

    /**
     * Converts every legacy EquipmentListItem into a new Pcm5eItem plus one or more ItemTaken5e
     * rows. It does nothing while the ITEMS_5E_UPDATED preference is already true.
     */
    private static void migrateEquipment5e() {
        BooleanPreferencesProperty property = BooleanPreferencesProperty.ITEMS_5E_UPDATED;
        if (!property.getSettingsValue()) {
            // Legacy rows are read before the transaction opens and are never deleted here. The
            // conversion only inserts new rows and repoints bonus rows.
            final List<EquipmentListItem> equipmentItems = new com.raizlabs.android.dbflow.sql.language.Select().from(EquipmentListItem.class).queryList();

            if (!equipmentItems.isEmpty()) {
                // All item inserts, taken-row inserts and bonus updates for every legacy row run
                // in one transaction on EncountersDatabase.
                FlowManager.getDatabase("EncountersDatabase").executeTransaction(new com.raizlabs.android.dbflow.structure.database.transaction.ITransaction() {
                    @Override
                    public void execute(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper transaction) {
                        for (EquipmentListItem equipmentListItem : equipmentItems) {
                            // Each legacy row yields its own new Pcm5eItem. Two legacy rows that
                            // describe the same thing produce two items.
                            Pcm5eItem item = Pcm5eItem.fromLegacyItem(equipmentListItem);
                            item.insert();

                            // The first taken row carries the legacy slot and attunement.
                            // addEquipmentItem inserts it, so its pk is assigned before
                            // reassignItemBonuses uses it.
                            ItemTaken5e taken5e = addEquipmentItem(equipmentListItem, item, true);
                            reassignItemBonuses(taken5e, equipmentListItem);

                            // Amounts of 0 or 1 leave only the single taken row created above.
                            if (equipmentListItem.getAmount() > 1) {
                                // Countable items keep one row holding the whole amount. Other
                                // items become separate rows: for amount 3 and not countable, the
                                // loop runs twice, giving three rows, and only the first has slot
                                // and attunement.
                                if (taken5e.getCountable()) {
                                    taken5e.setAmount(equipmentListItem.getAmount());
                                    taken5e.save();
                                } else {
                                    for (int i = 0; i < equipmentListItem.getAmount() - 1; i++) {
                                        addEquipmentItem(equipmentListItem, item, false);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // The flag is written after the conversion, also when the legacy table was empty, so
            // later calls skip the query entirely.
            property.writeToSettings(Boolean.TRUE);
        }
    }

    /**
     * Moves every Pcm5eItemBonus whose itemId is the legacy item's pk over to the new taken row's
     * pk, in a single UPDATE. taken5e.pk must already be set by its insert, which addEquipmentItem
     * performs before returning.
     */
    private static void reassignItemBonuses(ItemTaken5e taken5e, EquipmentListItem equipmentListItem) {
        new com.raizlabs.android.dbflow.sql.language.Update<>(Pcm5eItemBonus.class)
                .set(Pcm5eItemBonusTable.itemIdProperty.eq(taken5e.pk))
                .where(Pcm5eItemBonusTable.itemIdProperty.eq(equipmentListItem.pk))
                .executeUpdateDelete();
    }

    /**
     * Creates and inserts one ItemTaken5e for the legacy row's encounter. Only when withSlot is
     * true does it copy the legacy slot and attunement; extra copies keep whatever createItemTaken
     * sets for those fields.
     */
    private static ItemTaken5e addEquipmentItem(EquipmentListItem equipmentListItem, Pcm5eItem item, boolean withSlot) {
        ItemTaken5e taken5e = ItemTaken5e.createItemTaken(item, equipmentListItem.getEncounterId());
        if (withSlot) {
            taken5e.setSlotEquipped(equipmentListItem.getSlotEquipped());
            taken5e.setAttuned(equipmentListItem.isAttuned());
        }
        taken5e.insert();
        return taken5e;
    }

    private static String trimString(String s) {
        // Null-safe trim: null stays null, and "  x " becomes "x".
        return com.annimon.stream.Optional.ofNullable(s).map(String::trim).orElse(null);
    }

    /**
     * Trims six text fields through trimString, keeping nulls as null, then saves the row.
     * PowerTaken rows are passed in too, since the parameter type Power accepts them.
     */
    private static void trimPowerFields(Power power) {
        power.setClassId(trimString(power.getClassId()));
        power.setDisplay(trimString(power.getDisplay()));
        power.setKeywords(trimString(power.getKeywords()));
        power.setActionType(trimString(power.getActionType()));
        power.setAttackType(trimString(power.getAttackType()));
        power.setFlavor(trimString(power.getFlavor()));
        power.save();
    }

    private static void trimPowerById(String powerId) {
        // Looks the power up by its internal id. When no Power has that id, the method returns
        // without touching any PowerTaken rows, even if some carry the id.
        Power power = new com.raizlabs.android.dbflow.sql.language.Select().from(Power.class).where(PowerAdapter.INTERNAL_ID.eq(powerId)).querySingle();
        if (power == null) {
            return;
        }
        trimPowerFields(power);

        // PowerTaken rows with the same internal id are separate rows with their own copies of
        // these fields, so each is trimmed and saved as well.
        List<PowerTaken> powerTakens = new com.raizlabs.android.dbflow.sql.language.Select().from(PowerTaken.class).where(PowerTakenAdapter.internalIdProperty.eq(powerId)).queryList();
        if (powerTakens.size() == 0) {
            return;
        }

        for (PowerTaken powerTaken : powerTakens) {
            trimPowerFields(powerTaken);
        }
    }

    // Runs only while the first power still has an untrimmed class id
    private static void fixLegacyPowers() {
        // This power doubles as the marker for the whole fix: if it is absent, none of the five
        // ids below is trimmed.
        String powerWithTrailingSpacesId = "ID_FMP_POWER_13886";
        Power powerWithTrailingSpaces = new com.raizlabs.android.dbflow.sql.language.Select().from(Power.class).where(PowerAdapter.INTERNAL_ID.eq(powerWithTrailingSpacesId)).querySingle();
        if (powerWithTrailingSpaces == null) {
            return;
        }

        // A class id such as "abc " differs from its trim, so the fix proceeds. Once trimPowerById
        // has saved the trimmed value, the two sides are equal and every later call returns here.
        if (powerWithTrailingSpaces.getClassId().trim().equals(powerWithTrailingSpaces.getClassId())) {
            return;
        }
        // Each id is trimmed independently. A missing power among the last four is skipped without
        // affecting the others.
        trimPowerById(powerWithTrailingSpacesId);
        trimPowerById("ID_FMP_POWER_16414");
        trimPowerById("ID_FMP_POWER_16410");
        trimPowerById("ID_TIV_POWER_DUNGEONMAGAZINE212-3");
        trimPowerById("ID_TIV_POWER_DUNGEONMAGAZINE212-2");
    }

    /**
     * Sets noteId to 0 on every participant row where it is null. SQLite leaves that column NULL
     * on rows that existed before ParticipantNoteColumn added it.
     */
    private static void initParticipantsOrder() {
        new com.raizlabs.android.dbflow.sql.language.Update<>(ItParticipant.class).set(ItParticipantAdapter.noteIdProperty.eq(0)).where(ItParticipantAdapter.noteIdProperty.isNull()).execute();
    }

    private static void trimItemTakenFields() {
        // Replaces null descriptions with the empty string in one UPDATE. Non-null descriptions,
        // including ones with surrounding spaces, are left unchanged.
        new com.raizlabs.android.dbflow.sql.language.Update<>(ItemTaken.class).set(ItemTakenAdapter.DESCRIPTION.eq("")).where(ItemTakenAdapter.DESCRIPTION.isNull()).execute();
    }

    /**
     * Gives a custom power taken the internal id that Power reports for custom powers, then saves
     * the row.
     */
    private static void setPowerInternalId(PowerTaken powerTaken) {
        powerTaken.setInternalId(Power.getCustomPowerInternalId());
        powerTaken.save();
    }

    private static void updateCustomPowerIds() {
        // Only rows whose internal id is null are loaded, so rows that already have an id are
        // never overwritten.
        com.annimon.stream.Stream.of(new com.raizlabs.android.dbflow.sql.language.Select().from(PowerTaken.class).where(PowerTakenAdapter.internalIdProperty.isNull()).queryList())
                .forEach(DatabaseMigrations::setPowerInternalId);
    }

    private static void setPowerTypes() {
        // Copies each power type from the Power with the same internal id. When no Power matches,
        // the empty string is stored instead, which still takes the row out of this null filter on
        // later runs.
        final List<PowerTaken> powersWithoutType = new com.raizlabs.android.dbflow.sql.language.Select().from(PowerTaken.class).where(PowerTakenAdapter.powerTypeProperty.isNull()).queryList();
        for (PowerTaken powerTaken : powersWithoutType) {
            Power power = new com.raizlabs.android.dbflow.sql.language.Select().from(Power.class)
                    .where(PowerAdapter.INTERNAL_ID.eq(powerTaken.getInternalId()))
                    .querySingle();
            if (power != null) {
                powerTaken.setPowerType(power.getPowerType());
            } else {
                powerTaken.setPowerType("");
            }
            powerTaken.save();
        }
    }

    /**
     * Resaves each SpellTaken whose prepared column is null, such as rows from before
     * SpellTakenPreparedColumn. The save writes back the value the loaded model holds for every
     * field.
     */
    private static void saveSpellTakens() {
        com.annimon.stream.Stream.of(new com.raizlabs.android.dbflow.sql.language.Select().from(SpellTaken.class).where(SpellTakenAdapter.preparedProperty.isNull()).queryList())
                .forEach(BaseModel::save);
    }

    /**
     * The parameter gives the method the shape of ITransaction.execute, so
     * saveParticipantsIfNeeded can pass it as a method reference. The queries inside go through
     * DBFlow's Select and model insert as usual.
     */
    private static void saveParticipants(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper transaction) {
        for (ItParticipant participant : new com.raizlabs.android.dbflow.sql.language.Select().from(ItParticipant.class).queryList()) {
            // Each current participant becomes one new ItParticipantSaved row built by the
            // companion's fromParticipant. The original ItParticipant rows stay in place.
            ItParticipantSaved.Companion.fromParticipant(participant).insert();
        }
        // The flag is set inside the transaction callback after every insert, but it is stored in
        // preferences, not in the database.
        BooleanPreferencesProperty.PARTICIPANTS_SAVED.writeToSettings(Boolean.TRUE);
    }

    private static void saveParticipantsIfNeeded() {
        // Once PARTICIPANTS_SAVED is true, the participant table is not read again and no further
        // copies are made.
        if (!BooleanPreferencesProperty.PARTICIPANTS_SAVED.getSettingsValue()) {
            FlowManager.getDatabase("EncountersDatabase").executeTransaction(DatabaseMigrations::saveParticipants);
        }
    }

    /**
     * Public entry point that runs nine data steps in a fixed order. No outer transaction wraps
     * them: if one step throws, the earlier steps stay applied and the later ones do not run in
     * that call.
     */
    public static void runMigrations() {
        setPowerTypes();
        saveSpellTakens();
        initParticipantsOrder();
        trimItemTakenFields();
        migrateShortcuts();
        updateCustomPowerIds();
        fixLegacyPowers();
        migrateEquipment5e();
        saveParticipantsIfNeeded();
    }

    /**
     * Adds the INTEGER noteId column to the ItParticipant table. initParticipantsOrder later
     * replaces the NULLs that existing rows receive with 0.
     */
    public static class ParticipantNoteColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItParticipant> {
        public ParticipantNoteColumn(Class<ItParticipant> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // super.onPreMigrate must run before addColumn, because DBFlow's AlterTableMigration
            // starts building its ALTER TABLE statement there. Every subclass below follows the
            // same order.
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "noteId");
        }
    }

    /**
     * Adds four TEXT columns to CharacterSheet4eInfo. SQLite adds one column per ALTER TABLE
     * statement, so each addColumn here becomes a separate ADD COLUMN.
     */
    public static class CharacterSheet4eAbilityColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheet4eInfo> {
        public CharacterSheet4eAbilityColumns(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "hpAbilityScore");
            addColumn(SQLiteType.TEXT, "initiativeAbilityScore");
            addColumn(SQLiteType.TEXT, "acAbilityScore");
            addColumn(SQLiteType.TEXT, "meaningfulSkillChecks");
        }
    }

    /**
     * Adds a TEXT dependency column to Pcm4eStatBonus. Pcm4eStatBonusTierColumn adds another
     * column to the same table.
     */
    public static class Pcm4eStatBonusDependencyColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Pcm4eStatBonus> {
        public Pcm4eStatBonusDependencyColumn(Class<Pcm4eStatBonus> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "dependency");
        }
    }

    /**
     * Adds the INTEGER prepared column to SpellTaken. Existing rows get NULL there, and that is
     * the condition saveSpellTakens selects on.
     */
    public static class SpellTakenPreparedColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<SpellTaken> {
        public SpellTakenPreparedColumn(Class<SpellTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "prepared");
        }
    }

    /**
     * One of several WeaponBreakdown migrations; this one adds the INTEGER offHand column, which
     * rows already stored read as NULL.
     */
    public static class WeaponBreakdownOffHandColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownOffHandColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "offHand");
        }
    }

    /**
     * Adds INTEGER damageDice to AttackBreakdown. Existing attacks hold NULL in it until the model
     * writes a value.
     */
    public static class AttackBreakdownDiceColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<AttackBreakdown> {
        public AttackBreakdownDiceColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "damageDice");
        }
    }

    /**
     * Adds INTEGER perTier to Pcm4eStatBonus, alongside the dependency column added by
     * Pcm4eStatBonusDependencyColumn.
     */
    public static class Pcm4eStatBonusTierColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Pcm4eStatBonus> {
        public Pcm4eStatBonusTierColumn(Class<Pcm4eStatBonus> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "perTier");
        }
    }

    /**
     * Adds two INTEGER columns to WeaponBreakdown. SQLite rejects an ADD COLUMN whose name already
     * exists in the table, so each of these migrations can succeed only once per table.
     */
    public static class WeaponBreakdownFeatColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownFeatColumns(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "attackFeatPerTier");
            addColumn(SQLiteType.INTEGER, "damageFeatPerTier");
        }
    }

    /**
     * Adds TEXT paragonPath and epicDestiny to CharacterSheet4eInfo, the table that
     * CharacterSheet4eAbilityColumns and CharacterSheet4eExpColumn also extend.
     */
    public static class CharacterSheet4eDestinyColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheet4eInfo> {
        public CharacterSheet4eDestinyColumns(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "paragonPath");
            addColumn(SQLiteType.TEXT, "epicDestiny");
        }
    }

    /**
     * Adds TEXT type to WeaponBreakdown. Columns named type are also added to DtInventoryItem and
     * ItemTaken5e by separate classes, since each migration targets only the table of its own
     * model class.
     */
    public static class WeaponBreakdownTypeColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownTypeColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "type");
        }
    }

    /**
     * Adds four INTEGER columns to ItemTaken in one migration, in the order listed.
     */
    public static class ItemTakenEnhancementColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken> {
        public ItemTakenEnhancementColumns(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "enhancement");
            addColumn(SQLiteType.INTEGER, "weaponProficiency");
            addColumn(SQLiteType.INTEGER, "armorBonus");
            addColumn(SQLiteType.INTEGER, "armorCheckPenalty");
        }
    }

    /**
     * Adds INTEGER used to PowerTaken.
     */
    public static class PowerTakenUsedColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<PowerTaken> {
        public PowerTakenUsedColumn(Class<PowerTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "used");
        }
    }

    /**
     * Adds INTEGER arcanaProficient to CharacterSheetInfo, separately from the other skill columns
     * in CharacterSheetSkillColumns.
     */
    public static class CharacterSheetArcanaColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetArcanaColumn(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "arcanaProficient");
        }
    }

    /**
     * Adds seventeen INTEGER proficiency columns to CharacterSheetInfo. With arcanaProficient they
     * give one column per skill named here.
     */
    public static class CharacterSheetSkillColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetSkillColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "athleticsProficient");
            addColumn(SQLiteType.INTEGER, "acrobaticsProficient");
            addColumn(SQLiteType.INTEGER, "sleightOfHandProficient");
            addColumn(SQLiteType.INTEGER, "stealthProficient");
            addColumn(SQLiteType.INTEGER, "historyProficient");
            addColumn(SQLiteType.INTEGER, "investigationProficient");
            addColumn(SQLiteType.INTEGER, "natureProficient");
            addColumn(SQLiteType.INTEGER, "religionProficient");
            addColumn(SQLiteType.INTEGER, "animalHandlingProficient");
            addColumn(SQLiteType.INTEGER, "insightProficient");
            addColumn(SQLiteType.INTEGER, "medicineProficient");
            addColumn(SQLiteType.INTEGER, "perceptionProficient");
            addColumn(SQLiteType.INTEGER, "survivalProficient");
            addColumn(SQLiteType.INTEGER, "deceptionProficient");
            addColumn(SQLiteType.INTEGER, "intimidationProficient");
            addColumn(SQLiteType.INTEGER, "performanceProficient");
            addColumn(SQLiteType.INTEGER, "persuasionProficient");
        }
    }

    /**
     * Adds INTEGER restoresToZero to CustomCharacterResource4e. CustomResource5eRestoresColumn
     * adds the same name to the 5e table.
     */
    public static class CustomResource4eRestoresColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CustomCharacterResource4e> {
        public CustomResource4eRestoresColumn(Class<CustomCharacterResource4e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "restoresToZero");
        }
    }

    /**
     * Same column as the 4e variant, added to the CustomCharacterResource5e table.
     */
    public static class CustomResource5eRestoresColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CustomCharacterResource5e> {
        public CustomResource5eRestoresColumn(Class<CustomCharacterResource5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "restoresToZero");
        }
    }

    /**
     * Adds TEXT ritualScrollId to ItemTaken, next to the enhancement and slot columns that other
     * migrations add there.
     */
    public static class ItemTakenRitualScrollColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken> {
        public ItemTakenRitualScrollColumn(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "ritualScrollId");
        }
    }

    /**
     * Adds TEXT portraitFilePath to PlayerCharacter. PlayerCharacter4ePortraitColumn adds the same
     * column to the 4e character table.
     */
    public static class PlayerCharacterPortraitColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<PlayerCharacter> {
        public PlayerCharacterPortraitColumn(Class<PlayerCharacter> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "portraitFilePath");
        }
    }

    /**
     * Adds TEXT portraitFilePath to PlayerCharacter4e.
     */
    public static class PlayerCharacter4ePortraitColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<PlayerCharacter4e> {
        public PlayerCharacter4ePortraitColumn(Class<PlayerCharacter4e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "portraitFilePath");
        }
    }

    /**
     * Adds INTEGER exp to CharacterSheetInfo. CharacterSheet4eExpColumn adds the same name to the
     * 4e sheet.
     */
    public static class CharacterSheetExpColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetExpColumn(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "exp");
        }
    }

    /**
     * Adds INTEGER exp to CharacterSheet4eInfo.
     */
    public static class CharacterSheet4eExpColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheet4eInfo> {
        public CharacterSheet4eExpColumn(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "exp");
        }
    }

    /**
     * Adds TEXT slotEquipped to ItemTaken. ItemTaken5eSlotColumn adds a column of the same name to
     * ItemTaken5e.
     */
    public static class ItemTakenSlotColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken> {
        public ItemTakenSlotColumn(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "slotEquipped");
        }
    }

    /**
     * Adds TEXT slotEquipped to ItemTaken5e.
     */
    public static class ItemTaken5eSlotColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken5e> {
        public ItemTaken5eSlotColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "slotEquipped");
        }
    }

    /**
     * Adds an INTEGER column named order to Equipment4eListItem. The same name is added to two
     * more tables below.
     */
    public static class Equipment4eOrderColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Equipment4eListItem> {
        public Equipment4eOrderColumn(Class<Equipment4eListItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "order");
        }
    }

    /**
     * Adds INTEGER order to CharacterFeatureListItem.
     */
    public static class CharacterFeatureOrderColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterFeatureListItem> {
        public CharacterFeatureOrderColumn(Class<CharacterFeatureListItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "order");
        }
    }

    /**
     * Adds INTEGER order to ItemTaken5e, the third table given this column.
     */
    public static class ItemTaken5eOrderColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken5e> {
        public ItemTaken5eOrderColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "order");
        }
    }

    /**
     * Adds TEXT spellCastingAbilityScore to PlayerClass. PlayerClassSubclassColumn adds another
     * column to the same table.
     */
    public static class PlayerClassSpellAbilityColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<PlayerClass> {
        public PlayerClassSpellAbilityColumn(Class<PlayerClass> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "spellCastingAbilityScore");
        }
    }

    /**
     * Adds TEXT spellCasting to AttackBreakdown.
     */
    public static class AttackBreakdownSpellCastingColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<AttackBreakdown> {
        public AttackBreakdownSpellCastingColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "spellCasting");
        }
    }

    /**
     * Second ItParticipant migration; it adds INTEGER playerCharacter next to noteId.
     */
    public static class ParticipantPlayerCharacterColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItParticipant> {
        public ParticipantPlayerCharacterColumn(Class<ItParticipant> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "playerCharacter");
        }
    }

    /**
     * Adds languages and toolProficiencies to CharacterSheetInfo, both declared as INTEGER.
     */
    public static class CharacterSheetLanguagesColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetLanguagesColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "languages");
            addColumn(SQLiteType.INTEGER, "toolProficiencies");
        }
    }

    /**
     * Adds five TEXT columns for damage types and conditions to CharacterSheetInfo.
     */
    public static class CharacterSheetResistanceColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetResistanceColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "damageTypeImmunity");
            addColumn(SQLiteType.TEXT, "damageTypeResist");
            addColumn(SQLiteType.TEXT, "damageTypeVulnerability");
            addColumn(SQLiteType.TEXT, "conditionAdvantage");
            addColumn(SQLiteType.TEXT, "conditionImmunity");
        }
    }

    /**
     * Adds three columns of mixed types to WeaponBreakdown: one INTEGER and two TEXT.
     */
    public static class WeaponBreakdownDamageColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownDamageColumns(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "damageAbilityScoreOverridden");
            addColumn(SQLiteType.TEXT, "damageAbilityScore");
            addColumn(SQLiteType.TEXT, "userDescription");
        }
    }

    /**
     * Adds INTEGER implementForced to WeaponBreakdown.
     */
    public static class WeaponBreakdownImplementColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownImplementColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "implementForced");
        }
    }

    /**
     * Adds INTEGER enhOverridden to WeaponBreakdown.
     */
    public static class WeaponBreakdownEnhOverriddenColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<WeaponBreakdown> {
        public WeaponBreakdownEnhOverriddenColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "enhOverridden");
        }
    }

    /**
     * Adds TEXT bonusDamage to AttackBreakdown. The attack bonus below is stored as INTEGER
     * instead.
     */
    public static class AttackBreakdownBonusDamageColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<AttackBreakdown> {
        public AttackBreakdownBonusDamageColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "bonusDamage");
        }
    }

    /**
     * Adds INTEGER attackBonus to AttackBreakdown.
     */
    public static class AttackBreakdownBonusColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<AttackBreakdown> {
        public AttackBreakdownBonusColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "attackBonus");
        }
    }

    /**
     * Adds INTEGER attuned to ItemTaken5e.
     */
    public static class ItemTaken5eAttunedColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken5e> {
        public ItemTaken5eAttunedColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "attuned");
        }
    }

    /**
     * Adds TEXT type to DtInventoryItem.
     */
    public static class DtInventoryItemTypeColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<DtInventoryItem> {
        public DtInventoryItemTypeColumn(Class<DtInventoryItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "type");
        }
    }

    /**
     * Adds six TEXT appearance columns to CharacterSheetInfo. Because they are TEXT, values such
     * as age or height are not limited to numbers.
     */
    public static class CharacterSheetAppearanceColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CharacterSheetInfo> {
        public CharacterSheetAppearanceColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "age");
            addColumn(SQLiteType.TEXT, "height");
            addColumn(SQLiteType.TEXT, "weight");
            addColumn(SQLiteType.TEXT, "eyes");
            addColumn(SQLiteType.TEXT, "skin");
            addColumn(SQLiteType.TEXT, "hair");
        }
    }

    /**
     * Adds TEXT type to ItemTaken5e.
     */
    public static class ItemTaken5eTypeColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<ItemTaken5e> {
        public ItemTaken5eTypeColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "type");
        }
    }

    /**
     * Adds INTEGER userCustom to SpellTaken, the second column added to that table after prepared.
     */
    public static class SpellTakenCustomColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<SpellTaken> {
        public SpellTakenCustomColumn(Class<SpellTaken> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "userCustom");
        }
    }

    /**
     * Adds TEXT subclass to PlayerClass.
     */
    public static class PlayerClassSubclassColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<PlayerClass> {
        public PlayerClassSubclassColumn(Class<PlayerClass> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "subclass");
        }
    }

    /**
     * Adds TEXT iconId to CustomCharacterResource5e. CustomResource4eIconColumn adds it to the 4e
     * table.
     */
    public static class CustomResource5eIconColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CustomCharacterResource5e> {
        public CustomResource5eIconColumn(Class<CustomCharacterResource5e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "iconId");
        }
    }

    /**
     * Adds TEXT iconId to CustomCharacterResource4e.
     */
    public static class CustomResource4eIconColumn extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CustomCharacterResource4e> {
        public CustomResource4eIconColumn(Class<CustomCharacterResource4e> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "iconId");
        }
    }
}
