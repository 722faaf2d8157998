/*
 * Describes one feature search for FeatureRepository.queryFeatures: an optional name, an extra
 * where clause, the ordering columns and the table to query. The factory picks the subclass from
 * the FeatureType. The base class does not keep the binding; each subclass reads its widgets from
 * it while it is being built.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import com.belverio.tabletopgmhelper.encounters.player_character.model.NodesRulesElement
import app.binding.subclass.FeaturesFiltersViewBinding
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.property.Property
import kotlin.reflect.KClass

abstract class FeatureFilterInfo<T : NodesRulesElement>(binding: FeaturesFiltersViewBinding) {
    /**
     * When null, queryFeatures adds no name condition.
     */
    var name: String? = null

    abstract val clause: OperatorGroup
    abstract val columns: List<Property<*>>
    abstract val tableClass: KClass<T>

    companion object FACTORY {
        // The filter values are captured when this is called, so a filter must be created again
        // after the user changes a selection.
        fun create(type: FeatureType, binding: FeaturesFiltersViewBinding): FeatureFilterInfo<out NodesRulesElement> = when (type) {
            FeatureType.CLASS -> ClassFeatureFilter(binding)
            FeatureType.SUBCLASS -> SubclassFeatureFilter(binding)
            FeatureType.OTHER -> OtherFeatureFilter(binding)
        }
    }
}
