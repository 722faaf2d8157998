/*
 * Kotlin extension helpers for Android UI code: building spinner adapters and swapping their
 * items, reading fragment arguments and the encounter id, walking a context chain to its
 * FragmentManager, and reporting errors to Crashlytics with an optional blocking dialog. The
 * spinner helpers share createArrayAdapter, and replaceItems falls back to setSpinnerItems when
 * the spinner has no adapter yet.
 */
package app.ui.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Locale

fun <T> createArrayAdapter(context: Context, list: List<T>): ArrayAdapter<T> {
  // Copying into a mutable list means a later clear or addAll in replaceItems does not alter the
  // caller's list or fail on a read-only one.
  val items: MutableList<T> = list.toMutableList()
  return ArrayAdapter(context, R.layout.support_default_spinner_dropdown_item, items)
}

fun Fragment.getEncounterId(): Int {
  return EncounterIdUtils.getEncounterIdFromBundle(this.arguments)
}

fun View.findSupportFragmentManager(context: Context): FragmentManager? {
  // Unwraps theme and Hilt fragment wrappers through baseContext until an AppCompatActivity is
  // reached; any other context, such as an application context, yields null.
  return when(context) {
    is AppCompatActivity -> context.supportFragmentManager
    is ContextThemeWrapper -> findSupportFragmentManager(context.baseContext)
    is ViewComponentManager.FragmentContextWrapper -> findSupportFragmentManager(context.baseContext)
    else -> null
  }
}

fun Fragment.getIntArg(arg: String): Int {
  // Throws NullPointerException when the fragment has no arguments; a missing key gives 0.
  return this.arguments!!.getInt(arg)
}

fun Fragment.getStringArg(arg: String): String {
  // A missing key gives an empty string; no arguments throws NullPointerException.
  return this.arguments!!.getString(arg, "")
}

fun Throwable.logException() {
  // With a null context this only records to Crashlytics and shows no dialog.
  return showErrorDialog(null)
}

fun Throwable.showErrorDialog(context: Context?) {
  FirebaseCrashlytics.getInstance().recordException(this)
  // The dialog cannot be cancelled by back or an outside tap; pressing Ok finishes the context
  // when it is an Activity.
  context?.let {ctx ->
    val dialog: Dialog = AlertDialog.Builder(ctx)
        .setMessage(R.string.error_occurred_try_again)
        .setPositiveButton("Ok") { _, _ ->
          (ctx as? Activity)?.finish()
        }
        .setCancelable(false)
        .create()

    dialog.show()
  }
}

fun String.decapitalize(): String {
  if (isNotEmpty()) {
    // Lowercases only the first character with Locale.ROOT, so "Fighter" becomes "fighter"; an
    // empty string is returned as is.
    return this[0].toString().lowercase(Locale.ROOT) + substring(1)
  }
  return this
}

fun Bundle.putEncounterId(encounterId: Int) {
  EncounterIdUtils.putEncounterIdInBundle(this, encounterId)
}

fun <T> Spinner.replaceItems(items: List<T>) {
  if(adapter == null) this.setSpinnerItems(items)
  else {
    // An existing adapter must be an ArrayAdapter, otherwise this cast throws ClassCastException.
    val adapter = adapter as ArrayAdapter<T>
    // Turning off auto-notify makes clear and addAll raise one change notification after the whole
    // swap instead of one per step.
    adapter.setNotifyOnChange(false)
    adapter.clear()
    adapter.addAll(items)
    adapter.notifyDataSetChanged()
  }
}

fun Spinner.setSpinnerItemsFrom(items: Iterable<*>) {
  val context = this.context
  this.adapter = createArrayAdapter(context, items.toList())
}
fun Spinner.setSpinnerItems(items: List<*>) {
  val context = this.context
  this.adapter = createArrayAdapter(context, items)
}

/**
 * The callback gets no position or view, so it should read the spinner's selectedItem itself;
 * onNothingSelected does nothing.
 */
fun Spinner.setOnItemSelectedCallback(callback: () -> Unit) {
  onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
      callback()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
  }
}
