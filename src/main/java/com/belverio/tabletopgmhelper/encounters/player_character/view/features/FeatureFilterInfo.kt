package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import com.belverio.tabletopgmhelper.encounters.player_character.model.NodesRulesElement
import app.binding.subclass.FeaturesFiltersViewBinding
import rb.i_2
import sb.b_2
import kotlin.reflect.KClass

/**
 * Settings used by FeatureRepository.queryFeatures. clause narrows rows, columns are applied in
 * order, and tableClass picks the table. A null name adds no name filter.
 */
abstract class FeatureFilterInfo<T : NodesRulesElement>(binding: FeaturesFiltersViewBinding) {
    var name: String? = null

    abstract val clause: i_2
    abstract val columns: List<b_2<*>>
    abstract val tableClass: KClass<T>

    companion object FeatureFilterFactory {
        // The when is exhaustive, so a new FeatureType does not compile until it has a filter
        // here.
        fun create(type: FeatureType, binding: FeaturesFiltersViewBinding): FeatureFilterInfo<out NodesRulesElement> = when (type) {
            FeatureType.CLASS -> ClassFeatureFilter(binding)
            FeatureType.SUBCLASS -> SubclassFeatureFilter(binding)
            FeatureType.OTHER -> OtherFeatureFilter(binding)
        }
    }
}
