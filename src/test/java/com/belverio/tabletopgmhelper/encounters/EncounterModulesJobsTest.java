/*
 * Walks the initiative tracker, skill challenge and tower defense modules through their screens as
 * a user would: open a module's list, create a preset from its floating button, fill the editors,
 * then start, play and resume a run. Presets are checked in the database through EncounterQueries
 * and DBFlow selects. Runs are checked through the app-wide EncounterRepository, which outlives
 * each test. Editors started for a result are launched by hand and their answer is delivered with
 * receiveResult, because Robolectric does not run a started activity on its own. reopen rebuilds a
 * list screen from its intent, so each check sees what was stored.
 */
package com.belverio.tabletopgmhelper.encounters;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import app.migration2.EncounterQueries;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSaved;
import app.encounter.storage.EncounterRepository;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter.InitiativeTrackerEncounterManager;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.CreateEditItParticipantActivity;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ItModuleActivity;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.dialog.skill_challenge.ScConfirmDialogFragment;
import com.belverio.tabletopgmhelper.dialog.skill_challenge.ScDialogFragment;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.SkillChallengeEncounterManager;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.view.ScModuleActivity;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.TdEncounterManager;
import com.belverio.tabletopgmhelper.encounters.tower_defense.view.TdModuleActivity;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EncounterModulesJobsTest {

    @After
    public void tearDown() {
        // Only DBFlow is torn down between tests. Runs kept in EncounterRepository survive, which
        // is why the run counts below are taken relative to a starting count.
        FlowManager.destroy();
    }

    /**
     * Throws ClassCastException when the id is not an EditText. setText fires the field's
     * TextWatchers just as typing would, and the HP check in initiativeTracker relies on that.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The button's editor, filled in by the form step and saved, hands its result back to the create screen. */
    static void addFromEditor(Activity create, int button, java.util.function.Consumer<Activity> form) throws Exception {
        click(create.findViewById(button));
        // The click may post its startActivityForResult, so the looper is idled before the queued
        // intent is taken.
        ShadowLooper.idleMainLooper();
        // Takes the intent the button started for a result. The same intent is the key
        // receiveResult matches when the editor's answer is delivered.
        Intent request = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Activity editor = launch(request).get();
        form.accept(editor);
        click(editor.findViewById(R.id.fab));
        // A finishing editor shows the save passed validation. A rejected form stays open and the
        // test fails here, before any result is fed back.
        assertTrue(editor.isFinishing());
        // Hands the editor's result intent to the create screen with RESULT_OK, as the system
        // would once the editor finishes.
        Shadows.shadowOf(create).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
    }

    static void addParticipant(Activity create, int button, String name) throws Exception {
        // Without a note, the participant is added with only a name.
        addParticipant(create, button, name, null);
    }

    /** The note, when given, comes back as the note editor hands a saved note to the participant's screen. */
    static void addParticipant(Activity create, int button, String name, Note note) throws Exception {
        addFromEditor(create, button, editor -> {
            type(editor, R.id.nameEditText, name);
            // The note is delivered by calling the editor's callback directly, skipping the note
            // editor's own screens. The cast holds only for the participant editor.
            if (note != null) {
                ((CreateEditItParticipantActivity) editor).onNoteCreated(note);
            }
        });
    }

    static Activity reopen(Activity activity) {
        // Builds a new instance of the same activity class with the same intent, taken through
        // setup() to the resumed state, so its lists load from storage again. The old instance is
        // left as it was.
        return Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup().get();
    }

    /** The visible view with the text, after laying out the screen. */
    static View shown(Activity activity, String text) {
        // Runs pending posts and lays the screen out, since a RecyclerView's rows only exist as
        // views after layout.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        layout(root);
        View view = findText(root, text);
        // The text doubles as the failure message, so a miss names what was looked for.
        assertNotNull(text, view);
        return view;
    }

    /** The latest dialog the app opened shows the text (an error message, an outcome). */
    static void dialogShows(String text) {
        ShadowLooper.idleMainLooper();
        // Only the most recently shown dialog is checked, so this step must come right after the
        // action that opens the expected dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(text, dialog);
        View root = dialog.getWindow().getDecorView();
        layout(root);
        assertNotNull(text, findText(root, text));
    }

    static void typeInRow(RecyclerView list, String rowText, int id, String text) {
        // Climbs from the view showing rowText to the row that is the list's direct child. The
        // field found by id is then that row's own and not the same field in another row.
        View row = clickable(findText(list, rowText));
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(id)).setText(text);
    }

    /** Creates the initiative preset "Goblin ambush" with the player Alice and the enemy Goblin from the module's list. */
    static Activity createItPreset() throws Exception {
        Activity list = openModule("Initiative tracker").get();
        ShadowLooper.idleMainLooper();
        Activity create = openFromFab(list);
        type(create, R.id.nameEditText, "Goblin ambush");
        addParticipant(create, R.id.addPlayerButton, "Alice");
        addParticipant(create, R.id.addEnemyButton, "Goblin");
        click(create.findViewById(R.id.fab));
        // The create screen finishes only if the preset passed validation and was saved.
        assertTrue(create.isFinishing());
        // Returns the list screen, not the finished create screen, so callers can reopen the list
        // and see the new preset.
        return list;
    }

    /** The first shown view below the view that the text describes (an action bar icon). */
    static View findDescribed(View view, String text) {
        // String.valueOf turns a missing description into "null" instead of throwing, and hidden
        // views are skipped. The result is null when no shown view matches.
        return all(view, View.class).stream()
                .filter(v -> text.contentEquals(String.valueOf(v.getContentDescription())) && v.isShown())
                .findFirst().orElse(null);
    }

    /** Long-presses the row and picks the action in the action bar the press opens. */
    static void rowAction(Activity activity, View page, String row, String action) {
        // Lays out the page so its rows exist before the long press.
        layout(page);
        clickable(findText(page, row)).performLongClick();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        // Text buttons are matched by their label and icon buttons by their content description,
        // tried in that order.
        View button = findText(decor, action) != null ? findText(decor, action) : findDescribed(decor, action);
        assertNotNull(action, button);
        click(button);
    }

    /** The view of the list screen's page (a fragment) of the type. */
    static View page(Activity list, Class<? extends androidx.fragment.app.Fragment> type) {
        // getView is null until the fragment has created its view, so the list screen must be set
        // up first.
        return find(((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager(), type).getView();
    }

    /** A wide screen shows every row action in the action bar (a narrow one moves Copy and Delete into its overflow). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp")
    public void presetsEditCopyDeleteAndRunDelete() throws Exception {
        // Reopened so the list reads the preset that createItPreset saved.
        Activity list = reopen(createItPreset());
        rowAction(list, page(list, initiative.tracker.notes.InitiativeNotesSaver.class), "Goblin ambush", "Edit");
        Activity edit = follow(list).get();
        // A name of a single space is rejected as empty, and the editor stays open behind the
        // error dialog.
        type(edit, R.id.nameEditText, " ");
        click(edit.findViewById(R.id.fab));
        dialogShows("Name can not be empty");
        type(edit, R.id.nameEditText, "Orc ambush");
        click(edit.findViewById(R.id.fab));
        assertTrue(edit.isFinishing());
        List<InitiativeTrackerEncounter> saved = EncounterQueries.queryInitiativeTrackerEncounters();
        // Editing renames the one preset in place: there is still one row, with both participants
        // kept.
        assertEquals(1, saved.size());
        assertEquals("Orc ambush", saved.get(0).getName());
        assertEquals(2, saved.get(0).getParticipants().size());

        list = reopen(list);
        rowAction(list, page(list, initiative.tracker.notes.InitiativeNotesSaver.class), "Orc ambush", "Copy");
        saved = EncounterQueries.queryInitiativeTrackerEncounters();
        assertEquals(2, saved.size());
        // The copy takes the original name with " (2)" appended and its own two participants,
        // while the original keeps its two.
        assertEquals("Orc ambush (2)", saved.get(1).getName());
        assertEquals(2, saved.get(1).getParticipants().size());
        assertEquals(2, saved.get(0).getParticipants().size());

        list = reopen(list);
        rowAction(list, page(list, initiative.tracker.notes.InitiativeNotesSaver.class), "Orc ambush", "Delete");
        // Delete asks for confirmation first, and the row goes only after confirm.
        confirm();
        saved = EncounterQueries.queryInitiativeTrackerEncounters();
        assertEquals(1, saved.size());
        assertEquals("Orc ambush (2)", saved.get(0).getName());

        // Runs of earlier tests stay in the app-wide repository.
        int runs = EncounterRepository.getInstance().listSorted(InitiativeTrackerEncounterManager.class).size();
        list = reopen(list);
        // Tapping a preset starts a run, which adds one entry to the repository. follow launches
        // the run screen the tap started.
        click(clickable(shown(list, "Orc ambush (2)")));
        follow(list);
        assertEquals(runs + 1, EncounterRepository.getInstance().listSorted(InitiativeTrackerEncounterManager.class).size());
        list = reopen(list);
        // Runs are deleted from the In progress page, which brings the count back to where it
        // began.
        rowAction(list, page(list, app.encounters.ui.EncounterManagerListFragment.class), "Orc ambush (2)", "Delete");
        confirm();
        assertEquals(runs, EncounterRepository.getInstance().listSorted(InitiativeTrackerEncounterManager.class).size());
    }

    @Test
    public void participantNoteSavedAndSavedParticipantReused() throws Exception {
        Activity list = openModule("Initiative tracker").get();
        Activity create = openFromFab(list);
        type(create, R.id.nameEditText, "Crypt");
        Note note = new Note();
        note.setTitle("Ambush plan");
        note.setContent("Hide behind the altar");
        // Alice gets the note through the participant editor before the preset is saved.
        addParticipant(create, R.id.addPlayerButton, "Alice", note);
        click(create.findViewById(R.id.fab));
        assertTrue(create.isFinishing());
        // The note is saved with the participant and reloads with the preset.
        assertEquals("Ambush plan", EncounterQueries.queryInitiativeTrackerEncounters().get(0).getParticipants().get(0).getNote().getTitle());
        // Alice is kept among the saved participants as the player character she was added as.
        assertTrue(new Select().from(ItParticipantSaved.class).querySingle().isPlayerCharacter());

        // A new preset reuses Alice, with her note, from the saved participants.
        list = reopen(list);
        create = openFromFab(list);
        type(create, R.id.nameEditText, "Rematch");
        // Picking Alice from the saved participants adds her to the new preset without opening the
        // participant editor.
        click(create.findViewById(R.id.searchPlayersButton));
        click(clickable(shown(create, "Alice")));
        click(create.findViewById(R.id.fab));
        assertTrue(create.isFinishing());
        // Index 1 is the second preset, after Crypt, in the order the query returns them.
        InitiativeTrackerEncounter rematch = EncounterQueries.queryInitiativeTrackerEncounters().get(1);
        assertEquals("Rematch", rematch.getName());
        assertEquals("Alice", rematch.getParticipants().get(0).getName());
        assertTrue(rematch.getParticipants().get(0).isPlayerCharacter());
        assertEquals("Ambush plan", rematch.getParticipants().get(0).getNote().getTitle());
    }

    static int rowBackground(ViewGroup rows, int index) {
        // Reads the row's background colour. The cast holds only while the background is a plain
        // ColorDrawable.
        return ((android.graphics.drawable.ColorDrawable) rows.getChildAt(index).findViewById(R.id.backgroundLayout).getBackground()).getColor();
    }

    @Test
    public void initiativeTracker() throws Exception {
        Activity list = createItPreset();
        List<InitiativeTrackerEncounter> saved = EncounterQueries.queryInitiativeTrackerEncounters();
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getParticipants().size());

        list = reopen(list);
        click(clickable(shown(list, "Goblin ambush")));
        ItModuleActivity run = (ItModuleActivity) follow(list).get();
        RecyclerView setter = run.findViewById(R.id.initiativesSetterRecyclerView);
        layout(setter);
        // Alice gets initiative 12 and Goblin gets 18. The order checked below puts Goblin, the
        // higher value, first.
        typeInRow(setter, "Alice", R.id.initiativeEditText, "12");
        typeInRow(setter, "Goblin", R.id.initiativeEditText, "18");
        click(run.findViewById(R.id.doneButton));
        // Idles the looper 50 ms ahead so work the done button posted has run before the manager
        // is read.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        InitiativeTrackerEncounterManager manager = (InitiativeTrackerEncounterManager)
                EncounterRepository.getInstance().listSorted(InitiativeTrackerEncounterManager.class).get(0);
        assertEquals("Goblin", manager.getParticipants().get(0).getName());
        assertEquals("Goblin", manager.getHighlightedParticipant().getName());
        // HP typed in the first row is kept on that participant.
        ViewGroup rows = (ViewGroup) ((ViewGroup) run.findViewById(R.id.participantsScrollView)).getChildAt(0);
        ((EditText) rows.getChildAt(0).findViewById(R.id.participantEditText)).setText("20");
        // The text change reaches the participant at position 0, Goblin, through the field's
        // watcher, with no save step.
        assertEquals("20", manager.getParticipants().get(0).getEditTextContent());
        click(run.findViewById(R.id.nextTurnButton));
        // Next turn moves the highlight down the order, from Goblin to Alice.
        assertEquals("Alice", manager.getHighlightedParticipant().getName());
        // Alice's row takes the highlight colour once the turn's animation ends; Goblin's row gives it up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Row 1 is Alice and row 0 is Goblin, matching the initiative order.
        assertEquals(run.getColor(R.color.it_participant_bg_highlight), rowBackground(rows, 1));
        assertEquals(run.getColor(R.color.it_participant_bg_normal), rowBackground(rows, 0));

        // The run is listed under In progress and resumes there.
        list = reopen(list);
        // The In progress page lists runs, not presets.
        View inProgress = page(list, app.encounters.ui.EncounterManagerListFragment.class);
        layout(inProgress);
        click(clickable(findText(inProgress, "Goblin ambush")));
        ItModuleActivity resumed = (ItModuleActivity) follow(list).get();
        // The resumed screen carries the "encounter_manager" extra, which marks it as opened from
        // the running encounter.
        assertTrue(resumed.getIntent().hasExtra("encounter_manager"));
    }

    @Test
    public void skillChallenge() throws Exception {
        Activity list = openModule("Skill Challenge Manager").get();
        Activity create = openFromFab(list);
        type(create, R.id.nameEditText, "Chase");
        // Two successes are the target, which the two successful turns below reach.
        type(create, R.id.successesEditText, "2");
        type(create, R.id.failuresEditText, "0");
        addParticipant(create, R.id.addPlayerButton, "Alice");
        click(create.findViewById(R.id.fab));
        // Zero allowed failures is refused with an error dialog, and the create screen stays open.
        dialogShows("Number of failures can not be lower than 1!");
        type(create, R.id.failuresEditText, "1");
        click(create.findViewById(R.id.fab));
        assertTrue(create.isFinishing());

        list = reopen(list);
        click(clickable(shown(list, "Chase")));
        ScModuleActivity run = (ScModuleActivity) follow(list).get();
        SkillChallengeEncounterManager manager = (SkillChallengeEncounterManager)
                EncounterRepository.getInstance().listSorted(SkillChallengeEncounterManager.class).get(0);
        // Alice's first turn: no skill used yet, so none is picked and Ready asks for one.
        ScDialogFragment turn = openTurn(run, "Alice");
        // With no skill used yet, the suggested modifier shows +0.
        assertEquals("Suggested modifier: +0", ((android.widget.TextView) turn.getDialog().findViewById(R.id.suggestedModifierTextView)).getText().toString());
        click(clickable(inDialog(turn, "Ready")));
        // Checked through the turn dialog's child fragments, where the confirm dialog would be
        // added.
        assertEquals(null, find(turn.getChildFragmentManager(), ScConfirmDialogFragment.class));
        takeTurn(turn, "Athletics", "Success");
        // Each Success outcome adds one to the count.
        assertEquals(1, manager.getCurrentSuccesses());
        takeTurn(openTurn(run, "Alice"), "Athletics", "Success");
        // Lets pending fragment transactions run. The info dialog shown when the second success
        // reaches the target of 2 is added by a commit that runs later.
        ShadowLooper.idleMainLooper();
        assertEquals(2, manager.getCurrentSuccesses());
        assertTrue(com.annimon.stream.Stream.of(run.getSupportFragmentManager().getFragments()).anyMatch(f -> f instanceof InfoDialogFragment));
    }

    /** The skill dialog a tap on the player's row of the run opens. */
    static ScDialogFragment openTurn(ScModuleActivity run, String player) {
        // Returns the skill dialog found in the run screen's fragment manager after the tap.
        click(clickable(shown(run, player)));
        return find(run.getSupportFragmentManager(), ScDialogFragment.class);
    }

    static View inDialog(androidx.fragment.app.DialogFragment dialog, String text) {
        // Lays out the dialog's window first. requireDialog throws if the fragment has no dialog.
        View found = findText(layout(dialog.requireDialog().getWindow().getDecorView()), text);
        assertNotNull(text, found);
        return found;
    }

    /** Picks the skill, presses Ready, then the outcome button of the confirm dialog. */
    static void takeTurn(ScDialogFragment turn, String skill, String outcome) {
        // Order matters here. Ready opens the confirm dialog only once a skill is picked, and that
        // dialog is a child of the turn dialog.
        click(clickable(inDialog(turn, skill)));
        click(clickable(inDialog(turn, "Ready")));
        click(clickable(inDialog(find(turn.getChildFragmentManager(), ScConfirmDialogFragment.class), outcome)));
    }

    static String header(RecyclerView sides, int side) {
        // side is the adapter position of the side's row in the outer list.
        return ((android.widget.TextView) rowAt(sides, side).findViewById(R.id.sideTopBarTextView)).getText().toString();
    }

    static void addGroup(Activity create, String name, String round, String side) throws Exception {
        addFromEditor(create, R.id.addGroupButton, editor -> {
            type(editor, R.id.nameEditText, name);
            type(editor, R.id.roundEditText, round);
            type(editor, R.id.sideEditText, side);
            // Every group costs the same 3 points.
            type(editor, R.id.pointsEditText, "3");
        });
    }

    @Test
    public void towerDefense() throws Exception {
        Activity list = openModule("Tower Defense").get();
        Activity create = openFromFab(list);
        type(create, R.id.nameEditText, "Siege");
        // Sets a budget of 10 points and one helper.
        type(create, R.id.pointsEditText, "10");
        type(create, R.id.helpersAmountEditText, "1");
        // Orcs arrive in round 1 on side 1, and Trolls in round 2 on side 2.
        addGroup(create, "Orcs", "1", "1");
        addGroup(create, "Trolls", "2", "2");
        click(create.findViewById(R.id.addGroupButton));
        // Launched by hand rather than through addFromEditor, because this editor is not expected
        // to finish when saved.
        Activity editor = launch(Shadows.shadowOf(create).getNextStartedActivityForResult().intent).get();
        type(editor, R.id.nameEditText, "Goblins");
        type(editor, R.id.roundEditText, "0");
        click(editor.findViewById(R.id.fab));
        // Round 0 is refused, since enemies start from round 1.
        dialogShows("Enemies can't appear sooner than round 1");
        type(editor, R.id.nameEditText, "Darkest Times");
        type(editor, R.id.descriptionEditText, "Habla habla");
        click(editor.findViewById(R.id.fab));
        // With a description given, the save shows an activation dialog and the editor stays open,
        // as the next line checks.
        dialogShows("Darkest Times activated!");
        assertTrue(!editor.isFinishing());
        // The create screen saves with the two groups delivered earlier.
        click(create.findViewById(R.id.fab));
        assertTrue(create.isFinishing());

        list = reopen(list);
        click(clickable(shown(list, "Siege")));
        TdModuleActivity run = (TdModuleActivity) follow(list).get();
        TdEncounterManager manager = (TdEncounterManager)
                EncounterRepository.getInstance().listSorted(TdEncounterManager.class).get(0);
        // In round 1 only the first side holds a group, Orcs. Trolls wait for round 2.
        assertEquals(1, manager.getSides().get(0).getCurrentGroups().size());
        assertEquals(0, manager.getSides().get(1).getCurrentGroups().size());
        // A long press advances the round. The delete and helper buttons below are also pressed
        // long.
        run.findViewById(R.id.nextRoundButton).performLongClick();
        assertEquals(2, manager.getRound());
        assertEquals(1, manager.getSides().get(1).getCurrentGroups().size());
        assertNotNull(shown(run, "Trolls"));
        // Each side's header counts its groups: Trolls arrived on side 2, Orcs defeated on side 1.
        RecyclerView sides = run.findViewById(R.id.towerDefenseEncounterRecyclerView);
        assertEquals("1 groups", header(sides, 1));
        // The delete button of side 0's first group, Orcs, acts on a long press.
        rowAt(rowAt(sides, 0).findViewById(R.id.sideRecyclerView), 0).findViewById(R.id.recyclerDeleteButton).performLongClick();
        ShadowLooper.idleMainLooper();
        // After the looper runs, side 0's header counts no groups.
        assertEquals("0 groups", header(sides, 0));
        run.findViewById(R.id.useHelperButton).performLongClick();
        // The single helper is used up.
        assertEquals(0, manager.getRemainingHelpers());

        // Only checks that this module opens; nothing on its screen is inspected.
        openModule("Player Character Manager (DT)");
    }
}
