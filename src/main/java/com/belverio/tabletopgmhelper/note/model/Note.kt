/*
 * Base note model, stored through DBFlow's BaseModel and passed around as a Parcelable.
 * writeToParcel writes seven fields in a fixed order that NoteCreator reads back. Subclasses
 * append their own fields after these and rebuild themselves by reading a Note and copying it with
 * fillData. Deletion goes through delete(context), so the note type can clean up before the row is
 * removed.
 */
package com.belverio.tabletopgmhelper.note.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Common fields to recognize a note.
 * All notes have it
 */
open class Note(var id: Int = 0,
           var title: String = "",
           var content: String = "",
           var noteTypeName: String = NoteType.TEXT.name,
           var info: String = "",
           var thumbName: String? = null,
           var isFavorite: Boolean = false): BaseModel(), Parcelable {
    /**
     * Throws if noteTypeName does not exactly match the name of a NoteType constant.
     */
    val noteType: NoteType
        get() = NoteType.valueOf(this.noteTypeName)

    /**
     * Runs the type's onDelete hook first, then the stored delete, and returns that delete's
     * result.
     */
    fun delete(context: Context): Boolean {
        this.noteType.onDelete(this, context)
        return super.delete()
    }

    override fun delete(): Boolean {
        throw UnsupportedOperationException("Use delete(context)")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.title)
        out.writeString(this.content)
        out.writeString(this.noteTypeName)
        out.writeString(this.info)
        out.writeString(this.thumbName)
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        out.writeInt(if (this.isFavorite) 1 else 0)
    }
    /*
    Copies the stored data of a note into another note instance.
    */
    companion object {
        @JvmStatic
        fun <N : Note> fillData(newNote: N, note: Note): N {
            newNote.id = note.id
            newNote.content = note.content
            newNote.info = note.info
            newNote.thumbName = note.thumbName
            newNote.noteTypeName = note.noteTypeName
            newNote.title = note.title
            newNote.isFavorite = note.isFavorite
            return newNote
        }

        /**
         * Same as fillData: copies the stored fields of note into newNote and returns newNote.
         */
        @JvmStatic
        fun <N : Note> copyFields(newNote: N, note: Note): N = fillData(newNote, note)

        @JvmField val CREATOR: Parcelable.Creator<Note> = NoteCreator()
    }

    class NoteCreator : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            // Reads in write order. The first four strings are asserted non-null, while thumbName
            // may be null.
            return Note(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
