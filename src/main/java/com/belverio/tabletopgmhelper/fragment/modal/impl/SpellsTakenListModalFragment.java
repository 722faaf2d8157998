/*
 * Shows the character's spellbook as a filtered list. A filters view feeds results into the
 * adapter through onFiltered, and an expandable stats panel sits above the list. Dialog results
 * reach the adapter through a shared callback registry. hideFilters must run before refreshData or
 * shouldRemoveSpell, because both use filtersView, which only hideFilters creates.
 */
package com.belverio.tabletopgmhelper.fragment.modal.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import app.dialog.forms.UserInputCallbackRegistry;
import com.belverio.tabletopgmhelper.encounters.EncounterHolder;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PreparedSpellType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.SpellsTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellcastingStatsView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellsTakenFiltersView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import filters.FilterCallback;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

public class SpellsTakenListModalFragment extends ListModalFragment implements FilterCallback<SpellTaken>, UserInputDialogFragment.ConfirmListener, SpellsTakenListAdapter.SpellRemovalCheck {
    /**
     * Shared with the adapter so that answers passed to onConfirm reach the callback that opened
     * each dialog.
     */
    private final UserInputCallbackRegistry userInputSelections = new UserInputCallbackRegistry();
    private final SpellsTakenListAdapter adapter = new SpellsTakenListAdapter(userInputSelections);
    @BindView(R.id.spellcastingStatsView)
    SpellcastingStatsView spellcastingStatsView;
    private SpellsTakenFiltersView filtersView;

    private PlayerCharacter getPlayerCharacter() {
        // The host activity must implement EncounterHolder, or the cast throws. The result is cast
        // to PlayerCharacter as well.
        return (PlayerCharacter) ((EncounterHolder) getActivity()).getEncounter2();
    }

    public static SpellsTakenListModalFragment newInstance(int encounterId) {
        SpellsTakenListModalFragment fragment = new SpellsTakenListModalFragment();
        Bundle args = new Bundle();
        // The id is stored under a literal key here rather than through EncounterIdUtils.
        args.putInt("encounter_id", encounterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host and listener are attached before super builds the view, so the adapter can open
        // dialogs and ask about removal as soon as rows appear.
        userInputSelections.setHost(getChildFragmentManager());
        adapter.setRemovalListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks and the listener are dropped with the view, so stale dialogs cannot
        // call into a destroyed view.
        userInputSelections.clear();
        adapter.setRemovalListener(null);
    }


    @Override
    public void onFiltered(List<SpellTaken> spells) {
        adapter.setElements(spells);
    }

    @Override
    public void refreshData() {
        filtersView.refreshFilter();
        spellcastingStatsView.setCharacter(getPlayerCharacter());
    }

    @Override
    public boolean shouldRemoveSpell(SpellTaken spellTaken) {
        // Under any filter other than ALL, a spell is removed from the visible list, because it
        // may no longer match that filter.
        return filtersView.getCurrentlyClickedPrepareType() != PreparedSpellType.ALL;
    }

    @Override
    public boolean handleBackPress() {
        // While the stats panel is expanded, a back press only collapses it and is not passed on.
        if (spellcastingStatsView.isExpanded()) {
            spellcastingStatsView.collapse();
            return false;
        }
        return super.handleBackPress();
    }

    @Override
    public void onConfirm(String tag, List<String> values) {
        // Routes the values by dialog tag to whichever callback registered for it.
        userInputSelections.dispatchInputs(tag, values);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    protected void hideFilters(ViewGroup filters) {
        // Created here instead of in onCreateView, so filtersView stays null until the base class
        // calls this method.
        filtersView = new SpellsTakenFiltersView(getContext(), encounterId);
        filtersView.setFilterCallback(this);
        // The list opens on prepared spells by default.
        filtersView.setClicked(PreparedSpellType.PREPARED);
        filters.addView(filtersView);
        spellcastingStatsView.setCharacter(getPlayerCharacter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spells_taken_list;
    }

    @Override
    public String getTitle() {
        return "Spellbook";
    }
}
