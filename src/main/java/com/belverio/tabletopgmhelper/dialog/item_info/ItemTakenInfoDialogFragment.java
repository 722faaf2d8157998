/*
 * Shows the details of one taken item, looked up by the primary key in its arguments. The
 * normal-item view and the magic-item view are filled independently, so a row carrying both ids
 * shows both. Power buttons on the magic item are wired to the user-input registry. Confirm and
 * preview callbacks from child input dialogs come back through this fragment and are forwarded to
 * that registry by item id.
 */
package com.belverio.tabletopgmhelper.dialog.item_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.MagicItemView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.NormalItemView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.security.InvalidParameterException;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

public class ItemTakenInfoDialogFragment extends ModalDialogFragment implements UserInputDialogFragment.ConfirmListener, UserInputDialogFragment.PreviewListener {

    @BindView(R.id.normalItemView)
    NormalItemView normalItemView;

    @BindView(R.id.magicItemView)
    MagicItemView magicItemView;

    /**
     * Created with the fragment; its host is set in onCreateView, before the magic item view wires
     * its power buttons to it.
     */
    private UserInputCallbackRegistry userInputHelper = new UserInputCallbackRegistry();

    public ItemTakenInfoDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The id is read back in onCreateView and matched against the ItemTaken primary key.
     */
    public static ItemTakenInfoDialogFragment newInstanceForTakenItem(int takenItemId) {
        ItemTakenInfoDialogFragment f = new ItemTakenInfoDialogFragment();
        Bundle args = new Bundle();
        args.putInt("item_taken", takenItemId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onPreview(String itemId, List<String> values) {
        // Forwards preview values from a child input dialog to the registry under the same item
        // id.
        userInputHelper.dispatchPreview(itemId, values);
    }

    @Override
    protected DismissCondition getCancelCondition() {
        return new AlwaysTrueCondition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        int takenItemId = arguments.getInt("item_taken");
        // querySingle yields null when no row matches, and both item views are then left as the
        // layout has them.
        ItemTaken taken = (ItemTaken) new Select().from(ItemTaken.class).where(ItemTakenAdapter.PK.eq(takenItemId)).querySingle();

        userInputHelper.setHost(getChildFragmentManager());
        if (taken != null) {
            if (taken.getNormalItemId() != null) {
                ItemRulesElement normalItem = ItemRulesElement.getNormalItemFromRepo(taken);
                if (normalItem != null) {
                    normalItemView.setVisibility(View.VISIBLE);
                    normalItemView.setNormalItem(normalItem);
                } else {
                    // A failed lookup is reported, but the dialog still opens without the normal
                    // item.
                    UiUtils.reportError(new InvalidParameterException(String.format("Unable to acquire from repo normal item of normal item id: %s and magic item id: %s and type: %s",
                            taken.getNormalItemId(),
                            taken.getMagicItemId(),
                            taken.getItemType())));
                }
            }

            if (taken.getMagicItemId() != null) {
                MagicItem item = (MagicItem) new Select().from(MagicItem.class).where(MagicItemAdapter.internalIdColumn.eq(taken.getMagicItemId())).querySingle();
                // Unlike the normal item, a missing magic item is skipped without any report.
                if (item != null) {
                    magicItemView.setVisibility(View.VISIBLE);
                    // The same encounter id is used both to bind the item and to set up its power
                    // buttons.
                    int encounterId = taken.getEncounterId();
                    magicItemView.bindItem(item, encounterId);
                    magicItemView.showPowerButtons(userInputHelper, encounterId);
                }

            }
        }
        return v;
    }

    @Override
    public void onConfirm(String itemId, List<String> values) {
        // Forwards confirmed values from a child input dialog to the registry under the same item
        // id.
        userInputHelper.dispatchInputs(itemId, values);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_item_taken;
    }
}
