/*
 * Feature tied to a subclass and class name, which together form its shown description.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType

class Pcm5eSubclassFeature : Pcm5eSubfeaturesFeature() {
    override var level: Int = 0
    var className: String = ""
    var subclassName: String = ""

    override val description: String
        get() = "$subclassName ($className)"

    override val featureType: FeatureType get() = FeatureType.SUBCLASS
}
