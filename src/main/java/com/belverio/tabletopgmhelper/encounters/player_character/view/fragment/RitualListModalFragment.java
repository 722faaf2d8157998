/*
 * Modal list of the rituals taken in the current encounter, loaded from the RitualTaken table and
 * shown through RitualTakenListAdapter. The adapter gets the host activity's encounter and a
 * UserInputCallbackRegistry built in onCreateView. queryRituals() fills the adapter at creation
 * and again on each refresh. Hiding the keyboard also shows the "inventory_modal" message.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.RitualTakenListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

public class RitualListModalFragment extends ListModalFragment {

    private RitualTakenListAdapter adapter;
    private UserInputCallbackRegistry presenter;

    private List<RitualTaken> queryRituals() {
        // Sorts by level through SqlOrders.orderByUnsigned first, then by name, both ascending;
        // name only breaks ties between equal levels.
        return new Select()
                .from(RitualTaken.class)
                .where(RitualTakenAdapter.encounterId.eq(encounterId))
                .orderBy(SqlOrders.orderByUnsigned(RitualTakenAdapter.level, true))
                .orderBy(RitualTakenAdapter.name, true)
                .queryList();
    }

    public static RitualListModalFragment newInstance(int encounterId) {
        RitualListModalFragment ritualFragment = new RitualListModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        ritualFragment.setArguments(args);

        return ritualFragment;
    }

    @Override
    public void refreshData() {
        // Requeries so that added or removed rituals appear.
        adapter.setElements(queryRituals());
    }

    @Override
    public boolean handleBackPress() {
        // Adds nothing to the superclass behaviour.
        return super.handleBackPress();
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        showMessage("inventory_modal");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Casts the host to Pcm4EModuleActivity, so any other host throws ClassCastException here;
        // presenter must already be set by onCreateView.
        adapter = new RitualTakenListAdapter(((Pcm4EModuleActivity) getActivity()).getEncounter2(), presenter);
        adapter.setElements(queryRituals());
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new UserInputCallbackRegistry();
        // Hosted on the parent fragment manager, not this fragment's child manager.
        presenter.setHost(getParentFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "Rituals";
    }
}
