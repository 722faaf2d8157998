/*
 * Turns the filter view's state into a query condition for class features. The class spinner's
 * selected item and the optional-features checkbox are read once, when the filter is built. The
 * clause getter joins them with AND, and the filter lists only the id column.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.widget.Spinner
import com.belverio.tabletopgmhelper.encounters.player_character.model.ClassFeatureTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import app.binding.subclass.FeaturesFiltersViewBinding
import kotlin.reflect.KClass
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.raizlabs.android.dbflow.sql.language.property.Property

class ClassFeatureFilter(binding: FeaturesFiltersViewBinding) :
    FeatureFilterInfo<Pcm5eClassFeature>(binding) {
    /**
     * This is read at construction, so a later spinner change needs a new filter object.
     */
    private val className = binding.classSpinner
        .findViewById<Spinner>(ResourceIds.spinner).selectedItem.toString()
    private val includeAll = binding.optionalFeaturesCheckbox.isChecked

    override val columns: List<Property<*>> get() =
        listOf(ClassFeatureTable.id)

    override val clause: OperatorGroup get() {
        val conditionGroup = OperatorGroup.clause()
            .and(ClassFeatureTable.className.eq(className))

        // Without the checkbox, only features lacking optional info are listed
        if (!includeAll) {
            // and() adds to the group itself, so dropping its return value loses nothing. For
            // example, class "Wizard" with the box unchecked gives both conditions, and with it
            // checked gives only the class match.
            conditionGroup.and(ClassFeatureTable.optionalInfo.isNull())
        }

        return conditionGroup
    }

    override val tableClass: KClass<Pcm5eClassFeature> get() = Pcm5eClassFeature::class
}
