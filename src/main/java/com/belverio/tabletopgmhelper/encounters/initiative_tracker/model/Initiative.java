/*
 * Pairs an initiative number with one tracker participant and presents the pair as a list item.
 * Name, description, additional info, icon and note are all read through from the participant, and
 * only the initiative number is held here. Equality, hashing and cloning use both the number and
 * the participant.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;
import com.belverio.tabletopgmhelper.note.model.ItNote;

public class Initiative extends NoteListedDefaultListItem<ItNote> {
    /**
     * Starts at 0 until setInitiative is called. It takes part in equals and hashCode, so two
     * entries for the same participant with different numbers are unequal and usually hash apart.
     */
    private int initiative = 0;
    private final ItParticipant participant;

    public Initiative(ItParticipant participant) {
        super();
        this.participant = participant;
    }

    public int getInitiative() {
        return initiative;
    }

    public ItParticipant getParticipant() {
        return participant;
    }

    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }

    @Override
    public String getName() {
        return participant.getName();
    }

    @Override
    public String getDescription() {
        return participant.getDescription();
    }

    @Override
    public String getAdditionalInfo() {
        return participant.getAdditionalInfo();
    }

    @Override
    public String getIconId() {
        return participant.getIconId();
    }

    @Override
    public ItNote getNote() {
        return participant.getNote();
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses the usual 17/31 combination. For initiative 12 the running value is 31*17+12 = 539,
        // and the result is 31*539 plus the participant's hash.
        result = 31 * result + initiative;
        result = 31 * result + participant.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Initiative initiative = (Initiative) object;
        return this.initiative == initiative.initiative && initiative.participant.equals(this.participant);
    }

    @Override
    public Object clone() {
        // The pk is copied onto the cloned participant so the copy carries the same stored key as
        // the original. The new Initiative then takes the same number.
        ItParticipant copyParticipant = (ItParticipant) participant.clone();
        copyParticipant.setPk(participant.getPk());
        Initiative copyInitiative = new Initiative(copyParticipant);
        copyInitiative.setInitiative(initiative);

        return copyInitiative;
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
