package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for cheat sheet note
 */
class CheatSheetNote : Note() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // fields are not parcelled, only a marker value
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheatSheetNote> = CheatSheetNoteCreator()
    }

    class CheatSheetNoteCreator : Parcelable.Creator<CheatSheetNote> {
        override fun createFromParcel(parcel: Parcel): CheatSheetNote {
            // Consumes the single marker int; nothing else was written, so the returned note has
            // default Note fields.
            parcel.readInt()
            return CheatSheetNote()
        }

        override fun newArray(size: Int): Array<CheatSheetNote?> {
            return arrayOfNulls(size)
        }
    }
}
