/*
 * Shows the perks a character can take and handles taking one. When the add button is pressed, the
 * row's PerkDt becomes a PerkDtTaken through TakenMapper, and PerkOptionFactory supplies any
 * options it needs. If options exist, a UserInputDialogFragment asks for them under the
 * "perk_options" tag, and the answers are applied before the perk is taken. takePerk saves the
 * record and deducts its cost from skill or battle points when the character can afford it.
 * Otherwise it offers to take the perk anyway, without deducting. A row counts as taken when a
 * PerkDtTaken row exists with the character's pk and the perk's name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Locale;

import app.perks.PerkOption;
import app.perks.PerkOptionFactory;

import com.raizlabs.android.dbflow.sql.language.Select;

import app.dialog.forms.TokenReader;
import app.dialog.forms.UserInputCallbackRegistry;

public class PerkListAdapter extends PerksAbstractAdapter<PerkDt, PerkListAdapter.PerkListViewHolder> {
    private final UserInputCallbackRegistry host;
    private final PlayerCharacterDt character;

    public PerkListAdapter(UserInputCallbackRegistry host, PlayerCharacterDt character) {
        this.host = host;
        this.character = character;
    }

    public void setPerks(List<PerkDt> perks) {
        setElements(perks);
    }

    public void setEncounterId(int encounterId) {
        // Forwards to the base adapter's character id.
        setCharacterId(encounterId);
    }

    @Override
    protected PerkListViewHolder createViewHolder(View view) {
        return new PerkListViewHolder(view);
    }

    protected Class getElementClass() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perk_list_item;
    }

    public class PerkListViewHolder extends PerksAbstractAdapter<PerkDt, PerkListViewHolder>.ViewHolder {
        public PerkListViewHolder(View view) {
            super(view);
        }

        @Override
        protected BaseModel createModel() {
            // The row's perk is turned into a taken record whose encounter id is the character's
            // pk, the same key isTaken queries on.
            PerkDt perkDt = elements.get(getAdapterPosition());
            return TakenMapper.perkDtToTaken(perkDt, character.getPk());
        }

        @Override
        protected void deleteCustomElement() {
        }

        // A perk counts as taken when a taken record with its name exists for this encounter.
        @Override
        protected boolean isTaken() {
            PerkDt element = getCurrentElement();
            return new Select()
                    .from(PerkDtTaken.class)
                    .where(PerkDtTakenAdapter.encounterId.eq(character.getPk()))
                    .and(PerkDtTakenAdapter.name.eq(element.getName()))
                    .count() > 0;
        }

        @Override
        public void onAddButtonClick() {
            PerkDtTaken model = (PerkDtTaken) createModel();
            List<PerkOption> options = PerkOptionFactory.INSTANCE.createOptions(model);

            // With no options there is nothing to ask, so the perk goes straight to the cost
            // check.
            if (options.isEmpty())
                takePerk(model);
            else
                askPerkOptions(model, options);
        }

        @Override
        protected boolean supportsTaken() {
            return true;
        }

        private void showInsufficientPointsDialog(PerkDtTaken model) {
            AlertDialog.Builder alertDialog;
            // For example, with 1 skill point the message reads "You have 1 skill perk point. Take
            // the perk anyway?"
            int availablePoints = availablePerkPoints(model);

            alertDialog = new AlertDialog.Builder(itemView.getContext())
                    .setTitle("Insufficient perk points.")
                    .setMessage(String.format(Locale.US, "You have %d %s perk %s. Take the perk anyway?",
                            availablePoints, model.isSkill() ? "skill" : "battle", availablePoints == 1 ? "point" : "points"))
                    .setPositiveButton(R.string.yes, (di, which) -> takePerkAnyway(model, di, which))
                    .setNegativeButton(R.string.no, null);
            
            alertDialog.create()
                    .show();
        }

        private void takePerk(BaseModel model) {
            PerkDtTaken perkModel = (PerkDtTaken) model;
            // A cost that does not parse as an integer leaves perkCost null, and then nothing is
            // saved and no dialog appears. Example: cost "3" with 2 battle points opens the
            // dialog, while with 3 points the perk is saved and the points drop to 0.
            Integer perkCost = TextFormatUtils.parseInteger(perkModel.getCost());

            if (perkCost != null) {
                int availablePoints = availablePerkPoints(perkModel);

                if (perkCost <= availablePoints)
                    takePerkWithCost(perkModel, perkCost);
                else
                    showInsufficientPointsDialog(perkModel);
            }

        }

        private void deductPerkPoints(Integer cost, boolean isSkill) {
            // No lower bound is applied here. From takePerk the cost never exceeds the available
            // points, so the result stays at 0 or above.
            if (isSkill)
                character.setSkillPerkPoints(character.getSkillPerkPoints() - cost);
            else
                character.setBattlePerkPoints(character.getBattlePerkPoints() - cost);
        }

        private int availablePerkPoints(PerkDtTaken perkModel) {
            return perkModel.isSkill() ? character.getSkillPerkPoints() : character.getBattlePerkPoints();
        }

        // Applies the user's answers to the options in order, then takes the perk.
        private void applyPerkOptions(List<PerkOption> options, PerkDtTaken perkModel, List result) {
            // Each option consumes the next answer, so answers must arrive in the order
            // askPerkOptions added the inputs.
            TokenReader reader = new TokenReader(result);
            for (PerkOption option : options)
                option.applyInfo(perkModel, reader.next());

            takePerk(perkModel);
        }

        private void takePerkAnyway(PerkDtTaken model, DialogInterface di, int which) {
            // Saves without deducting, so the points stay as they were.
            saveModel(model);
        }

        private void takePerkWithCost(PerkDtTaken perkModel, Integer perkCost) {
            // The record is saved before the points are deducted.
            saveModel(perkModel);
            deductPerkPoints(perkCost, perkModel.isSkill());
        }

        private void askPerkOptions(PerkDtTaken model, List<PerkOption> options) {
            UserInputDataList inputDataList = new UserInputDataList();

            for (PerkOption option : options)
                inputDataList.add(option.toUserInput());

            // The callback is registered before the dialog is shown, under the same "perk_options"
            // tag, so the result has a handler when the dialog returns.
            host.register("perk_options", result -> applyPerkOptions(options, model, result));

            UserInputDialogFragment.newInstance("", inputDataList).show(host.getHost(), "perk_options");
        }
    }
}
