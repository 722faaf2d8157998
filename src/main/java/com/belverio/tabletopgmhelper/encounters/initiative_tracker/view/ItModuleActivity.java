/*
 * Runs an initiative-tracker encounter screen: a sliding-up panel holds the list where initiatives
 * are set, and the main area shows participants in turn order through a ParticipantsHighlighter.
 * On a fresh start the panel is opened in setter mode, where it cannot be dragged or closed. Done
 * takes a snapshot of the setter list, schedules a rebuild of the highlighter from the list sorted
 * by initiative, highest first, then collapses the panel and saves the encounter. Participants
 * reach the setter list from the create activity's result or from the search fragment, and both
 * paths also persist a saved copy. The highlighter stays null until the first rebuild, so every
 * call on it is guarded.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.Initiative;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSaved;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter.InitiativeTrackerEncounterManager;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter.InitiativesSetterAdapter;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.fragment.modal.SearchExistingItemsFragment;
import com.belverio.tabletopgmhelper.note.model.ItNote;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialog.forms.TokenReader;
import participants.ParticipantsHighlighter;

import com.annimon.stream.Stream;

import org.parceler.Parcels;

import java.util.Collections;
import java.util.List;

/**
 * Acts as the panel's slide listener to swap the button bars, forwards dialog confirmations to the
 * highlighter, and receives participants picked in the search fragment.
 */
public class ItModuleActivity extends EncounterActivity<InitiativeTrackerEncounter, InitiativeTrackerEncounterManager>
        implements SlidingUpPanelLayout.PanelSlideListener, UserInputDialogFragment.ConfirmListener, SearchExistingItemsFragment.ItemPickListener<ItParticipantSaved> {

    @BindView(R.id.mainButtonsLayout)
    ViewGroup mainButtonsLayout;

    @BindView(R.id.panelButtonsLayout)
    ViewGroup panelButtonsLayout;

    @BindView(R.id.cancelButton)
    View cancelButton;

    @BindView(R.id.closePanelButton)
    ImageButton closePanelButton;

    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.panelLayout)
    View panelLayout;

    @BindView(R.id.containerLayout)
    ViewGroup containerLayout;

    @BindView(R.id.initiativesSetterRecyclerView)
    RecyclerView initiativesSetterRecyclerView;

    @BindView(R.id.participantsScrollView)
    ScrollView participantsScrollView;

    /**
     * True only while initiatives are being set at the start; the panel is then locked open. It
     * changes only through setSetterMode.
     */
    private boolean setterMode;
    /**
     * Guards Next Turn: set on each advance and cleared 600 ms later, so taps inside that window
     * are ignored.
     */
    private boolean turnAdvancing = false;

    private InitiativesSetterAdapter initiativesSetterAdapter;
    /**
     * Created by the first refreshParticipantList call, so it is null before the first Done or
     * restore.
     */
    private ParticipantsHighlighter participantsHighlighter;

    @Override
    public InitiativeTrackerEncounterManager createManager(InitiativeTrackerEncounter encounter) {
        return new InitiativeTrackerEncounterManager(encounter, this);
    }

    /**
     * Does nothing until the highlighter exists.
     */
    public void highlightParticipant(int participantIndex) {
        if (participantsHighlighter != null) {
            participantsHighlighter.highlight(participantIndex);
        }
    }

    /**
     * The tag used here is the one that back press, panel expansion and Next Turn look up to close
     * this note.
     */
    public void showNoteFragment(ItNote note) {
        note.getNoteType().getNoteFragment(note, true, false)
                .showInDialogHost(getSupportFragmentManager(), R.id.noteFragmentContainer, "MAIN_WINDOW_NOTE_FRAGMENT");
    }

    /**
     * A loss goes through the same path as a win, so both show the same dialog and clear the
     * highlight.
     */
    @Override
    public void onEncounterLost() {
        onEncounterWon();
    }

    @Override
    public void onEncounterWon() {
        InfoDialogFragment.createDialogHelper(getSupportFragmentManager())
                .setTitle("No more participants!")
                .setMessage("There's no one to fight anymore.")
                .setIcon(R.drawable.ic_warning_48dp)
                .setTag("info_dialog_no_action")
                .show();
        if (participantsHighlighter != null) {
            participantsHighlighter.clear();
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Expanded: dragging is locked, so the panel closes only through the close button, back
        // press or Done. The panel button bar replaces the main one, and any note shown in the
        // main window is closed.
        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            supportInvalidateOptionsMenu();
            slidingUpPanelLayout.setTouchEnabled(false);
            mainButtonsLayout.setVisibility(View.INVISIBLE);
            panelButtonsLayout.setVisibility(View.VISIBLE);
            dismissFragment(getSupportFragmentManager().findFragmentByTag("MAIN_WINDOW_NOTE_FRAGMENT"));
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            // Collapsed: dragging is re-enabled, the main buttons return and the keyboard is
            // hidden if a view has focus.
            supportInvalidateOptionsMenu();
            slidingUpPanelLayout.setTouchEnabled(true);
            mainButtonsLayout.setVisibility(View.VISIBLE);
            panelButtonsLayout.setVisibility(View.INVISIBLE);
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Rebinds every setter row so the rows match the adapter's current items.
            initiativesSetterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.INITIATIVE_TRACKER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_it_encounter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used by onAddParticipantButtonClick. Any exception inside
        // is shown in an error dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // The participant arrives wrapped with Parceler under "result" and must be
                    // unwrapped before use.
                    ItParticipant itParticipant = Parcels.unwrap(data.getParcelableExtra("result"));
                    if (data.hasExtra("note")) {
                        // An optional note is copied into an ItNote and saved first, so its id can
                        // be set on the participant before the saved copy is built from it.
                        Note note = data.getParcelableExtra("note");
                        ItNote itNote = new ItNote();
                        Note.fillData(itNote, note);
                        itNote.getNoteType().saveData(note, this);
                        itNote.save();
                        itParticipant.setNoteId(itNote.getId());
                    }
                    // Passes the new participant to the adapter's onItemRemoved, wrapped in an
                    // Initiative.
                    initiativesSetterAdapter.onItemRemoved(new Initiative(itParticipant));
                    // Also persists an ItParticipantSaved built from the participant, the item
                    // type the search fragment is created for.
                    ItParticipantSaved.Companion.fromParticipant(itParticipant).save();
                } catch (Exception e) {
                    UiUtils.showErrorDialog(e, this);
                }
            }
        }
    }

    @OnClick
    public void onAddParticipantButtonClick() {
        Intent intent = new Intent(this, CreateEditItParticipantActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment searchFragment = fm.findFragmentByTag("search_existing_items_fragment");
        Fragment noteFragment = fm.findFragmentByTag("NOTE_FRAGMENT");
        Fragment mainNoteFragment = fm.findFragmentByTag("MAIN_WINDOW_NOTE_FRAGMENT");
        // Back closes the topmost layer in this order: search, note, expanded panel, main-window
        // note. In setter mode the expanded panel is skipped, so back falls through to the main
        // note or leaves the screen.
        if (searchFragment != null) {
            dismissFragment(searchFragment);
        } else if (noteFragment != null) {
            dismissFragment(noteFragment);
        } else if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED) && !setterMode) {
            requestPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (mainNoteFragment != null) {
            dismissFragment(mainNoteFragment);
        } else
            super.onBackPressed();
    }

    @OnClick
    public void onCancelButtonClick() {
        // Returns the setter list to the last snapshot, taken at setup and after each Done with a
        // non-empty list. Cancel is disabled while in setter mode.
        initiativesSetterAdapter.restoreSnapshot();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick
    public void onClosePanelButton() {
        // This button is hidden while in setter mode.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any panel state is requested, so later state changes reach
        // onPanelStateChanged.
        slidingUpPanelLayout.addPanelSlideListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);

        setUpSetterList();
        // On recreation setter mode is not restored because the field starts false, so an expanded
        // panel reopens in normal mode. The button bars are swapped here directly and the
        // highlighter is rebuilt.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("panel_state", false)) {
                requestPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                mainButtonsLayout.setVisibility(View.INVISIBLE);
                panelButtonsLayout.setVisibility(View.VISIBLE);
            }
            scheduleParticipantRefresh();
        } else
            slidingUpPanelLayout.post(this::enableSetterMode);
    }

    private void setUpSetterList() {
        initiativesSetterAdapter = new InitiativesSetterAdapter(this, getSupportFragmentManager(), R.id.participantsSetterFragmentContainer);
        initiativesSetterAdapter.setItems(encounterManager.getInitiatives());
        // This first snapshot lets Cancel restore the starting list before any Done.
        initiativesSetterAdapter.saveSnapshot();
        initiativesSetterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initiativesSetterRecyclerView.setAdapter(initiativesSetterAdapter);
    }

    /**
     * Does nothing if the mode is unchanged. Entering expands the panel, locks dragging, hides the
     * close button and disables Cancel. Leaving only reverses those three flags; the collapse is
     * requested by the caller.
     */
    private void setSetterMode(boolean setterMode) {
        if (this.setterMode == setterMode) {
            return;
        }
        if (setterMode) {
            requestPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        this.setterMode = setterMode;
        slidingUpPanelLayout.setTouchEnabled(!setterMode);
        closePanelButton.setVisibility(setterMode ? View.GONE : View.VISIBLE);
        cancelButton.setEnabled(!setterMode);
    }

    private void enableSetterMode() {
        setSetterMode(true);
    }

    /**
     * Posts the change to the panel's queue instead of applying it at once, so requests made
     * during onCreate run once the view is attached.
     */
    private void requestPanelState(SlidingUpPanelLayout.PanelState panelState) {
        slidingUpPanelLayout.post(() -> applyPanelState(panelState));
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy while the highlighter is still referenced.
        if (participantsHighlighter != null) {
            participantsHighlighter.release();
        }
        super.onDestroy();
    }

    @OnClick
    public void onDoneButtonClick() {
        // With no participants the win dialog is shown, and neither the refresh nor the snapshot
        // runs. For example, clearing a list of three and pressing Done shows the dialog, and
        // Cancel would still restore the three. In both cases setter mode ends, the panel
        // collapses and the encounter is saved.
        if (initiativesSetterAdapter.getItems().size() == 0) {
            onEncounterWon();
        } else {
            scheduleParticipantRefresh();
            initiativesSetterAdapter.saveSnapshot();
        }
        setSetterMode(false);
        requestPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        encounterManager.saveEncounter();
    }

    @OnClick
    public void onGoToHighlightedParticipantButtonClick() {
        if (participantsHighlighter != null) {
            participantsHighlighter.scrollToHighlighted();
        }
    }

    @OnClick
    public void onNextTurnButtonClick() {
        // Ignored before the highlighter exists or while the previous advance's 600 ms window is
        // open.
        if (participantsHighlighter != null && !turnAdvancing) {
            try {
                turnAdvancing = true;
                // Despite its name, this closes the main-window note if one is shown.
                showFragmentByTag("MAIN_WINDOW_NOTE_FRAGMENT");
                participantsHighlighter.nextTurn();
            } finally {
                // Runs in finally, so the flag is cleared even if nextTurn throws. The Handler is
                // created on the main thread and posts there.
                new Handler().postDelayed(this::clearTurnAdvancing, 600L);
            }
        }
    }

    @OnClick
    public void onPanelTopBarClick() {
        requestPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only whether the panel was expanded is kept; setter mode and the list are rebuilt
        // elsewhere.
        outState.putBoolean("panel_state", slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @OnClick
    public void onSearchButtonClick() {
        synchronized (this) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag("search_existing_items_fragment");
            // Adds the search fragment only when none with its tag is present, so repeated taps do
            // not add a second one.
            if (fragment == null) {
                FragmentTransaction ft = fm.beginTransaction();
                Fragment f = SearchExistingItemsFragment.newInstance(ItParticipantSaved.class);
                ft.add(R.id.participantsSetterFragmentContainer, f, "search_existing_items_fragment");
                ft.commit();
            }
        }
    }

    @Override
    public void onConfirm(String id, List<String> selectedParticipantIds) {
        // Confirmations are dropped until the highlighter exists.
        if (participantsHighlighter != null)
            participantsHighlighter.onConfirm(id, selectedParticipantIds);
    }

    private void refreshParticipantList() {
        // Sorted ascending by initiative and then reversed, so the highest comes first. For
        // example, initiatives 12, 18 and 5 become 18, 12, 5.
        List<ItParticipant> participants = Stream.of(initiativesSetterAdapter.getItems()).sortBy(Initiative::getInitiative).map(Initiative::getParticipant).toList();
        Collections.reverse(participants);
        // The first call builds the highlighter on the scroll view and manager; later calls only
        // pass it the new order.
        if (participantsHighlighter == null) {
            participantsHighlighter = new ParticipantsHighlighter(this, participantsScrollView, encounterManager, participants);
        } else {
            participantsHighlighter.refresh(participants);
        }
    }

    private void clearTurnAdvancing() {
        turnAdvancing = false;
    }

    private void applyPanelState(SlidingUpPanelLayout.PanelState panelState) {
        slidingUpPanelLayout.setPanelState(panelState);
    }

    private void scheduleParticipantRefresh() {
        // Deferred 10 ms on the scroll view's queue, so the rebuild runs after the current click
        // or create pass finishes.
        participantsScrollView.postDelayed(this::refreshParticipantList, 10);
    }

    /**
     * Returns true when a fragment with the tag existed and was passed to dismissFragment.
     */
    private boolean showFragmentByTag(String noteFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(noteFragment);
        if (fragment != null) {
            dismissFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onItemPicked(ItParticipantSaved item, TokenReader reader) {
        // The picked item is saved again, then added to the setter list as a base participant, in
        // the same way as onActivityResult.
        item.save();
        initiativesSetterAdapter.onItemRemoved(new Initiative(item.toBaseParticipant()));
    }

    /**
     * Only AbstractModalFragment instances are closed, through their own back handling; null and
     * any other fragment are ignored.
     */
    public void dismissFragment(Fragment fragment) {
        if (fragment instanceof AbstractModalFragment) {
            ((AbstractModalFragment) fragment).handleBackPress();
        }
    }
}
