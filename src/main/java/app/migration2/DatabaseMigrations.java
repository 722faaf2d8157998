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

public class DatabaseMigrations {
    // Prefixes the part after ';' with the abbreviation of the matching character manager module
    private static String migrateShortcutId(String shortcutId) {
        // The check looks at the whole id, on both sides of ';'. Any occurrence of "4.0" or "4e"
        // selects the 4e module abbreviation.
        String moduleAbbreviation = shortcutId.contains("4.0") || shortcutId.contains("4e") ?
                ModuleType.PLAYER_CHARACTER_MANAGER_4E.getModuleAbbreviation() : ModuleType.PLAYER_CHARACTER_MANAGER.getModuleAbbreviation();
        // Only the piece between the first and second ';' is kept. For example, "x;12" becomes the
        // module abbreviation + ";12". An id with no ';' throws here.
        return moduleAbbreviation + ";" + shortcutId.split(";")[1];
    }

    private static void migrateShortcuts() {
        List<ShortcutInfoHolder> holders = new rb.m_2().b(ShortcutInfoHolder.class).B(ShortcutInfoHolderAdapter.SHORTCUT_ID.o("%);%")).v();

        for (ShortcutInfoHolder holder : holders) {
            // The holder's row is deleted before the lookup below. Otherwise a shortcut whose id
            // is unchanged by the rewrite would find its own row and merge with itself.
            holder.delete();
            String newId = migrateShortcutId(holder.getShortcutId());
            holder.setShortcutId(newId);
            // The lookup uses the rewritten id, so it finds a shortcut that already has the
            // migrated form.
            ShortcutInfoHolder newHolder = new rb.m_2().b(ShortcutInfoHolder.class).B(ShortcutInfoHolderAdapter.SHORTCUT_ID.a(holder.getShortcutId())).w();
            // Merge with an already existing shortcut of the same id
            if (newHolder != null) {
                holder.setPk(newHolder.getPk());
                // Merged count is the sum of both counts less one. For example, 3 and 2 give 4.
                holder.setCount(holder.getCount() + newHolder.getCount() - 1);
                newHolder.delete();
            }
            // After a merge, the holder carries the key of the row just deleted, so it takes that
            // row's place. Without a merge, it is written back under its own key with the new id.
            holder.save();
        }
    }

    private static void migrateEquipment5e() {
        BooleanPreferencesProperty property = BooleanPreferencesProperty.ITEMS_5E_UPDATED;
        // Guarded by a settings flag so legacy items are converted at most once. A second pass
        // would duplicate every Pcm5eItem and taken entry.
        if (!property.getSettingsValue_2()) {
            final List<EquipmentListItem> equipmentItems = new rb.m_2().b(EquipmentListItem.class).v();

            if (!equipmentItems.isEmpty()) {
                FlowManager.e("EncountersDatabase").g(new zb.c_2() {
                    @Override
                    public void a(yb.i_2 transaction) {
                        for (EquipmentListItem equipmentListItem : equipmentItems) {
                            Pcm5eItem item = Pcm5eItem.fromLegacyItem(equipmentListItem);
                            // The new Pcm5eItem is inserted before any taken entry is created from
                            // it, and is reused for all copies of the same legacy item.
                            item.insert();

                            // Only this first copy carries the legacy slot and attunement, and
                            // only it receives the legacy bonuses.
                            ItemTaken5e taken5e = addEquipmentItem(equipmentListItem, item, true);
                            reassignItemBonuses(taken5e, equipmentListItem);

                            // An amount of 1 or less leaves just the first copy. A countable item
                            // keeps one row and stores the amount on it. Any other item gets one
                            // extra row per unit. For example, amount 3 gives the first copy plus
                            // 2 plain copies with no slot, attunement or bonuses.
                            if (equipmentListItem.getAmount() > 1) {
                                if (taken5e.getCountable()) {
                                    taken5e.setAmount(equipmentListItem.getAmount());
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

            // Written whether or not any legacy item existed, so later runs skip the query on an
            // empty table too.
            property.writeToSettings(Boolean.TRUE);
        }
    }

    /**
     * Bonus rows are keyed by item id. Here, rows holding the legacy item's pk are tied to the new
     * taken entry's pk. taken5e is already inserted by addEquipmentItem, so its pk is the stored
     * one.
     */
    private static void reassignItemBonuses(ItemTaken5e taken5e, EquipmentListItem equipmentListItem) {
        new rb.o_2<>(Pcm5eItemBonus.class)
                .a(Pcm5eItemBonusTable.itemIdProperty.a(taken5e.pk))
                .B(Pcm5eItemBonusTable.itemIdProperty.a(equipmentListItem.pk))
                .o();
    }

    /**
     * Every ItemTaken5e made from one legacy item shares the same Pcm5eItem and encounter id.
     * withSlot decides whether slot and attunement are copied.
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
        return e2.f_2.h(s).f(String::trim).i(null);
    }

    /**
     * All six text fields are trimmed in memory and then written with a single save.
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
        Power power = new rb.m_2().b(Power.class).B(PowerAdapter.INTERNAL_ID.a(powerId)).w();
        // A power id not in the database is skipped along with its taken copies.
        if (power == null) {
            return;
        }
        trimPowerFields(power);

        List<PowerTaken> powerTakens = new rb.m_2().b(PowerTaken.class).B(PowerTakenAdapter.internalIdProperty.a(powerId)).v();
        if (powerTakens.size() == 0) {
            return;
        }

        // PowerTaken is passed as a Power, so every taken copy with this internal id gets the same
        // trimming and its own save.
        for (PowerTaken powerTaken : powerTakens) {
            trimPowerFields(powerTaken);
        }
    }

    // Runs only while the first power still has an untrimmed class id
    private static void fixLegacyPowers() {
        String powerWithTrailingSpacesId = "ID_FMP_POWER_13886";
        Power powerWithTrailingSpaces = new rb.m_2().b(Power.class).B(PowerAdapter.INTERNAL_ID.a(powerWithTrailingSpacesId)).w();
        // A database without the marker power skips the fix entirely.
        if (powerWithTrailingSpaces == null) {
            return;
        }

        // Once the marker power's class id equals its trimmed form, none of the listed powers is
        // trimmed again.
        if (powerWithTrailingSpaces.getClassId().trim().equals(powerWithTrailingSpaces.getClassId())) {
            return;
        }
        // The marker power is trimmed first. It is the one the check above reads, so trimming it
        // marks the whole fix as done.
        trimPowerById(powerWithTrailingSpacesId);
        trimPowerById("ID_FMP_POWER_16414");
        trimPowerById("ID_FMP_POWER_16410");
        trimPowerById("ID_TIV_POWER_DUNGEONMAGAZINE212-3");
        trimPowerById("ID_TIV_POWER_DUNGEONMAGAZINE212-2");
    }

    private static void initParticipantsOrder() {
        new rb.o_2<>(ItParticipant.class).a(ItParticipantAdapter.noteIdProperty.a(0)).B(ItParticipantAdapter.noteIdProperty.m()).f();
    }

    private static void trimItemTakenFields() {
        new rb.o_2<>(ItemTaken.class).a(ItemTakenAdapter.DESCRIPTION.a("")).B(ItemTakenAdapter.DESCRIPTION.m()).f();
    }

    private static void setPowerInternalId(PowerTaken powerTaken) {
        powerTaken.setInternalId(Power.getCustomPowerInternalId());
        powerTaken.save();
    }

    private static void updateCustomPowerIds() {
        // Every matched PowerTaken gets the same custom-power internal id and is saved one by one.
        e2.h_2.r(new rb.m_2().b(PowerTaken.class).B(PowerTakenAdapter.internalIdProperty.m()).v())
                .l(DatabaseMigrations::setPowerInternalId);
    }

    private static void setPowerTypes() {
        // Each taken power in the list takes the type of the Power with the same internal id.
        final List<PowerTaken> powersWithoutType = new rb.m_2().b(PowerTaken.class).B(PowerTakenAdapter.powerTypeProperty.m()).v();
        for (PowerTaken powerTaken : powersWithoutType) {
            Power power = new rb.m_2().b(Power.class)
                    .B(PowerAdapter.INTERNAL_ID.a(powerTaken.getInternalId()))
                    .w();
            if (power != null) {
                powerTaken.setPowerType(power.getPowerType());
            } else {
                // With no matching Power, the type becomes an empty string rather than staying
                // unset, so every listed row is saved with a type.
                powerTaken.setPowerType("");
            }
            powerTaken.save();
        }
    }

    private static void saveSpellTakens() {
        // The rows are saved without changes. The write itself is the step, filtered on the
        // prepared property.
        e2.h_2.r(new rb.m_2().b(SpellTaken.class).B(SpellTakenAdapter.preparedProperty.m()).v())
                .l(BaseModel::save);
    }

    private static void saveParticipants(yb.i_2 transaction) {
        for (ItParticipant participant : new rb.m_2().b(ItParticipant.class).v()) {
            // One ItParticipantSaved is inserted per current participant. Nothing here checks for
            // copies inserted earlier.
            ItParticipantSaved.Companion.a(participant).insert();
        }
        // Reached only if every participant copy was inserted without throwing. The transaction
        // argument is not used.
        BooleanPreferencesProperty.PARTICIPANTS_SAVED.writeToSettings(Boolean.TRUE);
    }

    private static void saveParticipantsIfNeeded() {
        // The flag is set inside saveParticipants after the loop. A failed run leaves it unset, so
        // the copy is attempted again on the next start.
        if (!BooleanPreferencesProperty.PARTICIPANTS_SAVED.getSettingsValue_2()) {
            FlowManager.e("EncountersDatabase").g(DatabaseMigrations::saveParticipants);
        }
    }

    /**
     * Only migrateEquipment5e and saveParticipantsIfNeeded are gated by settings flags, and
     * fixLegacyPowers by its marker power. The other steps run on every call, so repeating them
     * must leave already migrated rows unchanged.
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
     * Each column class is bound to one table through its type parameter. Names such as order,
     * type, slotEquipped, exp, iconId and restoresToZero therefore repeat across classes without
     * meeting in one table.
     */
    public static class ParticipantNoteColumn extends tb.a_2<ItParticipant> {
        public ParticipantNoteColumn(Class<ItParticipant> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "noteId");
        }
    }

    public static class CharacterSheet4eAbilityColumns extends tb.a_2<CharacterSheet4eInfo> {
        public CharacterSheet4eAbilityColumns(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "hpAbilityScore");
            d(SQLiteType.TEXT, "initiativeAbilityScore");
            d(SQLiteType.TEXT, "acAbilityScore");
            d(SQLiteType.TEXT, "meaningfulSkillChecks");
        }
    }

    public static class Pcm4eStatBonusDependencyColumn extends tb.a_2<Pcm4eStatBonus> {
        public Pcm4eStatBonusDependencyColumn(Class<Pcm4eStatBonus> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "dependency");
        }
    }

    public static class SpellTakenPreparedColumn extends tb.a_2<SpellTaken> {
        public SpellTakenPreparedColumn(Class<SpellTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "prepared");
        }
    }

    public static class WeaponBreakdownOffHandColumn extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownOffHandColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "offHand");
        }
    }

    public static class AttackBreakdownDiceColumn extends tb.a_2<AttackBreakdown> {
        public AttackBreakdownDiceColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "damageDice");
        }
    }

    public static class Pcm4eStatBonusTierColumn extends tb.a_2<Pcm4eStatBonus> {
        public Pcm4eStatBonusTierColumn(Class<Pcm4eStatBonus> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "perTier");
        }
    }

    public static class WeaponBreakdownFeatColumns extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownFeatColumns(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "attackFeatPerTier");
            d(SQLiteType.INTEGER, "damageFeatPerTier");
        }
    }

    public static class CharacterSheet4eDestinyColumns extends tb.a_2<CharacterSheet4eInfo> {
        public CharacterSheet4eDestinyColumns(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "paragonPath");
            d(SQLiteType.TEXT, "epicDestiny");
        }
    }

    public static class WeaponBreakdownTypeColumn extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownTypeColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "type");
        }
    }

    public static class ItemTakenEnhancementColumns extends tb.a_2<ItemTaken> {
        public ItemTakenEnhancementColumns(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "enhancement");
            d(SQLiteType.INTEGER, "weaponProficiency");
            d(SQLiteType.INTEGER, "armorBonus");
            d(SQLiteType.INTEGER, "armorCheckPenalty");
        }
    }

    public static class PowerTakenUsedColumn extends tb.a_2<PowerTaken> {
        public PowerTakenUsedColumn(Class<PowerTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "used");
        }
    }

    public static class CharacterSheetArcanaColumn extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetArcanaColumn(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "arcanaProficient");
        }
    }

    public static class CharacterSheetSkillColumns extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetSkillColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "athleticsProficient");
            d(SQLiteType.INTEGER, "acrobaticsProficient");
            d(SQLiteType.INTEGER, "sleightOfHandProficient");
            d(SQLiteType.INTEGER, "stealthProficient");
            d(SQLiteType.INTEGER, "historyProficient");
            d(SQLiteType.INTEGER, "investigationProficient");
            d(SQLiteType.INTEGER, "natureProficient");
            d(SQLiteType.INTEGER, "religionProficient");
            d(SQLiteType.INTEGER, "animalHandlingProficient");
            d(SQLiteType.INTEGER, "insightProficient");
            d(SQLiteType.INTEGER, "medicineProficient");
            d(SQLiteType.INTEGER, "perceptionProficient");
            d(SQLiteType.INTEGER, "survivalProficient");
            d(SQLiteType.INTEGER, "deceptionProficient");
            d(SQLiteType.INTEGER, "intimidationProficient");
            d(SQLiteType.INTEGER, "performanceProficient");
            d(SQLiteType.INTEGER, "persuasionProficient");
        }
    }

    public static class CustomResource4eRestoresColumn extends tb.a_2<CustomCharacterResource4e> {
        public CustomResource4eRestoresColumn(Class<CustomCharacterResource4e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "restoresToZero");
        }
    }

    public static class CustomResource5eRestoresColumn extends tb.a_2<CustomCharacterResource5e> {
        public CustomResource5eRestoresColumn(Class<CustomCharacterResource5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "restoresToZero");
        }
    }

    public static class ItemTakenRitualScrollColumn extends tb.a_2<ItemTaken> {
        public ItemTakenRitualScrollColumn(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "ritualScrollId");
        }
    }

    public static class PlayerCharacterPortraitColumn extends tb.a_2<PlayerCharacter> {
        public PlayerCharacterPortraitColumn(Class<PlayerCharacter> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "portraitFilePath");
        }
    }

    public static class PlayerCharacter4ePortraitColumn extends tb.a_2<PlayerCharacter4e> {
        public PlayerCharacter4ePortraitColumn(Class<PlayerCharacter4e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "portraitFilePath");
        }
    }

    public static class CharacterSheetExpColumn extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetExpColumn(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "exp");
        }
    }

    public static class CharacterSheet4eExpColumn extends tb.a_2<CharacterSheet4eInfo> {
        public CharacterSheet4eExpColumn(Class<CharacterSheet4eInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "exp");
        }
    }

    public static class ItemTakenSlotColumn extends tb.a_2<ItemTaken> {
        public ItemTakenSlotColumn(Class<ItemTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "slotEquipped");
        }
    }

    public static class ItemTaken5eSlotColumn extends tb.a_2<ItemTaken5e> {
        public ItemTaken5eSlotColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "slotEquipped");
        }
    }

    public static class Equipment4eOrderColumn extends tb.a_2<Equipment4eListItem> {
        public Equipment4eOrderColumn(Class<Equipment4eListItem> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "order");
        }
    }

    public static class CharacterFeatureOrderColumn extends tb.a_2<CharacterFeatureListItem> {
        public CharacterFeatureOrderColumn(Class<CharacterFeatureListItem> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "order");
        }
    }

    public static class ItemTaken5eOrderColumn extends tb.a_2<ItemTaken5e> {
        public ItemTaken5eOrderColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "order");
        }
    }

    public static class PlayerClassSpellAbilityColumn extends tb.a_2<PlayerClass> {
        public PlayerClassSpellAbilityColumn(Class<PlayerClass> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "spellCastingAbilityScore");
        }
    }

    public static class AttackBreakdownSpellCastingColumn extends tb.a_2<AttackBreakdown> {
        public AttackBreakdownSpellCastingColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "spellCasting");
        }
    }

    public static class ParticipantPlayerCharacterColumn extends tb.a_2<ItParticipant> {
        public ParticipantPlayerCharacterColumn(Class<ItParticipant> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "playerCharacter");
        }
    }

    public static class CharacterSheetLanguagesColumns extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetLanguagesColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "languages");
            d(SQLiteType.INTEGER, "toolProficiencies");
        }
    }

    public static class CharacterSheetResistanceColumns extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetResistanceColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "damageTypeImmunity");
            d(SQLiteType.TEXT, "damageTypeResist");
            d(SQLiteType.TEXT, "damageTypeVulnerability");
            d(SQLiteType.TEXT, "conditionAdvantage");
            d(SQLiteType.TEXT, "conditionImmunity");
        }
    }

    public static class WeaponBreakdownDamageColumns extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownDamageColumns(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "damageAbilityScoreOverridden");
            d(SQLiteType.TEXT, "damageAbilityScore");
            d(SQLiteType.TEXT, "userDescription");
        }
    }

    public static class WeaponBreakdownImplementColumn extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownImplementColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "implementForced");
        }
    }

    public static class WeaponBreakdownEnhOverriddenColumn extends tb.a_2<WeaponBreakdown> {
        public WeaponBreakdownEnhOverriddenColumn(Class<WeaponBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "enhOverridden");
        }
    }

    public static class AttackBreakdownBonusDamageColumn extends tb.a_2<AttackBreakdown> {
        public AttackBreakdownBonusDamageColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "bonusDamage");
        }
    }

    public static class AttackBreakdownBonusColumn extends tb.a_2<AttackBreakdown> {
        public AttackBreakdownBonusColumn(Class<AttackBreakdown> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "attackBonus");
        }
    }

    public static class ItemTaken5eAttunedColumn extends tb.a_2<ItemTaken5e> {
        public ItemTaken5eAttunedColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "attuned");
        }
    }

    public static class DtInventoryItemTypeColumn extends tb.a_2<DtInventoryItem> {
        public DtInventoryItemTypeColumn(Class<DtInventoryItem> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "type");
        }
    }

    public static class CharacterSheetAppearanceColumns extends tb.a_2<CharacterSheetInfo> {
        public CharacterSheetAppearanceColumns(Class<CharacterSheetInfo> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "age");
            d(SQLiteType.TEXT, "height");
            d(SQLiteType.TEXT, "weight");
            d(SQLiteType.TEXT, "eyes");
            d(SQLiteType.TEXT, "skin");
            d(SQLiteType.TEXT, "hair");
        }
    }

    public static class ItemTaken5eTypeColumn extends tb.a_2<ItemTaken5e> {
        public ItemTaken5eTypeColumn(Class<ItemTaken5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "type");
        }
    }

    public static class SpellTakenCustomColumn extends tb.a_2<SpellTaken> {
        public SpellTakenCustomColumn(Class<SpellTaken> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.INTEGER, "userCustom");
        }
    }

    public static class PlayerClassSubclassColumn extends tb.a_2<PlayerClass> {
        public PlayerClassSubclassColumn(Class<PlayerClass> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "subclass");
        }
    }

    public static class CustomResource5eIconColumn extends tb.a_2<CustomCharacterResource5e> {
        public CustomResource5eIconColumn(Class<CustomCharacterResource5e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "iconId");
        }
    }

    public static class CustomResource4eIconColumn extends tb.a_2<CustomCharacterResource4e> {
        public CustomResource4eIconColumn(Class<CustomCharacterResource4e> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            d(SQLiteType.TEXT, "iconId");
        }
    }
}
