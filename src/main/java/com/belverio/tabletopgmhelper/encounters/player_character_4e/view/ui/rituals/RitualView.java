/*
 * Shows one ritual as a card. bindRitual copies the ritual's name, source, level, type and
 * description into the inflated views, builds two three-row property blocks and an optional
 * prerequisites line, and tints the top bar by the ritual's type. For the "Alchemical Formula"
 * type it also keeps the comma-separated related item ids. A tap on the related-items text later
 * hands those ids to a dialog, with the fragment manager and editable flag saved during binding,
 * so bindRitual must run before that tap.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.item_info.MagicItemListInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.RitualType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.table.TextTablesLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RitualView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.levelTextView)
    TextView levelTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.leftPropertiesTextView)
    TextView leftPropertiesTextView;
    @BindView(R.id.rightPropertiesTextView)
    TextView rightPropertiesTextView;
    @BindView(R.id.prereqsTextView)
    TextView prereqsTextView;
    @BindView(R.id.descriptionTextTablesLayout)
    TextTablesLayout descriptionTextTablesLayout;
    @BindView(R.id.relatedItemsTextView)
    TextView relatedItemsTextView;
    @BindView(R.id.topBarLayout)
    ViewGroup topBarLayout;

    /**
     * Kept from bindRitual for use by the later related-items click.
     */
    private FragmentManager fragmentManager;
    /**
     * Ids parsed from the ritual's related-items string, filled only when the ritual is an
     * alchemical formula.
     */
    private List<String> relatedItems;
    private boolean editable;

    public RitualView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as parent attaches the layout's children to this FrameLayout,
        // and it has to happen before ButterKnife.bind, which looks those children up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.ritual_view, this);
        ButterKnife.bind(this);
    }

    public void bindRitual(Ritual ritual, PlayerCharacter4e playerCharacter4e,
                           FragmentManager fragmentManager, boolean editable) {
        nameTextView.setText(ritual.getName());
        sourceTextView.setText(ritual.getSource());
        // A ritual of level 5 shows as "Level 5".
        levelTextView.setText("Level " + ritual.getLevel());
        typeTextView.setText(ritual.getType());
        descriptionTextTablesLayout.setContent(ritual.getDescription());

        // Labels and values are paired by index, so both lists must keep the same order and
        // length.
        leftPropertiesTextView.setText(ritual.getPrintablePropertiesSpannable(
                Arrays.asList("Category", "Time", "Duration"),
                Arrays.asList(ritual.getCategory(), ritual.getTime(), ritual.getDuration()),
                playerCharacter4e));

        rightPropertiesTextView.setText(ritual.getPrintablePropertiesSpannable(
                Arrays.asList("Component Cost", "Market Price", "Key Skill"),
                Arrays.asList(ritual.getComponentCost(), ritual.getMarketPrice(), ritual.getKeySkill()),
                playerCharacter4e));

        String prerequisites = ritual.getPrerequisite();
        // A null, empty or whitespace-only prerequisite hides the row entirely instead of showing
        // an empty label.
        if (prerequisites != null && !prerequisites.trim().isEmpty()) {
            prereqsTextView.setText(ritual.getPrintablePropertySpannable("Prerequisites", prerequisites, playerCharacter4e));
            prereqsTextView.setVisibility(View.VISIBLE);
        } else {
            prereqsTextView.setVisibility(View.GONE);
        }

        if (ritual.getType().equals("Alchemical Formula")) {
            relatedItemsTextView.setVisibility(View.VISIBLE);
            // Splits on bare commas with no trimming: "12,34" gives ids "12" and "34", while "12,
            // 34" keeps the leading space in " 34".
            String[] relatedItemIds = ritual.getRelatedItems().split(",");
            relatedItems = new ArrayList<>();
            relatedItems.addAll(Arrays.asList(relatedItemIds));
        } else {
            relatedItemsTextView.setVisibility(View.GONE);
        }
        this.fragmentManager = fragmentManager;
        this.editable = editable;

        RitualType ritualType = RitualType.forName(ritual.getType());

        // The bar color comes from the RitualType matched to the ritual's type string.
        topBarLayout.setBackgroundColor(getResources().getColor(ritualType.getColorId()));
    }

    @OnClick(R.id.relatedItemsTextView)
    public void onRelatedItemsClick() {
        // Opens the item list dialog with the ids and editable flag stored by the last bindRitual
        // call.
        MagicItemListInfoDialogFragment
                .newInstanceForItemIds(relatedItems, editable)
                .show(fragmentManager, "MAGIC_ITEMS_LIST");
    }
}
