/*
 * Holds the player character id for the taken-features screen and passes each action on to the
 * feature repository with that id attached. setPlayerCharacterId must run first, because the
 * dialog callback and the taken-feature list read the id at call time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl.Pcm5eFeatureCallback
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature

class FeatureTakenListViewModel(
    private val featuresRepository: FeatureRepository
) : ViewModel() {

    /**
     * Stays -1 until it is set, so calls made before setPlayerCharacterId pass -1 on.
     */
    private var playerCharacterId = -1

    fun setPlayerCharacterId(id: Int) {
        playerCharacterId = id
    }

    fun createTakenDialog(
        context: Context,
        feature: Pcm5eFeature?,
        finishedCallback: () -> Unit
    ): Pcm5eFeatureCallback =
        Pcm5eFeatureCallback(
            context,
            featuresRepository,
            playerCharacterId,
            feature?.id,
            finishedCallback
        )

    fun removeFeatureTaken(featureTaken: FeatureTaken5e) {
        featuresRepository.removeFeatureTaken(featureTaken)
    }

    /**
     * The cast throws ClassCastException if the repository returns another feature kind.
     */
    fun findFeature(featureTaken: FeatureTaken5e) =
        featuresRepository.getFeatureForTaken(featureTaken) as Pcm5eFeature

    fun listFeaturesTaken(feature: String?, featureType: String?) =
        featuresRepository.getFeaturesTaken(feature, featureType, playerCharacterId)
}
