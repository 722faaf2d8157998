/*
 * Modal that lists the bonuses stored for one item and lets the user create new ones. newInstance
 * packs the bonus class, player-character class, item id, encounter id and item name into the
 * fragment arguments, and every later lookup reads them back from there. setupViews loads the
 * bonuses with a DBFlow query on the item id, fills the list, and registers a receiver under the
 * tag CREATE_ITEM_BONUS in the callback registry that onCreateView creates. The add button opens
 * an input dialog under the same tag; onConfirm hands the tag and the strings to the registry, and
 * the receiver for that tag builds, saves and reloads bonuses.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.BonusListItemsAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonusTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.ItemSource;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

public class ItemBonusesModalFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>,
        B extends BonusListItem<PC>>
        extends AbstractModalFragment implements UserInputDialogFragment.ConfirmListener {

    /**
     * The tag that isShowing and dismissExisting search the fragment manager for.
     */
    private static final String FRAGMENT_TAG = "item_bonuses_fragment";

    /**
     * Argument keys shared by newInstance and the getters that read the arguments back.
     */
    private static final String KEY_BONUS_CLASS = "bonus_class";
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_PC_CLASS = "pc_class";
    private static final String KEY_ITEM_NAME = "item_name";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    private BonusListItemsAdapter<B, PC> bonusAdapter;
    private UserInputCallbackRegistry callbackRegistry;

    public static <PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>,
            B extends BonusListItem<PC>>
    ItemBonusesModalFragment newInstance(Class<B> bonusClass, Class<PC> pcClass, int itemId,
                                         int encounterId, String itemName) {
        ItemBonusesModalFragment fragment = new ItemBonusesModalFragment();
        Bundle args = new Bundle();
        // Class objects are Serializable, so both classes can be stored in the arguments Bundle
        // and kept when the fragment is recreated.
        args.putSerializable(KEY_BONUS_CLASS, bonusClass);
        args.putSerializable(KEY_PC_CLASS, pcClass);
        args.putInt(KEY_ITEM_ID, itemId);
        args.putString(KEY_ITEM_NAME, itemName);
        // The encounter id is written through EncounterIdUtils, and getEncounterId reads it back
        // through the same helper.
        EncounterIdUtils.putEncounterIdInBundle(args, encounterId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Whether this modal (a fragment with FRAGMENT_TAG) is currently added to fragmentManager.
     */
    public static boolean isShowing(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null;
    }

    /** Same as isShowing. */
    public static boolean isShown(FragmentManager fragmentManager) {
        return isShowing(fragmentManager);
    }

    public static boolean dismissExisting(FragmentManager fragmentManager) {
        Fragment existing = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            ((AbstractModalFragment) existing).dismissAll();
            return true;
        } else {
            return false;
        }
    }

    /**
     * -1 means not read yet. If the stored id is itself -1, the arguments are read again on each
     * call, with the same result.
     */
    private int cachedItemId = -1;

    private int getItemId() {
        if (cachedItemId == -1) {
            cachedItemId = getArguments().getInt(KEY_ITEM_ID);
        }

        return cachedItemId;
    }

    private int getEncounterId() {
        return EncounterIdUtils.getEncounterIdFromBundle(getArguments());
    }

    private Class<B> getBonusClass() {
        // Unchecked cast: nothing here checks the stored class against B.
        return (Class<B>) getArguments().getSerializable(KEY_BONUS_CLASS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_bonuses;
    }

    private List<B> loadBonuses() {
        // Filters on the column from Pcm5eItemBonusTable.itemIdProperty whatever bonus class is
        // given, so that class's table is queried by that item-id column.
        return new com.raizlabs.android.dbflow.sql.language.Select().from(getBonusClass()).where(Pcm5eItemBonusTable.itemIdProperty.eq(getItemId())).queryList();
    }

    private PC getPlayerCharacter() {
        // Looks up the character whose primary key equals the encounter id. querySingle gives null
        // when no row matches.
        return new com.raizlabs.android.dbflow.sql.language.Select().from(getPcClass()).where(PlayerCharacterAdapter.pkColumn.eq(getEncounterId())).querySingle();
    }

    private Class<PC> getPcClass() {
        return (Class<PC>) getArguments().getSerializable(KEY_PC_CLASS);
    }

    // Creates a new bonus bound to this fragment's item and encounter
    private BonusListItem<PC> createBonusItem() throws IllegalAccessException, java.lang.InstantiationException {
        // newInstance needs an accessible no-argument constructor on the bonus class; otherwise it
        // throws one of the declared exceptions, which both callers show in an error dialog.
        BonusListItem<PC> bonus = this.getBonusClass().newInstance();
        bonus.setEncounterId(this.getEncounterId());
        ((ItemSource) bonus).setItemId(getItemId());
        return bonus;
    }

    @Override
    protected void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the registry, the player character looked up by encounter id, and the
        // bonuses stored for this item.
        bonusAdapter = new BonusListItemsAdapter<>(getBaseActivity(), callbackRegistry, getPlayerCharacter(), loadBonuses(), false);
        recyclerView.setAdapter(bonusAdapter);
        titleTextView.setText("Bonuses of " + getArguments().getString(KEY_ITEM_NAME));
        // The tag must match the one addBonus shows its dialog with, since onConfirm passes that
        // tag on to the registry to find this receiver.
        callbackRegistry.register("CREATE_ITEM_BONUS", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> strings) {
                try {
                    BonusListItem<PC> bonus = createBonusItem();
                    // The new bonus takes the dialog's strings through switchData before it is
                    // saved. The list is then reloaded from the database, not appended to, so it
                    // shows exactly what was stored.
                    bonus.switchData(strings);
                    bonus.save();
                    bonusAdapter.setItems(loadBonuses());

                } catch (IllegalAccessException | java.lang.InstantiationException e) {
                    UiUtils.showErrorDialog(e, null);
                }
            }
        });

    }

    @Override
    public void refreshData() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @OnClick
    public void addBonus() {
        try {
            // A fresh bonus instance is built only to read its input metadata and is not saved
            // here. The dialog goes on the child fragment manager, which is the host the registry
            // is given in onCreateView.
            UserInputDialogFragment.newInstance("Create item bonus", createBonusItem().getUserInputMetadataList())
                    .show(getChildFragmentManager(), "CREATE_ITEM_BONUS");
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            UiUtils.showErrorDialog(e, null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // A new registry is made each time the view is created, hosted on the child fragment
        // manager where addBonus shows its dialogs.
        callbackRegistry = new UserInputCallbackRegistry();
        callbackRegistry.setHost(getChildFragmentManager());

        return fragmentView;
    }

    @Override
    public void onConfirm(String tag, List<String> inputs) {
        // Forwards every confirmed dialog result by its tag; CREATE_ITEM_BONUS is the only tag
        // registered here.
        callbackRegistry.dispatchInputs(tag, inputs);
    }
}
