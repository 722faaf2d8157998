/*
 * Saves a custom feature produced by the feature form and shows previews of it. Conversion is
 * delegated to `CreatePcm5eFeatureHandler`, and `finishedCallback` is handed to the base class.
 * `onOutput` copies the edited id when there is one, saves the feature, and records it as taken at
 * `position`, then calls `finish()`. `onPreview` renders the feature in a dismissible dialog
 * without saving anything.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl

import android.content.Context
import androidx.appcompat.app.AlertDialog
import userinput.UserInputCallback
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.OtherFeatureView

class Pcm5eFeatureCallback(private val context: Context,
                           private val featuresRepository: FeatureRepository,
                           private val position: Int,
                           private val featureId: Int?,
                           finishedCallback: () -> Unit
) : UserInputCallback<Pcm5eFeature>(CreatePcm5eFeatureHandler(), finishedCallback) {
    override fun onOutput(output: Pcm5eFeature) {
        // A non-null `featureId` means editing, so the output takes that id before `save()`. A
        // null id leaves the output as a new feature.
        if (featureId != null) {
            output.id = featureId
        }
        output.save()
        // The feature is recorded as taken at `position` only after `save()` has run.
        featuresRepository.saveFeatureTaken(output, false, position)
        finish()
    }

    override fun onPreview(output: Pcm5eFeature) {
        // The same view type used for other features renders the preview, inside a dialog that
        // only offers Close.
        val view = OtherFeatureView(context)
        view.setup(output)
        AlertDialog.Builder(context)
                .setPositiveButton(R.string.close, null)
                .setCancelable(true)
                .setView(view)
                .create()
                .show()
    }
}
