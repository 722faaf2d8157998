/*
 * Shows the equipment slots of one encounter in a list modal; newInstance puts the encounter id
 * into the arguments. onCreateView creates the input-callback registry and binds it to the child
 * fragment manager before the superclass builds the view. createAdapter hands that registry to the
 * slots adapter, so an adapter built before onCreateView would receive a null registry.
 * Confirmations from input dialogs come back through onConfirm and are passed to the registry with
 * their tag.
 */
package app.lorvavia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemTakenSlotsAdapter;
import app.dialog.forms.UserInputCallbackRegistry;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;

import java.util.List;

public class EquipmentModalFragment extends ListModalFragment implements UserInputDialogFragment.ConfirmListener {

    private ItemTakenSlotsAdapter equipmentAdapter;
    private UserInputCallbackRegistry equipmentPresenter;

    public static EquipmentModalFragment newInstance(int encounterId) {
        EquipmentModalFragment fragment = new EquipmentModalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("encounter_id", encounterId);
        // Arguments survive when the system re-creates the fragment, so the encounter id is kept
        // there and not in a field.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshData() {
        // This relies on the adapter built in createAdapter; a call before that would fail on
        // null.
        equipmentAdapter.reload();
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // After the keyboard closes, the inventory_modal message is shown. If the host is the 4e
        // character activity, that activity is also notified that the character changed.
        showMessage("inventory_modal");
        if (getActivity() instanceof Pcm4EModuleActivity) {
            ((Pcm4EModuleActivity) getActivity()).onCharacterUpdated();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.equipmentPresenter = new UserInputCallbackRegistry();
        this.equipmentPresenter.setHost(getChildFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onConfirm(String tag, List<String> result) {
        equipmentPresenter.dispatchInputs(tag, result);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        equipmentAdapter = new ItemTakenSlotsAdapter(equipmentPresenter, encounterId);
        return equipmentAdapter;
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
