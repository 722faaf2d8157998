/*
 * Keeps one LiveData list for each feature kind (class, subclass and other) for a character in the
 * current encounter, plus lists of class and subclass names. loadFeatures fills all three lists
 * from the repository. applyFilter empties them and fills only the one whose kind matches the
 * filter. Both do nothing while encounterId is null. setCharacterName should come first, since the
 * stored name is passed to every query.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeaturesViewModel(featuresRepository: FeatureRepository
) : FeatureViewModel(featuresRepository) {
    /**
     * Null until setCharacterName is called, and a null name is passed to the repository as it is.
     */
    private var characterName: String? = null
    private val mutableClassFeatures: MutableLiveData<List<Pcm5eClassFeature>> = MutableLiveData()
    private val classFeatures: LiveData<List<Pcm5eClassFeature>> = mutableClassFeatures

    private val mutableSubclassFeatures: MutableLiveData<List<Pcm5eSubclassFeature>> =
        MutableLiveData()
    private val subclassFeatures: LiveData<List<Pcm5eSubclassFeature>> = mutableSubclassFeatures

    private val mutableFeatures2: MutableLiveData<List<Pcm5eFeature>> = MutableLiveData()
    private val features2: LiveData<List<Pcm5eFeature>> = mutableFeatures2

    /**
     * Starts with one empty string, so observers get a one-entry list before getSubclasses posts
     * its result.
     */
    private val mutableSubclassNames: MutableLiveData<List<String>> =
        MutableLiveData(listOf(""))
    private val subclassNames: LiveData<List<String>> = mutableSubclassNames

    private val mutableClassNames: MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    private val classNames: LiveData<List<String>> = mutableClassNames

    init {
        // Launched on the main dispatcher. postValue delivers the value on a later main-thread
        // pass, not during construction.
        CoroutineScope(Dispatchers.Main).launch {
            mutableClassNames.postValue(featuresRepository.getFightingStyles())
        }
    }

    fun getClassFeatures(): LiveData<List<Pcm5eClassFeature>> = classFeatures
    fun getFeatures(): LiveData<List<Pcm5eFeature>> = features2
    fun getClassNames(): LiveData<List<String>> = classNames

    fun getSubclassFeatures(): LiveData<List<Pcm5eSubclassFeature>> = subclassFeatures
    fun getSubclassNames(): LiveData<List<String>> = subclassNames
    fun getSubclasses(playerClassType: PlayerClassType) {
        CoroutineScope(Dispatchers.Main).launch {
            mutableSubclassNames.postValue(repository.getSubclassNames(playerClassType))
        }
    }

    fun loadFeatures() {
        val encounterId = this.encounterId
        // Copied to a local so the null check smart-casts. Setting value directly means these
        // calls must run on the main thread.
        if (encounterId != null) {
            mutableClassFeatures.value =
                repository.getClassFeatures(characterName, encounterId)
            mutableSubclassFeatures.value =
                repository.getSubclassFeatures(characterName, encounterId)
            mutableFeatures2.value = repository.getFeatures(characterName, encounterId)
        }
    }

    fun applyFilter(filterInfo: FeatureFilterInfo<*>) {
        val encounterId = this.encounterId
        if (encounterId != null) {
            // All three lists are cleared first, so after filtering only the matching kind shows
            // results. For example, a ClassFeatureFilter leaves the subclass and other lists
            // empty, and a filter of any other subtype leaves all three empty.
            mutableClassFeatures.value = listOf()
            mutableSubclassFeatures.value = listOf()
            mutableFeatures2.value = listOf()

            // The filter carries the stored character name into the query, replacing any name it
            // was given.
            filterInfo.name = characterName
            when (filterInfo) {
                is ClassFeatureFilter -> mutableClassFeatures.value =
                    repository.queryFeatures(filterInfo, encounterId)
                is SubclassFeatureFilter -> mutableSubclassFeatures.value =
                    repository.queryFeatures(filterInfo, encounterId)
                is OtherFeatureFilter -> mutableFeatures2.value =
                    repository.queryFeatures(filterInfo, encounterId)
            }
        }
    }

    fun setCharacterName(name: String?) {
        characterName = name
    }
}
