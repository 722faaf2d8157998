/*
 * Runs the DBFlow queries behind feature screens, both on the catalogue of class, subclass and
 * other features and on the per-encounter FeatureTaken5e records. Catalogue reads filter by name,
 * by a FeatureFilterInfo, by class level, or by subfeature names. Taken records are found by id,
 * type and encounter, saved as one row per feature, type and encounter, and removed along with
 * their custom feature. The only state is a cache of subclass names per class type.
 */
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
import com.belverio.tabletopgmhelper.utils.UiUtils.reportError
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property
import sql.OrStatementBuilder
import kotlin.reflect.KClass

class FeatureRepository {
    /**
     * Filled on the first request for each class type and never cleared, so rows added later are
     * not seen by this instance.
     */
    private val subclassNamesCache = mutableMapOf<PlayerClassType, List<String>>()

    @Suppress("unchecked_cast")
    fun <T : Pcm5eAbstractFeature> queryByName(name: String?, encounterId: Int, tableClass: KClass<T>): List<T> {
        // ANDs the optional name filter with the encounter filter; the result is cast to List<T>
        // without a check.
        return Select().from(tableClass.java).where().apply {
            addNameFilter(this, name)
            OrStatementBuilder.filterByEncounter(this, encounterId)
        }.flowQueryList() as List<T>
    }

    @Suppress("unchecked_cast")
    fun <T : Pcm5eAbstractFeature> queryFeatures(filterInfo: FeatureFilterInfo<T>, encounterId: Int): List<T> {
        // ANDs the name filter, the filter's clause, the non-custom condition and the encounter
        // filter. It then orders ascending by each column in list order, for example level and
        // then name for other features.
        return Select().from(filterInfo.tableClass.java).where().apply {
            addNameFilter(this, filterInfo.name)
            and(filterInfo.clause)
            and(Pcm5eFeatureTable.customProperty.eq(false))
            OrStatementBuilder.filterByEncounter(this, encounterId)
            filterInfo.columns.forEach { orderBy(it, true) }
        }.flowQueryList() as List<T>
    }

    fun getFeatures(name: String?, encounterId: Int): List<Pcm5eFeature> =
            queryByName(name, encounterId, Pcm5eFeature::class)

    /**
     * Looks up the "id" column in the type's table. The !! throws when no row exists, and the cast
     * fails if the row is not a Pcm5eAbstractFeature.
     */
    fun getFeature(featureId: Int, featureType: FeatureType): Pcm5eAbstractFeature =
            Select().from(featureType.tableClass.java)
                    .where(Property<Int>(featureType.tableClass.java, "id").eq(featureId))
                    .querySingle()!! as Pcm5eAbstractFeature

    fun getClassFeatures(name: String?, encounterId: Int): List<Pcm5eClassFeature> =
            queryByName(name, encounterId, Pcm5eClassFeature::class)

    fun getSubclassFeatures(name: String?, encounterId: Int): List<Pcm5eSubclassFeature> =
            queryByName(name, encounterId, Pcm5eSubclassFeature::class)

    private fun addNameFilter(selectQuery: Where<*>, name: String?) {
        // A null name adds nothing; otherwise the name column must be LIKE the pattern built from
        // it.
        name?.let { searchName ->
            selectQuery.and(OperatorGroup.clause().apply { or(Pcm5eFeatureTable.nameProperty.like(SqlOrders.toLikePattern(searchName))) })
        }
    }

    /**
     * The feature must be a Pcm5eSubfeaturesFeature. A null name list gives an empty result, and
     * names that match no feature are dropped.
     */
    fun getSubfeatures(featureId: Int, featureType: FeatureType): List<Pcm5eFeature> =
            (getFeature(featureId, featureType) as Pcm5eSubfeaturesFeature).getSubfeatures()?.mapNotNull { getFeatureByName(it) } ?: emptyList()

    /**
     * Matches the exact name; a missing feature is reported and null is returned, with no
     * exception.
     */
    fun getFeatureByName(name: String): Pcm5eFeature? {
        val pcm5eFeature = Select().from(Pcm5eFeature::class.java)
                .where(Pcm5eFeatureTable.nameProperty.eq(name))
                .querySingle() as Pcm5eFeature?
        if (pcm5eFeature == null) {
            reportError(Exception("Feature named $name not found"))
        }
        return pcm5eFeature
    }

    /**
     * Collects the distinct types of non-custom features, leaving out every type starting with
     * "Fighting Style", then adds one plain "Fighting Style" entry. For example, types A, A and
     * "Fighting Style X" give [A, "Fighting Style"]. OtherFeatureFilter treats that entry
     * specially.
     */
    fun getFightingStyles(): List<String> =
            (Select(Pcm5eFeatureTable.typeProperty)
                    .distinct()
                    .from(Pcm5eFeature::class.java)
                    .where(Pcm5eFeatureTable.typeProperty.notLike("Fighting Style%"))
                    .and(Pcm5eFeatureTable.customProperty.eq(false)).queryList())
                    .map { it.type }
                    .run { this + listOf("Fighting Style") }
                    .distinct()

    /**
     * On a cache miss, queries the distinct subclass names for the class label and caches the
     * list, even when it is empty.
     */
    fun getSubclassNames(playerClassType: PlayerClassType): List<String> = subclassNamesCache[playerClassType]
            ?: (Select(SubclassFeatureAdapter.SUBCLASS_NAME)
            .distinct()
            .from(Pcm5eSubclassFeature::class.java)
            .where(SubclassFeatureAdapter.CLASS_NAME.eq(playerClassType.label))
            .queryList()
            .map { it.subclassName }
            .also { subclassNamesCache[playerClassType] = it })

    /**
     * With currentLevel true, only features of exactly the class level are returned; with false,
     * all up to it. At level 3, that is level 3 only versus levels 1 to 3. Class features come
     * first, then subclass features when a subclass is set.
     */
    fun getAvailableFeatures(playerClass: PlayerClass, currentLevel: Boolean): List<Pcm5eAbstractFeature> {
        val level = playerClass.level
        val levelCondition: Operator<Int> = if (currentLevel) {
            ClassFeatureTable.level.eq(level)
        } else {
            ClassFeatureTable.level.lessThanOrEq(level)
        }

        val classFeatures = Select().from(Pcm5eClassFeature::class.java)
                .where(levelCondition)
                .and(ClassFeatureTable.className.eq(playerClass.classType.label))
                .queryList()
        val subclassFeatures = when (playerClass.subclass) {
            null -> emptyList()
            else -> Select().from(Pcm5eSubclassFeature::class.java)
                    .where(levelCondition)
                    .and(SubclassFeatureAdapter.CLASS_NAME.eq(playerClass.classType.label))
                    .and(SubclassFeatureAdapter.SUBCLASS_NAME.eq(playerClass.subclass))
                    .queryList()
        }

        return classFeatures + subclassFeatures
    }

    /**
     * type is a label that is turned into the stored enum name; a null type or name skips that
     * condition. Results are ordered by level, ascending.
     */
    fun getFeaturesTaken(type: String?, name: String?, encounterId: Int): List<FeatureTaken5e> =
            Select().from(FeatureTaken5e::class.java)
                    .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(encounterId))
                    .apply {
                        type?.let {
                            and(FeatureTaken5eAdapter.TYPE.eq(FeatureType.fromLabel(it).name))
                        }
                        name?.let {
                            and(OrStatementBuilder.matching(FeatureTaken5eAdapter.NAME, it))
                        }
                    }
                    .orderBy(FeatureTaken5eAdapter.LEVEL, true)
                    .queryList()

    fun getFeatureForTaken(takenFeature: FeatureTaken5e): Pcm5eAbstractFeature =
            getFeature(takenFeature.featureId, takenFeature.featureType)

    /**
     * Matches the feature id and encounter only, not the type column.
     */
    fun findFeatureTaken(featureId: Int, encounterId: Int): FeatureTaken5e? =
            Select().from(FeatureTaken5e::class.java)
                    .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(encounterId))
                    .and(FeatureTaken5eAdapter.FEATURE_ID.eq(featureId))
                    .querySingle() as FeatureTaken5e?

    /**
     * The record of this feature itself: class, subclass and other features are numbered in
     * separate tables, so the id alone can match a feature of another type.
     */
    fun findFeatureTaken(feature: Pcm5eAbstractFeature, encounterId: Int): FeatureTaken5e? =
            findFeatureTaken(feature.id, feature.featureType.name, encounterId)

    /**
     * type must be the enum name as stored by saveFeatureTaken.
     */
    fun findFeatureTaken(featureId: Int, type: String?, encounterId: Int): FeatureTaken5e? =
            Select().from(FeatureTaken5e::class.java)
                    .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(encounterId))
                    .and(FeatureTaken5eAdapter.FEATURE_ID.eq(featureId))
                    .and(FeatureTaken5eAdapter.TYPE.eq(type))
                    .querySingle() as FeatureTaken5e?

    fun isTaken(feature: Pcm5eAbstractFeature, encounterId: Int): Boolean {
        // A feature is taken when a FeatureTaken5e record exists for it in this encounter.
        return findFeatureTaken(feature, encounterId) != null
    }

    /**
     * Deletes the record first. For a custom record it then loads the feature, which throws if
     * that row is missing, and deletes it only when the feature is custom too.
     */
    fun removeFeatureTaken(featureTaken: FeatureTaken5e) {
        featureTaken.delete()
        if (featureTaken.custom) {
            val feature = getFeatureForTaken(featureTaken)
            if (feature.custom) {
                feature.delete()
            }
        }
    }

    /**
     * Returns true when a new record was created, and false when an existing record for this
     * feature, type and encounter was overwritten.
     */
    fun saveFeatureTaken(feature: Pcm5eAbstractFeature, auto: Boolean, encounterId: Int): Boolean {
        val alreadyExisting = findFeatureTaken(feature, encounterId)
        val featureTaken = FeatureTaken5e()
        with(featureTaken) {
            name = feature.name
            featureId = feature.id
            this.auto = auto
            type = feature.featureType.name
            description = feature.description
            level = feature.level
            custom = feature.custom
            // Reusing the existing primary key makes save update that row instead of adding a
            // duplicate.
            alreadyExisting?.also { pk = it.pk }
            this.encounterId = encounterId
        }
        featureTaken.save()
        return alreadyExisting == null
    }
}
