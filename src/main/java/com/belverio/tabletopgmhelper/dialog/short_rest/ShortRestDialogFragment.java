/*
 * Modal dialog that records how many healing surges each player class spent during a short rest,
 * plus the hit points restored, and passes both to PcmModuleActivity. newInstance stores a map
 * from class type to surge count as Parceler arguments. onCreateView reads that map back and
 * builds one resource view per class, using the stored count as the counter's maximum, and
 * registers each view in surgeViews. Pressing OK runs applyShortRest, which reads the current
 * counts from those same views; closing applies nothing.
 */
package com.belverio.tabletopgmhelper.dialog.short_rest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import classresource.PcmClassResourceView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import org.parceler.Parcels;

import ui.resource.ClassResourceResetter;

import java.util.HashMap;
import java.util.Map;

public class ShortRestDialogFragment extends ModalDialogFragment {
	/**
	 * Keyed by class type. It is filled in onCreateView and read in applyShortRest, so OK only
	 * sees counters that view creation registered.
	 */
	private final ClassResourceResetter surgeViews = new ClassResourceResetter();

	@BindView(R.id.restoreHpEditText)
	EditText restoreHpEditText;

	/**
	 * Classes whose count is zero are left out of the map. Example: counts {A: 2, B: 0} with HP
	 * text "12" call useHealingSurges2({A: 2}, 12) and then dismiss. The same counts with empty HP
	 * text show an info dialog and return false without dismissing. When no surges are used at
	 * all, the dialog dismisses without calling the activity, even if HP was typed.
	 */
	private boolean applyShortRest() {
		Map<PlayerClassType, Integer> surgesUsed = new HashMap<>();
		for (Map.Entry<PlayerClassType, SolbeLiaView> surgeView : surgeViews.getResourceViews().entrySet()) {
			int used = surgeView.getValue().getAmountControllerView().getCurrent();
			if (used != 0) {
				surgesUsed.put(surgeView.getKey(), used);
			}
		}
		if (surgesUsed.size() != 0) {
			if (restoreHpEditText.getText().toString().isEmpty()) {
				InfoDialogFragment.createDialogHelper(getActivity().getSupportFragmentManager())
						.setMessage("You used " + surgesUsed.size() + " healing surges, but did not restore any health points!")
						.setDialogId("info_dialog_no_action")
						.show();
				return false;
			} else {
				// Only a PcmModuleActivity host receives the result; with any other host the
				// dialog still dismisses below.
				if (getActivity() instanceof PcmModuleActivity) {
					((PcmModuleActivity) getActivity()).useHealingSurges2(surgesUsed, TextFormatUtils.parseIntOrZero(restoreHpEditText.getText().toString()));
				}
			}
		}
		dispatchDismiss();
		return true;
	}

	public static ShortRestDialogFragment newInstance(Context ctx, Map<PlayerClassType, Integer> healingSurges) {
		ShortRestDialogFragment srdf = new ShortRestDialogFragment();
		Bundle b = new Bundle();
		b.putParcelable("healing_surges", Parcels.wrap(healingSurges));
		srdf.setArguments(b);

		return srdf;
	}

	@Override
	protected DismissCondition getCloseCondition() {
		// Closing never calls applyShortRest, so no surges or HP are applied.
		return new AlwaysTrueCondition();
	}


	@Override
	protected DismissCondition getOkCondition() {
		// Returns a method reference, so the surge counts are read each time OK is pressed rather
		// than when the condition is created.
		return this::applyShortRest;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if(view != null)
		{
			ViewGroup surgeBar = view.findViewById(R.id.healingSurgesLayout);
			surgeViews.setLayout(surgeBar);
			// Expects the arguments written by newInstance, under the same key.
			Map<PlayerClassType, Integer> surges = Parcels.unwrap(getArguments().getParcelable("healing_surges"));
			for (Map.Entry<PlayerClassType, Integer> classEntry : surges.entrySet()) {
				PlayerClassType classType = classEntry.getKey();
				// The host activity must be an AppCompatActivity, or this cast throws.
				SolbeLiaView resourceView = new PcmClassResourceView((AppCompatActivity) getActivity(), classType);
				// The stored surge count becomes the upper bound of this class's counter.
				resourceView.getAmountControllerView().setMax(classEntry.getValue());
				surgeViews.putResourceView(classType, resourceView);
			}
		}
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_short_rest;
	}
}
