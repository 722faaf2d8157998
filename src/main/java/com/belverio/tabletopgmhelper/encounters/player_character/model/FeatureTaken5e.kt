/*
 * Records one feature a player character has taken, with its level, its type name and the id of
 * the feature it points to, plus the auto and custom flags. featureType parses type with the
 * enum's valueOf, so it throws IllegalArgumentException when type is not exactly a FeatureType
 * constant name, as with the default empty string.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem

class FeatureTaken5e : ListedDefaultListItem()
{
    var level = 0

    var type = ""

    var featureId = -1

    var auto = true

    var custom = false

    val featureType: FeatureType
        get() = FeatureType.valueOf(type)

    companion object
}
