/*
 * Runs the 4e items screen. An ItemsFiltersManager supplies the character, handles search text and
 * drives the filter panel, while a UserInputCallbackRegistry sends dialog results to callbacks by
 * fragment tag. Creating an item takes two dialogs: a menu entry opens a type spinner tagged
 * "magic_item_type" or "normal_item_type", and confirming it registers a callback for that type
 * and opens the full form under "add_magic_item" or "add_normal_item". Previews and confirmations
 * reach the activity through onPreview and onConfirm, which forward them to the callback
 * registered for the tag. Both helpers are created in onCreate and released in onDestroy.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.item_info.MagicItemListInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.MagicItemType;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcels;

import java.util.Arrays;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import ui.fragment.PlayerCharacter4eActivity;

/**
 * Implements the dialog PreviewListener so live form previews reach this activity. Final
 * confirmations arrive through onConfirm.
 */
public class ItemsActivity extends PlayerCharacter4eActivity
        implements UserInputDialogFragment.PreviewListener {

    /**
     * Also serves as the search query listener and holds the character that getEncounter returns.
     * It is assigned in onCreate, so this class's getEncounter works only after that.
     */
    private ItemsFiltersManager filtersManager;

    /**
     * Maps dialog tags to callbacks. Its host fragment manager is used to show preview dialogs
     * from inside those callbacks.
     */
    private UserInputCallbackRegistry dialogResultRouter;

    /**
     * EncounterIdUtils stores the encounter id in the intent extras. The caller still has to start
     * the activity.
     */
    public static Intent createIntent(Context context, int encounterId) {
        Intent intent = new Intent(context, ItemsActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
        return intent;
    }

    // Preview shows the item without saving it; the final input saves it under a custom id.
    private void registerMagicItemCallback(MagicItemType magicItemType) {
        // The key matches the tag of the form shown in onPostCreate, so both previews and the
        // final confirmation of that form land here.
        dialogResultRouter.register("add_magic_item", new StringListUpdater() {
            @Override
            public void updateStrings(List<String> data) {
                MagicItem magicItem = new MagicItem();
                magicItem.switchData(data, magicItemType);
                // Only the confirmed copy in receiveStrings gets a generated custom id; this
                // preview copy is shown and then dropped.
                magicItem.setInternalId("");
                // It has its own tag, so it stays separate from the form still open under
                // "add_magic_item".
                MagicItemListInfoDialogFragment.newInstanceForItem(magicItem, false)
                        .show(dialogResultRouter.getHost(), "MAGIC_ITEM_PREVIEW");
            }

            @Override
            public void receiveStrings(List<String> data) {
                MagicItem magicItem = new MagicItem();
                // Uses the same conversion and captured type as the preview, so the saved item
                // matches what was shown.
                magicItem.switchData(data, magicItemType);

                // The id is set before save so the stored item carries its custom id.
                magicItem.setInternalId(MagicItem.getCustomInternalId());
                magicItem.save();
                // Removed once the item is saved. Picking a type again registers a fresh callback
                // bound to the new type.
                dialogResultRouter.unregister("add_magic_item");
                UiUtils.showToast(ItemsActivity.this,
                        String.format("Magic item %s created!", magicItem.getName()));
            }
        });
    }

    private void registerNormalItemCallback(ItemType itemType) {
        // Same pattern as the magic item callback, but the element is built by the createItem
        // factory instead of switchData.
        dialogResultRouter.register("add_normal_item", new StringListUpdater() {
            @Override
            public void updateStrings(List<String> data) {
                ItemRulesElement itemRulesElement = ItemRulesElement.createItem(data, itemType);
                // Parcels.wrap turns the element into a Parcelable so it can be passed to the
                // fragment.
                SingleViewDialogFragment.newInstance(Parcels.wrap(itemRulesElement), ParcelViewType.NORMAL_ITEM)
                        .show(dialogResultRouter.getHost(), "NORMAL_ITEM_PREVIEW");
            }

            @Override
            public void receiveStrings(List<String> data) {
                ItemRulesElement itemRulesElement = ItemRulesElement.createItem(data, itemType);

                itemRulesElement.setInternalId(ItemRulesElement.getCustomInternalId());
                itemRulesElement.save();
                // Removed after saving, like the magic item callback, so the next creation binds
                // its own ItemType.
                dialogResultRouter.unregister("add_normal_item");
                UiUtils.showToast(ItemsActivity.this,
                        String.format("Item %s created!", itemRulesElement.getName()));
            }
        });
    }

    @Override
    public PlayerCharacter4e getEncounter() {
        // Returns the manager's character, not the base activity's, so both this screen and the
        // filters use the same object.
        return filtersManager.getCharacter();
    }

    @Override
    protected boolean hasAddAction() {
        // Items are created from the createMagicItem and createNormalItem menu entries instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_items;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_items_4e;
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryTextListener() {
        // The manager gets the SearchView query changes directly.
        return filtersManager;
    }

    @Override
    public void onPreview(String tag, List<String> data) {
        dialogResultRouter.dispatchPreview(tag, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first. Only when the panel is closed does it set
        // RESULT_OK and leave, so with the panel open it takes two presses to exit.
        if (filtersManager.getItemsFiltersView().status == FiltersView.VisibilityStatus.CLOSED) {
            setResult(RESULT_OK);
            super.onBackPressed();
            return;
        }
        filtersManager.collapseFilterView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be set before any callback tries to show a preview dialog.
        dialogResultRouter = new UserInputCallbackRegistry();
        dialogResultRouter.setHost(getSupportFragmentManager());
        // The filters manager is not created yet, so the character comes from the base activity.
        filtersManager = new ItemsFiltersManager(super.getEncounter(), dialogResultRouter);
        // Injects this activity's views into the manager's annotated fields. initView runs later,
        // in onPostCreate, after this binding.
        ButterKnife.bind(filtersManager, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The character is released and every callback, each of which captures this activity, is
        // dropped.
        filtersManager.releaseCharacter();
        dialogResultRouter.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                // The filter menu entry only asks the manager to show its loading state.
                filtersManager.showLoading();
                return true;
            case R.id.createMagicItem:
                // A one-field spinner over the specific magic item types. The tag
                // "magic_item_type" matches the callback registered in onPostCreate.
                UserInputDialogFragment
                        .newInstance(
                                "Choose magic item type",
                                UserInputDataList.singleton(new SpinnerUserInputData(
                                        null,
                                        null,
                                        MagicItemType.getSpecificTypes(),
                                        null))
                        ).show(getSupportFragmentManager(), "magic_item_type");
                return true;
            case R.id.createNormalItem:
                // Normal item creation is limited to weapons, armor and gear.
                UserInputDialogFragment
                        .newInstance(
                                "Choose item type",
                                UserInputDataList.singleton(new SpinnerUserInputData(
                                        null,
                                        null,
                                        Arrays.asList(
                                                ItemType.WEAPON,
                                                ItemType.ARMOR,
                                                ItemType.GEAR),
                                        null))
                        ).show(getSupportFragmentManager(), "normal_item_type");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        filtersManager.initView();

        // The two type callbacks stay registered for the activity's whole life, while the add
        // callbacks are replaced on each pick.
        dialogResultRouter.register("magic_item_type", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> data) {
                // The single spinner field gives a one-element list, and its name is mapped back
                // to the enum.
                MagicItemType magicItemType = MagicItemType.forName(data.get(0));
                // Registered before the form is shown, so its first preview already finds a
                // callback.
                registerMagicItemCallback(magicItemType);
                UserInputDialogFragment
                        .newInstance(
                                "Create Magic Item",
                                UserInputLists.magicItemData(null, magicItemType),
                                false,
                                true
                        ).show(getSupportFragmentManager(), "add_magic_item");
            }
        });

        dialogResultRouter.register("normal_item_type", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> data) {
                // Same as for magic items: the spinner's only value is turned back into an
                // ItemType.
                ItemType itemType = ItemType.forName(data.get(0));
                registerNormalItemCallback(itemType);
                UserInputDialogFragment
                        .newInstance(
                                "Create Item",
                                UserInputLists.itemData(null, itemType),
                                false,
                                true
                        ).show(getSupportFragmentManager(), "add_normal_item");
            }
        });
    }

    @Override
    public void onConfirm(String tag, List<String> data) {
        // Sends final inputs to the receiveStrings of the callback registered under the dialog's
        // tag.
        dialogResultRouter.dispatchInputs(tag, data);
    }
}
