/*
 * Keeps a character's taken features in the database in line with its custom feature list and its
 * classes. importCustomFeatures turns each stored custom entry into a saved Pcm5eFeature and
 * records it as taken, not auto-added. resetClassFeatures deletes every auto-added taken feature
 * and then records those of the current classes again. Both of these run inside one database
 * transaction, so the delete and re-add of a reset happen together. getClassFeatures runs outside
 * any transaction and, for one class, records and returns only the features whose save returns
 * true.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter

import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Select

import app.migration2.DatabaseMigrations

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

class PlayerFeaturesPresenter(
    private val playerCharacter: PlayerCharacter
) {
    private val featureManager = FeatureRepository()

    private fun loadCustomFeatures(transaction: DatabaseWrapper) {
        CharacterFeatureListItem.getFromRepo(playerCharacter.pk)
            .map {
                // Each custom entry becomes a feature whose single node holds the entry's
                // description, with null as the node's first argument.
                Pcm5eFeature().also { feature ->
                    feature.name = it.name
                    feature.custom = true
                    feature.nodes = listOf(
                        CharacterInfo(
                            null,
                            it.description
                        )
                    )
                    feature.source = "Custom"
                }
            }
            .forEach {
                it.save()
                // The feature is saved first and then marked taken with auto false, so a later
                // reset, which deletes only auto entries, leaves it in place.
                featureManager.saveFeatureTaken(it, false, playerCharacter.pk)
            }
    }

    // Replaces the automatically added features with those of the character's current classes
    private fun rebuildClassFeatures(transaction: DatabaseWrapper) {
        // Finds this character's automatically added entries by matching ENCOUNTER_ID against the
        // character's pk.
        val autoAddedFeatures = Select()
            .from(FeatureTaken5e::class.java)
            .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(playerCharacter.pk))
            .and(FeatureTaken5eAdapter.AUTO.eq(true))
            .queryList()

        // Deleting comes before re-adding so the fresh class features are not removed along with
        // the old ones; entries added with auto false are left alone.
        autoAddedFeatures.forEach { it.delete() }

        val classFeatures = playerCharacter.playerClasses
            .flatMap { featureManager.getAvailableFeatures(it, false) }

        classFeatures.forEach {
            featureManager.saveFeatureTaken(it, true, playerCharacter.pk)
        }
    }

    // Returns only the features that were saved as taken
    fun getClassFeatures(classType: PlayerClassType): List<Pcm5eAbstractFeature> {
        // Throws NullPointerException when the character has no class of this type.
        val playerClass = playerCharacter.getPlayerClass(classType)!!
        return featureManager.getAvailableFeatures(playerClass, true)
            .mapNotNull {
                val feature = it as Pcm5eAbstractFeature

                // Saving is a side effect of this getter, and a feature whose save returns false
                // is dropped from the result.
                if (featureManager.saveFeatureTaken(feature, true, playerCharacter.pk)) {
                    return@mapNotNull feature
                } else {
                    return@mapNotNull null
                }
            }
    }

    fun importCustomFeatures() {
        // Runs the import inside a single transaction on the DatabaseMigrations database.
        FlowManager.getDatabase(DatabaseMigrations::class.java)
            .executeTransaction {
                loadCustomFeatures(it)
            }
    }

    fun resetClassFeatures() {
        FlowManager.getDatabase(DatabaseMigrations::class.java).executeTransaction {
            rebuildClassFeatures(it)
        }
    }
}
