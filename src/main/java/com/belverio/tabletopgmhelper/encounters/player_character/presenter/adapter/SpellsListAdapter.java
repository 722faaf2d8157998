/*
 * Lists spells for one character and lets the user create a custom spell based on a row's spell.
 * Binding delegates to bindSpellHolder and then updates the row's button visibility. The row
 * button registers a callback under "add_edit_power_tag" and then opens, under that tag, an input
 * dialog prefilled from the clicked spell. The callback turns the dialog's strings into a new
 * Spell. updateStrings shows it in an info dialog. receiveStrings saves it as custom and links it
 * to the character.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.power_info.SpellInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import java.util.List;

public class SpellsListAdapter extends SpellsListAbstractAdapter<Spell, SpellsListAdapter.ViewHolder> {

    /**
     * Its pk keys the SpellTaken row created for a new custom spell.
     */
    private final PlayerCharacter character;
    private final UserInputCallbackRegistry presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.spell_list_item;
    }

    @Override
    protected SpellsListAdapter.ViewHolder createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    public SpellsListAdapter(final PlayerCharacter character, final UserInputCallbackRegistry presenter) {
        this.character = character;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.bindSpellHolder(holder, position);
        // Runs after bindSpellHolder, so the parent bind has already set up the holder for this
        // position.
        holder.updateButtonVisibility();
    }

    public class ViewHolder extends SpellsListAbstractAdapter<Spell, ViewHolder>.SpellViewHolder {

        @Override
        protected boolean supportsTaken() {
            return true;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick
        public void onAddEditButtonClick() {
            // Read before the dialog opens, so the title and fields reflect the clicked row.
            final Spell clickedSpell = elements.get(getAdapterPosition());


            // Registered before show, so a callback exists for the tag by the time the dialog
            // returns data.
            registerEditListener();

            UserInputDialogFragment.newInstance("Create new Spell based on " + clickedSpell.getName(),
                    UserInputLists.spellData(clickedSpell), false, true).show(presenter.getHost(), "add_edit_power_tag");
        }

        private void registerEditListener() {
            presenter.register("add_edit_power_tag", new StringListUpdater() {
                @Override
                public void updateStrings(List<String> data) {
                    final Spell s = new Spell();
                    s.switchData(data);
                    final SpellInfoDialogFragment instance = SpellInfoDialogFragment.newInstance(s);
                    instance.show(presenter.getHost(), "SPELL_INFO_DIALOG");
                }

                @Override
                public void receiveStrings(List<String> data) {
                    // A fresh Spell filled by switchData each time, so the clicked spell is not
                    // modified here. The new spell is saved before its SpellTaken row is built.
                    final Spell s = new Spell();
                    s.switchData(data);
                    s.setCustom(true);
                    s.save();
                    // Keyed by character.getPk(), whereas the holders' createModel and isTaken use
                    // characterId.
                    TakenMapper.spellToTaken(s, character.getPk()).save();
                    UiUtils.showToast(itemView.getContext(), "Spell " + s.getName() + " created and added to your character's spellbook");
                }
            });
        }

    }

}
