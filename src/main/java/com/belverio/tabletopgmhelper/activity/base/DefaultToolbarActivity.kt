package com.belverio.tabletopgmhelper.activity.base

/**
 * Base for module screens with the default toolbar and the info menu of BaseActivity2.
 * Subclasses set their content view and call setupToolbar themselves.
 */
abstract class DefaultToolbarActivity : BaseActivity2(), ModuleActivity
