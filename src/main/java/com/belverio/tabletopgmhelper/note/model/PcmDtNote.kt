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
        out.writeInt(1) // fields are not parcelled, only a marker value
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PcmDtNote> = PcmDtNoteCreator()
    }

    class PcmDtNoteCreator : Parcelable.Creator<PcmDtNote> {
        /**
         * Reads only the marker, so the restored note has ownerId 0 and default Note fields rather
         * than the parcelled values.
         */
        override fun createFromParcel(parcel: Parcel): PcmDtNote {
            parcel.readInt()
            return PcmDtNote()
        }

        override fun newArray(size: Int): Array<PcmDtNote?> {
            return arrayOfNulls(size)
        }
    }


}
