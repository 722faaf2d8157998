package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import com.belverio.tabletopgmhelper.encounters.player_character.model.ClassFeatureTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubfeaturesFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.SubclassFeatureAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.belverio.tabletopgmhelper.utils.reportError
import rb.h_2
import rb.i_2
import rb.m_2
import rb.p_2
import sb.b_2
import sql.OrStatementBuilder
import kotlin.reflect.KClass

class FeatureRepository {
    /**
     * Filled by getSubclassNames. It is private and entries are never removed, so each class type
     * is queried at most once per repository instance.
     */
    private val subclassNamesCache = mutableMapOf<PlayerClassType, List<String>>()

    @Suppress("unchecked_cast")
    fun <T : Pcm5eAbstractFeature> queryByName(name: String?, encounterId: Int, tableClass: KClass<T>): List<T> {
        return m_2().b(tableClass.java).B().apply {
            // A null name adds no name filter.
            addNameFilter(this, name)
            OrStatementBuilder.filterByEncounter(this, encounterId)
        }.r() as List<T>
    }

    @Suppress("unchecked_cast")
    fun <T : Pcm5eAbstractFeature> queryFeatures(filterInfo: FeatureFilterInfo<T>, encounterId: Int): List<T> {
        return m_2().b(filterInfo.tableClass.java).B().apply {
            addNameFilter(this, filterInfo.name)
            x(filterInfo.clause)
            x(Pcm5eFeatureTable.customProperty.a(false))
            OrStatementBuilder.filterByEncounter(this, encounterId)
            // The filter's columns are applied in their listed order.
            filterInfo.columns.forEach { E(it, true) }
        }.r() as List<T>
    }

    fun getFeatures(name: String?, encounterId: Int): List<Pcm5eFeature> =
            queryByName(name, encounterId, Pcm5eFeature::class)

    /**
     * The !! throws when no row has this id in the table of featureType.
     */
    fun getFeature(featureId: Int, featureType: FeatureType): Pcm5eAbstractFeature =
            m_2().b(featureType.tableClass.java)
                    .B(b_2<Int>(featureType.tableClass.java, "id").a(featureId))
                    .w()!! as Pcm5eAbstractFeature

    fun getClassFeatures(name: String?, encounterId: Int): List<Pcm5eClassFeature> =
            queryByName(name, encounterId, Pcm5eClassFeature::class)

    fun getSubclassFeatures(name: String?, encounterId: Int): List<Pcm5eSubclassFeature> =
            queryByName(name, encounterId, Pcm5eSubclassFeature::class)

    private fun addNameFilter(selectQuery: p_2<*>, name: String?) {
        // The search text goes through SqlOrders.toLikePattern before it is added.
        name?.let { searchName ->
            selectQuery.x(i_2.E().apply { L(Pcm5eFeatureTable.nameProperty.o(SqlOrders.toLikePattern(searchName))) })
        }
    }

    /**
     * Names that match no feature are dropped, and getFeatureByName reports them. A null
     * subfeatures list gives an empty list.
     */
    fun getSubfeatures(featureId: Int, featureType: FeatureType): List<Pcm5eFeature> =
            (getFeature(featureId, featureType) as Pcm5eSubfeaturesFeature).subfeatures?.mapNotNull { getFeatureByName(it) } ?: emptyList()

    fun getFeatureByName(name: String): Pcm5eFeature? {
        val pcm5eFeature = m_2().b(Pcm5eFeature::class.java)
                .B(Pcm5eFeatureTable.nameProperty.a(name))
                .w() as Pcm5eFeature?
        if (pcm5eFeature == null) {
            // A missing name is reported, not thrown, and the caller gets null.
            reportError(Exception("Feature named $name not found"))
        }
        return pcm5eFeature
    }

    fun getFightingStyles(): List<String> =
            (m_2(Pcm5eFeatureTable.typeProperty)
                    .a()
                    .b(Pcm5eFeature::class.java)
                    .B(Pcm5eFeatureTable.typeProperty.t("Fighting Style%"))
                    .x(Pcm5eFeatureTable.customProperty.a(false)).v())
                    .map { it.type }
                    .run { this + listOf("Fighting Style") }
                    .distinct()

    /**
     * The result is cached per class type, including an empty list.
     */
    fun getSubclassNames(playerClassType: PlayerClassType): List<String> = subclassNamesCache[playerClassType]
            ?: (m_2(SubclassFeatureAdapter.SUBCLASS_NAME)
            .a()
            .b(Pcm5eSubclassFeature::class.java)
            .B(SubclassFeatureAdapter.CLASS_NAME.a(playerClassType.name))
            .v()
            .map { it.subclassName }
            .also { subclassNamesCache[playerClassType] = it })

    fun getAvailableFeatures(playerClass: PlayerClass, currentLevel: Boolean): List<Pcm5eAbstractFeature> {
        val level = playerClass.level
        // The same level condition is used for both class and subclass queries, so both lists
        // cover the same levels.
        val levelCondition: h_2<Int> = if (currentLevel) {
            ClassFeatureTable.levelColumn.a(level)
        } else {
            ClassFeatureTable.levelColumn.n(level)
        }

        val classFeatures = m_2().b(Pcm5eClassFeature::class.java)
                .B(levelCondition)
                .x(ClassFeatureTable.classNameColumn.a(playerClass.classType.label))
                .v()
        // Without a subclass, only class features are returned.
        val subclassFeatures = when (playerClass.subclass) {
            null -> emptyList()
            else -> m_2().b(Pcm5eSubclassFeature::class.java)
                    .B(levelCondition)
                    .x(SubclassFeatureAdapter.CLASS_NAME.a(playerClass.classType.label))
                    .x(SubclassFeatureAdapter.SUBCLASS_NAME.a(playerClass.subclass))
                    .v()
        }

        // Class features come first, then subclass features.
        return classFeatures + subclassFeatures
    }

    fun getFeaturesTaken(type: String?, name: String?, encounterId: Int): List<FeatureTaken5e> =
            m_2().b(FeatureTaken5e::class.java)
                    .B(FeatureTaken5eAdapter.ENCOUNTER_ID.a(encounterId))
                    .apply {
                        // Each filter is added only when its argument is non-null. Types are
                        // stored as the enum name, the same form saveFeatureTaken writes.
                        type?.let {
                            x(FeatureTaken5eAdapter.TYPE.a(FeatureType.fromString(it).name))
                        }
                        name?.let {
                            x(OrStatementBuilder.matching(FeatureTaken5eAdapter.NAME, it))
                        }
                    }
                    .E(FeatureTaken5eAdapter.LEVEL, true)
                    .v()

    fun getFeatureForTaken(takenFeature: FeatureTaken5e): Pcm5eAbstractFeature =
            getFeature(takenFeature.featureId, takenFeature.featureType)

    fun findFeatureTaken(featureId: Int, encounterId: Int): FeatureTaken5e? =
            m_2().b(FeatureTaken5e::class.java)
                    .B(FeatureTaken5eAdapter.ENCOUNTER_ID.a(encounterId))
                    .x(FeatureTaken5eAdapter.FEATURE_ID.a(featureId))
                    .w() as FeatureTaken5e?

    fun isTaken(feature: Pcm5eAbstractFeature, encounterId: Int): Boolean {
        // A feature is taken when a FeatureTaken5e record exists for its id in this encounter.
        return findFeatureTaken(feature.id, encounterId) != null
    }

    fun removeFeatureTaken(featureTaken: FeatureTaken5e) {
        // The taken record is always deleted. The feature itself is deleted only when both it and
        // the record are custom.
        featureTaken.delete()
        if (featureTaken.custom) {
            // This throws through getFeature's !! if the feature row no longer exists.
            val feature = getFeatureForTaken(featureTaken)
            if (feature.custom) {
                feature.delete()
            }
        }
    }

    /**
     * Returns true only when no record existed yet for this feature and encounter.
     */
    fun saveFeatureTaken(feature: Pcm5eAbstractFeature, auto: Boolean, encounterId: Int): Boolean {
        val alreadyExisting = findFeatureTaken(feature.id, encounterId)
        val featureTaken = FeatureTaken5e()
        with(featureTaken) {
            // These fields copy the feature as it is at save time.
            name = feature.name
            featureId = feature.id
            this.auto = auto
            type = feature.featureType.name
            description = feature.description
            level = feature.level
            custom = feature.custom
            // Reusing the existing pk ties this save to the earlier record for the same feature
            // and encounter.
            alreadyExisting?.also { pk = it.pk }
            this.encounterId = encounterId
        }
        featureTaken.save()
        return alreadyExisting == null
    }
}
