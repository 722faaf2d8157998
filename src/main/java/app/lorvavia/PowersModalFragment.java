/*
 * Lists the powers taken in one encounter, filtered by power-type buttons. loadItems records the
 * requested type, queries PowerTaken rows for the encounter id and lets the type add its
 * condition. applyFilters then orders the rows by level ascending, by usage in at-will, encounter,
 * daily order, and by name. getSelectedType returns the type from the last load, so the buttons
 * can restore it. refreshData clears the adapter's cached spannables before the reload so that
 * rebuilt rows do not show old text.
 */
package app.lorvavia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.PowersTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerTakenTypesButtonsView;
import com.belverio.tabletopgmhelper.fragment.modal.TypeFilteredListFragment;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class PowersModalFragment extends TypeFilteredListFragment<PowerType, PowerTaken> {


    /**
     * This starts as AT_WILL so that the first load shows at-will powers, and each loadItems call
     * overwrites it.
     */
    private PowerType selectedType2 = PowerType.AT_WILL;

    public static PowersModalFragment newInstance(int encounterId) {
        PowersModalFragment powerModalFragment = new PowersModalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("encounter_id", encounterId);
        powerModalFragment.setArguments(bundle);
        return powerModalFragment;
    }

    @Override
    public void refreshData() {
        ((PowersTakenListAdapter) adapter).clearCachedSpannables();
        super.refreshData();
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The character comes from the host activity, so this fragment must be hosted by
        // Pcm4EModuleActivity.
        adapter = new PowersTakenListAdapter(((Pcm4EModuleActivity) getActivity()).getEncounter2());
        return adapter;
    }

    @Override
    protected TypeButtonsView<PowerType> createTypesButtonsView() {
        PowerTakenTypesButtonsView powerTypesButtonsView = new PowerTakenTypesButtonsView(getContext());
        return powerTypesButtonsView;
    }

    @Override
    protected List<PowerTaken> loadItems(PowerType type) {
        // The type is stored before the query so that getSelectedType reports it even when the
        // query returns no rows.
        selectedType2 = type;
        Where<PowerTaken> queryBuilder = new Select()
                .from(PowerTaken.class)
                .where(PowerTakenAdapter.encounterIdProperty.eq(encounterId));
        type.appendStatement(queryBuilder);

        return applyFilters(queryBuilder);
    }

    private List<PowerTaken> applyFilters(Where<PowerTaken> queryBuilder) {
        // For example, two level-1 powers, one daily and one at-will, list the at-will power
        // first. Powers at the same level with the same usage are ordered by name.
        return queryBuilder
                .orderBy(PowerTakenAdapter.levelProperty, true)
                .orderBy(SqlOrders.orderByColumnValues(
                        "powerUsage",
                        PowerUsageType.AT_WILL.getName(),
                        PowerUsageType.ENCOUNTER.getName(),
                        PowerUsageType.DAILY.getName()
                ))
                .orderBy(PowerTakenAdapter.nameProperty, true)
                .queryList();
    }

    @Override
    protected PowerType getSelectedType() {
        return selectedType2;
    }

    @Override
    public String getTitle() {
        return "Your Powers";
    }
}
