/*
 * Holds the subfeature list of one parent feature, and loadSubfeatures replaces it with the
 * repository's result.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature

class SubfeaturesListViewModel(featuresRepository: FeatureRepository) :
    FeatureViewModel(featuresRepository) {
    private val mutableFeatures3: MutableLiveData<List<Pcm5eFeature>> = MutableLiveData()
    private val features3: LiveData<List<Pcm5eFeature>> = mutableFeatures3

    fun getFeatures(): LiveData<List<Pcm5eFeature>> = features3

    fun loadSubfeatures(id: Int, featureType: String) {
        // valueOf expects the enum name, not the label, and throws IllegalArgumentException for
        // anything else. Setting value requires the main thread.
        mutableFeatures3.value = repository.getSubfeatures(id, FeatureType.valueOf(featureType))
    }
}
