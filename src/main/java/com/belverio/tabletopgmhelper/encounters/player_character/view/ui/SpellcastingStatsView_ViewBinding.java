/*
 * Takes the label layout, the attacks panel and the save DC panel of SpellcastingStatsView from
 * the source view by id and assigns them to its fields. The label may be any View, but the other
 * two must have their exact panel types. unbind clears all three fields.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SpellcastingStatsView_ViewBinding implements Unbinder {
    private SpellcastingStatsView target;

    public SpellcastingStatsView_ViewBinding(SpellcastingStatsView target, View source) {
        this.target = target;

        target.labelLayout = Utils.findRequiredView(source, R.id.spellcastingLabelLayout, "field 'labelLayout'");
        target.attacksView = Utils.findRequiredViewAsType(source, R.id.compactAttacksView, "field 'attacksView'", CompactAttacksView.class);
        target.spellSavesDCView = Utils.findRequiredViewAsType(source, R.id.spellSavesDCView, "field 'spellSavesDCView'", SpellSavesDCView.class);
    }

    @Override
    public void unbind() {
        SpellcastingStatsView target = this.target;
        // unbind may run only once; after the first call target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelLayout = null;
        target.attacksView = null;
        target.spellSavesDCView = null;
    }
}
