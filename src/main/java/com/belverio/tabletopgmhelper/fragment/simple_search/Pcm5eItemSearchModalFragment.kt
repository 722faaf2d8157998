/*
 * Searches player-character items stored in separate magic and normal tables and adds a chosen
 * result through an ItemTakingHandler. newInstance stores the encounter id in the arguments, and
 * setupViews reads it back to build the handler. searchItems queries both tables in parallel and
 * merges the results. Each result is wrapped so the base search fragment can show its title and
 * subtitle and call execute when it is chosen.
 */
package com.belverio.tabletopgmhelper.fragment.simple_search

import android.os.Bundle
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemTakingHandler
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils.getEncounterIdFromBundle
import app.ui.extensions.putEncounterId
import com.belverio.tabletopgmhelper.utils.toLikePattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

class Pcm5eItemSearchModalFragment :
    SimpleSearchModalFragment<Pcm5eItem, Pcm5eItemSearchModalFragment.Pcm5eItemSimpleWrapper>() {

    /**
     * This stays null until setupViews runs; before that, execute takes nothing because the safe
     * call yields null, not true.
     */
    private var itemTakingHandler: ItemTakingHandler? = null

    override fun setupViews() {
        super.setupViews()
        val encounterId = getEncounterIdFromBundle(arguments)
        itemTakingHandler = ItemTakingHandler(encounterId, requireContext())
    }

    /**
     * Both queries overlap the fixed 500 ms delay, so queries that take 200 ms still return after
     * about 500 ms. job must be non-null here or the !! throws.
     */
    override suspend fun searchItems(s: String): List<Pcm5eItem> {
        return withContext(Dispatchers.IO + job!!) {
            val magicItemsJob = async { queryItems(Pcm5eMagicItem::class.java, s) }
            val normalItemsJob = async { queryItems(Pcm5eNormalItem::class.java, s) }
            delay(500)
            val magicItems = magicItemsJob.await()
            val normalItems = normalItemsJob.await()
            (magicItems + normalItems).sortedBy { it.name }
        }
    }


    /**
     * The isNull branch is needed because NOT LIKE never matches a NULL type in SQL, so rows with
     * no type would otherwise be dropped.
     */
    private fun queryItems(table: Class<out Pcm5eItem>, s: String): List<Pcm5eItem> =
        Select()
            .from(table)
            .where(Pcm5eMagicItemTable.nameProperty.like(toLikePattern(s)))
            .and(
                OperatorGroup.clause(Pcm5eMagicItemTable.typeProperty.notLike(toLikePattern("generic variant"))).or(Pcm5eMagicItemTable.typeProperty.isNull())
            )
            .queryList()

    override fun wrapItem(item: Pcm5eItem): Pcm5eItemSimpleWrapper = Pcm5eItemSimpleWrapper(item)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {


        fun newInstance(encounterId: Int): Pcm5eItemSearchModalFragment {
            val fragment = Pcm5eItemSearchModalFragment()

            val bundle = Bundle()
            bundle.putEncounterId(encounterId)
            fragment.arguments = bundle
            return fragment
        }

    }

    inner class Pcm5eItemSimpleWrapper(private val obj: Pcm5eItem) : SimpleSearchAction<Pcm5eItem>(obj) {

        /**
         * For example, the type "Armor" yields "Armor | " followed by magicOrNormalText().
         */
        override fun getTitle(): String =
            if (obj.type == null) obj.magicOrNormalText() else "${obj.type} | ${obj.magicOrNormalText()}"

        override fun getSubtitle(): String =
            obj.name

        /**
         * The message is shown only when takeItem returns true.
         */
        override fun execute() {
            CoroutineScope(Dispatchers.Main).launch {
                if (itemTakingHandler?.takeItem(obj) == true) {
                    showMessage("inventory_modal")
                }
            }
        }

    }
}
