/*
 * Shows a player character's bonuses in a list with edit and delete actions and no icons. Each row
 * shows the bonus value computed against the held character. It may also show a per-tier marker
 * for 4e stat bonuses, the bonus's dependency in parentheses and, for bonuses that come from an
 * item, that item's description loaded from the database. Edits go through a user-input dialog
 * whose result callback is registered under a random tag and removed once applied. Both edits and
 * deletes write the bonus to storage and then call invalidateBonuses on the character before the
 * list changes.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListedDefaultListItemAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterItemTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ItemSource;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

import ui.base.ViewContract;

import java.util.List;
import java.util.UUID;

public class BonusListItemsAdapter<B extends BonusListItem<PC>, PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends ListedDefaultListItemAdapter<B, BonusListItemsAdapter.ViewHolder> {
    private final PC playerCharacter;
    private UserInputCallbackRegistry dialogHelper;
    /**
     * Passed on to getDescriptionText when a row shows the description of the item a bonus comes
     * from.
     */
    private final boolean showDetails;


    public BonusListItemsAdapter(ViewContract host, UserInputCallbackRegistry dialogHelper, PC playerCharacter, List<B> items, boolean showDetails) {
        super(host);
        this.dialogHelper = dialogHelper;
        this.playerCharacter = playerCharacter;
        this.showDetails = showDetails;
        // The caller's list is held directly, not copied, so the rows are read from that same list
        // object.
        this.items = items;
        enableEdit();
        enableDelete();
        hideIcons();
    }

    @Override
    protected ViewHolder createViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bonuses_list_item_menu_action_item;
    }

    @Override
    public void onBindViewHolder(BonusListItemsAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BonusListItem<PC> item = items.get(position);
        // The value is asked of the item on every bind, against the character given at
        // construction, so a rebind picks up the character's current state.
        holder.bindBonusValue(item.getBonusValue(playerCharacter));
        // The per-tier marker is only shown or hidden for Pcm4eStatBonus items. For every other
        // bonus type this view's visibility is not touched here.
        if (item instanceof Pcm4eStatBonus && holder.perTierTextView != null) {
            holder.perTierTextView.setVisibility(((Pcm4eStatBonus) item).isPerTier() ? View.VISIBLE : View.GONE);
        }
        if (holder.dependencyTextView != null) {
            if (item.getDependency() != null) {
                // Example: a dependency that prints as "Strength" through %s is shown as
                // "(+Strength)".
                holder.dependencyTextView.setText(String.format("(+%s)", item.getDependency()));
                holder.dependencyTextView.setVisibility(View.VISIBLE);
            } else {
                holder.dependencyTextView.setVisibility(View.GONE);
            }
        }
        // Only bonuses that are also an ItemSource get the description of their source item. For
        // any other bonus the description view is not changed here.
        if (item instanceof ItemSource) {
            holder.showDescription((ItemSource) item);
        }
    }

    @Override
    protected void deleteItem(int index) {
        ((BonusListItem<PC>) getItem(index)).delete();
        this.playerCharacter.invalidateBonuses();
        super.deleteItem(index);
    }

    @Override
    public void editItem(int index) {
        // A fresh random tag gives each edit dialog its own callback entry. The lambda captures
        // the index as it was when the dialog opened.
        final String dialogTag = UUID.randomUUID().toString();
        dialogHelper.register(dialogTag,
                (data) -> applyEditedBonus(index, dialogTag, data));
        UserInputDialogFragment.newInstance(
                "Edit",
                ((BonusListItem<PC>) getItem(index)).getUserInputMetadataList(),
                false)
                .showInDialogHost(dialogHelper.getHost(), dialogTag);
    }

    /**
     * Result callback of editItem. switchData takes the dialog's values, and the item is saved
     * before invalidateBonuses is called and the row redrawn. The callback then unregisters the
     * tag it was registered under, so each tag serves one dialog result.
     */
    private void applyEditedBonus(int index, String dialogTag, List<String> data) {
        BonusListItem<PC> item = (BonusListItem<PC>) getItem(index);
        item.switchData(data);
        item.save();
        playerCharacter.invalidateBonuses();
        notifyItemChanged(index);
        UiUtils.showToast(host.getContext(), "Bonus edited.");
        dialogHelper.unregister(dialogTag);
        finishActionMode();
    }

    protected class ViewHolder extends ListItemsMenuActionAdapter.ListItemViewHolder {

        @BindView(R.id.bonusTextView)
        TextView bonusTextView;

        @BindView(R.id.perTierTextView)
        TextView perTierTextView;

        @BindView(R.id.dependencyTextView)
        TextView dependencyTextView;

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * formatModifier turns the integer into modifier text. bindBonusValue and setBonusValue
         * only forward to this formatting.
         */
        private void setBonusValue(int bonusModifier) {
            setBonusText(TextFormatUtils.formatModifier(bonusModifier));
        }

        private void setBonusText(String text) {
            bonusTextView.setText(text);
        }

        public void bindBonusValue(int value) {
            setBonusValue(value);
        }

        /**
         * The query matches the item's table class, the item id and the character's pk as the
         * encounter id, so an item with the same id that belongs to another encounter is not
         * picked. When no row matches, the description is left as it was.
         */
        public <T extends EquipListItem> void showDescription(ItemSource<T> itemSource) {
            // Looks up the character's item this bonus comes from
            T dependencyItem = (T) new Select()
                    .from(itemSource.getItemTableClass())
                    .where(CharacterItemTable.pkColumn.eq(itemSource.getItemId()))
                    .and(CharacterItemTable.encounterIdColumn.eq(playerCharacter.getPk()))
                    .querySingle();
            if (dependencyItem != null) {
                descriptionTextView.setText(itemSource.getDescriptionText(dependencyItem, showDetails));
            }
        }
    }
}
