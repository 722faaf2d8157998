/*
 * Shows the attack and damage breakdowns stored for one 4e character and adds new ones through a
 * user input dialog. createAdapter fills takenItems with the character's weapon and implement
 * items, builds the adapter over them, loads the saved breakdowns and registers addBreakdown under
 * ADD_BREAKDOWN_TAG. The ok button opens the input dialog on the child fragment manager. Its
 * confirmation comes back through onConfirm, and the registry routes it to addBreakdown, which
 * saves the row and reloads the list. The add dialog's inputs are built from takenItems, so
 * createAdapter must have run before that button is used.
 */
package weapon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.list.ListDialogFragment;
import com.belverio.tabletopgmhelper.dialog.list.weapons_breakdown.WeaponsBreakdownListAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdownAdapter;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.HashMap;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

/**
 * Lists the attack and damage breakdowns of one 4e character's weapons and implements. The ok
 * button adds a breakdown; rows are edited and deleted in the adapter.
 */
public class WeaponBreakdownDialogFragment extends ListDialogFragment implements UserInputDialogFragment.ConfirmListener {

    /**
     * This string serves both as the add dialog's fragment tag and as the registry key that leads
     * to addBreakdown.
     */
    private static final String ADD_BREAKDOWN_TAG = "add_weapon_breakdown";

    private final UserInputCallbackRegistry inputs = new UserInputCallbackRegistry();
    /**
     * Items are keyed by name, so when two items share a name, only the one read last is kept.
     */
    private final HashMap<String, ItemTaken> takenItems = new HashMap<>();
    private WeaponsBreakdownListAdapter adapter;

    public static WeaponBreakdownDialogFragment newInstance(int encounterId) {
        WeaponBreakdownDialogFragment fragment = new WeaponBreakdownDialogFragment();
        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first, so that every dialog shown through the registry goes to this fragment's child
        // fragment manager.
        inputs.setHost(getChildFragmentManager());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The buttons view can be absent, in which case the ok button keeps its default label.
        if (dialogButtonsView != null) {
            dialogButtonsView.getOkButton().setText("Add");
        }
        return view;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The weapons and implements the character carries, keyed by name as the input lists
        // expect.
        takenItems.clear();
        List<ItemTaken> items = new Select().from(ItemTaken.class)
                .where(ItemTakenAdapter.ENCOUNTER_ID.eq(encounterId))
                .queryList();
        // Only item types exactly equal to "Weapon" or "Implement" are kept. A null type fails
        // both checks without throwing.
        for (ItemTaken item : items) {
            if ("Weapon".equals(item.getItemType()) || "Implement".equals(item.getItemType())) {
                takenItems.put(item.getName(), item);
            }
        }
        adapter = new WeaponsBreakdownListAdapter(takenItems, PlayerCharacter4e.getFromRepo(encounterId), inputs);
        adapter.setBreakdowns(loadBreakdowns(), false);
        // addBreakdown reads the adapter field, so after a rebuild it is the newest adapter that
        // gets reloaded.
        inputs.register(ADD_BREAKDOWN_TAG, this::addBreakdown);
        return adapter;
    }

    private List<WeaponBreakdown> loadBreakdowns() {
        return new Select().from(WeaponBreakdown.class)
                .where(WeaponBreakdownAdapter.encounterIdProperty.eq(encounterId))
                .queryList();
    }

    private void addBreakdown(List<String> responses) {
        // The new row is built from the dialog's answers together with the name-keyed item map.
        WeaponBreakdown breakdown = WeaponBreakdown.createWeaponBreakdown(takenItems, responses);
        breakdown.save(encounterId);
        // All rows are reloaded from the database instead of appending one, so the list matches
        // what was saved.
        adapter.setBreakdowns(loadBreakdowns(), true);
    }

    private boolean showAddBreakdownDialog() {
        UserInputDialogFragment.newInstance("Add Attack and Damage Breakdown", UserInputLists.weaponBreakdownData(null, takenItems), false)
                .show(inputs.getHost(), ADD_BREAKDOWN_TAG);
        // The list dialog stays open.
        return false;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        // Pressing ok opens the add dialog instead of confirming the list.
        return this::showAddBreakdownDialog;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        // Close dismisses without any condition.
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    @Override
    public void onConfirm(String tag, List<String> values) {
        // Each confirmed child dialog is routed by its tag through the registry, and the add tag
        // reaches addBreakdown.
        inputs.dispatchInputs(tag, values);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets the host resume what the dialog covered.
        dispatchDismiss();
    }

    @Override
    protected String getTitle() {
        return "Attack and Damage Breakdown";
    }
}
