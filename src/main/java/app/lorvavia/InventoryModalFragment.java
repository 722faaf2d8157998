/*
 * Shows one encounter's inventory as a list modal, with a spinner filter that the fragment builds
 * itself. hideFilters adds the spinner with no types and then posts a second step that fills it
 * from a distinct query on item types. Each filter change re-runs the ItemTaken query and replaces
 * the adapter's rows. A click opens either a ritual dialog or an item dialog. The input-callback
 * registry is bound to the child fragment manager in onCreateView, used by the adapter and by
 * onConfirm, and cleared on dismiss.
 */
package app.lorvavia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemTakenListAdapter;
import app.dialog.forms.UserInputCallbackRegistry;
import listener.ItemListListener;

import com.belverio.tabletopgmhelper.dialog.item_info.ItemTakenInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ritual_info.RitualInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;
import com.belverio.tabletopgmhelper.ui.SpinnerSearchWrapperView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class InventoryModalFragment extends ListModalFragment implements ItemListListener<ItemTaken>, UserInputDialogFragment.ConfirmListener, SpinnerSearchWrapperView.FilterListener {

    private ItemTakenListAdapter inventoryAdapter;
    /**
     * This registry is created with the fragment, so it exists before onCreateView binds its host
     * and is still there for the null-safe clear in dismiss.
     */
    private UserInputCallbackRegistry presenter = new UserInputCallbackRegistry();
    /**
     * This holds the last type value passed to onFilterChanged as searchString, which refreshData
     * selects again after it rebuilds the spinner types.
     */
    private String searchText;
    /**
     * This stays null until hideFilters runs with a context, which is why refreshData checks it.
     */
    private SpinnerSearchWrapperView typeSpinner;

    public static InventoryModalFragment newInstance(int encounterId) {
        InventoryModalFragment inventoryModalFragment = new InventoryModalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("encounter_id", encounterId);
        inventoryModalFragment.setArguments(bundle);
        return inventoryModalFragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.clear();
        }
    }

    @Override
    public void refreshData() {
        // A refresh rebuilds the spinner's type list from the database, because deletions can
        // remove a type, and then restores the previous selection.
        if (typeSpinner != null) {
            typeSpinner.setupSpinnerTypes(loadItemTypes());
            typeSpinner.selectItem(searchText);
        }
    }

    @Override
    public boolean handleBackPress() {
        // Returning false while the item-bonuses modal is shown stops this modal from taking the
        // back press.
        if (ItemBonusesModalFragment.isShown(getChildFragmentManager())) {
            return false;
        }
        return super.handleBackPress();
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        showMessage("inventory_modal");
        if (getActivity() instanceof Pcm4EModuleActivity) {
            ((Pcm4EModuleActivity) getActivity()).onCharacterUpdated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setHost(getChildFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onConfirm(String tag, List<String> result) {
        presenter.dispatchInputs(tag, result);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        inventoryAdapter = new ItemTakenListAdapter(getBaseActivity(), presenter, true, encounterId);
        inventoryAdapter.enableDelete();
        inventoryAdapter.enableClickable();
        inventoryAdapter.setListener(this);
        // The list starts empty; rows only arrive when the spinner reports a filter change.
        inventoryAdapter.setItems(new ArrayList<ItemTaken>());
        return inventoryAdapter;
    }

    @Override
    protected void hideFilters(ViewGroup parent) {
        Context context = getContext();
        if (context != null) {
            typeSpinner = new SpinnerSearchWrapperView(context);
            typeSpinner.setListener(this);
            // Types start as null so that the spinner can be attached at once. The real list is
            // loaded in the posted step below, after the view is in place.
            typeSpinner.setupSpinnerTypes(null);
            parent.addView(typeSpinner);
            typeSpinner.post(() -> InventoryModalFragment.this.setupTypeSpinner());
        }
    }

    @Override
    public void onItemClick(ItemTaken itemTaken, int position) {
        // An item that points to a ritual scroll opens the ritual dialog; any other item opens the
        // item dialog. Both use the same dialog tag.
        if (itemTaken.getRitualScrollId() == null) {
            ItemTakenInfoDialogFragment.newInstanceForTakenItem(itemTaken.getPk())
                    .show(getChildFragmentManager(), "ITEM_TAKEN_DIALOG");
        } else {
            RitualInfoDialogFragment.newInstance(null, itemTaken.getRitualScrollId(), true)
                    .show(getChildFragmentManager(), "ITEM_TAKEN_DIALOG");
        }
    }

    public void onItemSelected(ItemTaken item, int position) {

    }

    @Override
    public void onItemEdit(ItemTaken itemTaken, int position) {
    }

    @Override
    public void onItemDelete(ItemTaken itemTaken, int position) {
    }


    @Override
    public String getTitle() {
        return "Inventory";
    }

    @Override
    public void onFilterChanged(String searchString, String itemType) {
        // Clears the adapter before the new query so that stale rows do not remain while the list
        // is rebuilt.
        inventoryAdapter.reset();
        searchText = searchString;
        Where<ItemTaken> queryBuilder = new Select()
                .from(ItemTaken.class)
                .where(ItemTakenAdapter.encounterIdProperty.eq(encounterId));
        // With no type selected, every item of the encounter is kept and sorted by type, with
        // Weapon, Implement and Armor first. With a type selected, for example "Armor", only rows
        // whose itemType equals "Armor" are kept.
        if (searchString == null) {
            queryBuilder
                    .orderBy(buildTypeFilter());
        } else {
            queryBuilder
                    .and(ItemTakenAdapter.itemTypeProperty.eq(searchString));
        }
        // itemType is a free-text search here. It becomes a LIKE pattern and matches either the
        // name or the description, grouped so that the OR does not escape the encounter condition.
        if(itemType != null) {
            String sqlString = SqlOrders.toLikePattern(itemType);
            OperatorGroup conditionGroup = OperatorGroup.clause();
            conditionGroup.and(ItemTakenAdapter.nameProperty.like(sqlString));
            conditionGroup.or(ItemTakenAdapter.descriptionProperty.like(sqlString));
            queryBuilder.and(conditionGroup);
        }
        // Within the chosen filter, rows are ordered by enhancement descending and then by name
        // ascending. In the no-type case these keys follow the type order.
        queryBuilder.orderBy(ItemTakenAdapter.enhancementProperty, false)
                .orderBy(ItemTakenAdapter.nameProperty, true);
        inventoryAdapter.setItems(queryBuilder
                .queryList());

        // The list jumps to the top because the previous scroll position no longer refers to the
        // same rows.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected boolean isAnimatedDismiss() {
        return false;
    }

    private void setupTypeSpinner() {
        List<String> strings = loadItemTypes();
        typeSpinner.setupSpinnerTypes(strings);
        typeSpinner.refresh();
    }

    private OrderBy buildTypeFilter() {
        // The listed types sort first in the order Weapon, Implement, Armor. Any other type falls
        // where SqlOrders.orderByPropertyValues places it.
        return SqlOrders.orderByPropertyValues(ItemTakenAdapter.itemTypeProperty, "Weapon", "Implement", "Armor");
    }

    private List<String> loadItemTypes() {
        // This selects only the distinct itemType column for the encounter, in the same type
        // order, so each row is one type.
        List<ItemTaken> ItemTakenes = new Select(ItemTakenAdapter.itemTypeProperty)
                .distinct()
                .from(ItemTaken.class)
                .where(ItemTakenAdapter.encounterIdProperty.eq(encounterId))
                .orderBy(buildTypeFilter())
                .queryList();
        // Maps each distinct row to its type string for the spinner.
        return com.annimon.stream.Stream.of(ItemTakenes).map(ItemTaken::getItemType).toList();
    }
}
