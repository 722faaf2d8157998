/*
 * Shows a modal list of the perks recorded for one encounter, filtered by perk type, with a
 * running point total beside it. The base list fragment asks createAdapter and
 * createTypesButtonsView for its parts. It then calls loadItems with the chosen type. loadItems
 * queries the database and rewrites the total text before returning the rows. newInstance puts the
 * encounter id in the arguments bundle.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter.PerkTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.PerkType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui.PerkTypesButtonsView;
import com.belverio.tabletopgmhelper.fragment.modal.TypeFilteredListFragment;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public class PerksTakenListModalFragment extends TypeFilteredListFragment<PerkType, PerkDtTaken> {

    /**
     * Rewritten on every loadItems call, so it matches the list just loaded.
     */
    @BindView(R.id.perkPointsCountTextView)
    TextView perkPointsCountTextView;

    public static PerksTakenListModalFragment newInstance(int encounterId) {
        PerksTakenListModalFragment perksTakenListModalFragment = new PerksTakenListModalFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so the id lives there rather than only in a
        // field.
        EncounterIdUtils.putEncounterIdInBundle(args, encounterId);
        perksTakenListModalFragment.setArguments(args);

        return perksTakenListModalFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Assigns the inherited adapter field as well as returning it.
        return adapter = new PerkTakenListAdapter();
    }

    @Override
    protected TypeButtonsView<PerkType> createTypesButtonsView() {
        return new PerkTypesButtonsView(getContext());
    }

    @Override
    protected List<PerkDtTaken> loadItems(PerkType perkType) {
        // BATTLE matches rows whose skill flag is false and SKILL those whose flag is true; rows
        // come back sorted by name, ascending.
        List<PerkDtTaken> perksTaken = new Select().from(PerkDtTaken.class)
                .where(PerkDtTakenAdapter.encounterId.eq(this.encounterId))
                .and(PerkDtTakenAdapter.skill.eq(perkType == PerkType.SKILL))
                .orderBy(PerkDtTakenAdapter.name, true)
                .queryList();

        // Example: costs "2" and "3 per turn" give 2 + 3 = 5, and a cost that cannot be read
        // counts as 0.
        int totalPerkPoints = Stream.of(perksTaken)
                .map(PerkDt::getCost)
                .mapToInt(s -> parseCost(s)).sum();

        perkPointsCountTextView.setText("Total Perk Points: " + totalPerkPoints);

        return perksTaken;
    }

    // The leading digits of a cost string hold its point value.
    private int parseCost(String s) {
        int i;
        // Example: "12" gives 12. An empty or null string, or a non-digit first character, throws
        // here.
        try {
            i = Integer.parseInt(s.replaceAll("(?s)^(\\d+).*", "$1"));
        } catch (Exception e) {
            UiUtils.showToast(getContext(), "Bad perk cost: " + s);
            i = 0;
        }
        return i;
    }

    @Override
    protected PerkType getSelectedType() {
        return PerkType.BATTLE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modal_perks_taken_list;
    }

    @Override
    public String getTitle() {
        return "Perks";
    }

}
