/*
 * Shows a single effect in a modal dialog with buttons to add a turn, remove the effect or close.
 * newInstance stores the effect in the fragment arguments. onViewCreated reads it back, fills the
 * EffectView and adds the buttons to the ButtonsView; if no effect is found it dismisses instead.
 * Turn and remove clicks reach the hosting activity only when it implements EffectListener. Views
 * come through findChildView, whose cache is emptied in onDestroyView.
 */
package com.belverio.tabletopgmhelper.ui.effects

import android.os.Bundle
import android.view.View
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment
import com.belverio.tabletopgmhelper.ui.ButtonsView
import com.belverio.tabletopgmhelper.ui.effects.model.Effect

class EffectDetailDialog : ModalDialogFragment() {
    /**
     * Views keyed by resource id, filled lazily by findChildView and valid only for the current
     * fragment view hierarchy.
     */
    var viewCache = mutableMapOf<Int, View>()
    private fun createTurnListener(effect: Effect): View.OnClickListener {
        return View.OnClickListener { view -> handleTurnClick(effect, view) }
    }

    /**
     * Acts only when canDismiss() allows it. It notifies the listener first, then redraws the
     * background view with the same effect, and the dialog stays open.
     */
    private fun handleTurnClick(effect: Effect, view: View) {
        if (canDismiss()) {
            val callback = activity
            // The activity serves as the listener only if it implements EffectListener; otherwise
            // the click does nothing.
            val listener: EffectListener? = if (callback is EffectListener) {
                callback
            } else {
                null
            }
            listener?.let {
                it.onEffectAdded(effect)
                (findChildView(R.id.effect_background) as EffectView).setup(effect)
            }
        }
    }

    private fun createRemoveListener(effect: Effect): View.OnClickListener {
        return View.OnClickListener { view -> handleRemoveClick(effect, view) }
    }

    /**
     * The dialog closes only after the listener has been told; with no listener it stays open.
     */
    private fun handleRemoveClick(effect: Effect, view: View) {
        if (canDismiss()) {
            val callback = activity
            val listener: EffectListener? = if (callback is EffectListener) {
                callback
            } else {
                null
            }
            listener?.let {
                it.onEffectRemoved(effect)
                dismiss()
            }
        }
    }

    private fun handleCloseClick(view: View) {
        if (canDismiss()) {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside the dialog cancels it.
        dialog?.setCanceledOnTouchOutside(true)
        val effect = arguments?.getParcelable<Effect>("EFFECT_ID")
        (effect?.let {
            (findChildView(R.id.effect_background) as EffectView).setup(effect)
            // Buttons are added in order: "+1 turn" (only when combatTimeTurns is true), then
            // "Remove", then "Close". "Close" is added even when there was no effect and dismiss()
            // was called.
            if (effect.combatTimeTurns) {
                (findChildView(R.id.effect_delete_button_container) as ButtonsView).addButton("+1 turn", createTurnListener(effect))
            }
            (findChildView(R.id.effect_delete_button_container) as ButtonsView).addButton("Remove", createRemoveListener(effect))
            // Returning Unit keeps the let result non-null, so the elvis dismiss() runs only when
            // the effect is null.
            Unit
        }
                ?: dismiss())
        (findChildView(R.id.effect_delete_button_container) as ButtonsView).addButton("Close") { view -> handleCloseClick(view) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_effect
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view inside the fragment's root view, remembering it for later calls
    fun findChildView(resId: Int): View? {
        // Returns a cached view if present, otherwise searches the root view and caches a hit. If
        // the view is not created yet or the id is absent, it returns null and caches nothing.
        return viewCache[resId]
                ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache makes lookups after a recreated view search the new hierarchy instead
        // of returning destroyed views.
        clearViewCache()
    }

    companion object {
        /**
         * The "EFFECT_ID" key must match the one onViewCreated reads, or the dialog dismisses
         * itself on open.
         */
        fun newInstance(effect: Effect): EffectDetailDialog {
            val dialog = EffectDetailDialog()
            val args = Bundle()
            args.putParcelable("EFFECT_ID", effect)
            dialog.arguments = args
            return dialog
        }
    }
}
