/*
 * Shows a character's bonuses in a list that a spinner filters by name, optionally adding the item
 * bonuses held in the character's bonus repository. Subclasses supply the stored bonuses for a
 * query, the suggestion names, the add-bonus form and new bonus objects. refresh opens an input
 * dialog whose result comes back through a receiver registered under the same tag; that receiver
 * saves the new bonus, invalidates the character's bonuses and rebuilds the spinner. Choosing a
 * spinner name reloads the list for that name, and toggling the checkbox rebuilds the spinner
 * names.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.BonusListItemsAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.ui.SpinnerWrapperView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.fragment.Refreshable;

public abstract class FendeDexBonusesFragment<PC extends AbstractPlayerCharacter<?, E, SB, IB, PC>, SB extends BonusListItem<PC>, E extends EquipListItem, IB extends SB> extends CharacterSheetSectionFragment<PC> implements Refreshable, SpinnerWrapperView.SelectionListener {

    @BindView(R.id.bonusesSpinnerView)
    SpinnerWrapperView spinnerWrapperView;

    @BindView(R.id.recyclerView)
    RecyclerView statBonusesRecyclerView;

    @BindView(R.id.itemBonusesCheckbox)
    CheckBox itemBonusesCheckbox;

    private BonusListItemsAdapter<SB, PC> bonusesAdapter;

    /**
     * With the checkbox ticked, returns a new list holding the loaded bonuses followed by the
     * repository's bonuses for the same query, leaving the loaded list unchanged; otherwise
     * returns the loaded list itself.
     */
    private List<SB> getBonuses(String query) {
        List<SB> bonuses = loadBonuses(query);

        if (this.itemBonusesCheckbox.isChecked()) {
            List bonuses2 = new ArrayList<>(bonuses);
            bonuses2.addAll(getCharacter().getBonusesRepository().getBonuses(query));
            return bonuses2;
        } else {
            return bonuses;
        }
    }

    /**
     * Keeps, in their own order, the suggestions that at least one bonus name contains. Example:
     * suggestions [Str, Dex] with bonus names [Str belt, Str ring] give [Str], because Str matches
     * the first bonus and the loop breaks, while Dex matches neither. An empty bonus list yields
     * an empty result.
     */
    private List<String> getMatchingNames(List<SB> bonuses) {
        List<?> mergedSuggestions = getSuggestions();
        List<String> filteredNames = new ArrayList<>();

        for (Object suggestion : mergedSuggestions) {
            Iterator<SB> iterator = bonuses.iterator();
            while (iterator.hasNext()) {
                DefaultListItem bonus = (SB) iterator.next();
                String suggestionName = suggestion.toString();
                String bonusName = bonus.getName();

                // A suggestion is kept once if any bonus name contains it
                if (bonusName.contains(suggestionName)) {
                    filteredNames.add(suggestionName);
                    break;
                }
            }
        }

        return filteredNames;
    }

    private void onItemBonusesToggled(CompoundButton buttonView, boolean isChecked) {
        this.spinnerWrapperView.notifyCurrentSelection();
        refreshSpinner();
    }

    private void refreshSpinner() {
        // Restore last selection
        String currentlySelectedClassName = this.spinnerWrapperView.getSelectedItem();

        // Names are built from all bonuses (null query) rather than from the current selection, so
        // the spinner lists every matching suggestion.
        List<String> matchingNames = getMatchingNames(getBonuses(null));

        this.spinnerWrapperView.setup(matchingNames);
        // Reselecting the previous name keeps the filter across rebuilds.
        this.spinnerWrapperView.selectItem(currentlySelectedClassName);
    }

    @Override
    public void refresh2() {
        // The adapter is null until setupViews has run.
        if (this.bonusesAdapter != null) {
            this.bonusesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setupViews() {
        this.presenter.setHost(getChildFragmentManager());
        List<SB> bonuses = getBonuses(null);
        this.bonusesAdapter = new BonusListItemsAdapter<>(getBaseActivity(), this.presenter, getCharacter(), bonuses, true);
        // Stable ids let the RecyclerView keep item identity across notifyDataSetChanged.
        this.bonusesAdapter.setHasStableIds(true);

        this.statBonusesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.statBonusesRecyclerView.setAdapter(this.bonusesAdapter);
        this.statBonusesRecyclerView.setNestedScrollingEnabled(false);

        // This key must equal the tag that refresh gives the dialog; the tag is what routes the
        // dialog's confirmed strings to this receiver.
        this.presenter.register("add_stat_bonus_input_tag", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> contents) {
                SB newBonus = createBonusItem();
                newBonus.switchData(contents);
                // Saves the bonus under the character's primary key, then invalidates the
                // character's bonuses before the spinner is rebuilt.
                newBonus.save(getCharacter().getPk());

                getCharacter().invalidateBonuses();

                refreshSpinner();
                FendeDexBonusesFragment.this.spinnerWrapperView.notifyCurrentSelection();
                UiUtils.showToast(getContext(), "Bonus created.");
            }
        });

        this.spinnerWrapperView.setup(getMatchingNames(bonuses));
        this.spinnerWrapperView.setListener(this);
        this.itemBonusesCheckbox.setOnCheckedChangeListener((compoundButton, b) -> onItemBonusesToggled(compoundButton, b));
    }

    @Override
    public void onItemChosen(String name) {
        // Replaces the list contents with the bonuses for the chosen name, plus item bonuses when
        // the checkbox is ticked.
        this.bonusesAdapter.updateItems(getBonuses(name));
    }

    @Override
    public void refresh() {
        // Called from the activity's add-bonus menu item; the dialog tag must stay equal to the
        // key registered in setupViews.
        UserInputDialogFragment.newInstance("Add bonus to your character", getBonusInputData(), false).show(getChildFragmentManager(), "add_stat_bonus_input_tag");
    }

    protected abstract List<?> getSuggestions();

    protected abstract UserInputDataList getBonusInputData();

    protected abstract List<SB> loadBonuses(String query);

    protected abstract SB createBonusItem();

    @Override
    protected void initViews(View view) { }

    @Override
    public int getMenuResId() {
        return R.menu.menu_char_sheet_bonuses;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_bonuses;
    }

    @Override
    public String getTitle2() {
        return "Bonuses";
    }
}
