/*
 * Displays a single other feature by inflating its data-binding layout into this FrameLayout and
 * setting the feature variable. Unlike the class and subclass rows, it has no more button and no
 * modal.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import app.binding.subclass.OtherFeatureViewBinding

class OtherFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    val binding = OtherFeatureViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The feature can be replaced by calling setup again, because each call overwrites the same
     * binding variable.
     */
    fun setup(otherFeature: Pcm5eFeature) {
        binding.feature = otherFeature
    }
}
