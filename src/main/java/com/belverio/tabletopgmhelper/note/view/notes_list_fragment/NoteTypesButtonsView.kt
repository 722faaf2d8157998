/*
 * A single-select row of four note-type filter buttons, each mapped back to a NoteButtonType by
 * its button text.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView

class NoteTypesButtonsView(context: Context, attributeSet: AttributeSet): SingleSelectButtonsView<NoteButtonType>(context, attributeSet) {
    override fun getButtonIds(): IntArray =
        intArrayOf(R.id.allButton, R.id.textButton, R.id.imageButton, R.id.pdfButton)

    override fun parseType(name: String): NoteButtonType {
        // single throws unless exactly one NoteButtonType has this buttonText, so labels and enum
        // texts must match one to one.
        return NoteButtonType.values().single { it.buttonText == name }
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.note_types_buttons_view
}
