/*
 * Groups a character's spell attacks and spell save DCs under one collapsible header that animates
 * when it opens or closes. The constructor inflates the layout, binds the child panels and sets
 * the section to start collapsed. setCharacter then refreshes both panels for the given character.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.ui.ExpandController;

public class SpellcastingStatsView extends FrameLayout {
    @BindView(R.id.compactAttacksView)
    CompactAttacksView attacksView;
    @BindView(R.id.spellSavesDCView)
    SpellSavesDCView spellSavesDCView;
    @BindView(R.id.spellcastingLabelLayout)
    View labelLayout;

    private ExpandController expandableSection;

    public SpellcastingStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.spellcasting_stats_view, this);
        ButterKnife.bind(this);
        // The label layout toggles the scroll view that holds both panels; this must come after
        // ButterKnife.bind so labelLayout is not null.
        expandableSection = new ExpandController(labelLayout, findViewById(R.id.scrollView));
        expandableSection.setInitialState(false);
        expandableSection.setAnimated(true);
    }

    public void collapse() {
        expandableSection.collapse();
    }

    public boolean isExpanded() {
        return expandableSection.isExpanded();
    }

    public void setCharacter(PlayerCharacter pc) {
        // On every call the attacks panel is refilled, relabelled and collapsed, while the save DC
        // panel is filled and then expanded.
        attacksView.refreshAttacks(pc, true);
        attacksView.setLabelText("Spell attacks");
        attacksView.collapse();
        spellSavesDCView.populate(pc);
        spellSavesDCView.refresh();
    }
}
