/*
 * Lists the features taken in one encounter, filtered by feature-type buttons. loadItems queries
 * FeatureTaken rows for the encounter id and lets the chosen type add its condition through
 * appendTakenStatement. It orders the rows by level through SqlOrders.orderByProperty and then by
 * name ascending. Both the adapter and getPlayerCharacter cast the host to Pcm4EModuleActivity, so
 * no other host activity works.
 */
package app.lorvavia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.FeatureTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features.FeatureTakenButtonsView;
import com.belverio.tabletopgmhelper.fragment.modal.TypeFilteredListFragment;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class FeaturesModalFragment extends TypeFilteredListFragment<FeatureType, FeatureTaken> {


    /**
     * The character comes from the host activity on each call; it is not cached.
     */
    private PlayerCharacter4e getPlayerCharacter() {
        return ((Pcm4EModuleActivity) getActivity()).getEncounter2();
    }

    public static FeaturesModalFragment newInstance(int encounterId) {
        FeaturesModalFragment featuresModalFragment = new FeaturesModalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("encounter_id", encounterId);
        featuresModalFragment.setArguments(bundle);
        return featuresModalFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is built for the character that the host activity holds when the list is
        // created.
        adapter = new FeatureTakenListAdapter(getPlayerCharacter());
        return adapter;
    }

    @Override
    protected TypeButtonsView<FeatureType> createTypesButtonsView() {
         FeatureTakenButtonsView featureTakenButtonsView = new FeatureTakenButtonsView(getContext());
        return featureTakenButtonsView;
    }

    @Override
    protected List<FeatureTaken> loadItems(FeatureType type) {
        Where<FeatureTaken> queryBuilder = new Select()
                .from(FeatureTaken.class)
                .where(FeatureTakenAdapter.encounterIdProperty.eq(encounterId));

        // appendTakenStatement is the type's hook for narrowing the taken-feature query; the query
        // is not executed until queryList below.
        type.appendTakenStatement(queryBuilder);
        // The orderBy calls change queryBuilder in place, so the result is discarded here and the
        // same builder is queried below.
        queryBuilder.orderBy(SqlOrders.orderByProperty(FeatureTakenAdapter.levelProperty, true))
                .orderBy(FeatureTakenAdapter.nameProperty, true);
        return queryBuilder
                .queryList();
    }

    @Override
    protected FeatureType getSelectedType() {
        // This always reports OTHER, whichever type was loaded last.
        return FeatureType.OTHER;
    }

    @Override
    public String getTitle() {
        return "Your Features";
    }
}
