/*
 * Displays one class feature in a row that inflates its own data-binding layout, and opens a
 * features list modal when the row's more button is tapped. Calling setClassFeature binds the
 * feature and wires the button, so the button does nothing until that call.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.Features5eListModalFragment
import app.binding.subclass.ClassFeatureView5eBinding as ClassFeatureViewBinding
import app.ui.extensions.findSupportFragmentManager

class ClassFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Inflated with attachToParent true, so the layout's root is added as this FrameLayout's child
     * as soon as the view is built.
     */
    val binding = ClassFeatureViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setClassFeature(
        classFeature: Pcm5eClassFeature,
        characterId: Int
    ) {
        binding.feature = classFeature
        // The listener captures this call's characterId and feature, and each new call replaces
        // the previous listener.
        binding.moreButton.setOnClickListener { view: View ->
            showListModal(
                characterId,
                classFeature,
                view
            )
        }
    }

    private fun showListModal(
        characterId: Int,
        classFeature: Pcm5eClassFeature,
        view: View
    ) {
        // The modal is shown with the fixed tag FEATURES_LIST_TAG. If findSupportFragmentManager
        // returns null for this context, the !! throws a NullPointerException.
        Features5eListModalFragment
            .newInstance(characterId, classFeature)
            .show(
                findSupportFragmentManager(context)!!,
                "FEATURES_LIST_TAG"
            )
    }
}
