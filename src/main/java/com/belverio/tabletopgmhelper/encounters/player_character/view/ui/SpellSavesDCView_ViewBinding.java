/*
 * Assigns SpellSavesDCView's spellsSavesLayout field from the view with that id in the source,
 * failing with the field name if the view is missing or is not a ViewGroup. unbind clears the
 * field again.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SpellSavesDCView_ViewBinding implements Unbinder {
    private SpellSavesDCView target;

    public SpellSavesDCView_ViewBinding(SpellSavesDCView target, View source) {
        this.target = target;

        target.spellsSavesLayout = Utils.findRequiredViewAsType(source, R.id.spellsSavesLayout, "field 'spellsSavesLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SpellSavesDCView target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spellsSavesLayout = null;
    }
}
