/*
 * Kotlin extensions that delegate text and visibility changes to ViewUtils, treating a null flag
 * as false.
 */
@file:JvmName("ViewUtilsKt")
package com.belverio.tabletopgmhelper.ui

import android.view.View
import android.widget.TextView
import com.belverio.tabletopgmhelper.utils.ViewUtils

fun TextView.setTextValue(s: String?) {
    ViewUtils.setTextOrHide(this, s)
}

fun View.setShownOrGone(b: Boolean?) {
    ViewUtils.setVisibleOrGone(this, b ?: false)
}

fun View.setShownOrInvisible(b: Boolean?) {
    ViewUtils.setVisibleOrInvisible(this, b ?: false)
}
