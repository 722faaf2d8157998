package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.widget.Spinner
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.SubclassFeatureAdapter
import app.binding.subclass.FeaturesFiltersViewBinding
import rb.i_2
import app.injection.ResourceIds
import sb.b_2
import kotlin.reflect.KClass

internal class SubclassFeatureFilter(binding: FeaturesFiltersViewBinding) : FeatureFilterInfo<Pcm5eSubclassFeature>(binding) {
    /**
     * Selections are read once at construction, so later spinner changes need a new filter.
     */
    private val selectedType = (binding.otherClassSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    private val selectedSubclass = (binding.subclassSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    /**
     * The checkbox state is also fixed when the filter is created.
     */
    private val includeAuto = binding.optionalSubfeaturesCheckbox.isChecked

    override val clause: i_2
        get() = i_2.E()
                .y(SubclassFeatureAdapter.CLASS_NAME.a(selectedType))
                .y(SubclassFeatureAdapter.SUBCLASS_NAME.a(selectedSubclass))
                .apply {
                    // The OPTIONAL_INFO condition is added only when the checkbox is unchecked.
                    if (!includeAuto) {
                        y(SubclassFeatureAdapter.OPTIONAL_INFO.m())
                    }
                }

    override val tableClass: KClass<Pcm5eSubclassFeature>
        get() = Pcm5eSubclassFeature::class

    override val columns: List<b_2<*>>
        get() = listOf(SubclassFeatureAdapter.ID)
}
