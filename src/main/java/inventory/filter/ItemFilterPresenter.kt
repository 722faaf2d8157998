/*
 * Runs the item search for an item list view and hands back the matching items. clearFilters reads
 * the view's current ItemsFilter and builds a query over magic or normal items, depending on the
 * filter's item type. It then ANDs on clauses for the search text, the specific type, weapon or
 * armor details and, for magic items, the bonus. queryItems finishes every query with the source
 * restriction and a name ordering. The search text is kept in state: it must be set through
 * setFilterText before clearFilters runs, or the last value set is used.
 */
package inventory.filter

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFilter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.FilterOption
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.MagicItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.NormalItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.SearchByFilterType
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

/**
 * Each instance is bound to one view and one source id, and every query it runs is limited to that
 * source.
 */
class ItemFilterPresenter(private val mvpView: ItemListView, private val sourceId: Int) : FilterView {

    /**
     * Holds the text from the latest setFilterText call. Null or blank text adds no search clause.
     */
    var searchText: String? = null

    /**
     * Applies the source filter to the shared Where in place, then sorts by name ascending and
     * returns the results as a flow query list.
     */
    private fun <T : Pcm5eItem> queryItems(query: Where<T>): List<T> {
        BaseRulesElement.filterBySources(query, sourceId)
        return query.orderBy(Pcm5eMagicItemTable.nameProperty, true)
            .flowQueryList()
    }


    override fun setFilterText(text: String?) {
        this.searchText = text
    }

    /**
     * Runs a full query from the filter state currently in the view and pushes the results to the
     * view. Clauses are only ever ANDed, so each extra filter narrows the result.
     */
    override fun clearFilters() {
        val filter = mvpView.filterView //filter from the view
        // Magic items get the extra bonus clause and are shown with showMagicItems. Every other
        // item type goes to the normal-item table and showNormalItems.
        if (filter.itemType === ItemType.MAGIC) {
            val query = Select()
                    .from(Pcm5eMagicItem::class.java)
                    .where()
            addSearchFilter(query, filter)
            addTypeFilters(query, filter)
            addBonusFilter(filter, query)
            mvpView.showMagicItems(queryItems(query))
        } else {
            val query = Select()
                    .from(Pcm5eNormalItem::class.java)
                    .where()
            addSearchFilter(query, filter)
            addTypeFilters(query, filter)
            mvpView.showNormalItems(queryItems(query))
        }
    }

    /**
     * Adds the bonus clause only when the selected magic item type has showBonus set, so a bonus
     * chosen for another type is ignored.
     */
    private fun addBonusFilter(filter: ItemsFilter, query: Where<Pcm5eMagicItem>) {
        if ((filter.specificType as MagicItemType).showBonus) {
            addFilterClause(filter.bonus, query)
        }
    }

    /**
     * The specific-type clause always applies. The weapon and armor clauses are added only when
     * their helpers see a matching specific type.
     */
    private fun addTypeFilters(query: Where<out Pcm5eItem>, filter: ItemsFilter) {
        addFilterClause(filter.specificType, query)
        addWeaponFilters(query, filter)
        addArmorFilter(query, filter)
    }

    private fun addArmorFilter(query: Where<out Pcm5eItem>, filter: ItemsFilter) {
        // Either enum's ARMOR value counts, so magic and normal armor share the same category
        // filter.
        if (filter.specificType === MagicItemType.ARMOR || filter.specificType === NormalItemType.ARMOR) {
            addFilterClause(filter.armorCategory, query)
        }
    }

    private fun addWeaponFilters(query: Where<out Pcm5eItem>, filter: ItemsFilter) {
        // Range, category and properties are all skipped unless the specific type is a weapon,
        // even if they are set in the filter.
        if (filter.specificType === MagicItemType.WEAPON || filter.specificType === NormalItemType.WEAPON) {
            addFilterClause(filter.weaponRange, query)
            addFilterClause(filter.weaponCategory, query)
            val weaponProperties = filter.weaponProperties
            // The properties are ORed into one group, and that group is ANDed into the query. For
            // example, [Finesse, Light] matches stats like Finesse OR stats like Light.
            if (weaponProperties.isNotEmpty()) {
                val weaponPropertiesClause = OperatorGroup.clause()
                val weaponTypesNames = weaponProperties.map { weaponProperty ->
                    NormalItemAdapter.STATS.like(SqlOrders.toLikePattern(weaponProperty))
                }
                weaponPropertiesClause.orAll(weaponTypesNames)
                query.and(weaponPropertiesClause)
            }
        }
    }

    /**
     * Skips the clause when either the option or the clause it prepares is null, so unset options
     * never restrict the query.
     */
    private fun addFilterClause(filterOption: FilterOption?, query: Where<out Pcm5eItem>) {
        if (filterOption != null) {
            val clause = filterOption.prepareQueryClause()
            if (clause != null) {
                query.and(clause)
            }
        }
    }

    private fun addSearchFilter(query: Where<out Pcm5eItem>, filter: ItemsFilter) {
        var searchText = searchText
        if (searchText != null && !searchText.isBlank()) {
            // In name mode the whole text is used as a single LIKE pattern on the name.
            if (filter.searchByType == SearchByFilterType.NAME) {
                query.and(Pcm5eMagicItemTable.nameProperty.like(SqlOrders.toLikePattern(searchText)))
            } else {
                // In other modes the text is split on single spaces, and each term must match the
                // nodes column. For example, "fire sword" needs both "fire" and "sword" to match.
                val searchTextClause = OperatorGroup.clause()
                val searchTerms = searchText.split(" ")
                for (searchTerm in searchTerms) {
                    searchTextClause.and(Pcm5eMagicItemTable.nodesProperty.like(SqlOrders.toLikePattern(searchTerm)))
                }
                query.and(searchTextClause)
            }
        }
    }

}
