/*
 * Vertical layout that adds one VariantItemView per VariantItem to its variants container, and
 * every row shares the same callback. bind only appends rows and never removes them, so a second
 * call adds rows after those from the first.
 */
package nodeview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.VariantItem
import app.ui.extensions.inflate as layoutInflater

class VariantItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    init {
        layoutInflater(R.layout.variant_items_view)
    }

    fun bind(variantItems: List<VariantItem>, callback: VariantItemCallback) {
        variantItems.map {
            VariantItemView(context).apply {
                bind(it, callback)
            }
        }.forEach { findViewById<LinearLayout>(R.id.variants).addView(it) }
    }
}
