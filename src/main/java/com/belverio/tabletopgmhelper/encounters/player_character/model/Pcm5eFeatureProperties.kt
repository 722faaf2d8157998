package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType

/**
 * What every 5e feature row shows: its description line, which feature table it comes from and
 * the level it is gained at. Declared in Kotlin so the Kotlin features (Pcm5eFeature,
 * Pcm5eClassFeature, Pcm5eSubclassFeature) can override these as properties, while the Java base
 * Pcm5eAbstractFeature keeps its abstract getters for Java callers.
 */
interface Pcm5eFeatureProperties {
    val description: String
    val featureType: FeatureType
    val level: Int
}
