/*
 * Parcelable note subtype with no extra fields: it writes only the base Note fields, and its
 * creator reads them as a Note and then copies them onto a fresh ItNote to keep the type.
 */
package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for it note
 */
class ItNote : Note() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItNote> = ItNoteCreator()
    }

    class ItNoteCreator : Parcelable.Creator<ItNote> {
        override fun createFromParcel(parcel: Parcel): ItNote {
            return Note.fillData(ItNote(), Note.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ItNote?> {
            return arrayOfNulls(size)
        }
    }
}
