/*
 * Wraps a spinner from an inflated binding inside a FrameLayout and passes each selected item to
 * an optional ChangeListener.
 */
package com.belverio.tabletopgmhelper.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.annotation.IdRes
import app.binding.subclass.LabelSpinnerViewBinding

class LabelSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle), AdapterView.OnItemSelectedListener {

    var listener: ChangeListener? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Inflated and attached to this view when the property initializes, which comes before the
     * init block that wires the spinner's listener.
     */
    val binding: LabelSpinnerViewBinding = LabelSpinnerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.spinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Passes the item object at the selected position, not the position itself; with no
        // listener set, the selection is ignored.
        listener?.onChanged(binding.spinner.getItemAtPosition(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    /**
     * Views that are found are stored by id, and misses are looked up again on every call.
     */
    fun getCachedView(@IdRes resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

}
