/*
 * Provides a single-select row of three buttons, one each for class, subclass and other features,
 * built from its own layout and producing FeatureType values.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView

class FeaturesTypesButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleSelectButtonsView<FeatureType>(
    context, attrs, defStyleAttr
) {
    override fun getLayoutId(): Int {
        return R.layout.features_5e_types_buttons_view
    }

    /**
     * These ids are the buttons inside features_5e_types_buttons_view, listed in the same order as
     * the three feature types.
     */
    override fun getButtonIds(): IntArray {
        return listOf(
            R.id.classButton,
            R.id.subclassButton,
            R.id.otherFeaturesButton
        ).toIntArray()
    }

    override fun parseType(name: String): FeatureType {
        // Finds the enum entry whose label equals the given name. If no label matches, the !!
        // throws a NullPointerException.
        return FeatureType.values().firstOrNull { it.label == name }!!
    }
}
