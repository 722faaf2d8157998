/*
 * Maps each kind of shared content, PDF or image, to the note type it is saved as, and getNoteType
 * returns that fixed pairing.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.model;

import com.belverio.tabletopgmhelper.note.presenter.NoteType;

public enum ShareContentType {
    PDF(NoteType.PDF),
    IMAGE(NoteType.IMAGE);

    private final NoteType noteType;

    ShareContentType(NoteType noteType) {
        this.noteType = noteType;
    }

    public final NoteType getNoteType() {
        return noteType;
    }
}
