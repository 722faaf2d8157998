/*
 * Lists one or more magic items in a recycler view for the player character of the hosting
 * activity. The factories store the items either as Parceler-wrapped objects or as id strings,
 * together with a can_add flag. onCreateView rebuilds the list from whichever form is present,
 * querying the database for ids. The adapter receives the user-input registry, and confirmed
 * values from child input dialogs come back through onConfirm to that registry.
 */
package com.belverio.tabletopgmhelper.dialog.item_info;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterHolder;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.MagicItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

public class MagicItemListInfoDialogFragment extends DismissibleDialogFragment implements UserInputDialogFragment.ConfirmListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserInputCallbackRegistry userInputHelper;

    public MagicItemListInfoDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Requires the activity to implement EncounterHolder and hold a PlayerCharacter4e, or the
     * casts throw ClassCastException.
     */
    private PlayerCharacter4e getPlayerCharacter() {
        return (PlayerCharacter4e) ((EncounterHolder) getActivity()).getEncounter2();
    }

    /**
     * Wraps the single item in a one-element list, so it takes the same parcel path as
     * newInstanceForItems.
     */
    public static MagicItemListInfoDialogFragment newInstanceForItem(MagicItem item, boolean canAddItem) {
        ArrayList<MagicItem> magicItems = new ArrayList<>();
        magicItems.add(item);
        return newInstanceForItems(magicItems, canAddItem);
    }

    public static MagicItemListInfoDialogFragment newInstanceForItems(ArrayList<MagicItem> magicItems, boolean canAddItem) {
        MagicItemListInfoDialogFragment f = new MagicItemListInfoDialogFragment();
        Bundle args = new Bundle();

        ArrayList<Parcelable> items = new ArrayList<>();
        for (MagicItem item : magicItems) {
            // Each item is wrapped in list order, so onCreateView unwraps them back in that order.
            items.add(org.parceler.Parcels.wrap(item));
        }

        args.putParcelableArrayList("magic_item_arg", items);
        args.putBoolean("can_add", canAddItem);
        f.setArguments(args);
        return f;
    }

    public static MagicItemListInfoDialogFragment newInstanceForItemIds(List<String> itemIds, boolean canAddItem) {
        MagicItemListInfoDialogFragment f = new MagicItemListInfoDialogFragment();
        Bundle args = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        args.putStringArrayList("items_ids", (ArrayList<String>) itemIds);
        args.putBoolean("can_add", canAddItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The registry is only created when arguments exist, and before the adapter that
            // receives it.
            userInputHelper = new UserInputCallbackRegistry();
            userInputHelper.setHost(getChildFragmentManager());

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            AbstractAdapter adapter = new MagicItemsAdapter(getPlayerCharacter(), userInputHelper);
            // Swiping on the list is enabled only when the factory was given canAddItem true.
            adapter.setSwipeEnabled(arguments.getBoolean("can_add"));
            recyclerView.setAdapter(adapter);

            List<MagicItem> magicItems;
            ArrayList<String> itemIds = arguments.getStringArrayList("items_ids");
            // Ids take precedence, and only newInstanceForItemIds sets items_ids, so the other two
            // factories reach the parcel branch; for example, newInstanceForItem(item, false)
            // yields a one-element list here.
            if (itemIds != null) {
                // One query with an IN clause fetches every item whose internal id is in the list.
                magicItems = new Select().from(MagicItem.class).where(MagicItemAdapter.internalIdColumn.in(itemIds)).queryList();
            } else {
                ArrayList<Parcelable> foundItems = arguments.getParcelableArrayList("magic_item_arg");
                magicItems = new ArrayList<>();
                for (Parcelable item : foundItems) {
                    magicItems.add((MagicItem) org.parceler.Parcels.unwrap(item));
                }
            }
            adapter.setElements(magicItems);
        }
        return v;
    }

    @Override
    public void onConfirm(String itemId, List<String> values) {
        userInputHelper.dispatchInputs(itemId, values);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_magic_item_list;
    }
}
