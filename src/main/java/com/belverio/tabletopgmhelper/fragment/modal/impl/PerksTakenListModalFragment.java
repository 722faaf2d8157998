/*
 * Lists the perks taken in the current encounter for the chosen perk type, sorted by name, and
 * shows their total point cost above the list. Battle perks are shown first. Each time loadPerks
 * runs it queries the database and rewrites the points label.
 */
package com.belverio.tabletopgmhelper.fragment.modal.impl;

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
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.annimon.stream.Stream;

import java.util.List;

public class PerksTakenListModalFragment extends TypedListModalFragment<PerkType, PerkDtTaken> {
    @BindView(R.id.perkPointsCountTextView)
    TextView perkPointsCountTextView;

    @Override
    protected TypeButtonsView<PerkType> createTypeSelector() {
        return new PerkTypesButtonsView(getContext());
    }

    /**
     * The encounter id goes into the arguments bundle through EncounterIdUtils, so it survives
     * fragment re-creation.
     */
    public static PerksTakenListModalFragment newInstance(int encounterId) {
        PerksTakenListModalFragment fragment = new PerksTakenListModalFragment();
        Bundle args = new Bundle();
        EncounterIdUtils.putEncounterIdInBundle(args, encounterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<PerkDtTaken> loadPerks(PerkType perkType) {
        Where<PerkDtTaken> query = new Select().from(PerkDtTaken.class)
                .where(PerkDtTakenAdapter.encounterId.eq(encounterId));
        // The skill column is a boolean, so SKILL matches skilled perks and every other type
        // matches the rest.
        query.and(PerkDtTakenAdapter.skill.eq(perkType == PerkType.SKILL));
        // The true flag sorts names in ascending order.
        query.orderBy(PerkDtTakenAdapter.name, true);
        List<PerkDtTaken> perks = query.queryList();
        // The leading digits of a perk's cost are its point value
        int totalPoints = Stream.of(perks)
                .map(PerkDt::getCost)
                .mapToInt(cost -> {
                    // All leading digits are read, so cost "3" counts 3 and "12" counts 12.
                    try {
                        // With (?s) the dot also matches line breaks, so a cost like "2\nper
                        // level" still reduces to "2". A cost with no leading digits is left
                        // unchanged by replaceAll, and parseInt then throws.
                        return Integer.parseInt(cost.replaceAll("(?s)^(\\d+).*", "$1"));
                    } catch (Exception e) {
                        // Empty, null or non-numeric costs, and digit runs too long for an int,
                        // all land here. Each one shows a toast and adds 0, so one bad entry
                        // cannot block the list.
                        UiUtils.showToast(getContext(), "Bad perk cost: " + cost);
                        return 0;
                    }
                })
                .sum();
        // Runs on every load, so the total always matches the type currently shown.
        perkPointsCountTextView.setText("Total Perk Points: " + totalPoints);
        return perks;
    }

    @Override
    protected PerkType defaultType() {
        return PerkType.BATTLE;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Kept in listAdapter as well as returned, so the base class can reach it later.
        listAdapter = new PerkTakenListAdapter();
        return listAdapter;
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
