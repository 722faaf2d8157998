/*
 * OwnerIdNote subtype that adds nothing to the parcel. Its creator hands a fresh Pcm5eNote to
 * OwnerIdNote.readFromParcel, which fills the base fields and then the owner id, so the
 * unparcelled object keeps this type.
 */
package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains character owner to later restoring
 */
class Pcm5eNote() : OwnerIdNote() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pcm5eNote> = Pcm5eNoteCreator()
    }

    class Pcm5eNoteCreator : Parcelable.Creator<Pcm5eNote> {
        override fun createFromParcel(parcel: Parcel): Pcm5eNote {
            return OwnerIdNote.readFromParcel(Pcm5eNote(), parcel)
        }

        override fun newArray(size: Int): Array<Pcm5eNote?> {
            return arrayOfNulls(size)
        }
    }
}
