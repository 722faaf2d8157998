/*
 * View visibility and fade helpers. Fades animate alpha over AnimationDefaults.fadeDuration();
 * fadeIn makes the view visible before animating, and fadeOut sets it GONE when its animation
 * ends, before any follow-up action. crossFade and crossFadeReverse rely on that order to start
 * the incoming fade only after the outgoing view has gone.
 */
package app.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.utils.TextFormatUtils

fun View.fadeIn() {
  fadeInWithAction(null)
}
fun View.crossFade(fadeOutView: View) {
  fadeOutView.fadeOut(Runnable {
    this.fadeIn()
  })
}

fun View.fadeInWithAction(action: Runnable?) {
  // The fade starts from the view's current alpha, so a view already at 1 shows no visible fade.
  clearAnimation()
  setVisible()
  with(animate()) {
    alpha(1F)
    setDuration(AnimationDefaults.fadeDuration())
    action?.let {withEndAction(it)}
    start()
  }
}

fun View.crossFadeReverse(fadeInView: View) {
  this.fadeOut(Runnable { fadeInView.fadeIn() })
}

fun View.fadeOut(action: Runnable?) {
  clearAnimation()
  with(animate()) {
    alpha(0F)
    setDuration(AnimationDefaults.fadeDuration())
    // With an action, setGone runs before it, so a chained fadeIn starts after this view is
    // already gone.
    action?.let {withEndAction {
      setGone()
      action.run()
    } } ?: withEndAction { setGone() }
    start()
  }
}

fun View.setGone() {
  visibility = View.GONE
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = true): View {
  return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.setInvisible() {
  visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
  return visibility == View.VISIBLE
}

fun TextView.setTextOrHide(text: String?) {
  // Blank text, as TextFormatUtils.isBlank judges it, hides the view with GONE rather than leaving
  // empty space.
  if (TextFormatUtils.isBlank(text)) {
    this.setGone()
  } else {
    this.setVisible()
    this.text = text
  }
}

fun Snackbar.showSnackbar() {
  this.setActionTextColor(context.getColor(R.color.white))
  this.show()
}

fun View.setVisible() {
  visibility = View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
  if (visible) {
    setVisible()
  } else {
    setGone()
  }
}

fun View.setVisibleOrInvisible(visible: Boolean) {
  if (visible) {
    setVisible()
  } else {
    setInvisible()
  }
}
