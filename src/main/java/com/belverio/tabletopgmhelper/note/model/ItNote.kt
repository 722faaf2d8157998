package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for it note
 */
class ItNote : Note() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written; createFromParcel reads it back and builds a default
        // ItNote.
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItNote> = ItNoteCreator()
    }

    class ItNoteCreator : Parcelable.Creator<ItNote> {
        override fun createFromParcel(parcel: Parcel): ItNote {
            parcel.readInt()
            return ItNote()
        }

        override fun newArray(size: Int): Array<ItNote?> {
            return arrayOfNulls(size)
        }
    }
}
