/*
 * Backs the effect-creation screen for one encounter: it supplies duration labels from the
 * EffectFactory, suggests up to four effect types, and saves new effects or reuses existing ones.
 * Suggestions come from this encounter's stored effects, queried on an IO coroutine. They are
 * padded with the factory's default types and then passed to mvpView on the main thread.
 * setListener stores the type that fillFields later passes to createEffect.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffectAdapter
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Update
import effect.sheet.EffectFactory
import app.ui.extensions.likeContains
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateEffectPresenter<E : Effect>(
        private val mvpView: CreateEffectPresenter2<E>,
        private val encounterId: Int,
        private val effectProcessor: EffectFactory<E>) : CreateEffectView {

    /**
     * Null both before any type is chosen and when the chosen type is custom; createEffect then
     * receives null.
     */
    private var selectedEffectType: EffectType? = null

    override fun getTags(): List<String> = effectProcessor.endDescriptions

    override fun getNames(): List<String> = effectProcessor.durationLabels

    override fun clearFields() {
        // A null name removes the name filter, so the suggestions go back to this encounter's
        // latest effects plus defaults.
        findEffectsByName(null)
    }

    override fun fillFields(name: String, description: String, effectDuration: EffectDuration, moreInfo: String, iconId: String, allowUpdate: Boolean) {
        // A blank or whitespace-only name saves nothing; only the progress indicator is hidden.
        if (name.trim().isEmpty()) {
            mvpView.hideProgress()
            return
        }
        // With allowUpdate, an active single-only effect of the same name is shown instead of a
        // second one being created.
        if (updateExistingEffect(name, allowUpdate)) return

        effectProcessor
                .createEffect(selectedEffectType, name, description, effectDuration, moreInfo, iconId, allowUpdate, encounterId)
                .save()
        mvpView.showEmptyState()
    }

    override fun setListener(effectType: EffectType) {
        mvpView.setListener(effectType)
        selectedEffectType = if (effectType.custom) null else effectType
        // Only a non-custom type that has a suggested duration changes the kind shown.
        selectedEffectType?.suggestedDuration?.let { mvpView.setKind(it) }
    }

    /**
     * The name typed so far narrows the suggestions; null shows the default ones.
     */
    override fun setTitle(name: String?) {
        findEffectsByName(name)
    }

    fun findEffectsByName(name: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            val query = Select()
                    .from(effectProcessor.effectClass)
                    .where(Pcm5eEffectAdapter.ENCOUNTER_ID.eq(encounterId))
            // The return value is dropped, which relies on DBFlow's and adding the name condition
            // to the same query.
            name?.let { query.and(Pcm5eEffectAdapter.NAME.likeContains(it)) }
            // Rows come newest first, then by name descending. distinctBy runs after the limit, so
            // repeated names can leave fewer than four rows, and pickEffectTypes fills the gap.
            val data = query.orderBy(Pcm5eEffectAdapter.TIMESTAMP, false)
                    .orderBy(Pcm5eEffectAdapter.NAME, false)
                    .limit(4)
                    .queryList().distinctBy { it.name }
            val effectTypes = data.mapTo(arrayListOf()) { it.type }
            val effectsToDisplay = effectTypes.pickEffectTypes(name)
            launch(Dispatchers.Main) {
                mvpView.showItems(effectsToDisplay)
            }
        }
    }

    override fun showCreatedEffect(effect: Effect) {
        // Marks the row with this effect's pk inactive, so updateExistingEffect no longer matches
        // it.
        Update(effectProcessor.effectClass)
                .set(Pcm5eEffectAdapter.ACTIVE.eq(false))
                .where(Pcm5eEffectAdapter.PK.eq(effect.pk))
                .execute()
    }

    private fun MutableList<EffectType>.pickEffectTypes(name: String?): List<EffectType> {
        val iterator = effectProcessor.effectTypes.iterator()
        // Example: with two recent types and name "fi", unlisted types whose effectName contains
        // "fi" (ignoring case) are added in the factory's order, until four are held or the list
        // runs out.
        while (size < 4 && iterator.hasNext()) {
            val nextEffect = iterator.next()
            if (contains(nextEffect)) continue
            if (name != null) {
                if (nextEffect.effectName.contains(name, ignoreCase = true)) {
                    add(nextEffect)
                }
            } else {
                add(nextEffect)
            }
        }
        return this
    }

    private fun updateExistingEffect(name: String, allowUpdate: Boolean): Boolean {
        if (!allowUpdate) return false
        // querySingle yields null when no row matches, and fillFields then creates a new effect.
        val effect = Select()
                .from(effectProcessor.effectClass)
                .where(Pcm5eEffectAdapter.ENCOUNTER_ID.eq(encounterId))
                .and(Pcm5eEffectAdapter.NAME.eq(name))
                .and(Pcm5eEffectAdapter.SINGLE_ONLY.eq(true))
                .and(Pcm5eEffectAdapter.ACTIVE.eq(true))
                .querySingle()

        return if (effect != null) {
            mvpView.showEffect(effect)
            true
        } else false
    }
}
