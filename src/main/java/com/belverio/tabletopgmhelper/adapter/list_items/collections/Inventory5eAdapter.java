/*
 * List adapter for a player character's 5e equipment that adds attunement and item bonuses on top
 * of the base collection adapter's editing and action-mode menu. Pressing attune with one row
 * selected goes through onAttuneClicked. It either toggles that item directly or, when the
 * character's attunement-limit setting is on and three items are already attuned, asks which one
 * to drop. deattuneItem then clears the chosen item and toggleAttunement attunes the selected one.
 * Each change is saved to the database and the affected row is refreshed. Rows show their info
 * text only when it is not blank.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSettingsPropertyType;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import ui.base.ViewContract;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.MenuActionsListAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataFactory;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import app.dialog.forms.UserInputCallbackRegistry;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.utils.StringUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.annimon.stream.Stream;

import java.util.List;

public class Inventory5eAdapter extends CollectionListItemsAdapter<EquipmentListItem, Inventory5eAdapter.ViewHolder> {
    /**
     * Also passed to the superclass; kept here for the attunement query, the settings lookup and
     * the item input forms.
     */
    private final int playerCharacterId;
    /**
     * Supplies the fragment manager for dialogs and routes dialog results back by tag.
     */
    private final UserInputCallbackRegistry fragmentHost;
    private final ViewContract hostView;

    public Inventory5eAdapter(final ViewContract host,
                              final UserInputCallbackRegistry formElementsFactory,
                              final boolean showListItemMenu,
                              final int playerCharacterId) {
        super(host, formElementsFactory, showListItemMenu, playerCharacterId);
        this.playerCharacterId = playerCharacterId;
        this.fragmentHost = formElementsFactory;
        this.hostView = host;
    }

    private void onAttuneClicked(final int position) {
        final EquipmentListItem listItem = getItem(position);

        // Removing attunement never counts against the limit, so it skips the query.
        if (listItem.isAttuned()) {
            toggleAttunement(position);
        }else if(Pcm5eSettingsPropertyType.MAX_ATTUNED_ITEMS.getSettingsValue(playerCharacterId)){
            // Fetches each attuned item whose ENCOUNTER_ID column equals this character id,
            // ordered by the ORDER column ascending, which also sets the order of the spinner
            // entries.
            final Where<EquipmentListItem> whereQuery = new Select().from(EquipmentListItem.class)
                    .where(EquipmentListItemAdapter.ENCOUNTER_ID.eq(playerCharacterId));
            whereQuery.and(EquipmentListItemAdapter.ATTUNED.eq(true));
            whereQuery.orderBy(EquipmentListItemAdapter.ORDER, true);

            final List<EquipmentListItem> attunedItems = whereQuery.queryList();
            // With a limit of 3 the check below becomes size > 2. Three or more attuned items open
            // the chooser, while zero to two fall through to a direct toggle.
            final int maxAllowedAttunement = 3;

            // When the limit is reached, the user picks an item to drop attunement from first
            if (attunedItems.size() > maxAllowedAttunement - 1) {
                // Only names go into the spinner, so the answer is matched back to an item by
                // name.
                final SpinnerUserInputData modalModel = new SpinnerUserInputData(null,null,
                        Stream.of(attunedItems).map(DefaultListItem::getName).toList(),null);

                final UserInputDialogFragment userInputDialogFragment = UserInputDialogFragment.newInstance(
                        "You are attuned to " + maxAllowedAttunement + " items already. Choose the item you do not want to be attuned to anymore.\n(You can change it in settings)", modalModel);
                userInputDialogFragment.show(fragmentHost.getFragmentManager(), "choose_deattune_item");
                // Registered under the same tag the dialog was shown with, so the host can route
                // the chosen strings back here.
                fragmentHost.setResultListener("choose_deattune_item", new StringListReceiver() {
                    @Override
                    public void receiveStrings(List<String> newSelectedResults) {
                        // Takes the first attuned item whose name equals the first selected
                        // string; with duplicate names, the one earliest in ORDER is dropped.
                        final EquipmentListItem itemToDeattune = Stream.of(attunedItems).filter(item -> item.getName().equals(newSelectedResults.get(0))).findFirst().get();
                        deattuneItem(position, itemToDeattune);
                    }
                });
            } else toggleAttunement(position);
        }else toggleAttunement(position);
    }

    /**
     * Saves the dropped item as unattuned. It then finds the row in items with the same primary
     * key, so the visible copy is updated and redrawn as well.
     */
    private void deattuneItem(final int modifiedItemPosition, final EquipmentListItem listItem) {
        listItem.setAttuned(false);
        listItem.save();
        for (int i = 0; i < items.size(); i++) {
            final EquipmentListItem item = items.get(i);

            if (item.getPk() == listItem.getPk()) {
                item.setAttuned(false);
                notifyItemChanged(i);
                break;
            }
        }
        // Runs last, so the selected item is attuned only after a slot has been freed.
        toggleAttunement(modifiedItemPosition);
    }

    private void toggleAttunement(final int position) {
        final EquipmentListItem listItem = getItem(position);
        // Flips the flag, so this method serves both attuning and unattuning; the toast below
        // reads the new value.
        listItem.setAttuned(!listItem.isAttuned());
        listItem.save();

        notifyItemChanged(position);
        finishActionMode();

        final String toastMessage = listItem.isAttuned() ? "You are now attuned to %s" : "You are no longer attuned to %s";
        UiUtils.showToast(hostView.getContext(), String.format(toastMessage, listItem.getName()));
    }

    @Override
    protected int getMenuResId() {
        // The ordered flag from the base adapter picks which of the two attune-capable menus is
        // inflated.
        if(!ordered)return R.menu.menu_edit_delete_attune;
        return R.menu.menu_ordered_list_attune;
    }

    @Override
    protected MenuActionsListAdapter<Inventory5eAdapter.ViewHolder>.ActionModeCallback createActionModeCallback() {
        return new AttuneActionCallback();
    }

    @Override
    protected void applyInputValues(final List<String> newValues, final EquipmentListItem item) {
        // Index order is fixed: 0 is the name, 1 the description, 2 the type and 3 the icon id. A
        // list with fewer than four entries throws IndexOutOfBoundsException.
        item.setName(newValues.get(0));
        item.setDescription(newValues.get(1));

        final String itemType = newValues.get(2);
        // A blank type is stored as null rather than as an empty or whitespace string.
        item.setType(StringUtils.isBlank(itemType) ? null : itemType);
        item.setIconId(newValues.get(3));
    }

    @Override
    protected boolean isAttunable() {
        return true;
    }

    @Override
    protected UserInputDataList createInputData(final EquipmentListItem item) {
        return UserInputDataFactory.createForItem(item, playerCharacterId);
    }

    @Override
    protected Inventory5eAdapter.ViewHolder createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final EquipmentListItem item = items.get(position);
        final String itemInfoText = item.getInfoText();

        if (StringUtils.isBlank(itemInfoText)) {
            // GONE also removes the space of the info line. The VISIBLE branch is needed because a
            // recycled holder may still be hidden from a previous item.
            holder.itemInfoTextView.setVisibility(View.GONE);
        } else {
            holder.itemInfoTextView.setVisibility(View.VISIBLE);
            holder.itemInfoTextView.setText(itemInfoText);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.inventory_5e_list_item;
    }

    @Override
    protected void onMenuItemClicked(final int menuItemId) {
        // Attune and bonuses act on one row; with several rows selected only the base actions apply.
        if (!hasSingleSelection()) {
            super.onMenuItemClicked(menuItemId);
            return;
        }
        final int position = getSingleSelected2();
        if(!isValidPosition(position))return;

        if (menuItemId == R.id.menu_action_attune) {
            onAttuneClicked(position);
        }else if(menuItemId == R.id.menu_action_bonuses){
            final EquipmentListItem item = items.get(position);
            // Opens the bonus editor for this item, keyed by its primary key and the character id,
            // inside the host's fragmentContainer view.
            final ItemBonusesModalFragment modalFragment = ItemBonusesModalFragment.newInstance(Pcm5eItemBonus.class, PlayerCharacter.class, item.getPk(), playerCharacterId, item.getName());
            modalFragment.showInContainer(fragmentHost.getFragmentManager(), R.id.fragmentContainer, "item_bonuses_fragment");
            finishActionMode();
        }else {
            super.onMenuItemClicked(menuItemId);
        }
    }

    public class ViewHolder extends CollectionListItemsAdapter.ViewHolder {
        @BindView(R.id.itemInfoTextView)
        TextView itemInfoTextView;

        public ViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Action-mode callback that swaps the attune icon to its "off" variant when the single
     * selected item is already attuned, so the button shows what pressing it will do.
     */
    public class AttuneActionCallback extends ListItemsMenuActionAdapter<EquipmentListItem, Inventory5eAdapter.ViewHolder>.ListItemsActionModeCallback {
        @Override
        public boolean onPrepareActionMode(final androidx.appcompat.view.ActionMode mode, final Menu menu) {
            // -1 marks that there is no single selection; with several rows selected, the icon
            // stays as the menu defines it.
            final int selectedPosition = hasSingleSelection() ? getSingleSelected2() : -1;
            if (selectedPosition != -1) {
                final EquipmentListItem item = items.get(selectedPosition);
                final MenuItem menuItem = menu.findItem(R.id.menu_action_attune);
                menuItem.setIcon(item.isAttuned() ? R.drawable.ic_attune_off_white_24dp : R.drawable.ic_attune_white_24dp);
            }

            return super.onPrepareActionMode(mode, menu);
        }
    }
}
