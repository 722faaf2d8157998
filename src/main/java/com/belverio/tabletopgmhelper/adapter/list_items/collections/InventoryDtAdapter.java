/*
 * Shows a DT player character's inventory items in the inventory row layout, with each item's type
 * in an extra text view and a bonuses action in the selection menu. Its edit form comes from
 * dtInventoryItemData and carries four values, one more than the base form, so applyInputValues is
 * overridden to match. Choosing the bonuses action opens a modal for the selected item's
 * PcmDtItemBonus entries, keyed by the item's pk and the save slot. Any other menu action goes to
 * the base adapter.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.MenuActionsListAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import androidx.appcompat.view.ActionMode;

import java.util.List;

public class InventoryDtAdapter extends CollectionListItemsAdapter<DtInventoryItem, InventoryDtAdapter.ViewHolder> {

    public InventoryDtAdapter(BaseActivity host, UserInputCallbackRegistry dialogHelper, boolean amountVisible, int saveSlot) {
        super(host, dialogHelper, amountVisible, saveSlot);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.inventory_5e_list_item;
    }

    @Override
    protected MenuActionsListAdapter<InventoryDtAdapter.ViewHolder>.ActionModeCallback createActionModeCallback() {
        return new BonusMenuCallback();
    }

    @Override
    protected int getMenuResId() {
        // The ordered flag picks which of the two menu resources is inflated for the action mode.
        return !ordered
                ? R.menu.menu_edit_delete_bonus
                : R.menu.menu_ordered_edit_delete_bonus;
    }

    @Override
    protected void applyInputValues(List<String> inputData, DtInventoryItem item) {
        item.setName(inputData.get(0));
        item.setDescription(inputData.get(1));
        String type = inputData.get(2);
        item.setType(TextFormatUtils.isBlank(type) ? null : type);
        item.setIconId(inputData.get(3));
    }

    @Override
    protected UserInputDataList createInputData(DtInventoryItem item) {
        return UserInputLists.dtInventoryItemData(item);
    }

    @Override
    protected ViewHolder createViewHolder(View layout) {
        // Overridden so that rows get this class's holder, which carries itemInfoTextView.
        return new ViewHolder(layout);
    }

    public class BonusMenuCallback extends ListItemsMenuActionAdapter<DtInventoryItem, InventoryDtAdapter.ViewHolder>.ListItemsActionModeCallback {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The bonuses entry is set through setMenuItemVisible before the base class prepares
            // the rest of the menu.
            setMenuItemVisible(menu, true, R.id.menu_action_bonuses, false);
            return super.onPrepareActionMode(mode, menu);
        }
    }

    public class ViewHolder extends CollectionListItemsAdapter.ViewHolder {

        @BindView(R.id.itemInfoTextView)
        TextView itemInfoTextView;

        public ViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A type stored as null, from a blank form entry, leaves this text view empty.
        holder.itemInfoTextView.setText(items.get(position).getType());
    }

    @Override
    protected void onMenuItemClicked(int menuId) {
        if (menuId == R.id.menu_action_bonuses) {
            // The single selected index is read twice, once for the pk and once for the name, both
            // before finishActionMode runs. The modal goes into fragmentContainer under the
            // "item_bonuses_fragment" tag.
            ItemBonusesModalFragment
                    .newInstance(PcmDtItemBonus.class, PlayerCharacterDt.class, items.get(getSingleSelected2()).getPk(), saveSlot, items.get(getSingleSelected2()).getName())
                    .showInDialogHost(dialogHelper.getHost(), R.id.fragmentContainer, "item_bonuses_fragment");
            finishActionMode();
        } else {
            super.onMenuItemClicked(menuId);
        }
    }
}
