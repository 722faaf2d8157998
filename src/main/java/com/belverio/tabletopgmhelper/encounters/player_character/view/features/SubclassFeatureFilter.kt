/*
 * Filters subclass features by class name and subclass name taken from two spinners. Optional
 * entries are left out unless a checkbox is ticked. Every value is captured once at construction,
 * and results are ordered by id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.widget.Spinner
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.SubclassFeatureAdapter
import app.binding.subclass.FeaturesFiltersViewBinding
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.raizlabs.android.dbflow.sql.language.property.Property
import kotlin.reflect.KClass

internal class SubclassFeatureFilter(binding: FeaturesFiltersViewBinding) : FeatureFilterInfo<Pcm5eSubclassFeature>(binding) {
    /**
     * The class chosen in otherClassSpinner is compared with the CLASS_NAME column.
     */
    private val selectedType = (binding.otherClassSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    private val selectedSubclass = (binding.subclassSpinner.getCachedView(ResourceIds.spinner) as Spinner).selectedItem.toString()
    private val includeAuto = binding.optionalSubfeaturesCheckbox.isChecked

    override val clause: OperatorGroup
        get() = OperatorGroup.clause()
                .and(SubclassFeatureAdapter.CLASS_NAME.eq(selectedType))
                .and(SubclassFeatureAdapter.SUBCLASS_NAME.eq(selectedSubclass))
                .apply {
                    // When unchecked, only rows with a null OPTIONAL_INFO pass; when checked, no
                    // condition is added on that column.
                    if (!includeAuto) {
                        and(SubclassFeatureAdapter.OPTIONAL_INFO.isNull())
                    }
                }

    override val tableClass: KClass<Pcm5eSubclassFeature>
        get() = Pcm5eSubclassFeature::class

    /**
     * Sorts ascending by id alone.
     */
    override val columns: List<Property<*>>
        get() = listOf(SubclassFeatureAdapter.ID)
}
