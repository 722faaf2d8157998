/*
 * Single-counter short rest dialog for a 4e character. newInstance stores the surge maximum and
 * the hit points per surge. onCreateView configures the bound surge counter and the description
 * text from them. OK hands the used surge count and the typed HP to Pcm4EModuleActivity.
 */
package com.belverio.tabletopgmhelper.dialog.short_rest_4e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;

public class ShortRest4eDialogFragment extends ModalDialogFragment {
	@BindView(R.id.restoreHpEditText) EditText restoreHpEditText;
	@BindView(R.id.healingSurgeResourceView) SolbeLiaView healingSurgeResourceView;
	@BindView(R.id.dialogDescriptionTextView) TextView dialogDescriptionTextView;

	/**
	 * Empty or non-numeric HP text leaves hp at 0; for example, "abc" applies 0 HP. This always
	 * returns true, so OK is accepted even with no surges or HP entered.
	 */
	private boolean applyShortRest() {
		int hp = 0;
		try {
			hp = Integer.parseInt(restoreHpEditText.getText().toString());
		}catch(NumberFormatException nfe){

		}
		int hsUsed = healingSurgeResourceView.getAmountControllerView().getCurrent();
		// Hosts other than Pcm4EModuleActivity get nothing applied.
		if (getActivity() instanceof Pcm4EModuleActivity) {
			((Pcm4EModuleActivity) getActivity()).applyShortRest(hsUsed, hp);
		}
		return true;
	}

	public static ShortRest4eDialogFragment newInstance(int healingSurges, int healingSurgeHpValue) {
		ShortRest4eDialogFragment srdf = new ShortRest4eDialogFragment();
		Bundle b = new Bundle();
		b.putInt("healing_surges", healingSurges);
		b.putInt("hs_value", healingSurgeHpValue);
		srdf.setArguments(b);

		return srdf;
	}

	@Override
	protected DismissCondition getCloseCondition() {
		return new AlwaysTrueCondition();
	}


	@Override
	protected DismissCondition getOkCondition() {
		return this::applyShortRest;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Without arguments, the counter and the description keep their layout defaults.
		Bundle args = getArguments();
		if(view != null && args != null)
		{
			healingSurgeResourceView.setupRemoveAddIcons();
			healingSurgeResourceView.getAmountControllerView().setMax(args.getInt("healing_surges"));
			// Example: hs_value 7 shows "Use healing surges" and "(HS value: 7)" on two lines; a
			// missing value shows 0.
			dialogDescriptionTextView.setText("Use healing surges\n" + String.format("(HS value: %d)", args.getInt("hs_value", 0)));
		}
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_short_rest_4e;
	}
}
