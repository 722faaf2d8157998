package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.widget.Spinner
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable
import app.binding.subclass.FeaturesFiltersViewBinding
import rb.i_2
import app.injection.ResourceIds
import sb.b_2
import sql.OrStatementBuilder
import kotlin.reflect.KClass

internal class OtherFeatureFilter(binding: FeaturesFiltersViewBinding) : FeatureFilterInfo<Pcm5eFeature>(binding) {
    /**
     * Both spinner selections are read once at construction. A changed selection needs a new
     * filter.
     */
    private val selectedType = (binding.typeSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    private val selectedLabel = (binding.fightingStyleSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()

    override val clause: i_2
        get() {
            val clause = i_2.E()
            // This must equal the entry getFightingStyles always adds. For it, both the general
            // type and the chosen style are matched. Any other type matches selectedType alone.
            if (selectedType == "Fighting Style") {
                val typeColumn = Pcm5eFeatureTable.typeProperty
                clause.y(OrStatementBuilder.matching(typeColumn, selectedType))
                clause.y(OrStatementBuilder.matching(typeColumn, selectedLabel))
            } else {
                clause.y(Pcm5eFeatureTable.typeProperty.a(selectedType))
            }
            return clause
        }

    override val tableClass: KClass<Pcm5eFeature>
        get() = Pcm5eFeature::class

    override val columns: List<b_2<*>>
        get() = listOf(Pcm5eFeatureTable.levelProperty, Pcm5eFeatureTable.nameProperty)
}
