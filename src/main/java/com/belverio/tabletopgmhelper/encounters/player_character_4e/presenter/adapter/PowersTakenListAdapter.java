/*
 * Shows the powers a character has taken. Each row has use-up and restore buttons and, for weapon
 * or implement powers, the character's matching weapon breakdown lines. Binding a row runs the
 * base power binding, sets the buttons and overlay from the power's used flag, then picks which
 * breakdown texts to show from the power's keywords and attack type. Breakdown texts are queried
 * once per type and cached on the adapter, shared by every row. Pressing a button saves the used
 * flag and refreshes only that row.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdownAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.PowerTakenOverlayView;
import com.belverio.tabletopgmhelper.ui.UnderlineView;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public class PowersTakenListAdapter extends PowersAbstractAdapter<PowerTaken, PowersTakenListAdapter.ViewHolder> {

    /**
     * Cached breakdown texts per type, where null means not built yet. They are shared by all rows
     * and rebuilt only after clearCachedSpannables, so changes to the character's weapon
     * breakdowns or stats appear only after that call and a rebind.
     */
    private Spannable meleeWeaponSpannable = null;
    private Spannable rangedWeaponSpannable = null;
    private Spannable implementSpannable = null;

    public PowersTakenListAdapter(PlayerCharacter4e player) {
        super(player);
    }

    private Spannable getImplementSpannable() {
        if (implementSpannable == null) {
            implementSpannable = buildBreakdownText("Implement");
        }
        return implementSpannable;
    }

    private Spannable getMeleeWeaponSpannable() {
        if (meleeWeaponSpannable == null) {
            meleeWeaponSpannable = buildBreakdownText("Melee Weapon");
        }
        return meleeWeaponSpannable;
    }

    private Spannable getRangedWeaponSpannable() {
        if (rangedWeaponSpannable == null) {
            rangedWeaponSpannable = buildBreakdownText("Ranged Weapon");
        }
        return rangedWeaponSpannable;
    }

    // One line per weapon breakdown of the given type: bold label, then attack bonus and damage
    private Spannable buildBreakdownText(String type) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        // Breakdowns are limited to the current character's primary key and the exact type string.
        // They are ordered by enhancement and then name with ascending set to false, so higher
        // enhancement comes first.
        List<WeaponBreakdown> weaponBreakdowns = new Select()
                .from(WeaponBreakdown.class)
                .where(WeaponBreakdownAdapter.encounterIdProperty.eq(player.getPk()))
                .and(WeaponBreakdownAdapter.typeProperty.eq(type))
                .orderBy(WeaponBreakdownAdapter.enhancementProperty, false)
                .orderBy(WeaponBreakdownAdapter.nameProperty, false)
                .queryList();
        int listSize = weaponBreakdowns.size();
        for (int i = 0; i < listSize; i++) {
            WeaponBreakdown weaponBreakdown = weaponBreakdowns.get(i);
            // Builds a label of the form Name(ABBR, off-hand, note): where the off-hand part and
            // the user description appear only when set. There is no space before the opening
            // parenthesis.
            StringBuilder labelBuilder = new StringBuilder()
                    .append(weaponBreakdown.getName())
                    .append("(").append(AbilityUtils.getAbilityAbbreviation(weaponBreakdown.getAbilityScore()));
            if (weaponBreakdown.isOffHand()) {
                labelBuilder.append(", off-hand");
            }
            final String userDescription = weaponBreakdown.getUserDescription();
            if (!TextFormatUtils.isBlank(userDescription)) {
                labelBuilder.append(", ").append(userDescription);
            }
            labelBuilder.append(")");
            String label = labelBuilder.toString() + ": ";
            TextFormatUtils.appendSpan(spannableBuilder, label, new StyleSpan(Typeface.BOLD), 0);

            spannableBuilder.append(TextFormatUtils.formatModifier(weaponBreakdown.getAttackBonus(player))).append(" atk")
                    .append(", ").append(weaponBreakdown.getDamageText(player)).append(" dmg");
            if (weaponBreakdown.isDamageAbilityScoreOverridden()) {
                spannableBuilder.append(" (").append(AbilityUtils.getAbilityAbbreviation(weaponBreakdown.getDamageAbilityScore())).append(")");
            }
            // Newlines separate entries, but none follows the last one. With no matching
            // breakdowns the result is empty, and bindBreakdown then hides the view.
            if (i != listSize - 1) {
                spannableBuilder.append('\n');
            }
        }
        return spannableBuilder;
    }

    @Override
    protected PowersTakenListAdapter.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_taken_list_item;
    }

    // Forces the breakdown texts to be rebuilt on the next bind
    public void clearCachedSpannables() {
        meleeWeaponSpannable = rangedWeaponSpannable = implementSpannable = null;
    }

	@Override
    public void onBindViewHolder(PowersTakenListAdapter.ViewHolder holder, int position) {
        // The base binding sets the shared power views first, then this row's buttons and
        // breakdowns are applied on top.
        super.onBindViewHolder(holder, position);
        holder.updateAtWillButtons();
        holder.bindWeaponBreakdowns();
    }

    public class ViewHolder extends PowersAbstractAdapter<PowerTaken, PowersTakenListAdapter.ViewHolder>.ViewHolder {

        @BindView(R.id.useUpPowerButton)
        ImageButton useUpPowerButton;

        @BindView(R.id.restorePowerButton)
        ImageButton restorePowerButton;

        @BindView(R.id.powerTakenOverlayView)
        PowerTakenOverlayView powerTakenOverlayView;

        @BindView(R.id.meleeWeaponBreakdownTextView)
        TextView meleeWeaponBreakdownTextView;

        @BindView(R.id.rangedWeaponBreakdownTextView)
        TextView rangedWeaponBreakdownTextView;

        @BindView(R.id.implementBreakdownTextView)
        TextView implementBreakdownTextView;

        @BindView(R.id.underlineView)
        UnderlineView underlineView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            return false;
        }

        /**
         * Shows the text only when the row qualifies and the cached text is non-empty; otherwise
         * the view is GONE and takes no space. The flag is only ever set to true, so it ends up
         * true if any of the three views was shown.
         */
        private void bindBreakdown(final TextView view, final Spannable spannable, final BreakdownShownFlag flag, boolean visible) {
            if (visible && spannable.length() > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(spannable);
                flag.setShown(true);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        private boolean isAtWill() {
            return getPowerTaken().getPowerUsageType() == PowerUsageType.AT_WILL;
        }

        /**
         * The power is saved to the database before its buttons and overlay are refreshed, and the
         * row's swipeLayout is closed afterwards. No other row is rebound.
         */
        private void setUsedAndSave(boolean used) {
            final PowerTaken powerTaken = getPowerTaken();
            powerTaken.setUsed(used);

            powerTaken.save();

            updateUsedState();
            swipeLayout.close();
        }

        @OnClick
        public void onRestorePowerButtonClick() {
            setUsedAndSave(false);
        }

        @OnClick
        public void onUseUpPowerButtonClick() {
            setUsedAndSave(true);
        }

        public PowerTaken getPowerTaken() {
            // Reads the element at the holder's current position on each call, so the click
            // handlers act on whichever power the recycled holder is showing at that moment.
            return elements.get(getPosition());
        }

        public void bindWeaponBreakdowns() {
            final PowerTaken powerTaken = getPowerTaken();

            final String attackType = powerTaken.getAttackType();
			final String keywords = powerTaken.getKeywords();

            final BreakdownShownFlag flag = new BreakdownShownFlag();

            // Text is cleared first because holders are recycled, and a view hidden below must not
            // keep the previous power's breakdown.
            meleeWeaponBreakdownTextView.setText(null);
            rangedWeaponBreakdownTextView.setText(null);
            implementBreakdownTextView.setText(null);

            if (keywords != null && attackType != null) {
                // Melee text is shown for Weapon powers whose attack type lacks "Ranged" or is
                // exactly "Melee or Ranged weapon"; ranged text follows the mirror rule. For
                // example, "Melee weapon" shows melee only, "Melee or Ranged weapon" shows both,
                // and an attack type containing neither word shows both. Matching is a
                // case-sensitive substring search.
                bindBreakdown(meleeWeaponBreakdownTextView, getMeleeWeaponSpannable(), flag, keywords.contains("Weapon") && (!attackType.contains("Ranged") || attackType.equals("Melee or Ranged weapon")));
                bindBreakdown(rangedWeaponBreakdownTextView, getRangedWeaponSpannable(), flag, keywords.contains("Weapon") && (!attackType.contains("Melee") || attackType.equals("Melee or Ranged weapon")));
                bindBreakdown(implementBreakdownTextView, getImplementSpannable(), flag, keywords.contains("Implement"));
            }

            if (flag.isShown()) {
                underlineView.setVisibility(View.VISIBLE);
            } else {
                underlineView.setVisibility(View.INVISIBLE);
            }
        }

        public void updateAtWillButtons() {
            // At-will powers cannot be used up, so both buttons are removed from the layout and
            // the overlay is hidden regardless of the stored used flag.
            if (isAtWill()) {
                useUpPowerButton.setVisibility(View.GONE);
                restorePowerButton.setVisibility(View.GONE);
                powerTakenOverlayView.setVisible(false);
            } else {
                updateUsedState();
            }
        }

        public void updateUsedState() {
            final boolean used = getPowerTaken().isUsed();

            useUpPowerButton.setVisibility(used ? View.INVISIBLE : View.VISIBLE);
            restorePowerButton.setVisibility(used ? View.VISIBLE : View.INVISIBLE);

            powerTakenOverlayView.setVisible(used);
        }
    }

    /**
     * A mutable boolean holder passed into bindBreakdown, so that its three calls can report
     * whether any breakdown was shown.
     */
    private class BreakdownShownFlag {
        boolean shown = false;

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }
}
