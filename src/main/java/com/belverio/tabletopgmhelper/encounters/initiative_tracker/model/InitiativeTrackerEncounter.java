/*
 * An initiative-tracker encounter that owns participants stored in their own table, keyed to this
 * encounter's pk. The list is loaded lazily, ordered by participant pk. On save the stored rows
 * are deleted and the current list is written, and on delete the stored rows are removed. Saving
 * also records each participant in the saved-participant table, skipping any that match a row
 * already there. setParticipants and clone store the result of getClonedList rather than the list
 * that was passed in.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class InitiativeTrackerEncounter extends BaseListItem {
    private static final long serialVersionUID = -325849590446587426L;
    /**
     * Null means not yet loaded; getParticipants fills it from the store on first access.
     */
    private List<ItParticipant> participants;

    /**
     * Loads participants from the store first if they were never set or accessed, so they are
     * read before the stored participants are deleted.
     */
    @Override
    public void saveSpecificData() {
        getParticipants();
        deleteList(getParticipantsFromRepo());
        saveList(participants);
        // Store each participant as a saved participant unless an identical one already exists
        ItParticipantSaved saved;
        for (ItParticipant participant : participants) {
            // An existing saved row must match name, description and note id exactly. The icon
            // test is added below.
            Where select = new Select()
                    .from(ItParticipantSaved.class)
                    .where(ItParticipantSavedAdapter.nameProperty.eq(participant.getName()))
                    .and(ItParticipantSavedAdapter.descriptionProperty.eq(participant.getDescription()))
                    .and(ItParticipantSavedAdapter.noteIdProperty.eq(participant.getNoteId()));

            // SQL equality never matches NULL, so a participant without an icon is looked up with
            // IS NULL instead of eq.
            if (participant.getIconId() == null) {
                select.and(ItParticipantSavedAdapter.iconIdProperty.isNull());
            } else {
                select.and(ItParticipantSavedAdapter.iconIdProperty.eq(participant.getIconId()));
            }

            // querySingle yields null when no saved row matches, and only then is a new one
            // written.
            saved = (ItParticipantSaved) select.querySingle();

            if (saved == null) {
                saved = new ItParticipantSaved();
                saved.setName(participant.getName());
                saved.setDescription(participant.getDescription());
                saved.setIconId(participant.getIconId());
                saved.setNoteId(participant.getNoteId());
                saved.setPlayerCharacter(participant.isPlayerCharacter());
                saved.save(-2);
            }
        }
    }

    @Override
    public void deleteSpecificData() {
        deleteList(getParticipantsFromRepo());
    }

    private List<ItParticipant> getParticipantsFromRepo() {
        // Selects participants whose encounterId equals this pk, ascending by participant pk.
        return new Select()
                .from(ItParticipant.class)
                .where(ItParticipantAdapter.encounterIdProperty.eq(
                        pk)).orderBy(ItParticipantAdapter.pkProperty, true).queryList();
    }

    public List<ItParticipant> getParticipants() {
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
        // getParticipants is used rather than the field, so a list that was never loaded is
        // fetched before being copied into the clone.
        copy.setParticipants(getParticipants());
        return copy;
    }

    public void setParticipants(List<ItParticipant> participants) {
        this.participants = getClonedList(participants);
    }
}
