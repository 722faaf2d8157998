/*
 * Displays one subclass feature in a row that inflates its own data-binding layout, and opens the
 * features list modal for it from the more button. setSubclassFeature binds the feature and wires
 * the button, so tapping it before that call has no effect.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.Features5eListModalFragment
import app.binding.subclass.SubclassFeatureViewBinding
import app.ui.extensions.findSupportFragmentManager

class SubclassFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Inflated with attachToParent true, so the layout's root becomes this FrameLayout's child
     * during construction.
     */
    val binding = SubclassFeatureViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setSubclassFeature(
        subclassFeature: Pcm5eSubclassFeature,
        characterId: Int
    ) {
        binding.feature = subclassFeature
        // Each call captures its own characterId and feature and replaces any listener set
        // earlier.
        binding.moreButton.setOnClickListener { view: View ->
            showListModal(
                characterId,
                subclassFeature,
                view
            )
        }
    }

    private fun showListModal(
        characterId: Int,
        subclassFeature: Pcm5eSubclassFeature,
        view: View
    ) {
        // The modal uses the same FEATURES_LIST_TAG as the class-feature row. A null result from
        // findSupportFragmentManager makes the !! throw a NullPointerException.
        Features5eListModalFragment
            .newInstance(characterId, subclassFeature)
            .show(
                findSupportFragmentManager(context)!!,
                "FEATURES_LIST_TAG"
            )
    }
}
