/*
 * Modal list of the feats taken in the current encounter, read from the Feat5eTaken table with
 * DBFlow. queryFeats() loads them sorted by name and feeds both the new adapter and every refresh.
 * Each refresh therefore shows the rows stored at that moment.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.FeatsTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTakenAdapter;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public class FeatListModalFragment extends ListModalFragment {

    private FeatsTakenListAdapter adapter;

    /**
     * Selects only rows whose encounterId equals this fragment's encounterId; true sorts names
     * ascending.
     */
    private List<Feat5eTaken> queryFeats() {
        return new Select()
                .from(Feat5eTaken.class)
                .where(Feat5eTakenAdapter.encounterId.eq(encounterId))
                .orderBy(Feat5eTakenAdapter.name, true)
                .queryList();
    }

    public static FeatListModalFragment newInstance(int encounterId) {
        FeatListModalFragment featureFragment = new FeatListModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        featureFragment.setArguments(args);

        return featureFragment;
    }


    @Override
    public void refreshData() {
        // Requeries the table instead of just redrawing the existing elements.
        adapter.setElements(queryFeats());
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new FeatsTakenListAdapter();
        // Filled at creation so the list is not empty before the first refreshData call.
        adapter.setElements(queryFeats());
        return adapter;
    }

    @Override
    public String getTitle() {
        return "Feat";
    }
}
