package app.ui.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import com.belverio.tabletopgmhelper.utils.ViewUtils

/**
 * Makes the view visible at its full content height.
 */
fun View.expandVertical() {
  layoutParams?.let { params ->
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = params
  }
  setVisible()
}

/**
 * One spinner entry per number of the range, in order; the selected item is an Int.
 */
fun Spinner.setSpinnerRange(range: IntRange) {
  setSpinnerItems(range.toList())
}

/**
 * Runs the action right away when the view is laid out, otherwise after its next layout.
 */
fun runOnLayout(view: View, action: () -> Unit) {
  view.doOnLayout { action() }
}

/**
 * Runs the action after the next layout of the view, even if it is laid out already.
 */
fun runOnNextLayout(view: View, action: () -> Unit) {
  view.doOnNextLayout { action() }
}

/**
 * Sets the same margin, in dp, on every side and the params on the view.
 */
fun View.setMarginsAll(params: ViewGroup.MarginLayoutParams, margin: Float) {
  ViewUtils.setMarginsSides(this, params, margin, margin, margin, margin)
}
