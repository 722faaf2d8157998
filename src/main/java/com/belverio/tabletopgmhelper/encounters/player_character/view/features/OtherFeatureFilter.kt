/*
 * Filters other features by the type chosen in a spinner. The special "Fighting Style" entry is
 * narrowed further by a second spinner. Selections are read once at construction, and results are
 * ordered by level and then name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.widget.Spinner
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable
import app.binding.subclass.FeaturesFiltersViewBinding
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.raizlabs.android.dbflow.sql.language.property.Property
import sql.OrStatementBuilder
import kotlin.reflect.KClass

internal class OtherFeatureFilter(binding: FeaturesFiltersViewBinding) : FeatureFilterInfo<Pcm5eFeature>(binding) {
    /**
     * Both spinners need a selected item here; a null selection would throw on toString.
     */
    private val selectedType = (binding.typeSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    private val selectedLabel = (binding.fightingStyleSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()

    override val clause: OperatorGroup
        get() {
            val clause = OperatorGroup.clause()
            // "Fighting Style" is the single entry that getFightingStyles puts in place of every
            // fighting style type. Here the type column must match both that text and the chosen
            // style label. Any other type needs an exact match.
            if (selectedType == "Fighting Style") {
                val typeColumn = Pcm5eFeatureTable.typeProperty
                clause.and(OrStatementBuilder.matching(typeColumn, selectedType))
                clause.and(OrStatementBuilder.matching(typeColumn, selectedLabel))
            } else {
                clause.and(Pcm5eFeatureTable.typeProperty.eq(selectedType))
            }
            return clause
        }

    override val tableClass: KClass<Pcm5eFeature>
        get() = Pcm5eFeature::class

    override val columns: List<Property<*>>
        get() = listOf(Pcm5eFeatureTable.levelProperty, Pcm5eFeatureTable.nameProperty)
}
