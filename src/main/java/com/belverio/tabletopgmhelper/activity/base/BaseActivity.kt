package com.belverio.tabletopgmhelper.activity.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.belverio.tabletopgmhelper.R

import ui.base.ViewContract

abstract class BaseActivity : AppCompatActivity(), ViewContract {

    open val savedState: Bundle?
        get() = null

    protected var actionMode: j.b_2? = null

    /**
     * Only drops the reference. The handle itself is not finished here.
     */
    override fun refreshView() {
        actionMode = null
    }

    /**
     * Stores the handle so clearView and onViewReady can reach it. The !! throws if super returns
     * null.
     */
    override fun createPresenter(actionModeCallback: j.b_2.a_2): j.b_2 {
        actionMode = super.h1(actionModeCallback)
        return actionMode!!
    }

    override fun clearView() {
        actionMode?.c()
    }

    override fun onViewReady() {
        actionMode?.k()
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Routes through createPresenter so the returned handle is always kept in actionMode.
     */
    override fun h1(callback: j.b_2.a_2): j.b_2? {
        return createPresenter(callback)
    }

    override fun e1(): Boolean {
        onBackPressed()
        return false
    }

    protected fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        g1(toolbar)
        val actionBar = Y0()
        if (actionBar != null) {
            actionBar.r(true)
            actionBar.s(true)
        }
    }
}
