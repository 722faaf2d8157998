/*
 * Searchable, filterable modal list of one encounter's inventory items, loaded through DBFlow
 * queries. The spinner offers each distinct non-empty item type for the encounter. onFilterChanged
 * rebuilds a query from the chosen type and the search text, then pushes the rows into the item
 * controller's adapter. New items come from a dialog whose answers buildItem reads by position.
 * Back presses are not handled here while an item bonuses modal is showing in the child fragment
 * manager.
 */
package app.inventory;

import android.os.Bundle;

import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.InventoryDtAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.SpinnerSearchCollectionFragment;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.ArrayList;
import java.util.List;

import inventory.list.CollectionListController;
import app.dialog.forms.UserInputLists;

import com.annimon.stream.Stream;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class InventoryModalFragment extends SpinnerSearchCollectionFragment<DtInventoryItem> {

    public static InventoryModalFragment newInstance(int encounterId) {
        InventoryModalFragment fragment = new InventoryModalFragment();

        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleBackPress() {
        // While the bonuses modal is open, this returns false without asking super, so the list
        // itself does not react to back.
        if (ItemBonusesModalFragment.isShowing(getChildFragmentManager())) {
            return false;
        }
        return super.handleBackPress();
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        showMessage("inventory_modal");
        PcmDtModuleActivity parentActivity = (PcmDtModuleActivity) getActivity();
        parentActivity.refreshBonuses();
    }

    @Override
    protected CollectionListItemsAdapter<DtInventoryItem, ?> createCollectionAdapter() {
        return new InventoryDtAdapter(getBaseActivity(), dialogHelper, true, encounterId);
    }

    @Override
    protected CollectionListController<DtInventoryItem> createItemController() {
        return new InventoryItemCreator();
    }

    /**
     * Controller for adding items, built from the fragment's fab, dialog helper, current items,
     * dialog title, encounter id and recycler view; it receives a new adapter from
     * createCollectionAdapter, not one the fragment already holds.
     */
    private class InventoryItemCreator extends CollectionListController<DtInventoryItem> {
        public InventoryItemCreator() {
            super(InventoryModalFragment.this.fab, InventoryModalFragment.this.dialogHelper,
                    InventoryModalFragment.this.getItems(), InventoryModalFragment.this.getDialogTitle(),
                    InventoryModalFragment.this.encounterId, InventoryModalFragment.this.recyclerView,
                    InventoryModalFragment.this.createCollectionAdapter());
        }

        @Override
        protected UserInputDataList getInputData() {
            return UserInputLists.dtInventoryItemData(null);
        }

        @Override
        protected DtInventoryItem createItem() {
            return new DtInventoryItem();
        }

        /**
         * Answers are read by position: 0 name, 1 description, 2 type, 3 icon id; params needs at
         * least four entries or get throws IndexOutOfBoundsException.
         */
        @Override
        protected DtInventoryItem buildItem(List<String> params) {
            DtInventoryItem item = new DtInventoryItem();
            item.setName(params.get(0));
            item.setDescription(params.get(1));

            String type = params.get(2);
            // A blank type is left unset, so the spinner query, which skips null and empty types,
            // does not list it.
            if (!TextFormatUtils.isBlank(type)) {
                item.setType(type);
            }

            item.setIconId(params.get(3));
            return item;
        }
    }

    @Override
    protected List<DtInventoryItem> getItems() {
        return DtInventoryItem.getFromRepo(encounterId);
    }

    @Override
    protected List<String> getSpinnerTypes() {
        Property typeCol = DtInventoryItemAdapter.TYPE;

        // Selects distinct type values for this encounter, excluding null and empty ones, sorted
        // ascending, and maps each row back to its type string.
        List<String> types = Stream.of(new Select(typeCol).distinct().from(DtInventoryItem.class)
                .where(DtInventoryItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .and(typeCol.isNotNull())
                .and(typeCol.notEq(""))
                .orderBy(DtInventoryItemAdapter.TYPE, true).queryList()).map(DtInventoryItem::getType).toList();

        // Copied into a new ArrayList, which callers can modify.
        return new ArrayList<>(types);
    }


    @Override
    protected DtInventoryItem createNewItem() {
        return new DtInventoryItem();
    }

    @Override
    public void onFilterChanged(String selectedOption, String searchText) {
        super.onFilterChanged(selectedOption, searchText);

        // Base query: every item of the encounter, ordered by the ORDER column ascending; the
        // optional filters below are ANDed onto it.
        Where query = new Select().from(DtInventoryItem.class)
                .where(DtInventoryItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .orderBy(DtInventoryItemAdapter.ORDER, true);

        // search text matches either the name or the description
        if (!TextFormatUtils.isBlank(searchText)) {
            // The LIKE conditions are grouped, so the OR stays inside parentheses: encounter AND
            // (name LIKE p OR description LIKE p).
            searchText = SqlOrders.toLikePattern(searchText);

            OperatorGroup conditions = OperatorGroup.clause();
            conditions.and(DtInventoryItemAdapter.NAME.like(searchText));
            conditions.or(DtInventoryItemAdapter.DESCRIPTION.like(searchText));
            query.and(conditions);
        }

        // A null option adds no type filter; otherwise the type is matched with LIKE on a pattern
        // from the same helper.
        if (selectedOption != null) {
            selectedOption = SqlOrders.toLikePattern(selectedOption);
            query.and(DtInventoryItemAdapter.TYPE.like(selectedOption));
        }


        // Uses itemController, so the controller must already exist when the filter changes; the
        // query result replaces the adapter's items.
        itemController.getAdapter().updateItems(query.queryList());
    }

    @Override
    public String getTitle() {
        return "Inventory";
    }

    @Override
    protected boolean isAnimatedDismiss() {
        return false;
    }

    @Override
    protected String getDialogTitle() {
        return "Add inventory item";
    }

    @Override
    protected boolean isSelectable() {
        return true;
    }
}
