/*
 * Row that shows a VariantItem's base item and its variant name as two label buttons. A click on
 * either button reports its value to a VariantItemCallback. bind must run before any click,
 * because it sets the lateinit callback that notifyCallback reads.
 */
package nodeview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.VariantItem
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton
import app.ui.extensions.inflate as layoutInflater
import app.ui.extensions.setTextOrHide as setOptionalText

class VariantItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private lateinit var callback: VariantItemCallback

    init {
        layoutInflater(R.layout.variant_item_view)
    }

    fun bind(variantItem: VariantItem, callback: VariantItemCallback) {
        this.callback = callback
        with(variantItem) {
            // The base item button shows baseItemLabel but reports baseItem, so its text and its
            // reported value can differ.
            setLabel(baseItem, baseItemLabel, findViewById<BorderlessLabelButton>(R.id.baseItemButton))
            setLabel(name, name, findViewById<BorderlessLabelButton>(R.id.variantItemButton))
        }
    }

    /**
     * A click listener is attached only when value is non-null. A null value leaves whatever
     * listener the button already had.
     */
    fun setLabel(value: String?, label: String?, button: TextView) {
        button.setOptionalText(label)
        value?.let {
            button.setOnClickListener {
                notifyCallback(value)
            }
        }
    }

    private fun notifyCallback(value: String) {
        callback.onItemNameSelected(value)
    }
}
