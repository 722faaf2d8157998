/*
 * Class-granted feature. Its featureType is always CLASS, and its description joins the class name
 * and level; for example, "Fighter" at level 3 gives "Fighter (level 3)".
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType

class Pcm5eClassFeature : Pcm5eSubfeaturesFeature()
{

    var className = ""

    override var level = 0

    override val description: String
        get() = "$className (level $level)"

    override val featureType: FeatureType
        get() = FeatureType.CLASS
}
