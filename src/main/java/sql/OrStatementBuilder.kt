package sql

import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property

/**
 * Conditions for the 5e feature queries.
 */
object OrStatementBuilder {

    /**
     * The column holds the value anywhere in its text (LIKE with the SqlOrders pattern).
     */
    @JvmStatic
    fun <T> matching(column: Property<T>, value: String): Operator<T> =
            column.like(SqlOrders.toLikePattern(value))

    /**
     * Keeps the features of the rules (not custom) or the custom ones that this encounter took:
     * custom features belong to the character that created them, through its FeatureTaken5e row.
     * The query's table tells which feature type the taken rows must have.
     */
    @JvmStatic
    fun filterByEncounter(where: Where<*>, encounterId: Int) {
        val featureType = FeatureType.values().first { it.tableClass.java == where.table }
        val takenCustomIds = Select(FeatureTaken5eAdapter.FEATURE_ID)
                .from(FeatureTaken5e::class.java)
                .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(encounterId))
                .and(FeatureTaken5eAdapter.CUSTOM.eq(true))
                .and(FeatureTaken5eAdapter.TYPE.eq(featureType.name))
                .queryList()
                .map { it.featureId }
        val clause = OperatorGroup.clause().or(Pcm5eFeatureTable.customProperty.eq(false))
        if (takenCustomIds.isNotEmpty()) {
            clause.or(Pcm5eFeatureTable.idProperty.`in`(takenCustomIds))
        }
        where.and(clause)
    }
}
