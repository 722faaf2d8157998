/*
 * Renders an item set's bonuses inside a vertical layout. Each bonus becomes a titled text line.
 * When the bonus names a power stored in the database, a PowerView for that power follows, plus an
 * add button if the character lacks it. setBenefits drives the whole flow and clears mainLayout
 * first, so calling it again replaces the rows instead of stacking them. Database reads are DBFlow
 * Select queries run on the calling thread. Clicking an add button writes a PowerTaken row and
 * hides that button.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerDetails;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerView;
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.ViewUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public class ItemSetBenefitView extends FrameLayout {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.showButton)
    TextView showButton;

    /**
     * Only the layout-inflation signature is offered; initViews inflates the content and binds the
     * fields before any setter can run.
     */
    public ItemSetBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Skips the button when a PowerTaken row already matches both the character's pk (as encounter
     * id) and the power's internal id. The click lambda captures pk and power. A click maps the
     * power to a PowerTaken for that character, marks it as an item power and saves it. It then
     * hides the button so the same row cannot add the power twice.
     */
    private void addPowerButton(PlayerCharacter4e playerCharacter4e, Power power) {
        int pk = playerCharacter4e.getPk();
        // Only offer the button when this character has not taken the power yet
        if (new Select().from(PowerTaken.class)
                .where(PowerTakenAdapter.encounterIdProperty.eq(pk))
                .and(PowerTakenAdapter.internalIdProperty.eq(power.getInternalId()))
                .querySingle() != null) {
            return;
        }
        final BorderlessLabelButton button = new BorderlessLabelButton(getContext());
        button.setText("+ Add Power");
        ViewUtils.applyPadding(button, 4, 4, 4, 4);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewUtils.setMarginsSides(button, new LinearLayoutCompat.LayoutParams(-1, -2), 4, 0, 4, 4);
        button.setTextSize(17);
        mainLayout.addView(button);
        button.setOnClickListener(view -> {
            PowerTaken powerTaken = TakenMapper.powerToTaken(power, pk);
            powerTaken.setPowerType(PowerType.ITEM.toString());
            powerTaken.save();
            button.setVisibility(View.GONE);
            UiUtils.showToast(getContext(), "Power " + power.getName() + " added successfully!");
        });
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_set_benefit_view, this);
        ButterKnife.bind(this);
    }

    public void setBenefits(List<PowerDetails> benefits, PlayerCharacter4e playerCharacter4e) {
        // Clearing first keeps a repeated call from appending a second copy of every row.
        mainLayout.removeAllViews();
        for (PowerDetails powerDetails : benefits) {
            // Example: a bonus with piece count 2 gets the bold-style title "2 pieces: " followed
            // by its description.
            Spannable benefitSpannable = TextFormatUtils.buildTitleSpannable(powerDetails.getPieceCount() + " pieces: ", powerDetails.getDescription());
            final TextView textView = new TextView(getContext());
            textView.setText(benefitSpannable);
            mainLayout.addView(textView);
            final String powerId = powerDetails.getPowerId();
            // Bonuses without a power id show only their text line.
            if (powerId == null) {
                continue;
            }
            final PowerView powerView = new PowerView(getContext());
            Power actualPower = new Select().from(Power.class)
                    .where(PowerAdapter.INTERNAL_ID.eq(powerId))
                    .querySingle();
            // If no Power row has that id, the PowerView created above is never added and the loop
            // moves on to the next bonus.
            if (actualPower == null) {
                continue;
            }
            powerView.bindPower(actualPower, playerCharacter4e);
            ViewUtils.setMarginsSides(powerView, new LinearLayoutCompat.LayoutParams(-1, -2), 8, 4, 8, 0);
            mainLayout.addView(powerView);
            // Runs after the PowerView is added, so the button, when shown, sits directly beneath
            // its power.
            addPowerButton(playerCharacter4e, actualPower);
        }
    }
}
