/*
 * Shows a ritual scroll's name, source, level, type and a market-price property line, with an
 * optional link that opens the related ritual. bindScroll fills the views and stores the ritual id
 * and fragment manager that the link's click handler uses later, so the link only works after a
 * bind.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ritual_info.RitualInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScroll;

public class RitualScrollView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.levelTextView)
    TextView levelTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.relatedRitualTextView)
    TextView relatedRitualTextView;
    /**
     * Set by bindScroll and read only by onRelatedRitualClick, along with fragmentManager.
     */
    private String ritualId;
    private FragmentManager fragmentManager;


    public RitualScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ritual_scroll_view, this);
        ButterKnife.bind(this);
    }

    public void bindScroll(RitualScroll scroll, PlayerCharacter4e character4e, FragmentManager fm, boolean showRitual) {
        this.ritualId = scroll.getRitualId();
        this.fragmentManager = fm;
        nameTextView.setText(scroll.getName());
        sourceTextView.setText(scroll.getSource());
        // Plain concatenation: a level of 5 shows as 'Level 5'.
        levelTextView.setText("Level " + scroll.getLevel());
        typeTextView.setText(scroll.getType());
        descriptionTextView.setText(scroll.getPrintablePropertySpannable("Market Price", scroll.getMarketPrice(), character4e));
        // When showRitual is false the link is GONE, which also leaves its click handler
        // unreachable.
        relatedRitualTextView.setVisibility(showRitual ? VISIBLE : GONE);
    }

    @OnClick(R.id.relatedRitualTextView)
    public void onRelatedRitualClick() {
        // Relies on the id and manager stored by bindScroll; the dialog is shown under a fixed
        // tag.
        RitualInfoDialogFragment.newInstance(ritualId, null, false)
                                .show(fragmentManager, "RITUAL_INFO_DIALOG");
    }

}
