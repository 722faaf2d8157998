/*
 * Shows one skill-check roll for confirmation: the title lists the player, skill and DC, and the
 * OK and No buttons are relabelled Success and Failure. Either button dismisses the dialog. When
 * the hosting activity implements ScResultCallback, the button also reports the player, skill and
 * outcome to it. The data arrives as a Parceler-wrapped ScConfirmDialogInfo in the arguments
 * Bundle under the key "info".
 */
package com.belverio.tabletopgmhelper.dialog.skill_challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;

import org.parceler.Parcel;

import org.parceler.Parcels;
import listeners.ScResultCallback;

public class ScConfirmDialogFragment extends GenericDialogFragment {

    private ScConfirmDialogInfo dialogInfo;

    /**
     * Produces three lines such as "Player: X", "Skill: Y", "DC: 17"; dialogInfo, its player and
     * its skill must all be non-null here.
     */
    private String buildInfoText() {
        return String.format("Player: %s\nSkill: %s\nDC: %s",
                dialogInfo.getPlayer().getName(),
                dialogInfo.getSkill().getName(),
                dialogInfo.getDifficultyCheck()
        );
    }

    private boolean onSuccess() {
        dispatchResult(true);
        return true;

    }

    private boolean onFailure() {
        dispatchResult(false);
        return true;
    }

    /**
     * Use this rather than the constructor so the info travels in the arguments Bundle, which
     * Android keeps when it recreates the fragment.
     */
    public static ScConfirmDialogFragment newInstance(ScConfirmDialogInfo dialogInfo) {
        ScConfirmDialogFragment fragment = new ScConfirmDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("info", Parcels.wrap(dialogInfo));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sc_confirm;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    @Override
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        // The boolean from onSuccess or onFailure, which is true after dispatching, is what this
        // condition reports.
        return this::onSuccess;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getNoCondition() {
        return this::onFailure;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dialogInfo = (ScConfirmDialogInfo) Parcels.unwrap(arguments.getParcelable("info"));
            dialogTitleTextView.setText(buildInfoText());
        }
        dialogButtonsView.getOkButton().setText("Success");
        dialogButtonsView.getNoButton().setText("Failure");
        return view;
    }

    /**
     * Dismisses before notifying. When the fragment is detached, getActivity returns null and the
     * instanceof check skips the callback.
     */
    public void dispatchResult(boolean success) {
        dispatchDismiss();
        if (getActivity() instanceof ScResultCallback) {
            ((ScResultCallback) getActivity()).onResult(dialogInfo.getPlayer(), dialogInfo.getSkill(), success);
        }
    }

    /**
     * The Parcelable wrapper reads and writes these fields by their names and creates instances
     * with the no-argument constructor, so renaming a field or removing that constructor breaks
     * parcelling.
     */
    @Parcel
    public static class ScConfirmDialogInfo {
        private ScPlayer player;
        private ScSkill skill;
        private int difficultyCheck;

        public ScConfirmDialogInfo() {
        }

        public ScConfirmDialogInfo(ScPlayer player, ScSkill skill, int difficultyCheck) {
            this.player = player;
            this.skill = skill;
            this.difficultyCheck = difficultyCheck;
        }

        public int getDifficultyCheck() {
            return difficultyCheck;
        }

        public ScPlayer getPlayer() {
            return player;
        }

        public ScSkill getSkill() {
            return skill;
        }
    }
}
