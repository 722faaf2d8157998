/*
 * Modal list of equipment slots for an encounter, backed by InventorySlotsAdapter. onCreateView
 * creates a UserInputCallbackRegistry and hosts it on the child fragment manager. The adapter
 * shares this registry, and onConfirm passes dialog results to it. Hiding the keyboard also shows
 * a message and, inside a PcmModuleActivity, refreshes bonuses.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.forms.UserInputCallbackRegistry;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.InventorySlotsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

public class EquipmentListModalFragment extends ListModalFragment implements UserInputDialogFragment.ConfirmListener {

    private UserInputCallbackRegistry presenter;
    private InventorySlotsAdapter adapter;

    public static EquipmentListModalFragment newInstance(int encounterId) {
        EquipmentListModalFragment equipmentSlotsFragment = new EquipmentListModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        equipmentSlotsFragment.setArguments(args);

        return equipmentSlotsFragment;
    }

    @Override
    public void refreshData() {
        // Redraws the rows without requerying, so the adapter's current data is shown as it
        // stands.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        showMessage("inventory_modal");
        // Only a PcmModuleActivity host gets the bonus refresh; other hosts only get the message.
        if (getActivity() instanceof PcmModuleActivity) {
            PcmModuleActivity pcmModuleActivity = (PcmModuleActivity) getActivity();
            pcmModuleActivity.refreshAfterBonusChange();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Reads presenter, so this must run after onCreateView has assigned it; before that, the
        // adapter would receive null.
        adapter = new InventorySlotsAdapter(presenter, encounterId);
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new UserInputCallbackRegistry();
        presenter.setHost(getChildFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "Equipment";
    }

    @Override
    protected boolean isAnimatedDismiss() {
        return false;
    }

    @Override
    public void onConfirm(String alertTag, List<String> input) {
        // Forwards the confirmed inputs with their dialog tag to the shared registry.
        presenter.dispatchInputs(alertTag, input);

    }
}
