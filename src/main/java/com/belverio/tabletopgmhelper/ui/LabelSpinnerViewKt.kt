/*
 * Extension setters on LabelSpinnerView that pass a label text, spinner items and a change
 * listener to its binding views and listener field; a null list leaves the spinner's items as they
 * were.
 */
@file:JvmName("LabelSpinnerViewKt")
package com.belverio.tabletopgmhelper.ui

import com.belverio.tabletopgmhelper.utils.Labeled
import app.ui.extensions.setSpinnerItems

fun LabelSpinnerView.setSpinnerLabelText(text: String?) {
    binding.labelTextView.text = text
}

fun LabelSpinnerView.setSpinnerItemLabels(list: List<Labeled>?) {
    if (list != null) binding.spinner.setSpinnerItems(list.map { it.label })
}

fun LabelSpinnerView.setSpinnerItems(list: List<String>?) {
    if (list != null) binding.spinner.setSpinnerItems(list)
}

fun LabelSpinnerView.setSpinnerListener(listener: ChangeListener?) {
    this.listener = listener
}
