/*
 * Lists the feats taken in one encounter, filtered by tier buttons. For the selected tier,
 * loadItems queries FeatTaken rows for the encounter id and lets the tier type add its own
 * condition. It then orders the rows Heroic, Paragon, Epic by the tier column, and by name
 * ascending within each tier. The adapter takes its character from the host activity, so this
 * fragment must be hosted by Pcm4EModuleActivity or the cast fails.
 */
package app.lorvavia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.FeatTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatTierType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats.FeatTierButtonsView;
import com.belverio.tabletopgmhelper.fragment.modal.TypeFilteredListFragment;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

/**
 * The filter type and the rows are the feat tier and the taken feat.
 */
public class FeatsModalFragment extends TypeFilteredListFragment<FeatTierType, FeatTaken> {


    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The cast assumes the host is Pcm4EModuleActivity; any other host throws
        // ClassCastException here.
        adapter = new FeatTakenListAdapter(((Pcm4EModuleActivity) getActivity()).getEncounter2());
        return adapter;
    }

    public static FeatsModalFragment newInstance(int encounterId) {
        FeatsModalFragment featsModalFragment = new FeatsModalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("encounter_id", encounterId);
        featsModalFragment.setArguments(bundle);
        return featsModalFragment;
    }

    @Override
    protected TypeButtonsView<FeatTierType> createTypesButtonsView() {
        FeatTierButtonsView featTierButtonsView = new FeatTierButtonsView(getContext());
        return featTierButtonsView;
    }

    @Override
    protected List<FeatTaken> loadItems(FeatTierType type) {
        Where<FeatTaken> queryBuilder = new Select()
                .from(FeatTaken.class)
                .where(FeatTakenAdapter.encounterIdProperty.eq(encounterId));
        // The tier type adds its own condition to the query, so the same base query serves every
        // tier button.
        type.appendStatement(queryBuilder);
        return queryBuilder.orderBy(SqlOrders.orderByColumnValues("tier", "Heroic", "Paragon", "Epic"))
                .orderBy(FeatTakenAdapter.nameProperty, true)
                .queryList();
    }

    @Override
    protected FeatTierType getSelectedType() {
        // This always reports ALL, whichever tier was loaded last.
        return FeatTierType.ALL;
    }

    @Override
    public String getTitle() {
        return "Your Feats";
    }
}
