/*
 * Shows a magic item as a card and can offer buttons that copy the item's powers into a player
 * character's power list. bindItem fills the text fields and stores the item. It hides the flavor
 * line when there is none, and it either shows an item-set label with its benefit view or hides
 * both. showPowerButtons reads that stored item, so it must follow bindItem, and builds one button
 * per power. Each button opens a form dialog and registers a callback under the power's internal
 * id, which either saves the edited power for the player or previews it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.power_info.PowerInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetBenefitView;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

public class MagicItemView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.topBarLayout)
    ViewGroup topBarLayout;
    @BindView(R.id.itemDescriptionLayout)
    ViewGroup itemDescriptionLayout;
    @BindView(R.id.flavorTextView)
    TextView flavorTextView;
    @BindView(R.id.levelTextView)
    TextView levelTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.goldTextView)
    TextView goldTextView;
    @BindView(R.id.propertiesTextView)
    ReadMoreTextView propertiesTextView;
    @BindView(R.id.buttonsContainer)
    ViewGroup buttonsContainer;
    @BindView(R.id.itemSetLabelView)
    ViewGroup itemSetLabelView;
    @BindView(R.id.itemSetTextView)
    TextView itemSetTextView;
    @BindView(R.id.itemSetBenefits)
    ItemSetBenefitView itemSetBenefits;
    /**
     * Created anew on each bindItem call whose item has a set, pairing the label row, the benefit
     * view and the indicator image id.
     */
    private ExpandController itemSetSection;
    /**
     * Set by bindItem and read by showPowerButtons; null until the first bind.
     */
    private MagicItem magicItem;
    private MagicItemPowersHelper powersHelper = new MagicItemPowersHelper();

    public MagicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout's children directly;
        // ButterKnife.bind must come after, because it looks the ids up in that hierarchy and
        // throws when one is missing.
        inflater.inflate(R.layout.magic_item_view, this);
        ButterKnife.bind(this);
    }

    public void bindItem(MagicItem item, int playerIndex) {
        magicItem = item;
        nameTextView.setText(item.getName());
        sourceTextView.setText(item.getSource());
        levelTextView.setText(item.getLevelText());
        // With no flavor the line is set to GONE rather than left as an empty gap.
        if (item.getFlavor() != null) {
            flavorTextView.setText(item.getFlavor());
            flavorTextView.setVisibility(VISIBLE);
        } else
            flavorTextView.setVisibility(GONE);
        goldTextView.setText(item.getGoldText());
        typeTextView.setText(item.getMagicItemType());
        propertiesTextView.setup(Integer.MAX_VALUE);
        propertiesTextView.setText(item.getMagicItemsPrintablePropertiesSpannable(null));
        ItemSet itemSet = item.getItemSet();
        // The label reads 'Part of the set: ' followed by the set name, and the benefits are
        // resolved against the character stored at playerIndex.
        if (itemSet != null) {
            itemSetLabelView.setVisibility(VISIBLE);
            itemSetTextView.setText(TextFormatUtils.buildTitleSpannable("Part of the set: ", itemSet.getName()));
            itemSetBenefits.setVisibility(VISIBLE);
            itemSetBenefits.setBenefits(itemSet.getBenefits(), PlayerCharacter4e.getFromRepo(playerIndex));
            // Replaces any controller from an earlier bind and starts in the false state.
            itemSetSection = new ExpandController(itemSetLabelView, itemSetBenefits, R.id.expandIndicatorImageView);
            itemSetSection.setInitialState(false);
        } else {
            // Hiding both keeps a view rebound from a set item to a non-set item from showing
            // stale set data.
            itemSetLabelView.setVisibility(GONE);
            itemSetBenefits.setVisibility(GONE);

        }

    }

    public void showPowerButtons(UserInputCallbackRegistry userInputCallbacks, int playerIndex) {
        // Old buttons are removed first so repeated calls do not stack; an empty power list then
        // returns early, leaving the container childless with its visibility unchanged.
        buttonsContainer.removeAllViews();
        List<Power> powers = powersHelper.getPowers(magicItem);
        if (powers.size() == 0)
            return;
        buttonsContainer.setVisibility(VISIBLE);
        for (final Power power : powers) {
            TextView powerTextView = new TextView(getContext());
            String buttonTitle;
            // Checked in order: exactly 'Unidentified Power' gives 'Unidentified Item Power', a
            // name ending in 'Property' gives 'Item Property', otherwise the usage is prefixed, so
            // a usage of 'Daily' yields 'Add Daily Item Power to your Powers'.
            if (power.getName().equals("Unidentified Power"))
                buttonTitle = "Unidentified Item Power";
            else if (power.getName()
                          .endsWith("Property"))
                buttonTitle = "Item Property";
            else
                buttonTitle = power.getPowerUsage() + " Item Power";
            powerTextView.setText(String.format("Add %s to your Powers", buttonTitle));
            powerTextView.setClickable(true);
            powerTextView.setFocusable(true);
            ViewUtils.setSelectableBackground(powerTextView);
            powerTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            powerTextView.setTypeface(null, Typeface.BOLD);
            // Gives 32 dp at the sides and a quarter of that at top and bottom; at density 2 that
            // is 64 px and 16 px.
            int padding = (int) ViewUtils.dpToPx(32, getContext());
            powerTextView.setPadding(padding, padding / 4, padding, padding / 4);

            powerTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The power's internal id is both the dialog tag and the registry key below,
                    // pairing this form with the updater for the same power.
                    UserInputDialogFragment.newInstance("Set Power's Properties", UserInputLists.powerData(power), false, true)
                                           .show(userInputCallbacks.getHost(), power.getInternalId());
                }
            });

            userInputCallbacks.register(power.getInternalId(), new StringListUpdater() {
                @Override
                public void receiveStrings(List<String> strings) {
                    // Overwrites the captured Power in place from the newline-split values, then
                    // maps it to a PowerTaken for playerIndex and saves it.
                    power.switchData(strings, "\n");
                    PowerTaken powerTaken = TakenMapper.powerToTaken(power, playerIndex);
                    powerTaken.save();
                    UiUtils.showToast(getContext(), "Power " + powerTaken.getName() + " saved and added to your powers.");
                }

                @Override
                public void updateStrings(List<String> strings) {
                    // Builds a separate Power, leaving the captured one untouched, and only
                    // displays it without saving.
                    Power power = new Power();
                    power.switchData(strings, "\n");
                    PowerInfoDialogFragment.newInstance(power)
                                           .show(userInputCallbacks.getHost(),
                                                   "POWER_INFO_DIALOG");

                }
            });


            buttonsContainer.addView(powerTextView);
        }
    }

}
