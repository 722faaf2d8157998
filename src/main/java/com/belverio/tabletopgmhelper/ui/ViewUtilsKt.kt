package com.belverio.tabletopgmhelper.ui

import android.view.View
import android.widget.TextView
import extensions.ViewExtensions

fun TextView.setTextValue(s: String?) {
    ViewExtensions.setTextOrHide(this, s)
}

/**
 * A null flag counts as false and hides the view.
 */
fun View.setShownOrGone(b: Boolean?) {
    ViewExtensions.setVisibleOrGone(this, b ?: false)
}

/**
 * Same null handling, but invisible keeps layout space.
 */
fun View.setShownOrInvisible(b: Boolean?) {
    ViewExtensions.setVisibleOrInvisible(this, b ?: false)
}
