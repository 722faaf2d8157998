/*
 * Modal list of an encounter's equipment that sends confirmed dialog input to callbacks registered
 * through its adapter. onCreateView creates the callback registry bound to the parent fragment
 * manager, and createAdapter hands that same registry to the adapter. onConfirm then forwards each
 * confirmed tag and its params through the registry.
 */
package app.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.equipment.EquipmentAdapter;

public class EquipmentModalFragment extends ListModalFragment implements UserInputDialogFragment.ConfirmListener {

    private EquipmentAdapter adapter;
    private UserInputCallbackRegistry userInputCallbacks;

    /**
     * The encounter id is stored in the arguments bundle under "encounter_id", which Android keeps
     * when the fragment is recreated.
     */
    public static EquipmentModalFragment newInstance(int encounterId) {
        EquipmentModalFragment fragment = new EquipmentModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides hiding the keyboard, shows the inventory_modal message and asks the host activity to
     * refresh bonuses; the cast requires the fragment to be attached to a PcmDtModuleActivity.
     */
    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        showMessage("inventory_modal");
        PcmDtModuleActivity parentActivity = (PcmDtModuleActivity) getActivity();
        parentActivity.refreshBonuses();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new EquipmentAdapter(userInputCallbacks, encounterId);
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView, so the registry already exists if the adapter is
        // built during that call.
        userInputCallbacks = new UserInputCallbackRegistry();
        userInputCallbacks.setHost(getParentFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onConfirm(String tag, List<String> params) {
        userInputCallbacks.dispatchInputs(tag, params);
    }

    @Override
    public void refreshData() {
        adapter.refresh();
    }

    @Override
    public String getTitle() {
        return "Equipment";
    }

    @Override
    protected boolean isAnimatedDismiss() {
        return false;
    }

}
