/*
 * Lists powers for a character and lets the user create a new power based on a listed one. The
 * add/edit button registers a callback under a fixed tag, then opens a form with the same tag.
 * Previewed strings are shown in a power info dialog. Confirmed strings are saved as a new power
 * and linked to the character as taken. createModel builds the taken record for the row's power.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.power_info.PowerInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

public class PowersListAdapter extends PowersAbstractAdapter<Power, PowersListAdapter.ViewHolder> {

    /**
     * Holds the editor callback and provides the host the dialogs are shown on.
     */
    private final UserInputCallbackRegistry dialogHost;

    public PowersListAdapter(
            PlayerCharacter4e player,
            UserInputCallbackRegistry dialogHost
    ) {
        super(player);
        this.dialogHost = dialogHost;
    }

    @Override
    protected PowersListAdapter.ViewHolder createViewHolder(View v) {
        return new PowersListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PowersListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_list_item;
    }

    public class ViewHolder extends PowersAbstractAdapter<Power, ViewHolder>.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        private void showPowerEditor(Power basePower) {
            StringListUpdater updater = new StringListUpdater() {
                @Override
                public void updateStrings(List<String> listOfStrings) {
                    Power power = buildPower(listOfStrings);
                    PowerInfoDialogFragment.newInstance(power)
                            .show(dialogHost.getHost(), "POWER_INFO_DIALOG");
                }

                @Override
                public void receiveStrings(List<String> listOfStrings) {
                    Power power = buildPower(listOfStrings);
                    power.save();
                    // The power is saved first, then a taken record linking it to the player's pk
                    // is saved.
                    TakenMapper.createTaken(power, player.getPk()).save();
                    UiUtils.showToast(
                            itemView.getContext(),
                            "Power " + power.getName() + " created and added to your character's powers");
                }

                protected Power buildPower(List<String> listOfStrings) {
                    Power power = new Power();
                    // A newline is the delimiter handed to switchData along with the form strings.
                    String delim = "\n";
                    power.switchData(listOfStrings, delim);
                    power.setInternalId(Power.getCustomPowerInternalId());
                    // Flavor, class id, level and the imprintable nodes come from the base power,
                    // not from the form strings.
                    power.setFlavor(basePower.getFlavor());
                    power.setClassId(basePower.getClassId());
                    power.setLevel(basePower.getLevel());
                    power.addNodes(basePower.getImprintableNodesList());
                    return power;
                }
            };
            // The tag matches the one onAddEditButtonClick shows the form under, and it is the
            // same string for every row.
            dialogHost.register("add_edit_power_tag", updater);
        }

        @Override
        protected BaseModel createModel() {
            return TakenMapper.createTaken(getPower(), characterId);
        }

        @Override
        protected boolean supportsTaken() {
            return true;
        }

        /**
         * on Add/Edit button click.
         */
        @OnClick
        public void onAddEditButtonClick() {
            Power power = getPower();
            // The callback is registered before the form is shown so the form's results have a
            // receiver. It captures this row's power as the base for the new one.
            showPowerEditor(power);
            UserInputDataList userInput = UserInputLists.powerData(power);
            UserInputDialogFragment.newInstance(
                    "Create new Power based on " + power.getName(),
                    userInput,
                    false,
                    true
            ).show(dialogHost.getHost(), "add_edit_power_tag");
        }
    }

}
