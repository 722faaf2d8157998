/*
 * Attaches the six text views of AttackBreakdownCompactView. The constructor finds each view in
 * source by its id and assigns it to the field of the same name. unbind sets all six back to null
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class AttackBreakdownCompactView_ViewBinding implements Unbinder {
    private AttackBreakdownCompactView target;

    /**
     * Each lookup requires a view of the stated type at that id, so the inflated row layout must
     * contain all six ids.
     */
    public AttackBreakdownCompactView_ViewBinding(AttackBreakdownCompactView target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.offhandTextView = Utils.findRequiredViewAsType(source, R.id.offhandTextView, "field 'offhandTextView'", TextView.class);
        target.abilityScoreTextView = Utils.findRequiredViewAsType(source, R.id.abilityScoreTextView, "field 'abilityScoreTextView'", TextView.class);
        target.attackBonusTextView = Utils.findRequiredViewAsType(source, R.id.attackBonusTextView, "field 'attackBonusTextView'", TextView.class);
        target.damageBonusTextView = Utils.findRequiredViewAsType(source, R.id.damageBonusTextView, "field 'damageBonusTextView'", TextView.class);
        target.attackTypeTextView = Utils.findRequiredViewAsType(source, R.id.attackTypeTextView, "field 'attackTypeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AttackBreakdownCompactView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references means this binding object no longer keeps the row's child
        // views reachable through the target's fields.
        target.nameTextView = null;
        target.offhandTextView = null;
        target.abilityScoreTextView = null;
        target.attackBonusTextView = null;
        target.damageBonusTextView = null;
        target.attackTypeTextView = null;
    }
}
