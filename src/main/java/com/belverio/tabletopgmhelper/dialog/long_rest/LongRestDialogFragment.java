/*
 * Shows a modal dialog for a long rest that lets the user choose, for each player class, how many
 * healing surges to restore. newInstance stores a map of class to maximum surges and a count in
 * the arguments. onCreateView reads them back and builds one PlayerClassResourceView per class,
 * each capped at its map value and bound to one shared ResourceCounterView. When OK is pressed,
 * confirmRestore gathers the chosen amounts, hands them to the hosting PcmModuleActivity, then
 * dismisses.
 */
package com.belverio.tabletopgmhelper.dialog.long_rest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

import app.resource.counter.ResourceCounterView;
import com.annimon.stream.Stream;
import app.solbelia.PlayerClassResourceView;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

public class LongRestDialogFragment extends ModalDialogFragment {

    /**
     * Built in onCreateView only when the surge total is non-zero, and keyed by class so
     * confirmRestore can read each class's chosen amount back.
     */
    private ResourceCounterView healingSurgesController;

    /**
     * Set to false when there is nothing to restore, so confirmRestore never reads
     * healingSurgesController while it is unset.
     */
    private boolean restoreHealingSurges = true;

    @BindView(R.id.healingSurgesLeftTextView)
    TextView healingSurgesLeftTextView;

    /**
     * Runs as the OK condition and always returns true, so pressing OK always closes the dialog,
     * whether or not anything was restored.
     */
    private boolean confirmRestore() {
        if (restoreHealingSurges) {
            // Only classes with a non-zero selected amount are passed on
            Map<PlayerClassType, Integer> toRestore = new HashMap<>();
            for (Map.Entry<PlayerClassType, SolbeLiaView> entry : this.healingSurgesController.getResourceViews().entrySet()) {
                // Worked example: picks of A=2 and B=0 give a map holding only A=2.
                int i = entry.getValue().getAmountControllerView().getCurrent();
                if (i != 0) {
                    toRestore.put(entry.getKey(), i);
                }
            }

            // When every pick is zero the map is empty and the host activity is not called at all.
            if (toRestore.size() != 0) {
                // instanceof is false for a null activity as well, so a detached fragment or
                // another host skips the restore call but still dismisses.
                if (getActivity() instanceof PcmModuleActivity) {
                    ((PcmModuleActivity) getActivity()).restoreHealingSurges2(toRestore);
                }
            }
        }
        dispatchDismiss();
        return true;
    }

    /**
     * Stores the map through Parceler under "healing_surges" and the count under
     * "healing_surges_to_restore"; onCreateView reads the same keys, so they must stay in step.
     */
    public static LongRestDialogFragment newInstance(Context context, Map<PlayerClassType, Integer> healingSurges, int healingSurgesToRestore) {
        LongRestDialogFragment fragment = new LongRestDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("healing_surges", Parcels.wrap(healingSurges));
        args.putInt("healing_surges_to_restore", healingSurgesToRestore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DismissCondition getCloseCondition() {
        // Closing without OK never calls confirmRestore, so nothing is restored.
        return new AlwaysTrueCondition();
    }

    @Override
    protected DismissCondition getOkCondition() {
        // The method reference defers confirmRestore until the OK condition is checked, rather
        // than running it while the dialog is built.
        return this::confirmRestore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        if (layout != null) {
            // Assumes the arguments came from newInstance; the cast is unchecked because Parceler
            // hands the map back as a plain object.
            Map<PlayerClassType, Integer> healingSurges = (Map<PlayerClassType, Integer>) Parcels.unwrap(getArguments().getParcelable("healing_surges"));
            // Adds up every class's maximum; for example A=3 and B=0 give 3, so the counter is
            // built, while an empty or all-zero map gives 0.
            int healingSurgesSum = Stream.of(healingSurges.values()).mapToInt(Integer::intValue).sum();
            if (healingSurgesSum != 0) {
                this.healingSurgesController = new ResourceCounterView();
                this.healingSurgesController.setLayout((ViewGroup) layout.findViewById(R.id.healingSurgesLayout));
                this.healingSurgesController.setLabel((TextView) layout.findViewById(R.id.healingSurgesLeftTextView));
                for (Map.Entry<PlayerClassType, Integer> entry : healingSurges.entrySet()) {
                    PlayerClassType playerClassType = entry.getKey();
                    // Each class view is given the shared controller, so all views report to one
                    // counter.
                    SolbeLiaView classResourceView = new PlayerClassResourceView((AppCompatActivity) getActivity(), playerClassType, this.healingSurgesController);
                    // The map value becomes the highest amount the user can pick for that class.
                    classResourceView.getAmountControllerView().setMax(entry.getValue());
                    this.healingSurgesController.bind(playerClassType, classResourceView);
                    this.healingSurgesController.setCount(getArguments().getInt("healing_surges_to_restore"));
                }
            } else {
                // Clearing the flag makes confirmRestore skip the restore step, since the
                // controller is never created on this branch.
                this.restoreHealingSurges = false;
                this.healingSurgesLeftTextView.setText("No healing surges to restore");
            }
            this.dialogButtonsView.hideShadow();
        }
        // If the superclass returned null, no views are built and the restore flag stays true.
        return layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_long_rest;
    }
}
