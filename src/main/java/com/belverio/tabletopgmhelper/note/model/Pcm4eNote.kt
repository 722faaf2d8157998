/*
 * OwnerIdNote subtype with no extra fields. It parcels exactly as OwnerIdNote does, and its
 * creator passes a new Pcm4eNote to OwnerIdNote.readFromParcel, so the base fields and the owner
 * id land in an object of this type.
 */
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
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pcm4eNote> = Pcm4eNoteCreator()
    }

    class Pcm4eNoteCreator : Parcelable.Creator<Pcm4eNote> {
        override fun createFromParcel(parcel: Parcel): Pcm4eNote {
            return OwnerIdNote.readFromParcel(Pcm4eNote(), parcel)
        }

        override fun newArray(size: Int): Array<Pcm4eNote?> {
            return arrayOfNulls(size)
        }
    }


}
