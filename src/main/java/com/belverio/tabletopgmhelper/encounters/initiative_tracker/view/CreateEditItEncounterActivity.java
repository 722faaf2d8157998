/*
 * Builds and edits an initiative-tracker encounter whose participants are split into two lists,
 * player characters and enemies, each shown through its own adapter and RecyclerView.
 * ParticipantsInitializer creates both adapters and fills them by filtering the encounter's one
 * participant list on the player-character flag. Participants are added through the participant
 * editor, a search of saved participants, or by copying a row, and the role flag picks which
 * adapter receives them. On save, persistItem merges both lists back into one, players first. The
 * adapter fields stay null until the form binder has run, so persistItem and the adapter lookups
 * depend on it running first.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.NoteListItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSaved;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.fragment.modal.SearchExistingItemsFragment;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.note.model.ItNote;

import app.dialog.forms.TokenReader;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ItemListListener;

import ui.fragment.SaveOnlyEditActivity;

public class CreateEditItEncounterActivity extends SaveOnlyEditActivity<InitiativeTrackerEncounter>
		implements ItemListListener<ItParticipant>, SearchExistingItemsFragment.ItemPickListener<ItParticipantSaved> {

	@BindView(R.id.playersRecyclerView)
	RecyclerView playersRecyclerView;
	@BindView(R.id.enemiesRecyclerView)
	RecyclerView enemiesRecyclerView;

	NoteListItemsAdapter<ItParticipant> playersAdapter;
	NoteListItemsAdapter<ItParticipant> enemiesAdapter;

	@Override
	protected Class<? extends ListedDefaultListItem> getItemClass() {
		// Saved participants are the item type offered by the search-existing-items picker.
		return ItParticipantSaved.class;
	}

	@Override
	public String getIconDialogTag() {
		return "Choose icon of the encounter";
	}

	@Override
	public int getSpecificDataLayoutId() {
		return R.layout.create_it_encounter_data;
	}

	/**
	 * The role travels as the text "true" or "false" under "callback_info" and is parsed back in
	 * onActivityResult to pick the target list; request code 1 marks a new participant rather than
	 * an edit.
	 */
	private void startParticipantEditor(boolean isPlayerCharacter) {
		Intent intent = new Intent(this, CreateEditItParticipantActivity.class);
		intent.putExtra("callback_info", String.valueOf(isPlayerCharacter));
		startActivityForResult(intent, 1);
	}

	@Override
	public void onItemEdit(ItParticipant item, int position) {
		Intent intent = new Intent(this, CreateEditItParticipantActivity.class);
		intent.putExtra("callback_info", String.valueOf(item.isPlayerCharacter()));
		startEditForResult(intent, item, position);
	}

	@Override
	public void onItemClick(ItParticipant item, int position) {
	}

	@Override
	public void onItemDelete(ItParticipant item, int position) {
	}

	/**
	 * The copy gets pk 0 and is inserted just below the original in the same role's list; copying
	 * row 2 puts the copy at row 3.
	 */
	@Override
	public void onItemCopy(ItParticipant item, int position) {
		ItParticipant itemCopy = (ItParticipant) item.clone();
		itemCopy.setPk(0);
		adapterFor(item).insertItem(itemCopy, position + 1);
	}

	/**
	 * Saving fails when both lists are empty, but one non-empty list is enough.
	 */
	@Override
	public void persistItem(InitiativeTrackerEncounter item) throws CreateEditDataException {
		if (playersAdapter.getItems().size() == 0 && enemiesAdapter.getItems().size() == 0) {
			throw new CreateEditDataException("Initiative tracker encounter needs to have participants!");
		}

		ArrayList<ItParticipant> participants = new ArrayList<>();
		// Re-flags every row in the players list as a player character before merging, so the flag
		// matches the list the row sits in.
		Stream.of(playersAdapter.getItems()).forEach(CreateEditItEncounterActivity::markAsPlayerCharacter);

		// Players are added before enemies, so the saved order is all players, then all enemies;
		// ParticipantsInitializer splits them again by flag, not by position.
		participants.addAll(playersAdapter.getItems());
		participants.addAll(enemiesAdapter.getItems());
		item.setParticipants(participants);
	}

	/**
	 * Depends on the adapters built by ParticipantsInitializer; until then both fields are null.
	 */
	private NoteListItemsAdapter<ItParticipant> adapterForRole(boolean isPlayerCharacter) {
		return isPlayerCharacter ? playersAdapter : enemiesAdapter;
	}

	private NoteListItemsAdapter<ItParticipant> adapterFor(ItParticipant item) {
		return adapterForRole(item.isPlayerCharacter());
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.INITIATIVE_TRACKER;
	}

	@Override
	public InitiativeTrackerEncounter createItem() {
		return new InitiativeTrackerEncounter();
	}

	@Override
	public CreateEditDataActivity<InitiativeTrackerEncounter>.DataFormBinder createFormBinder() {
		return new ParticipantsInitializer();
	}

	/**
	 * The role is read back from the "callback_info" extra, "true" choosing the players list; the
	 * same boolean selects the adapter passed to readResultItem and is then written onto the
	 * returned participant.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			boolean isPlayerCharacter = Boolean.parseBoolean(data.getStringExtra("callback_info"));

			ItParticipant item = readResultItem(data, requestCode, adapterForRole(isPlayerCharacter));
			// A null result leaves both lists as they were.
			if (item == null) {
				return;
			}

			item.setPlayerCharacter(isPlayerCharacter);
		}
	}

	@OnClick
	public void onAddPlayerButtonClick() {
		startParticipantEditor(true);
	}

	@OnClick
	public void onAddEnemyButtonClick() {
		startParticipantEditor(false);
	}

	/**
	 * Opens the search with the single token "true"; onItemPicked takes the role from a boolean
	 * read from the extra tokens.
	 */
	@OnClick
	public void searchForPlayers() {
		showSearchExistingItems(Collections.singletonList(String.valueOf(true)));
	}

	@OnClick
	public void searchForEnemies() {
		showSearchExistingItems(Collections.singletonList(String.valueOf(false)));
	}

	/**
	 * The saved participant is converted to a plain participant, its role is set from the extra's
	 * next boolean, and that role then chooses which list receives it.
	 */
	@Override
	public void onItemPicked(ItParticipantSaved item, TokenReader extra) {
		ItParticipant baseParticipant = item.toBaseParticipant();
		baseParticipant.setPlayerCharacter(extra.nextBoolean());
		addListItem(baseParticipant, adapterFor(baseParticipant));
	}

	private class ParticipantsInitializer extends CreateEditDataActivity<InitiativeTrackerEncounter>.DataFormBinder {

		@Override
		public void bindSpecificData() {
			loadParticipants();
		}

		/**
		 * With no encounter, both lists start empty.
		 */
		private void loadParticipants() {
			List<ItParticipant> items;
			if (getItem() != null) {
				items = getItem().getParticipants();
				Stream.of(items).forEach(participant -> {
					// A noteId of 0 means no note, so only participants with a note get it copied
					// into their note-to-save.
					if (participant.getNoteId() != 0) {
						participant.setNoteToSave((ItNote)participant.getNote());
					}
				});
			} else {
				items = new ArrayList<>();
			}

			// Both adapters share one fragment container and the activity as listener, so every
			// edit, copy and delete callback arrives here and is routed by the participant's flag.
			playersAdapter = new NoteListItemsAdapter<>(CreateEditItEncounterActivity.this, getSupportFragmentManager(), R.id.fragmentContainer);
			enemiesAdapter = new NoteListItemsAdapter<>(CreateEditItEncounterActivity.this, getSupportFragmentManager(), R.id.fragmentContainer);

			setupList(playersAdapter, playersRecyclerView, items, true);
			setupList(enemiesAdapter, enemiesRecyclerView, items, false);
		}

		/**
		 * Both calls receive the same combined list; each keeps only the participants whose flag
		 * equals isPlayerCharacter, so each participant appears in exactly one list.
		 */
		private void setupList(NoteListItemsAdapter<ItParticipant> adapter, RecyclerView recyclerView, List<ItParticipant> items, boolean isPlayerCharacter) {
			List<ItParticipant> participants = Stream.of(items)
					.filter(participant -> matchesPlayerRole(isPlayerCharacter, participant))
					.toList();

			adapter.enableClickable();
			adapter.enableCopy();
			adapter.enableDelete();
			adapter.setItems(participants);
			adapter.setListener(CreateEditItEncounterActivity.this);
			recyclerView.setLayoutManager(new LinearLayoutManager(CreateEditItEncounterActivity.this));
			// Nested scrolling is switched off on the list.
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setAdapter(adapter);
		}

		private boolean matchesPlayerRole(boolean isPlayerCharacter, ItParticipant participant) {
			return participant.isPlayerCharacter() == isPlayerCharacter;
		}
	}

	private static void markAsPlayerCharacter(ItParticipant participant) {
		participant.setPlayerCharacter(true);
	}
}
