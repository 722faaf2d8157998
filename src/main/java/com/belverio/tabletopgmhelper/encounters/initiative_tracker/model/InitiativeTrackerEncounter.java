package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import java.util.List;

import org.parceler.Parcel;

import rb.m_2;
import rb.p_2;

@Parcel
public class InitiativeTrackerEncounter extends BaseListItem {
    private static final long serialVersionUID = -325849590446587426L;
    private List<ItParticipant> participants;

    /**
     * Expects participants to be set or loaded already, because the field is read directly rather
     * than through getParticipants.
     */
    @Override
    public void saveSpecificData() {
        // Stored participants are deleted before the current list is saved, so participants
        // removed from the list do not remain in the store.
        deleteList(getParticipantsFromRepo());
        saveList(participants);
        // Store each participant as a saved participant unless an identical one already exists
        ItParticipantSaved saved;
        for (ItParticipant participant : participants) {
            p_2 select = new m_2()
                    .b(ItParticipantSaved.class)
                    .B(ItParticipantSavedAdapter.nameProperty.a(participant.getName()))
                    .x(ItParticipantSavedAdapter.descriptionProperty.a(participant.getDescription()))
                    .x(ItParticipantSavedAdapter.noteIdProperty.a(participant.getNoteId()));

            // A null icon id needs its own condition, because a plain SQL equality test never
            // matches a stored NULL.
            if (participant.getIconId() == null) {
                select.x(ItParticipantSavedAdapter.iconIdProperty.m());
            } else {
                select.x(ItParticipantSavedAdapter.iconIdProperty.a(participant.getIconId()));
            }

            saved = (ItParticipantSaved) select.w();

            if (saved == null) {
                saved = new ItParticipantSaved();
                saved.setName(participant.getName());
                saved.setDescription(participant.getDescription());
                saved.setIconId(participant.getIconId());
                saved.setNoteId(participant.getNoteId());
                saved.save(-2);
            }
        }
    }

    @Override
    public void deleteSpecificData() {
        deleteList(getParticipantsFromRepo());
    }

    private List<ItParticipant> getParticipantsFromRepo() {
        return new m_2()
                .b(ItParticipant.class)
                .B(ItParticipantAdapter.encounterIdProperty.a(
                        pk)).E(ItParticipantAdapter.pkProperty, true).v();
    }

    public List<ItParticipant> getParticipants() {
        // Loads from the store only on first access. After that the cached list is returned until
        // setParticipants replaces it.
        if (participants == null) {
            participants = getParticipantsFromRepo();
        }
        return participants;
    }

    @Override
    public ModuleType getEncounterType() {
        return ModuleType.INITIATIVE_TRACKER;
    }

    @Override
    public Object clone() {
        InitiativeTrackerEncounter copy = (InitiativeTrackerEncounter) super.clone();
        // Goes through setParticipants, so the copy holds the result of getClonedList rather than
        // this object's list field.
        copy.setParticipants(getParticipants());
        return copy;
    }

    public void setParticipants(List<ItParticipant> participants) {
        this.participants = getClonedList(participants);
    }
}
