/*
 * General feature whose featureType is always OTHER. Its description is the type with " (Custom)"
 * added when custom, then trimmed; an empty custom type gives "(Custom)".
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType

class Pcm5eFeature : Pcm5eAbstractFeature()
{
    override var level = 0

    var prerequisites: String? = null

    var type = ""

    override val description: String
        get() = (type + (if (custom) " (Custom)" else "")).trim()

    override val featureType: FeatureType
        get() = FeatureType.OTHER
}
