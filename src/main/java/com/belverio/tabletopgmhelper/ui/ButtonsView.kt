/*
 * Holds a padded row of borderless buttons in the accent colour, each with its own label and click
 * handler; each addButton call appends one button after those already added.
 */
package com.belverio.tabletopgmhelper.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.utils.ViewUtils

class ButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        ViewUtils.setPaddingAll(this, 8f)
    }
    
    /**
     * Buttons are never removed or deduplicated, so two calls with the same text add two buttons.
     */
    fun addButton(text: String, onClickListener: OnClickListener) {
        val button = BorderlessLabelButton(context).apply {
            setText(text)
            setOnClickListener(onClickListener)
            setColor(R.color.accent)
            ViewUtils.setPaddingSymmetric(this, 8f, 16f)
        }
        
        addView(button)
    }
    
}
