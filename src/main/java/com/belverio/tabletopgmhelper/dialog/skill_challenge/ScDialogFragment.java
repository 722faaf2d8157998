/*
 * Lets the user set up a skill check for one player. Skills and difficulties are picked in two
 * three-column grids, an optional number adjusts the DC, and a text line shows a suggested
 * modifier drawn from the players' performance. Pressing Ready checks that a skill is picked and
 * opens ScConfirmDialogFragment as a child dialog, with DC equal to the chosen difficulty's check
 * plus that number. The player and performance come in as Parceler-wrapped arguments and are
 * unwrapped in onCreateView, which also preselects the player's last used skill.
 */
package com.belverio.tabletopgmhelper.dialog.skill_challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.DialogCallback;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.HighlightListAdapter;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.PlayersPerformance;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.ScPlayerPerformance;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkillDifficulty;

import java.util.Arrays;

import org.parceler.Parcels;

public class ScDialogFragment extends GenericDialogFragment implements DialogCallback {

    /**
     * These fields are assigned by ScDialogFragment_ViewBinding, which needs them to be
     * non-private.
     */
    @BindView(R.id.skillsRecyclerView)
    RecyclerView skillsRecyclerView;

    @BindView(R.id.difficultiesRecyclerView)
    RecyclerView difficultiesRecyclerView;

    @BindView(R.id.dcModifierEditText)
    EditText dcModifierEditText;

    @BindView(R.id.suggestedModifierTextView)
    TextView suggestedModifierTextView;

    /**
     * The skill grid is given no initial selection, which showConfirmDialog guards against; the
     * difficulty grid is given MEDIUM.
     */
    private final HighlightListAdapter<ScSkill> skillAdapter = new HighlightListAdapter<>(Arrays.asList(ScSkill.values()), null);
    private final HighlightListAdapter<ScSkillDifficulty> difficultyAdapter = new HighlightListAdapter<>(Arrays.asList(ScSkillDifficulty.values()), ScSkillDifficulty.MEDIUM);

    private PlayersPerformance performance;

    private ScPlayer player;

    /**
     * An empty or non-numeric entry counts as 0, so "" and "abc" add nothing, while "-2" lowers
     * the DC by two.
     */
    private int getDcModifier() {
        try {
            return Integer.parseInt(dcModifierEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns false on both paths. If the selected difficulty's check were 15 and the modifier
     * field held 2, the confirm dialog would show DC 17.
     */
    private boolean showConfirmDialog() {
        if (skillAdapter.getSelectedItem() == null) {
            Toast.makeText(getContext(), "Pick a skill first", Toast.LENGTH_SHORT).show();
            return false;
        }
        ScConfirmDialogFragment.newInstance(new ScConfirmDialogFragment.ScConfirmDialogInfo(
                player,
                skillAdapter.getSelectedItem(),
                difficultyAdapter.getSelectedItem().getDifficultyCheck() + getDcModifier()
        )).show(getChildFragmentManager(), "sc_confirm_dialog");
        return false;
    }

    public static ScDialogFragment newInstance(ScPlayer player, PlayersPerformance performance) {
        ScDialogFragment fragment = new ScDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("player", Parcels.wrap(player));
        arguments.putParcelable("performance_map", Parcels.wrap(performance));
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_skill_challenge;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    @Override
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        return this::showConfirmDialog;

    }

    /**
     * Asks performance for text based on the player and the currently selected skill. Runs on
     * every skill selection and once at creation.
     */
    private void updateSuggestedModifier() {
        suggestedModifierTextView.setText(performance.getSuggestedModifierText(player, skillAdapter.getSelectedItem()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            player = (ScPlayer) Parcels.unwrap(arguments.getParcelable("player"));
            performance = (PlayersPerformance) Parcels.unwrap(arguments.getParcelable("performance_map"));
            dialogTitleTextView.setText(String.format("Player: %s", player.getName()));

            // Looks up this player's record in the performance map by the player's pk; the skill
            // that record lists as last used becomes the preselected skill.
            ScPlayerPerformance playerPerformance = performance.getPerformanceMap().get(player.getPk());

            skillAdapter.setSelectedItem(playerPerformance.getSkillsUsed().getLastUsedSkill());
            skillAdapter.setSelectionListener(this::updateSuggestedModifier);
            skillsRecyclerView.setAdapter(skillAdapter);
            skillsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            skillsRecyclerView.setNestedScrollingEnabled(false);
            difficultiesRecyclerView.setAdapter(difficultyAdapter);
            difficultiesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            difficultiesRecyclerView.setNestedScrollingEnabled(false);
            // Called directly so the suggested text is filled before the user changes any
            // selection.
            updateSuggestedModifier();
        }

        dialogButtonsView.getOkButton().setText("Ready");

        return view;
    }

    /**
     * Any result string from a child dialog closes this dialog as well.
     */
    @Override
    public void onDialogResult(String result) {
        dismiss();
    }
}
