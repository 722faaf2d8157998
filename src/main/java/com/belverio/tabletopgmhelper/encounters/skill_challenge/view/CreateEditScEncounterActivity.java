/*
 * Form screen that creates or edits a skill challenge encounter: the number of successes to win,
 * the number of failures to lose, and the list of players. bindSpecificData fills the two count
 * fields, with 1 and 1 for a new encounter, and builds playersAdapter. persistItem, onItemPicked
 * and onActivityResult all use that adapter, so binding must run before them. Players come from
 * CreateEditScPlayerActivity, started for result to add or edit a player, or from the search
 * picker through onItemPicked. persistItem checks the form and writes it into the encounter.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.view;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.forms.TokenReader;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.fragment.modal.SearchExistingItemsFragment;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import java.util.ArrayList;
import java.util.List;

import listener.ItemListListener;

import ui.fragment.SaveOnlyEditActivity;

public class CreateEditScEncounterActivity extends SaveOnlyEditActivity<SkillChallengeEncounter> implements ItemListListener<ScPlayer>,
        SearchExistingItemsFragment.ItemPickListener<ScPlayer> {

    /**
     * Created in EncounterFormHelper.setupPlayersList rather than at construction, and null until
     * the form is bound.
     */
    ListItemsMenuActionAdapter<ScPlayer, ?> playersAdapter;
    /**
     * These bound fields stay package-private because CreateEditScEncounterActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.scPlayersRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.successesEditText)
    EditText successesEditText;
    @BindView(R.id.failuresEditText)
    EditText failuresEditText;

    @Override
    public CreateEditDataActivity<SkillChallengeEncounter>.DataFormBinder createFormBinder() {
        return new EncounterFormHelper();
    }

    @Override
    public void onItemPicked(ScPlayer player, TokenReader tokenReader) {
        addListItem(player, playersAdapter);
    }

    @Override
    public SkillChallengeEncounter createItem() {
        return new SkillChallengeEncounter();
    }

    @Override
    public void onItemEdit(ScPlayer item, int position) {
        Intent intent = new Intent(this, CreateEditScPlayerActivity.class);
        startEditForResult(intent, item, position);
    }

    public void onPlayerMoved(ScPlayer item, int position) {

    }

    @Override
    public void onItemClick(ScPlayer item, int position) {
    }

    @Override
    public void persistItem(SkillChallengeEncounter skillChallengeEncounter) throws CreateEditDataException {
        // Each count must parse as a number and be at least 1. Each check has its own message for
        // a non-number and for a value below 1.
        int successes = parseMinIntField(successesEditText, "Number of successes field must be a number!", 1,
                "Number of successes can not be lower than 1!");
        skillChallengeEncounter.setSuccessesNumber(successes);

        int failures = parseMinIntField(failuresEditText, "Number of failures field must be a number!", 1,
                "Number of failures can not be lower than 1!");
        // The encounter is changed in place step by step, so when the player check below throws,
        // the thresholds have already been set on it.
        skillChallengeEncounter.setFailuresNumber(failures);

        // At least one player is required. The adapter's list is handed over as the encounter's
        // players.
        if (playersAdapter.getItems().size() == 0) {
            throw new CreateEditDataException("Skill Challenge encounter needs to have players!");
        } else {
            skillChallengeEncounter.setPlayers(playersAdapter.getItems());
        }

    }

    @Override
    public void onItemDelete(ScPlayer item, int position) {

    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SKILL_CHALLENGE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, so a cancelled player editor leaves the list as it was.
        // readResultItem gets the request code, which is 1 for an add started by
        // onAddPlayerButton.
        if (resultCode == RESULT_OK) {
            readResultItem(data, requestCode, playersAdapter);
        }
    }

    @OnClick
    public void onAddPlayerButton() {
        Intent intent = new Intent(CreateEditScEncounterActivity.this, CreateEditScPlayerActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public int getSpecificDataLayoutId() {
        return R.layout.create_sc_encounter_data;
    }

    @Override
    protected Class<? extends ListedDefaultListItem> getItemClass() {
        return ScPlayer.class;
    }

    @Override
    public String getIconDialogTag() {
        return "Choose icon of the encounter";
    }

    protected class EncounterFormHelper extends CreateEditDataActivity<SkillChallengeEncounter>.DataFormBinder {


        protected EncounterFormHelper() {
            super();
        }

        private void setupPlayersList() {
            List<ScPlayer> listItems;
            // A new encounter has no item yet, so the adapter starts with an empty list.
            if (null != getItem()) {
                listItems = getItem().getPlayers();
            } else {
                listItems = new ArrayList<>();
            }
            playersAdapter = new DefaultListItemAdapter<>(CreateEditScEncounterActivity.this);
            playersAdapter.enableDelete();
            playersAdapter.enableEdit();
            playersAdapter.setListener(CreateEditScEncounterActivity.this);
            playersAdapter.setItems(listItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(CreateEditScEncounterActivity.this));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(playersAdapter);
        }

        @Override
        public void bindSpecificData() {
            int successes;
            int failures;
            // The defaults of 1 equal the minimum persistItem accepts, so an untouched new form
            // passes the count checks.
            if (null != item) {
                successes = item.getSuccessesNumber();
                failures = item.getFailuresNumber();
            } else {
                successes = 1;
                failures = 1;
            }
            successesEditText.setText(String.valueOf(successes));
            failuresEditText.setText(String.valueOf(failures));
            setupPlayersList();
        }
    }
}
