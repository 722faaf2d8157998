/*
 * Runs a skill challenge at the table by listing the encounter's players and showing one icon row
 * for successes and one for failures. Picking a player opens ScDialogFragment with the shared
 * PlayersPerformance, and the dialog reports the roll back through onResult. onResult passes the
 * roll to SkillChallengeEncounterManager and lights one icon. The manager, built in createManager
 * with this activity as its listener, calls onEncounterWon or onEncounterLost. The info dialog
 * those show returns the tag encounter_over, which closes the screen.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.ListItemsAdapter;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.skill_challenge.ScDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.SkillChallengeEncounterManager;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;
import com.belverio.tabletopgmhelper.ui.switching_icons.SwitchingIconsSequenceView;

import app.dialog.DialogCallback;
import listeners.ScResultCallback;

import ui.adapter.ItemCallback;

public class ScModuleActivity extends EncounterActivity<SkillChallengeEncounter, SkillChallengeEncounterManager>
        implements ItemCallback<ScPlayer>, DialogCallback, ScResultCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ListItemsAdapter<ScPlayer> playersAdapter;
    @BindView(R.id.successesSwitchingIcons)
    SwitchingIconsSequenceView successesSwitchingIcons;
    @BindView(R.id.failuresSwitchingIcons)
    SwitchingIconsSequenceView failuresSwitchingIcons;

    @Override
    public void onResult(ScPlayer scPlayer, ScSkill scSkill, boolean success) {
        // The manager goes first, so when this roll reaches a threshold the end dialog is
        // requested before the icon for that roll lights. For example, with 3 successes needed and
        // 2 already made, a success shows the win dialog and then lights the third check.
        encounterManager.playerUsedSkill(scPlayer, scSkill, success);

        if (success) {
            successesSwitchingIcons.increment();
        } else {
            failuresSwitchingIcons.increment();
        }
    }

    @Override
    public void onEncounterLost() {
        InfoDialogFragment.createDialogHelper(getSupportFragmentManager())
                .setMessage(String.format("Players failed Skill Challenge \"%s\"!", getEncounter2().getName()))
                .setActionTag("info_dialog_action")
                .setIcon(R.drawable.ic_error_48dp)
                .setResultTag("encounter_over")
                .show();
    }

    @Override
    public void onDialogResult(String tag) {
        super.onDialogResult(tag);
        // Tags other than encounter_over are handled only by the base class call above.
        switch (tag) {
            case "encounter_over":
                finish();
                break;
        }
    }

    @Override
    public void onEncounterWon() {
        InfoDialogFragment.createDialogHelper(getSupportFragmentManager())
                .setMessage(String.format("Skill Challenge \"%s\" won by heroes!", getEncounter2().getName()))
                .setActionTag("info_dialog_action")
                .setIcon(R.drawable.ic_check_circle_48dp)
                .setResultTag("encounter_over")
                .show();
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SKILL_CHALLENGE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and the manager are used right after this call, so it must come first.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        successesSwitchingIcons.setIconOnDrawable(getResources().getDrawable(R.drawable.ic_check_green_24dp));
        successesSwitchingIcons.setIconOffDrawable(getResources().getDrawable(R.drawable.ic_check_grey_24dp));
        failuresSwitchingIcons.setIconOnDrawable(getResources().getDrawable(R.drawable.ic_close_accent_24dp));
        failuresSwitchingIcons.setIconOffDrawable(getResources().getDrawable(R.drawable.ic_close_selected_24dp));
        // Each row shows as many icons as the encounter's threshold for that outcome.
        successesSwitchingIcons.setIconCounts(getEncounter2().getSuccessesNumber(), 10);
        failuresSwitchingIcons.setIconCounts(getEncounter2().getFailuresNumber(), 10);

        // Lights icons for the counts the manager already holds, so earlier progress is shown as
        // soon as the screen opens.
        successesSwitchingIcons.setIconsOn(encounterManager.getCurrentSuccesses());
        failuresSwitchingIcons.setIconsOn(encounterManager.getCurrentFailures());

        playersAdapter = ListItemsAdapter.wrapItems(getEncounter2().getPlayers()).setCallback(this).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(playersAdapter);
    }

    @Override
    public SkillChallengeEncounterManager createManager(SkillChallengeEncounter encounter) {
        return new SkillChallengeEncounterManager(encounter, this);
    }

    @Override
    public void onItemSelected(ScPlayer scPlayer, int position) {
        // The dialog gets the manager's PlayersPerformance, the same object the manager updates in
        // playerUsedSkill.
        ScDialogFragment.newInstance(scPlayer, encounterManager.getPlayersPerformance()).show(getSupportFragmentManager(), "ScDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_encounter;
    }
}
