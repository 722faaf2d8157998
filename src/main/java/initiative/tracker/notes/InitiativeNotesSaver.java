/*
 * Copyable list of initiative tracker encounters loaded through EncounterQueries. Around a copy,
 * onCopyFinished clears each participant's note-to-save, while onCopySaved sets it to that
 * participant's current note. The base class decides when each hook is called.
 */
package initiative.tracker.notes;

import app.encounters.ui.CopyableListFragment;
import app.migration2.EncounterQueries;
import com.annimon.stream.Stream;

import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.note.model.ItNote;

import java.util.List;

public class InitiativeNotesSaver extends CopyableListFragment<InitiativeTrackerEncounter> {

    public static InitiativeNotesSaver create() {
        return new InitiativeNotesSaver();
    }

    @Override
    protected List<InitiativeTrackerEncounter> loadItems() {
        return EncounterQueries.queryInitiativeTrackerEncounters();
    }

    @Override
    protected void onCopyFinished(InitiativeTrackerEncounter encounter) {
        Stream.of(encounter.getParticipants()).forEach(participant -> clearNoteToSave(participant));
    }

    @Override
    protected void onCopySaved(InitiativeTrackerEncounter encounter) {
        Stream.of(encounter.getParticipants()).forEach(participant -> attachNoteToSave(participant));
    }

    private static void clearNoteToSave(ItParticipant participant) {
        participant.setNoteToSave(null);
    }

    private static void attachNoteToSave(ItParticipant participant) {
        // The cast requires every participant's note to be an ItNote; any other type throws
        // ClassCastException, and a null note simply sets null.
        ItNote note = (ItNote) participant.getNote();
        participant.setNoteToSave(note);
    }
}
