/*
 * Groups rule-data source books into categories that each profile can enable or disable in
 * settings, and turns disabled categories into query conditions. getNotAllowedSources picks the
 * categories whose settings value is false for a profile. appendStatement on each of those adds
 * one NOT LIKE condition per book name on a source column, so rows from any listed book are
 * excluded. Each constant supplies its own book list through getBookNames.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import query.StatementProvider;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm4eSourcesSettingsProperty;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public enum Pcm4eSourceType implements StatementProvider {
    CORE(Pcm4eSourcesSettingsProperty.CORE) {
        @Override
        protected List<String> getBookNames() {
            return Arrays.asList("Core", "Dungeon Master's Guide", "Dungeon Master's Guide 2", "Monster Manual", "Monster Manual 2", "Monster Manual 3", "Player's Handbook", "Player's Handbook 2", "Player's Handbook 3");
        }
    },
    BASIC_SUPPLEMENTS(Pcm4eSourcesSettingsProperty.BASIC_SUPPLEMENTS) {
        @Override
        protected List<String> getBookNames() {
            // Both capitalisations of The Book of Vile Darkness are listed, and each gets its own
            // condition in appendStatement.
            return Arrays.asList("Adventurer's Vault", "Adventurer's Vault 2", "Arcane Power", "Demonomicon", "Divine Power", "Draconomicon: Chromatic Dragons", "Draconomicon: Metallic Dragons", "Dungeon Master's Kit", "Dungeon Survival Handbook", "Into the Unknown: The Dungeon Survival Handbook", "Martial Power", "Martial Power 2", "Monster Vault", "Mordenkainen's Magnificent Emporium", "PH Heroes: Series 1", "PH Heroes: Series 2", "Primal Power", "Psionic Power", "Red Box Starter Set", "The Book Of Vile Darkness", "The Book of Vile Darkness", "The Plane Below: Secrets of the Elemental Chaos", "The Shadowfell", "Tivaan's Animal Companion Cards", "Tivaan's Companion Cards", "Tivaan's Familiar Cards", "Tivaan's Fey Beast Companion Cards", "Tivaan's Sarifal Feywarden Companion Card", "Underdark");
        }
    },
    PLAYER_ESSENTIALS(Pcm4eSourcesSettingsProperty.PLAYER_ESSENTIALS) {
        @Override
        protected List<String> getBookNames() {
            return Arrays.asList("Heroes of Shadow", "Heroes of the Elemental Chaos", "Heroes of the Feywild", "Player Essentials: Class Compendium", "Player Essentials: Heroes of Shadow", "Player Essentials: Heroes of the Fallen Lands", "Player Essentials: Heroes of the Forgotten Kingdoms", "Player Essentials: Neverwinter Campaign Guide", "Player's Option: Heroes of Shadows");
        }
    },
    DRAGON_MAGAZINES(Pcm4eSourcesSettingsProperty.DRAGON_MAGAZINES) {
        @Override
        protected List<String> getBookNames() {
            return Arrays.asList("Dragon Magazine", "Dragon 427");
        }
    },
    DUNGEON_MAGAZINES(Pcm4eSourcesSettingsProperty.DUNGEON_MAGAZINES) {
        @Override
        protected List<String> getBookNames() {
            return Collections.singletonList("Dungeon Magazine");
        }
    },
    NEVERWINTER_SETTING(Pcm4eSourcesSettingsProperty.NEVERWINTER_SETTING) {
        @Override
        protected List<String> getBookNames() {
            return Collections.singletonList("Neverwinter");
        }
    },
    EBERRON_SETTING(Pcm4eSourcesSettingsProperty.EBERRON_SETTING) {
        @Override
        protected List<String> getBookNames() {
            return Collections.singletonList("Eberron");
        }
    },
    DARK_SUN_SETTING(Pcm4eSourcesSettingsProperty.DARK_SUN_SETTING) {
        @Override
        protected List<String> getBookNames() {
            return Collections.singletonList("Dark Sun");
        }
    },
    ADVENTURES(Pcm4eSourcesSettingsProperty.ADVENTURES) {
        @Override
        protected List<String> getBookNames() {
            return Arrays.asList("ADCP3\u22122 From Dawn Till Dusk", "ADCP4-2 The Lost City of Suldolphor", "Dungeon Delve", "E1 Death's Reach", "E2 Kingdom of the Ghouls", "E3 Prince of Undeath", "ELTU3\u22123 The Way of All Flesh", "EPIC 3-1", "FR1 Scepter Tower of Spellgard", "H1 Keep on the Shadowfell", "H2 Thunderspire Labyrinth", "H3 Pyramid of Shadows", "HS1 The Slaying Stone", "Hammerfast", "Madness at Gardmore Abbey", "Manual of the Planes", "Marauders of the Dune Sea", "NETH3\u22123 Seek and Destroy", "Open Grave: Secrets of the Undead", "P1 King of the Trollhaunt Warrens", "P2 Demon Queen Enclave", "P3 Assault on Nightwyrm Fortress", "RPGA Khyber's Harvest", "RPGA Tomb of Horrors", "RPGA Treasure of Talon Pass", "RPGA Village of Hommlet", "Revenge of the Giants", "Seekers of the Ashen Crown", "Tomb of Horrors", "Vor Rukoth: An Ancient Ruins Adventure Site");
        }
    };

    /**
     * The settings property whose per-profile value decides whether this category's books are
     * allowed.
     */
    private final Pcm4eSourcesSettingsProperty settingsProperty;

    Pcm4eSourceType(Pcm4eSourcesSettingsProperty settingsProperty) {
        this.settingsProperty = settingsProperty;
    }

    /**
     * Returns, in declaration order, every category whose setting is false for the given profile.
     * Enabled categories are left out, so an empty list means no source is excluded.
     */
    public static List<Pcm4eSourceType> getNotAllowedSources(int profileId) {
        return Stream.of(Pcm4eSourceType.values()).filterNot(sourceType -> sourceType.settingsProperty.getSettingsValue(profileId)).toList();
    }

    @Override
    public void appendStatement(OperatorGroup query) {
        List<String> bookNames = getBookNames();
        if (bookNames != null) {
            bookNames.forEach(bookName -> query.and(new Property<>(null, "source").notLike(SqlOrders.toLikePattern(bookName))));
        }
    }

    /**
     * Every constant overrides this with a non-null list, and appendStatement skips the category
     * if a null is ever returned.
     */
    protected abstract List<String> getBookNames();
}
