/*
 * Keeps an in-memory list of one encounter's active effects in step with the database and the
 * EffectActionsView. Each write, made through DBFlow updates or save, is followed by
 * setSaveEnabled. That method reloads the active rows on an IO coroutine and hands them to
 * setEffectsAndNotify on the main thread, which replaces the list. When asked, it also refreshes
 * the view's actions and reports effects that end this turn. showPage and resetForm share
 * pendingRemoval, so a removed effect can be put back at its old position.
 */
package com.belverio.tabletopgmhelper.ui.effects

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.EffectProperties
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.RemovedEffect
import com.raizlabs.android.dbflow.config.FlowManager
import app.migration2.DatabaseMigrations
import effect.sheet.EffectFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Update
import com.raizlabs.android.dbflow.sql.language.Where

internal class EffectsPresenter(private val view: EffectActionsView, private val effectProcessor: EffectFactory<*>, private val encounterId: Int) : EffectsScreen {
    /**
     * The last effect taken out by showPage, together with its index, which resetForm uses to
     * restore it.
     */
    private var pendingRemoval: RemovedEffect? = null

    private var effects: MutableList<Effect> = ArrayList()

    override fun getPresenter(): EffectFactory<*> = effectProcessor

    override fun showEffect(effect: Effect) {
        // Adds a turn and saves the row, then reloads without notifying, so no ending check runs.
        effect.turnsLeft++
        effect.save()
        setSaveEnabled(false)
    }

    override fun clearInput() {
        createEffectUpdate()
                .and(EffectProperties.clearInputFlag.eq(true))
                .execute()
        setSaveEnabled(true)
    }

    /**
     * Rows are sorted by turnsLeft ascending, then by sortColumn descending, so the effects
     * closest to running out come first.
     */
    override fun setSaveEnabled(notifyOfEvents: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            val query = presenter.table
            Select().from(query)
                    .where(EffectProperties.encounterId.eq(encounterId))
                    .and(EffectProperties.active.eq(true))
                    .orderBy(EffectProperties.turnsLeft, true)
                    .orderBy(EffectProperties.sortColumn, false)
                    .queryList().toMutableList().let {
                        launch(Dispatchers.Main) {
                            setEffectsAndNotify(it, notifyOfEvents)
                        }
                    }
        }
    }

    override fun dismissScreen() {
        createEffectUpdate()
                .and(EffectProperties.dismissScreenFlag.eq(true))
                .execute()
        setSaveEnabled(true)
    }

    override fun showError() {
        FlowManager.getDatabase(DatabaseMigrations::class.java)
                .beginTransactionAsync {
                    // Runs in one async transaction in which only turn-counted effects lose a
                    // turn; the list reloads with notifications once the transaction succeeds.
                    effects.filter({ it.combatTimeTurns }).forEach({
                        updateTurnsLeft(it, it.turnsLeft - 1)
                    })
                }
                .success { setSaveEnabled(true) }
                .execute()
    }

    /**
     * True when no loaded effect has combat duration, which includes an empty list.
     */
    override fun isValid(): Boolean {
        return effects.none { it.combatDuration }
    }

    override fun showPage(position: Int) {
        // A position outside the list throws before any row is changed.
        val removed = effects[position]
        removed.let {
            updateCombatFlag(it, false)
            // The index is kept so that resetForm can reinsert the effect at the same place.
            pendingRemoval = RemovedEffect(it, position)
            effects.removeAt(position)
        }
        removed.actions.let {
            if (it.isNotEmpty()) view.removeActions(it)
        }
        view.showEffectDeleted(removed)
    }

    override fun resetForm() {
        // Does nothing when no effect has been removed; otherwise it reactivates the row and puts
        // the effect back at its old index.
        pendingRemoval?.let { removed ->
            updateCombatFlag(removed.effect, true)
            effects.add(removed.effectPos, removed.effect)

            view.removeActionAt(removed.effectPos)

            removed.effect.actions.run {
                if (isNotEmpty()) view.addActions(this)
            }
        }
    }

    /**
     * Sets active to false for every row of this encounter; callers add one more condition before
     * executing.
     */
    private fun createEffectUpdate(): Where<out Effect> =
            Update(presenter.table)
                    .set(EffectProperties.active.eq(false))
                    .where(EffectProperties.encounterId.eq(encounterId))

    private fun setEffectsAndNotify(e: MutableList<Effect>, notify: Boolean) {
        effects = e
        view.setEffects(e)
        if (notify) {
            notifyActionsChanged()
            checkEndingEffects(e)
        }
    }

    /**
     * Writes the given value to the active column of the single row that matches the effect's
     * primary key.
     */
    private fun updateCombatFlag(effect: Effect, combatDuration: Boolean) {
        Update(presenter.table)
                .set(EffectProperties.active.eq(combatDuration))
                .where(EffectProperties.pk.eq(effect.pk))
                .execute()
    }


    private fun updateTurnsLeft(effect: Effect, turnsLeft: Int) {
        // A count that would go negative deactivates the effect instead: 1 becomes 0 and the
        // effect stays active, while 0 would become -1 and is switched off.
        if (turnsLeft >= 0) {
            Update(presenter.table)
                    .set(EffectProperties.turnsLeft.eq(turnsLeft))
                    .where(EffectProperties.pk.eq(effect.pk))
                    .execute()
        } else {
            updateCombatFlag(effect, false)
        }
    }

    private fun notifyActionsChanged() {
        view.setActions(effects.map { it.actions }.flatten().toMutableList())
    }

    /**
     * Effects at 0 turns are the ones ending this turn; the view is called on the main thread only
     * if there are any.
     */
    private fun checkEndingEffects(effects: List<Effect>) {
        GlobalScope.launch(Dispatchers.Default) {
            effects
                    .filter { it.combatTimeTurns && it.turnsLeft == 0 }
                    .run {
                        if (isNotEmpty()) launch(Dispatchers.Main) { view.showEffectsEnding(this@run) }
                    }
        }
    }

    /** The effect table of this game's effects. */
    private val EffectFactory<*>.table
        get() = effectClass
}
