/*
 * Names the three feature kinds, each with its display label and the entity class stored for it.
 * Fragment arguments carry the enum name, which valueOf reads back, while fromLabel matches the
 * label text.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.utils.Labeled
import kotlin.reflect.KClass

enum class FeatureType(@JvmField val label: String, val tableClass: KClass<out Pcm5eAbstractFeature>) : Labeled {

    CLASS("Class", Pcm5eClassFeature::class),
    SUBCLASS("Subclass", Pcm5eSubclassFeature::class),
    OTHER("Other", Pcm5eFeature::class);

    override fun getLabel(): String = label

    /**
     * fromLabel uses an exact, case-sensitive match and throws NullPointerException through !!
     * when no label matches.
     */
    companion object {
        // Looks up by display label, not by enum name
        fun fromLabel(label: String) = values().find { it.label == label }!!
    }
}
