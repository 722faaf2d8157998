/*
 * A compound view that lists an encounter's effects twice, as a vertical swipeable list and a
 * compact horizontal strip, beside a horizontal list of actions. User input is forwarded to an
 * EffectsScreen presenter. The constructor inflates the layout and wires adapters and listeners.
 * The presenter is lateinit and must be set through setup, setupPresenter or setPresenter before
 * any click or callback reaches it. The presenter then drives the view back through the
 * EffectActionsView overrides, which push data into the adapters and refresh the next-turn
 * button's visibility.
 */
package com.belverio.tabletopgmhelper.ui.effects

import ui.effects.adapter.ActionListAdapter
import ui.effects.adapter.CompactEffectAdapter
import ui.effects.adapter.EffectListAdapter
import ui.effects.adapter.EffectSwipeCallback
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.EncounterHolder
import com.belverio.tabletopgmhelper.ui.ExpandController
import com.belverio.tabletopgmhelper.ui.DefaultExpandingLabelView
import com.belverio.tabletopgmhelper.ui.LabelIconButton
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectAction
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils.putEncounterIdInBundle
import effect.sheet.EffectFactory
import app.ui.extensions.expandVertical
import app.ui.extensions.setGone as hide
import app.ui.extensions.inflate as inflateLayout
import app.ui.extensions.setVisible as show
import app.ui.extensions.showSnackbar as showStyled

class EffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), EffectActionsView, ExpandController.ExpandListener {
    fun onEffectSelected(effect: Effect) {
        presenter.showEffect(effect)
    }

    private val effectsAdapter: EffectListAdapter
    private val compactAdapter: CompactEffectAdapter
    private val actionsAdapter: ActionListAdapter
    private val activity: AppCompatActivity
    /**
     * Lateinit: any use before setPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: EffectsScreen
    /**
     * Filled lazily by findCachedView, keyed by view id.
     */
    var viewCache = mutableMapOf<Int, View>()

    init {
        // Throws ClassCastException if this view is built with a context that is not an
        // AppCompatActivity.
        activity = context as AppCompatActivity
        // Must run before the findCachedView calls below, which look up views in this inflated
        // layout.
        inflateLayout(R.layout.effects_view, true)
        effectsAdapter = EffectListAdapter(this)
        setupRecycler(findCachedView(R.id.effectsRecyclerView) as RecyclerView, effectsAdapter)
        compactAdapter = CompactEffectAdapter(this)
        (findCachedView(R.id.compactEffectsRecyclerView) as RecyclerView).setAdapter(compactAdapter)
        (findCachedView(R.id.compactEffectsRecyclerView) as RecyclerView).setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        actionsAdapter = ActionListAdapter(this)
        (findCachedView(R.id.actions_list_compact) as RecyclerView).setAdapter(actionsAdapter)
        (findCachedView(R.id.actions_list_compact) as RecyclerView).setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        (findCachedView(R.id.create_effect_new) as LabelIconButton).setOnClickListener { view -> handleCreateClick(view) }
        (findCachedView(R.id.nextTurnButton) as LabelIconButton).setOnClickListener { view -> handleNextTurnClick(view) }
        (findCachedView(R.id.effects_frame) as DefaultExpandingLabelView?)!!.setStateChangeListener(this)
    }

    private fun undoEffectDelete(view: View) {
        presenter.resetForm()
    }

    /**
     * Attaches the current encounter's pk to the presenter-built fragment. The activity must be an
     * EncounterHolder with a non-null encounter, or the cast or !! throws.
     */
    private fun getCreateEffectFragment(): Fragment {
        val fragment = presenter.getPresenter()
            .createDialogFragment()
        val args = Bundle()
        val encounterId = (activity as EncounterHolder<*>).getEncounter2()!!
            .pk
        putEncounterIdInBundle(args, encounterId)
        fragment.arguments = args
        return fragment
    }

    private fun handleCreateClick(view: View) {
        showCreateEffectDialog()
    }

    private fun handleNextTurnClick(view: View) {
        presenter.showError()
    }

    private fun showCreateEffectDialog() {
        // Skips adding when a fragment with this tag is already in the fragment manager.
        if (activity.supportFragmentManager
                .findFragmentByTag(CREATE_EFFECT_TAG) == null) {
            val ft = activity.supportFragmentManager
                .beginTransaction()
            ft.add(getCreateEffectFragment(), CREATE_EFFECT_TAG)
            ft.commit()
        }
    }


    /**
     * Hidden while presenter.isValid is true, shown otherwise. It runs after each list update so
     * visibility follows the presenter state.
     */
    private fun updateNextTurnButton() {
        if (presenter.isValid) {
            (findCachedView(R.id.nextTurnButton) as LabelIconButton)
                .hide()
        } else {
            (findCachedView(R.id.nextTurnButton) as LabelIconButton)
                .show()
        }
    }

    /**
     * Vertical list with nested scrolling off. The EffectSwipeCallback attached through
     * ItemTouchHelper decides what swipe gestures do to the adapter.
     */
    private fun setupRecycler(recyclerView: RecyclerView, adapter: EffectListAdapter) {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        recyclerView.setNestedScrollingEnabled(false)
        val callback = EffectSwipeCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(recyclerView)
    }

    /**
     * The same hash goes to both adapters so the full and compact lists stay in step.
     */
    override fun removeActionAt(effectHash: Int) {
        effectsAdapter.onTurnTick(effectHash)
        compactAdapter.onTurnTick(effectHash)
        updateNextTurnButton()
    }

    /**
     * The snackbar anchors to mainScreenLayout in the activity. For an effect type named Bless the
     * text reads "Bless" effect deleted, with the quotes.
     */
    override fun showEffectDeleted(effect: Effect) {
        val snackbar = (context as AppCompatActivity)
            .findViewById<View>(R.id.mainScreenLayout)
            .let {
                Snackbar
                    .make(it, String.format("\"%s\" effect deleted", effect.type.effectName), Snackbar.LENGTH_LONG)
                    .setAction("Undo") { view -> undoEffectDelete(view) }
            }
        snackbar.showStyled()
    }

    /**
     * Saving is disabled after every executed action.
     */
    override fun executeAction(effectAction: EffectAction) {
        effectAction.execute()
        presenter.setSaveEnabled(false)
    }

    override fun removeActions(actions: MutableList<EffectAction>) {
        actionsAdapter.removeActions(actions)
    }

    override fun addActions(actions: MutableList<EffectAction>) {
        actionsAdapter.addActions(actions)
    }

    /**
     * Restores full opacity along with expanding the compact strip.
     */
    override fun onExpanded() {
        (findCachedView(R.id.compactEffectsRecyclerView) as RecyclerView).expandVertical()
        (findCachedView(R.id.compactEffectsRecyclerView) as RecyclerView).setAlpha(1f)
    }

    /**
     * One position both selects the presenter page and refreshes that item in the compact strip.
     */
    override fun removeAction(position: Int) {
        presenter.showPage(position)
        compactAdapter.refreshItem(position)
        updateNextTurnButton()
    }

    override fun setActions(actions: MutableList<EffectAction>) {
        actionsAdapter.setActions(actions)
    }

    override fun onCollapsed() {
        (findCachedView(R.id.compactEffectsRecyclerView) as RecyclerView).hide()
    }

    /**
     * The resource text is followed by the effect names joined with ", ". For Bless and Haste it
     * ends "Bless, Haste"; an empty list leaves only the resource text.
     */
    override fun showEffectsEnding(effects: List<Effect>) {
        UiUtils.showToast(context, resources.getString(R.string.effects_ending_toast) + effects.joinToString(separator = ", ") { it.name })
    }

    override fun showEffectDetail(effect: Effect) {
        // No existing-tag check here, so each call shows another dialog.
        EffectDetailDialog.newInstance(effect)
            .show(activity.supportFragmentManager, "EFFECT_TAG")
    }

    /**
     * Both adapters receive the same list, then the next-turn button is re-evaluated.
     */
    override fun setEffects(effects: List<Effect>) {
        effectsAdapter.setEffects(effects)
        compactAdapter.setEffects(effects)
        updateNextTurnButton()
    }

    fun refreshEffects() {
        presenter.setSaveEnabled(false)
    }

    fun startEncounter() {
        presenter.clearInput()
    }

    fun endEncounter() {
        presenter.dismissScreen()
    }

    /** A long rest ends the effects marked to end on it. */
    fun onLongRest() {
        startEncounter()
    }

    /** A short rest ends the effects marked to end on it. */
    fun onShortRest() {
        endEncounter()
    }

    fun updateEffect(effect: Effect) {
        effectsAdapter.updateEffect(effect)
    }

    /**
     * Builds an EffectsPresenter bound to this view, then disables saving; the lateinit presenter
     * must be set before clicks or callbacks arrive.
     */
    fun setupPresenter(effectProcessor: EffectFactory<*>, encounterId: Int) {
        this.setPresenter(EffectsPresenter(this, effectProcessor, encounterId))
        presenter.setSaveEnabled(false)
    }

    fun setup(effectProcessor: EffectFactory<*>, encounterId: Int) {
        setupPresenter(effectProcessor, encounterId)
    }

    fun setPresenter(presenter: EffectsScreen) {
        this.presenter = presenter
    }

    // Looks up a child view by id, remembering it for later calls
    fun findCachedView(resId: Int): View? {
        // Only non-null results are cached, so an id that is not found is searched again on the
        // next call.
        return viewCache[resId] ?: findViewById<View?>(resId)?.also { viewCache[resId] = it }
    }

    companion object {
        /**
         * Used both to look up and to add the create-effect fragment, so these must stay equal.
         */
        private const val CREATE_EFFECT_TAG = "create_effect_tag"
    }
}
