/*
 * A compact row showing one AttackBreakdown. The constructor inflates the row layout into this
 * FrameLayout and binds its six text views, and bindBreakdown fills them. Rows can be reused from
 * a pool, so each call sets every view, including the visibility of the off-hand label.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

public class AttackBreakdownCompactView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.offhandTextView)
    TextView offhandTextView;

    @BindView(R.id.abilityScoreTextView)
    TextView abilityScoreTextView;

    @BindView(R.id.attackBonusTextView)
    TextView attackBonusTextView;

    @BindView(R.id.damageBonusTextView)
    TextView damageBonusTextView;

    @BindView(R.id.attackTypeTextView)
    TextView attackTypeTextView;

    public AttackBreakdownCompactView(Context context) {
        super(context);
        // Inflation has to come first, because binding looks the views up by id inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.attack_breakdown_compact_view, this);
        ButterKnife.bind(this);
    }


    @SuppressLint("SetTextI18n")
    public void bindBreakdown(AttackBreakdown attackBreakdown, PlayerCharacter character) {
        nameTextView.setText(attackBreakdown.getName());
        offhandTextView.setVisibility(attackBreakdown.isOffHand() ? View.VISIBLE : View.GONE);
        abilityScoreTextView.setText(attackBreakdown.getAbilityScoreText());
        // Attack bonus and damage are worked out against the given character, while the other
        // texts come from the breakdown alone.
        attackBonusTextView.setText(attackBreakdown.getAttackBonusText(character));
        damageBonusTextView.setText(attackBreakdown.getDamageText(character));
        attackTypeTextView.setText(attackBreakdown.getAttackTypeText());
    }
}
