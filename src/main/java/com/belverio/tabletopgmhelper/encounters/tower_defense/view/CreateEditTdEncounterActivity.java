/*
 * Form screen that creates or edits a tower defense encounter: points, number of sides, number of
 * helpers and a sortable list of enemy groups. The inner EncounterFormBinder fills the fields with
 * stored values or defaults, builds the groups adapter and then the sort helper on top of it, and
 * sorts once. Groups are added or edited in CreateEditTdGroupActivity and come back through
 * onActivityResult, which re-sorts the list, and a copy is inserted right after its original. On
 * save, persistItem parses and range-checks the numbers, rejects any group placed on a side beyond
 * the side count, and stores the adapter's list on the encounter.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.TdGroupsSortHelper;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.fragment.modal.SearchExistingItemsFragment;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.ItemListListener;

import ui.fragment.SaveOnlyEditActivity;

import app.dialog.forms.TokenReader;

public class CreateEditTdEncounterActivity
		extends SaveOnlyEditActivity<TowerDefenseEncounter>
		implements ItemListListener<TowerDefenseEnemiesGroup>, SearchExistingItemsFragment.ItemPickListener<TowerDefenseEnemiesGroup> {

	@BindView(R.id.pointsEditText)
	EditText pointsEditText;
	@BindView(R.id.sidesAmountEditText)
	EditText sidesAmountEditText;
	@BindView(R.id.helpersAmountEditText)
	EditText helpersAmountEditText;
	@BindView(R.id.towerDefenseGroupsRecycler)
	RecyclerView recyclerView;
	@BindView(R.id.sortGroupsSpinner)
	Spinner sortGroupsSpinner;
	@BindView(R.id.orderGroupsSpinner)
	Spinner orderGroupsSpinner;
	/**
	 * Created in setupGroupsList rather than by view binding, so it is null until the form binder
	 * has run.
	 */
	DefaultListItemAdapter<TowerDefenseEnemiesGroup> groupsAdapter;
	/**
	 * Built after groupsAdapter in bindSpecificData because it sorts that adapter.
	 */
	TdGroupsSortHelper sortHelper;

	public CreateEditTdEncounterActivity() {
	}

	/**
	 * Side numbers start at 1, so a group is out of range only when its side exceeds the count;
	 * sides below 1 are already rejected by the group form.
	 */
	private static boolean isGroupAfterSide(int max, TowerDefenseEnemiesGroup group) {
		return group.getSide() > max;
	}

	@Override
	public int getSpecificDataLayoutId() {
		return R.layout.create_td_encounter_data;
	}

	@Override
	protected Class<? extends ListedDefaultListItem> getItemClass() {
		return TowerDefenseEnemiesGroup.class;
	}

	@Override
	public CreateEditDataActivity<TowerDefenseEncounter>.DataFormBinder createFormBinder() {
		return new EncounterFormBinder();
	}

	@Override
	public String getIconDialogTag() {
		return "Choose icon of the encounter";
	}

	@Override
	public TowerDefenseEncounter createItem() {
		return new TowerDefenseEncounter();
	}

	@Override
	public void onItemClick(TowerDefenseEnemiesGroup group, int position) {
		this.startEditForResult(new Intent(this, CreateEditTdGroupActivity.class), group, position);
	}

	@Override
	public void onItemCopy(TowerDefenseEnemiesGroup group, int position) {
		// The copy gets primary key 0 and is placed directly below the original, at position + 1.
		TowerDefenseEnemiesGroup clonedGroup = (TowerDefenseEnemiesGroup) group.clone();
		clonedGroup.setPk(0);

		this.groupsAdapter.insertItem(clonedGroup, position + 1);
	}

	@Override
	public void onItemDelete(TowerDefenseEnemiesGroup group, int position) {

	}

	@Override
	public void onItemLongClick(TowerDefenseEnemiesGroup group, int position) {

	}

	@Override
	public void persistItem(TowerDefenseEncounter item) throws CreateEditDataException {
		// Points must parse and be at least 1 and sides at least 2; helpers get no minimum check
		// here.
		item.setPoints(this.parseMinIntField(this.pointsEditText, "Points field needs to be number!", 1, "Points field can't be 0 or less"));
		item.setSidesAmount(this.parseMinIntField(this.sidesAmountEditText, "Sides amount field needs to be number!", 2, "There have to be 2 sides at least"));
		item.setHelpersAmount(this.parseIntField(this.helpersAmountEditText, "Helpers amount field needs to be number!"));
		// Points and sides are already set on the item at this point, but the groups are set only
		// after this check passes.
		this.validateGroupSides(this.groupsAdapter.getItems(), item.getSidesAmount());
		item.setGroups(this.groupsAdapter.getItems());
	}

	/**
	 * Reports only the first group found beyond the count. Example: with sidesAmount 2 and a group
	 * named Orcs on side 3, the message says Orcs appears on side number 3, but there are only 2
	 * sides.
	 */
	public void validateGroupSides(List<TowerDefenseEnemiesGroup> groups, int sidesAmount) throws CreateEditDataException {
		Optional<TowerDefenseEnemiesGroup> groupAfterSides = Stream.of(groups).
				filter((group) -> isGroupAfterSide(sidesAmount, group)).
				findFirst();

		if (groupAfterSides.isPresent()) {
			String sidesAmountExceptionString = String.format(
					(sidesAmount == 1 ? "there is only %d side" : "there are only %d sides"),
					sidesAmount
			);
			throw new CreateEditDataException(
					String.format(
							Locale.getDefault(),
							"Group named \"%s\" appears on side number %d, but %s.",
							groupAfterSides.get().getName(),
							groupAfterSides.get().getSide(),
							sidesAmountExceptionString
					)
			);
		}
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.TOWER_DEFENSE;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result is read only on success, but sorting is reapplied after every return,
		// including a cancelled form.
		if (resultCode == RESULT_OK) {
			this.readResultItem(data, requestCode, this.groupsAdapter);
		}

		this.sortHelper.applySelectedSorting();
	}

	@OnClick
	public void onAddGroupButtonClick() {
		// New groups open the group form with request code 1, and readResultItem later receives
		// that code along with the returned data.
		this.startActivityForResult(new Intent(this, CreateEditTdGroupActivity.class), 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onItemPicked(TowerDefenseEnemiesGroup item, TokenReader tokenReader) {
		// A group picked from existing items is added to the list; the token reader is not used
		// here.
		this.addListItem(item, this.groupsAdapter);
	}

	protected class EncounterFormBinder extends CreateEditDataActivity<TowerDefenseEncounter>.DataFormBinder {

		public EncounterFormBinder() {
		}

		@Override
		public void bindSpecificData() {
			// The defaults for a new encounter match the minimums persistItem enforces: 1 point
			// and 2 sides.
			int points = 1;
			int sidesAmount = 2;
			int helpersAmount = 0;

			if (this.item != null) {
				points = this.item.getPoints();
				sidesAmount = this.item.getSidesAmount();
				helpersAmount = this.item.getHelpersAmount();
			}

			CreateEditTdEncounterActivity.this.pointsEditText.setText(String.valueOf(points));
			CreateEditTdEncounterActivity.this.sidesAmountEditText.setText(String.valueOf(sidesAmount));
			CreateEditTdEncounterActivity.this.helpersAmountEditText.setText(String.valueOf(helpersAmount));

			// Must run before the sort helper is built, since the helper keeps the adapter
			// reference it receives at construction.
			this.setupGroupsList();

			CreateEditTdEncounterActivity.this.sortHelper = new TdGroupsSortHelper(
					CreateEditTdEncounterActivity.this,
					CreateEditTdEncounterActivity.this.sortGroupsSpinner,
					CreateEditTdEncounterActivity.this.orderGroupsSpinner,
					CreateEditTdEncounterActivity.this.groupsAdapter
			);
			CreateEditTdEncounterActivity.this.sortHelper.populateSpinners();
			// Sorts once using whatever the spinners select right after being populated.
			CreateEditTdEncounterActivity.this.sortHelper.applySorting(CreateEditTdEncounterActivity.this.sortHelper.getSortingMethod());
		}

		protected void setupGroupsList() {
			// A new encounter starts with an empty list; an existing encounter's group list is
			// passed to the adapter.
			List<TowerDefenseEnemiesGroup> groups = this.getItem() != null ? this.getItem().getGroups() : new ArrayList<>();

			CreateEditTdEncounterActivity.this.groupsAdapter = new DefaultListItemAdapter<>(CreateEditTdEncounterActivity.this);
			CreateEditTdEncounterActivity.this.groupsAdapter.enableCopy();
			CreateEditTdEncounterActivity.this.groupsAdapter.enableDelete();
			CreateEditTdEncounterActivity.this.groupsAdapter.enableClickable();
			CreateEditTdEncounterActivity.this.groupsAdapter.setListener(CreateEditTdEncounterActivity.this);
			CreateEditTdEncounterActivity.this.groupsAdapter.enableAdditionalInfo();

			CreateEditTdEncounterActivity.this.groupsAdapter.setItems(groups);

			CreateEditTdEncounterActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(CreateEditTdEncounterActivity.this));
			// Turned off so the list does not scroll separately from an enclosing scrolling
			// parent.
			CreateEditTdEncounterActivity.this.recyclerView.setNestedScrollingEnabled(false);
			CreateEditTdEncounterActivity.this.recyclerView.setAdapter(CreateEditTdEncounterActivity.this.groupsAdapter);
		}
	}
}
