package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains character owner to later restoring
 */
class Pcm4eNote() : OwnerIdNote() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // fields are not parcelled, only a marker value
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pcm4eNote> = Pcm4eNoteCreator()
    }

    class Pcm4eNoteCreator : Parcelable.Creator<Pcm4eNote> {
        /**
         * Reads only the marker, so the restored note has ownerId 0 and default Note fields rather
         * than the parcelled values.
         */
        override fun createFromParcel(parcel: Parcel): Pcm4eNote {
            parcel.readInt()
            return Pcm4eNote()
        }

        override fun newArray(size: Int): Array<Pcm4eNote?> {
            return arrayOfNulls(size)
        }
    }


}
