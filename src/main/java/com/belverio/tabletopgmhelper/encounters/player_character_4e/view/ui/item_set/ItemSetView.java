/*
 * Shows one item set: name, source and flavor, an optional tier, and an optional lore block. The
 * set's bonuses are then passed to the nested ItemSetBenefitView. setItemSet stores the set and
 * the fragment manager, which the set-items button later uses to open a dialog listing the set's
 * items. setItemSet must therefore run before that button is tapped.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.item_info.MagicItemListInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class ItemSetView extends LinearLayout {
    @BindView(R.id.itemSetBenefitView)
    ItemSetBenefitView itemSetBenefitView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.flavorTextView)
    TextView flavorTextView;
    @BindView(R.id.tierTextView)
    TextView tierTextView;
    @BindView(R.id.loreTextView)
    ReadMoreTextView loreTextView;
    @BindView(R.id.loreLabelTextView)
    TextView loreLabelTextView;
    /**
     * Both are kept from the last setItemSet call and stay null until then.
     */
    private ItemSet itemSet;
    private FragmentManager fragmentManager;

    public ItemSetView(Context context) {
        super(context);
        initViews();
    }

    public ItemSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_set_view, this);
        ButterKnife.bind(this);
        loreTextView.setup(8);
    }

    public void setItemSet(ItemSet itemSet, PlayerCharacter4e playerCharacter4e, FragmentManager fragmentManager) {
        this.itemSet = itemSet;
        this.fragmentManager = fragmentManager;
        nameTextView.setText(itemSet.getName());
        sourceTextView.setText(itemSet.getSource());
        flavorTextView.setText(itemSet.getFlavor());
        String tier = itemSet.getTier();
        // Tier shows only for non-blank text other than exactly "Group". For example, "Heroic" is
        // shown, while null, "  " or "Group" hide the view.
        if (tier != null && !tier.trim().isEmpty() && !tier.equals("Group")) {
            tierTextView.setText(tier);
            tierTextView.setVisibility(View.VISIBLE);
        } else {
            tierTextView.setVisibility(View.GONE);
        }
        String lore = itemSet.getLore();
        // Label and lore share visibility, so the label never appears above a missing lore block.
        if (lore != null && !lore.trim().isEmpty()) {
            loreTextView.setText(lore);
            loreTextView.setVisibility(View.VISIBLE);
            loreLabelTextView.setVisibility(View.VISIBLE);
        } else {
            loreTextView.setVisibility(View.GONE);
            loreLabelTextView.setVisibility(View.GONE);
        }
        // Passes the character through so each bonus power can be checked against what that
        // character has already taken.
        itemSetBenefitView.setBenefits(itemSet.getBenefits(), playerCharacter4e);
    }

    @OnClick(R.id.setItemsButton)
    public void onSetItemsClick() {
        MagicItemListInfoDialogFragment
                .newInstanceForItemIds(itemSet.getSetItemsList(), true)
                .show(fragmentManager, "MAGIC_ITEMS_LIST");
    }
}
