/*
 * Shows a character's attack breakdowns in a list whose rows offer edit, delete and copy actions,
 * and handles edit through a text-input dialog. onBindViewHolder fills each row from the item at
 * its position and hands the held PlayerCharacter to the attack and damage text getters. editItem
 * first registers a callback under a tag and then shows the dialog under the same tag. When the
 * dialog returns strings, the callback updates, saves and redraws that item and then removes its
 * own registration.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListedDefaultListItemAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;
import ui.base.ViewContract;

import java.util.List;

public class AttackBreakdownAdapter extends ListedDefaultListItemAdapter<AttackBreakdown, AttackBreakdownAdapter.ViewHolder> {

    /**
     * Passed to getAttackBonusText and getDamageText on every bind.
     */
    private final PlayerCharacter playerCharacter;

    /**
     * Keeps dialog callbacks by tag and supplies the host the edit dialog is shown on.
     */
    private final UserInputCallbackRegistry fragmentHost;

    @Override
    protected AttackBreakdownAdapter.ViewHolder createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    public AttackBreakdownAdapter(final ViewContract viewContract, final PlayerCharacter playerCharacter, UserInputCallbackRegistry fragmentHost) {
        super(viewContract);
        this.playerCharacter = playerCharacter;
        this.fragmentHost = fragmentHost;
        enableEdit();
        enableDelete();
        enableCopy();
        hideIcons();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final AttackBreakdown attackBreakdown = this.items.get(position);
        // GONE rather than INVISIBLE, so rows for attacks that are not off-hand leave no space for
        // the label. Visibility is set on every bind because a recycled holder keeps the previous
        // row's state.
        holder.offhandTextView.setVisibility(attackBreakdown.isOffHand() ? View.VISIBLE : View.GONE);
        holder.abilityScoreTextView.setText(attackBreakdown.getAbilityScoreText());
        holder.attackBonusTextView.setText(attackBreakdown.getAttackBonusText(playerCharacter));
        holder.damageBonusTextView.setText(attackBreakdown.getDamageText(playerCharacter));
        holder.attackTypeTextView.setText(attackBreakdown.getAttackTypeText());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.attack_breakdown_list_item;
    }

    @Override
    public void editItem(final int i) {
        this.fragmentHost.register("edit_attack_breakdown_tag", new StringListReceiver() {
            @Override
            public void receiveStrings(final List<String> data) {
                // The item is looked up by index when the dialog answers, not captured at click
                // time, so it is whatever sits at i when the callback fires.
                final AttackBreakdown item = AttackBreakdownAdapter.this.getItem(i);
                item.switchData(data);
                item.save();
                // Runs after switchData and save, and before notifyItemChanged, which rebinds row
                // i and calls the text getters again.
                item.invalidateCache();
                AttackBreakdownAdapter.this.notifyItemChanged(i);
                // Removing the registration frees the tag for the next editItem call.
                AttackBreakdownAdapter.this.fragmentHost.unregister("edit_attack_breakdown_tag");
                finishActionMode();
            }
        });

        // Shown only after register, so a callback for this tag exists before the dialog can
        // return data. The title and fields come from the item at i.
        UserInputDialogFragment.newInstance("Edit " + getItem(i).getName(), UserInputLists.attackBreakdownData(getItem(i)), false).show(fragmentHost.getHost(), "edit_attack_breakdown_tag");

        super.editItem(i);
    }

    public class ViewHolder extends ListItemsMenuActionAdapter.ListItemViewHolder {

        @BindView(R.id.offhandTextView)
        TextView offhandTextView;

        @BindView(R.id.abilityScoreTextView)
        TextView abilityScoreTextView;

        @BindView(R.id.attackBonusTextView)
        TextView attackBonusTextView;

        @BindView(R.id.damageBonusTextView)
        TextView damageBonusTextView;

        @BindView(R.id.attackTypeTextView)
        TextView attackTypeTextView;

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
