package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.FeatsTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTakenAdapter;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

import rb.m_2;

public class FeatListModalFragment extends ListModalFragment {

    private FeatsTakenListAdapter adapter;

    /**
     * Only feats of this fragment's encounterId, ordered by name.
     */
    private List<Feat5eTaken> queryFeats() {
        return new m_2()
                .b(Feat5eTaken.class)
                .B(Feat5eTakenAdapter.encounterId.a(encounterId))
                .E(Feat5eTakenAdapter.name, true)
                .v();
    }

    public static FeatListModalFragment newInstance(int encounterId) {
        FeatListModalFragment featureFragment = new FeatListModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        featureFragment.k2(args);

        return featureFragment;
    }


    @Override
    public void refreshData() {
        // Re-queries on every refresh, so changes made elsewhere appear.
        adapter.setElements(queryFeats());
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new FeatsTakenListAdapter();
        // Loaded at creation so the list is filled before any refresh.
        adapter.setElements(queryFeats());
        return adapter;
    }

    @Override
    public String getTitle() {
        return "Feat";
    }
}
