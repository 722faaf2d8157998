/*
 * A participant in an initiative-tracker encounter, flagged as a player character or not and
 * carrying free text in editTextContent. Its other list-item data and its note come from
 * NoteListedDefaultListItem. The class is marked for Parceler, whose wrapper writes these fields
 * to a Parcel and reads them back.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;
import com.belverio.tabletopgmhelper.note.model.ItNote;

import org.parceler.Parcel;

@Parcel
public class ItParticipant extends NoteListedDefaultListItem<ItNote> {
    private static final long serialVersionUID = -4866492382065028061L;
    /**
     * Starts as an empty string rather than null.
     */
    private String editTextContent = "";
    /**
     * Package-private, so the Parcel wrapper reads and sets it directly rather than through
     * reflection.
     */
    boolean playerCharacter;

    public ItParticipant() {
        super();
    }

    public void setPlayerCharacter(boolean playerCharacter) {
        this.playerCharacter = playerCharacter;
    }

    public boolean isPlayerCharacter() {
        return playerCharacter;
    }

    @Override
    public Object clone() {
        ItParticipant copy = (ItParticipant) super.clone();
        // The flag is set explicitly on the copy after the base clone returns.
        copy.setPlayerCharacter(playerCharacter);
        return copy;
    }

    public String getEditTextContent() {
        return editTextContent;
    }

    public void setEditTextContent(String editTextContent) {
        this.editTextContent = editTextContent;
    }

    @Override
    protected ItNote instantiateNote() {
        return new ItNote();
    }

    @Override
    protected Class<ItNote> getNoteTableClass() {
        return ItNote.class;
    }
}
