package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains owner identifier to later restore
 */
open class OwnerIdNote : Note() {
    var ownerId: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // fields are not parcelled, only a marker value
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OwnerIdNote> = OwnerIdNoteCreator()
    }

    class OwnerIdNoteCreator : Parcelable.Creator<OwnerIdNote> {


        /**
         * Consumes the marker int and returns a default instance, so ownerId comes back as 0 and
         * the Note fields as their defaults.
         */
        override fun createFromParcel(parcel: Parcel): OwnerIdNote {
            parcel.readInt()
            return OwnerIdNote()
        }

        override fun newArray(size: Int): Array<OwnerIdNote?> {
            return arrayOfNulls(size)
        }
    }
}
