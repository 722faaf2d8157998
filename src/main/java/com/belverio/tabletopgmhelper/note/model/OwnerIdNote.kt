/*
 * Note subtype that adds an integer owner id to the parcel after the base fields. readFromParcel
 * mirrors writeToParcel: it reads a full Note through Note.CREATOR, copies it onto the target and
 * then reads ownerId. Subclasses reuse it so the result keeps their own type.
 */
package com.belverio.tabletopgmhelper.note.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains owner identifier to later restore
 */
open class OwnerIdNote : Note() {
    var ownerId: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(ownerId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OwnerIdNote> = OwnerIdNoteCreator()

        /**
         * Reads the Note fields, then ownerId, in the order writeToParcel writes them.
         */
        @JvmStatic
        fun <N : OwnerIdNote> readFromParcel(note: N, parcel: Parcel): N {
            Note.fillData(note, Note.CREATOR.createFromParcel(parcel))
            // This read must follow the Note read, because ownerId is written after the base
            // fields.
            note.ownerId = parcel.readInt()
            return note
        }
    }

    class OwnerIdNoteCreator : Parcelable.Creator<OwnerIdNote> {


        override fun createFromParcel(parcel: Parcel): OwnerIdNote {
            return readFromParcel(OwnerIdNote(), parcel)
        }

        override fun newArray(size: Int): Array<OwnerIdNote?> {
            return arrayOfNulls(size)
        }
    }
}
