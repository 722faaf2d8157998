/*
 * Base activity that implements ViewContract and keeps the current support action mode in one
 * field. Every startSupportActionMode call goes through createPresenter, which stores the mode.
 * clearView then finishes it, onViewReady invalidates it and refreshView forgets it.
 */
package com.belverio.tabletopgmhelper.activity.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

import com.belverio.tabletopgmhelper.R

import ui.base.ViewContract

abstract class BaseActivity : AppCompatActivity(), ViewContract {

    /**
     * Null by default; subclasses may override it to expose saved state.
     */
    open val savedState: Bundle?
        get() = null

    protected var actionMode: ActionMode? = null

    override fun refreshView() {
        actionMode = null
    }

    override fun createPresenter(actionModeCallback: ActionMode.Callback): ActionMode {
        // Calls super because this class routes its own startSupportActionMode into this method,
        // so calling it here would recurse.
        actionMode = super.startSupportActionMode(actionModeCallback)
        // Throws if AppCompat returned no mode, for example when the callback refuses creation.
        return actionMode!!
    }

    override fun clearView() {
        actionMode?.finish()
    }

    override fun onViewReady() {
        actionMode?.invalidate()
    }

    override fun getContext(): Context {
        return this
    }

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return createPresenter(callback)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Up navigation is handled as a back press, and false is returned.
        return false
    }

    /**
     * Needs a layout with R.id.toolbar already set as the content view.
     */
    protected fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }
}
