package com.belverio.tabletopgmhelper.ui

import com.belverio.tabletopgmhelper.utils.Labeled
import ib.Logger

fun LabelSpinnerView.setSpinnerLabelText(text: String?) {
    binding.label.text = text
}

fun LabelSpinnerView.setSpinnerItemLabels(list: List<Labeled>?) {
    // A null list leaves the spinner's current items as they are instead of clearing them.
    if (list != null) Logger.setItems(binding.spinner, list.map { it.label })
}

fun LabelSpinnerView.setSpinnerItems(list: List<String>?) {
    if (list != null) Logger.setItems(binding.spinner, list)
}

fun LabelSpinnerView.setSpinnerListener(listener: ChangeListener?) {
    this.listener = listener
}
