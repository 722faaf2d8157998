/*
 * Declares a creator that produces notes of subtype T, given a context through initialize and a
 * source note through setNote.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.note_creator;

import android.content.Context;

import com.belverio.tabletopgmhelper.note.model.Note;

public interface NoteCreator2<T extends Note> {
    void initialize(Context context);

    void setNote(Note note);

    T createNote();
}
