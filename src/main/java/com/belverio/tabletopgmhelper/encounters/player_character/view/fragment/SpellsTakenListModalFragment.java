/*
 * Spellbook modal for an encounter's player character, listing SpellTaken rows with a filter bar
 * and a spellcasting stats panel. hideFilters builds the filter view with this fragment as its
 * FilterCallback, and each onFiltered result replaces the adapter's elements. The adapter and a
 * UserInputCallbackRegistry are created with the fragment. onCreateView connects them to the child
 * fragment manager and the removal check, and onDestroyView undoes both. Back presses collapse the
 * stats panel before dismissing.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.forms.UserInputCallbackRegistry;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterHolder;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PreparedSpellType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.SpellsTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellcastingStatsView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellsTakenFiltersView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import filters.FilterCallback;

import java.util.List;

public class SpellsTakenListModalFragment extends ListModalFragment implements FilterCallback<SpellTaken>, UserInputDialogFragment.ConfirmListener,
        SpellsTakenListAdapter.SpellRemovalCheck {
    /**
     * Created with the fragment and passed to the adapter, so both share one registry for the
     * fragment's lifetime.
     */
    private final UserInputCallbackRegistry presenter = new UserInputCallbackRegistry();
    private final SpellsTakenListAdapter adapter = new SpellsTakenListAdapter(presenter);

    @BindView(R.id.spellcastingStatsView)
    SpellcastingStatsView spellcastingStatsView;

    /**
     * Null until hideFilters runs, yet refreshData and shouldRemoveSpell dereference it.
     */
    private SpellsTakenFiltersView filtersView;

    private PlayerCharacter getPlayerCharacter() {
        // Assumes the host implements EncounterHolder and its encounter is a PlayerCharacter;
        // otherwise a cast throws ClassCastException.
        return (PlayerCharacter) ((EncounterHolder) getActivity()).getEncounter2();
    }

    public static SpellsTakenListModalFragment newInstance(int encounterId) {
        SpellsTakenListModalFragment spellsTakenListFragment = new SpellsTakenListModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        spellsTakenListFragment.setArguments(args);

        return spellsTakenListFragment;
    }

    @Override
    public void refreshData() {
        // Reapplies the current filter and rebinds the stats panel to the character, read again
        // from the host.
        filtersView.refreshFilter();
        spellcastingStatsView.setCharacter(getPlayerCharacter());
    }

    @Override
    public boolean handleBackPress() {
        // A press while the panel is expanded only collapses it; a later press, with the panel
        // collapsed, reaches the superclass.
        if (spellcastingStatsView.isExpanded()) {
            spellcastingStatsView.collapse();
            return false;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    protected void hideFilters(ViewGroup filtersLayout) {
        filtersView = new SpellsTakenFiltersView(getContext(), encounterId);
        filtersView.setFilterCallback(this);
        // The list starts out filtered to prepared spells.
        filtersView.setClicked(PreparedSpellType.PREPARED);
        filtersLayout.addView(filtersView);
        spellcastingStatsView.setCharacter(getPlayerCharacter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setHost(getChildFragmentManager());
        // Registered here and cleared in onDestroyView, so the adapter stops calling back once the
        // view is gone.
        adapter.setRemovalListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        adapter.setRemovalListener(null);
    }

    @Override
    public void onFiltered(List<SpellTaken> spellFilter) {
        adapter.setElements(spellFilter);
    }

    @Override
    public String getTitle() {
        return "Spellbook";
    }

    @Override
    public boolean shouldRemoveSpell(SpellTaken spell) {
        // Example: with PREPARED selected this returns true; with ALL selected it returns false.
        return filtersView.getCurrentlyClickedPrepareType() != PreparedSpellType.ALL;
    }

    @Override
    public void onConfirm(String alertTag, List<String> input) {
        presenter.dispatchInputs(alertTag, input);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain R.id.spellcastingStatsView, which the view binding requires.
        return R.layout.fragment_spells_taken_list;
    }
}
