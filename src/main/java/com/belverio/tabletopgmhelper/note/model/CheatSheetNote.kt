/*
 * Parcelable note that adds no fields of its own: it writes exactly the base Note fields, and its
 * creator reads them into a plain Note and copies them onto a new CheatSheetNote, so the subtype
 * survives unparcelling.
 */
package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for cheat sheet note
 */
class CheatSheetNote : Note() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheatSheetNote> = CheatSheetNoteCreator()
    }

    class CheatSheetNoteCreator : Parcelable.Creator<CheatSheetNote> {
        override fun createFromParcel(parcel: Parcel): CheatSheetNote {
            return Note.fillData(CheatSheetNote(), Note.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CheatSheetNote?> {
            return arrayOfNulls(size)
        }
    }
}
