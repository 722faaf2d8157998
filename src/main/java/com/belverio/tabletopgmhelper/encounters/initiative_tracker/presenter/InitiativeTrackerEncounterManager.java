/*
 * Holds the state of a running initiative-tracker encounter. One Initiative is built per
 * participant of the encounter at construction; the participant list and the highlighted
 * participant are separate state set by callers. Saving passes the whole manager to
 * EncounterRepository.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter;

import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.Initiative;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import app.encounter.storage.EncounterRepository;

public class InitiativeTrackerEncounterManager extends EncounterManager<InitiativeTrackerEncounter> {

    private static final long serialVersionUID = 1354397183766587094L;

    /**
     * Final and filled only in the constructor; the participants list below starts empty and is
     * not derived from these.
     */
    private final List<Initiative> initiatives = new ArrayList<>();
    private List<ItParticipant> participants = new ArrayList<>();
    private ItParticipant highlightedParticipant = null;

    public InitiativeTrackerEncounterManager(InitiativeTrackerEncounter encounter, EncounterListener listener) {
        super(encounter, listener);
        // Initiatives follow the order of the encounter's participant list.
        Stream.of(encounter.getParticipants()).forEach(it -> initiatives.add(new Initiative(it)));
    }

    @Override
    public ModuleType getEncounterMetadata() {
        return ModuleType.INITIATIVE_TRACKER;
    }

    public ItParticipant getHighlightedParticipant() {
        return highlightedParticipant;
    }

    public List<Initiative> getInitiatives() {
        // Returns the live list, so callers that modify it change this manager's state.
        return initiatives;
    }

    public List<ItParticipant> getParticipants() {
        return participants;
    }

    @Override
    public void saveEncounter() {
        // The manager itself, not just the encounter, is handed to the repository.
        EncounterRepository.getInstance().save(this);
    }

    public void setHighlightedParticipant(ItParticipant highlightedParticipant) {
        this.highlightedParticipant = highlightedParticipant;
    }

    public void setParticipants(List<ItParticipant> participants) {
        // Stores the caller's list as is; later changes to it show through this manager.
        this.participants = participants;
    }
}
