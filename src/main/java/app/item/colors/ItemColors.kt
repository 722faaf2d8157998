/*
 * Resolves six participant background, text and edit colours, normal and highlighted, from
 * resources once when the object is created, so readers get ready colour ints.
 */
package app.item.colors

import android.content.Context
import androidx.core.content.ContextCompat
import com.belverio.tabletopgmhelper.R

class ItemColors(context: Context) {
    val backgroundNormal = ContextCompat.getColor(context, R.color.it_participant_bg_normal)
    val backgroundHighlight = ContextCompat.getColor(context, R.color.it_participant_bg_highlight)
    val textNormal = ContextCompat.getColor(context, R.color.it_participant_text_normal)
    val textHighlight = ContextCompat.getColor(context, R.color.it_participant_text_highlight)
    val editNormal = ContextCompat.getColor(context, R.color.it_participant_edit_normal)
    val editHighlight = ContextCompat.getColor(context, R.color.it_participant_edit_highlight)
}
