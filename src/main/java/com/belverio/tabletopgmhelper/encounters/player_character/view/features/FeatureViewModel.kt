/*
 * Base ViewModel for feature screens; it passes taking and checking of features to the repository
 * for the current encounter. Until encounterId is set, takeFeature does nothing and isTaken
 * returns false.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature

abstract class FeatureViewModel(protected val repository: FeatureRepository) : ViewModel() {
    private val mutableFeatures = MutableLiveData<List<Pcm5eFeature>>()
    var encounterId: Int? = null
    private val features: LiveData<List<Pcm5eFeature>> = mutableFeatures

    fun takeFeature(feature: Pcm5eAbstractFeature) {
        // Saves with auto set to false and ignores whether the record was new.
        encounterId?.let { repository.saveFeatureTaken(feature, false, it) }
    }

    fun isTaken(feature: Pcm5eAbstractFeature): Boolean =
            encounterId?.let { repository.isTaken(feature, it) } ?: false
}
