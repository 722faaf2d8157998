/*
 * Edits a single initiative-tracker participant and manages the note attached to it. NoteLoader
 * shows an existing note, loaded from the database by the participant's note id or, when that id
 * is 0, taken from the "note" intent extra. Creating a note runs as a dialog chain: the add-note
 * button opens a spinner of note types under "add_note_tag", onConfirm forwards the answer to the
 * callback registry, and the receiver registered in onPostCreate opens the create-note fragment
 * for the chosen type. The add-note button is hidden while a note is shown and shown again when it
 * is removed, and any previewed note is returned to the caller under "note".
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.note.model.ItNote;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.note.presenter.NoteType;
import com.belverio.tabletopgmhelper.note.view.NotePreviewView;
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

import app.note.db.ItNoteAdapter;

import com.raizlabs.android.dbflow.sql.language.Select;

import ui.fragment.ParcelableEditActivity;

public class CreateEditItParticipantActivity extends ParcelableEditActivity<ItParticipant>
		implements UserInputDialogFragment.ConfirmListener, CreateNoteFragment.NoteActionListener {

	@BindView(R.id.notePreviewView)
	NotePreviewView notePreviewView;
	@BindView(R.id.addNoteButton)
	View addNoteButton;

	/**
	 * Maps dialog tags to receivers; onConfirm dispatches confirmed inputs through it, so a tag
	 * needs a registered receiver for its answers to arrive anywhere.
	 */
	private UserInputCallbackRegistry callbackRegistry = new UserInputCallbackRegistry();

	@Override
	public ItParticipant createItem() {
		return new ItParticipant();
	}

	@Override
	public void persistItem(ItParticipant item) {
	}

	@Override
	public String getIconDialogTag() {
		return "Choose icon of the participant";
	}

	@Override
	public int getSpecificDataLayoutId() {
		return R.layout.create_it_participant_data;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.INITIATIVE_TRACKER;
	}

	@Override
	public CreateEditDataActivity<ItParticipant>.DataFormBinder createFormBinder() {
		return new NoteLoader();
	}

	private class NoteLoader extends CreateEditDataActivity<ItParticipant>.DataFormBinder {
		@Override
		public void bindSpecificData() {
			if (getItem() != null) {
				int noteId = getItem().getNoteId();
				if (noteId != 0) {
					// Looks up the ItNote row whose id equals the participant's note id; a null
					// result, meaning no matching row, leaves the preview empty and the add-note
					// button visible.
					Note note = (Note) new Select().from(ItNote.class).where(ItNoteAdapter.ID.eq(noteId)).querySingle();
					if (note != null) {
						// onNoteCreated shows the note in the preview and hides the add-note
						// button.
						onNoteCreated(note);
					}
				} else {
					// A note id of 0 means the note is not stored yet, so the note is taken from
					// the "note" extra, the same key putExtraResults writes.
					Note note = getIntentExtras().getParcelable("note");
					if (note != null) {
						onNoteCreated(note);
					}
				}
			}
		}
	}

	@OnClick
	public void onAddNoteButton() {
		// The spinner lists every NoteType value; the chosen value's name reaches the receiver
		// registered for "add_note_tag".
		UserInputDialogFragment fragment = UserInputDialogFragment.newInstance("Create Note", UserInputDataList
				.singleton(new SpinnerUserInputData(null, null, Arrays.asList(NoteType.values()), null)));
		fragment.showInDialogHost(getSupportFragmentManager(), "add_note_tag");
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Registration runs after onCreate, so the registry's host and the bound notePreviewView
		// are in place before any dialog answer is dispatched.
		callbackRegistry.setHost(getSupportFragmentManager());
		callbackRegistry.register("add_note_tag", new StringListReceiver() {
			@Override
			public void receiveStrings(List<String> strings) {
				FragmentManager fragmentManager = getSupportFragmentManager();
				// Only the first string is used, as the note type name; the create-note fragment
				// is opened only when the fragment manager holds at most one fragment.
				if (fragmentManager.getFragments().size() <= 1) {
					NoteType.forName(strings.get(0)).getCreateNoteFragment(null).showInDialogHost(fragmentManager,
							R.id.fragmentContainer,
							"create_note_tag");
				}
			}
		});

		notePreviewView.setup(getSupportFragmentManager(), R.id.fragmentContainer, callbackRegistry, this);
	}

	@Override
	public void onConfirm(String dialogTag, List<String> results) {
		callbackRegistry.dispatchInputs(dialogTag, results);
	}

	@Override
	public void onNoteEdit(Note note) {
		UiUtils.reportError(new UnsupportedOperationException("noteEdited called, but it shouldn't be possible!"));
	}

	@Override
	public void onNoteCreated(Note note) {
		notePreviewView.setupNote(note);
		addNoteButton.setVisibility(View.GONE);
	}

	@Override
	public void onNoteRemoved(Note note) {
		addNoteButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The caller receives the note only when the preview holds one; with no note, no "note" entry
	 * is added.
	 */
	@Override
	protected void putExtraResults(Bundle result) {
		Note note = notePreviewView.getNote();
		if (note != null) {
			result.putParcelable("note", note);
		}
	}
}
