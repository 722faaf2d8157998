/*
 * Shows one Power as a card. It inflates its layout and binds the text views; bindPower then
 * copies the power's fields into them and hides those with no value. The top bar is tinted from
 * the power's usage type. The properties text is a spannable built by the power from the given
 * character.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.ui.HidingTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

public class PowerView extends FrameLayout {

    /**
     * HidingTextView fields are filled through setTextOrGone. The plain TextView fields have their
     * visibility set by hand in bindPower.
     */
    @BindView(R.id.actionTypeTextView)
    HidingTextView actionTypeTextView;

    @BindView(R.id.attackTypeTextView)
    HidingTextView attackTypeTextView;

    @BindView(R.id.displayTextView)
    TextView displayTextView;

    @BindView(R.id.flavorTextView)
    TextView flavorTextView;

    @BindView(R.id.keywordsTextView)
    HidingTextView keywordsTextView;

    /**
     * Protected, so subclasses can read or restyle the name and source views.
     */
    @BindView(R.id.nameTextView)
    protected TextView nameTextView;

    @BindView(R.id.powerUsageTextView)
    HidingTextView powerUsageTextView;

    @BindView(R.id.propertiesTextView)
    TextView propertiesTextView;

    @BindView(R.id.sourceTextView)
    protected TextView sourceTextView;

    @BindView(R.id.topBarLayout)
    ViewGroup topBarLayout;

    public PowerView(Context context) {
        super(context);
        init();
    }

    public PowerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.power_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call sets or hides every bound field, so a reused view does not keep values from an
     * earlier power.
     */
    public void bindPower(Power power, PlayerCharacter4e character4e) {
        nameTextView.setText(power.getName());

        String source = power.getSource();
        // Source is shown only when non-null and not blank, so an empty or whitespace-only source
        // hides the view.
        if (source != null && !TextFormatUtils.isBlank(source)) {
            sourceTextView.setVisibility(VISIBLE);
            sourceTextView.setText(source);
        } else {
            sourceTextView.setVisibility(GONE);
        }

        displayTextView.setText(power.getDisplay());

        String flavor = power.getFlavor();
        // Flavor is hidden only when null, unlike source, so an empty string still leaves the view
        // visible.
        if (flavor != null) {
            flavorTextView.setVisibility(VISIBLE);
            flavorTextView.setText(flavor);
        } else {
            flavorTextView.setVisibility(GONE);
        }

        actionTypeTextView.setTextOrGone(power.getActionType());
        attackTypeTextView.setTextOrGone(power.getAttackType());
        powerUsageTextView.setTextOrGone(power.getPowerUsageText());
        keywordsTextView.setTextOrGone(power.getKeywords());

        // The usage type supplies a color resource id, which is resolved through the view's
        // resources.
        topBarLayout.setBackgroundColor(
                topBarLayout.getResources().getColor(power.getPowerUsageType().getColor())
        );

        // SPANNABLE keeps the formatting spans of the properties text.
        propertiesTextView.setText(
                power.getPrintablePropertiesSpannable(character4e),
                TextView.BufferType.SPANNABLE);
    }

}
