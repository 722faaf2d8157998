/*
 * Form screen for a single enemy group: the binder shows its points per round, side and first
 * round, defaulting to 0, 1 and 1 for a new group. persistItem parses these values back, requiring
 * the round and the side to be at least 1 while points only have to be a number. The encounter
 * form starts this screen for adding or editing a group and reads the result in its
 * onActivityResult.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import android.widget.EditText;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;

import ui.fragment.ParcelableEditActivity;

public class CreateEditTdGroupActivity extends ParcelableEditActivity<TowerDefenseEnemiesGroup> {

	@BindView(R.id.roundEditText)
	EditText roundEditText;
	@BindView(R.id.pointsEditText)
	EditText pointsEditText;
	@BindView(R.id.sideEditText)
	EditText sideEditText;

	public CreateEditTdGroupActivity() {
	}

	@Override
	public String getIconDialogTag() {
		return "Choose icon of the group";
	}

	@Override
	public int getSpecificDataLayoutId() {
		return R.layout.create_td_group_data;
	}

	@Override
	public CreateEditDataActivity<TowerDefenseEnemiesGroup>.DataFormBinder createFormBinder() {
		return new GroupFormBinder();
	}

	@Override
	public TowerDefenseEnemiesGroup createItem() {
		return new TowerDefenseEnemiesGroup();
	}

	@Override
	public void persistItem(TowerDefenseEnemiesGroup item) throws CreateEditDataException {
		// This name and description pair switches on the Darkest Times setting instead of saving the group
		if (item.getName().equals("Darkest Times") && item.getDescription().equals("Habla habla")) {
			BooleanPreferencesProperty.DT_ACTIVATED.writeToSettings(true);
			// Throwing stops the save before any numeric field is parsed.
			throw new CreateEditDataException("Darkest Times activated!");
		}

		// The side has no upper bound here; the encounter form checks it against the side count
		// when the encounter is saved.
		item.setRoundWhenAppear(this.parseMinIntField(this.roundEditText, "Round when they appear field needs to be a number!", 1, "Enemies can't appear sooner than round 1"));
		item.setPointsPerRound(this.parseIntField(this.pointsEditText, "Points per round field needs to be a number!"));
		item.setSide(this.parseMinIntField(this.sideEditText, "Side the group appears on field needs to be a number!", 1, "Side the group appears on field needs to be at least of number 1!"));
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.TOWER_DEFENSE;
	}

	private class GroupFormBinder extends CreateEditDataActivity<TowerDefenseEnemiesGroup>.DataFormBinder {

		private GroupFormBinder() {
		}

		@Override
		public void bindSpecificData() {
			// These defaults meet the minimums persistItem checks, so a new group saves without
			// any field being changed.
			int points = 0;
			int side = 1;
			int round = 1;

			if (this.item != null) {
				points = this.item.getPointsPerRound();
				side = this.item.getSide();
				round = this.item.getRoundWhenAppear();
			}

			CreateEditTdGroupActivity.this.pointsEditText.setText(String.valueOf(points));
			CreateEditTdGroupActivity.this.sideEditText.setText(String.valueOf(side));
			CreateEditTdGroupActivity.this.roundEditText.setText(String.valueOf(round));
		}
	}
}
