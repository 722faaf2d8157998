/*
 * OwnerIdNote subtype whose parcel layout is the base Note fields followed by the owner id. Its
 * creator builds a new PcmDtNote and lets OwnerIdNote.readFromParcel fill it, so the type survives
 * the round trip.
 */
package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains character owner to later restoring
 */
class PcmDtNote() : OwnerIdNote() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PcmDtNote> = PcmDtNoteCreator()
    }

    class PcmDtNoteCreator : Parcelable.Creator<PcmDtNote> {
        override fun createFromParcel(parcel: Parcel): PcmDtNote {
            return OwnerIdNote.readFromParcel(PcmDtNote(), parcel)
        }

        override fun newArray(size: Int): Array<PcmDtNote?> {
            return arrayOfNulls(size)
        }
    }


}
