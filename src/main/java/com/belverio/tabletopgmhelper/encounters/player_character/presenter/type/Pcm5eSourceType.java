/*
 * Links each rules source book label to a settings property that says whether the source is
 * enabled for an encounter. getNotAllowedSources collects the sources whose setting is off. Each
 * returned source can then add a "source not equal to its label" condition to a DBFlow
 * OperatorGroup through appendStatement, which ANDs the condition into the group. Together these
 * exclude disabled books from a query.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type;

import query.StatementProvider;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSourcesSettingsProperty;

import com.annimon.stream.Stream;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public enum Pcm5eSourceType implements StatementProvider {
    PLAYERS_HANDBOOK("Player's Handbook", Pcm5eSourcesSettingsProperty.PLAYERS_HANDBOOK),
    XANATHARS_GUIDE_TO_EVERYTHING("Xanathar's Guide to Everything", Pcm5eSourcesSettingsProperty.XANATHARS_GUIDE_TO_EVERYTHING),
    ELEMENTAL_EVIL_PLAYERS_COMPANION("Elemental Evil Player's Companion", Pcm5eSourcesSettingsProperty.ELEMENTAL_EVIL_PLAYERS_COMPANION),
    SWORD_COAST_ADVENTURERS_GUIDE("Sword Coast Adventurer's Guide", Pcm5eSourcesSettingsProperty.SWORD_COAST_ADVENTURERS_GUIDE),
    FIZBANS_TREASURY_OF_DRAGONS("Fizban's Treasury of Dragons", Pcm5eSourcesSettingsProperty.FIZBANS_TREASURY_OF_DRAGONS),
    TASHAS_CAULDRON_OF_EVERYTHING("Tasha's Cauldron of Everything", Pcm5eSourcesSettingsProperty.TASHAS_CAULDRON_OF_EVERYTHING),
    ;

    private final String name;
    private final Pcm5eSourcesSettingsProperty settingsProperty;

    Pcm5eSourceType(String name, Pcm5eSourcesSettingsProperty settingsProperty) {
        this.name = name;
        this.settingsProperty = settingsProperty;
    }

    /**
     * Keeps declaration order and returns an empty list when every source is enabled for the
     * encounter.
     */
    public static List<Pcm5eSourceType> getNotAllowedSources(int encounterId) {
        return Stream.of(values())
            .filterNot(pcm5eSourceType -> pcm5eSourceType.settingsProperty.getSettingsValue(encounterId))
            .toList();
    }

    @Override
    public void appendStatement(OperatorGroup conditionGroup) {
        // The column is named only as "source", with no table class. The comparison uses the
        // display label, so stored source values must equal these labels exactly to be excluded.
        conditionGroup.and(new Property<>(null, "source").notEq(name));
    }
}
