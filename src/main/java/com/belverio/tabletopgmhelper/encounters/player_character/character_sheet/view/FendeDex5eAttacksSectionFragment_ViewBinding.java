/*
 * Binds and clears the attacks fragment's RecyclerView field: the constructor looks the view up in
 * the given layout by R.id.recyclerView, and unbind nulls it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

import butterknife.internal.Utils;

public class FendeDex5eAttacksSectionFragment_ViewBinding implements Unbinder {
  private FendeDex5eAttacksSectionFragment target;

  public FendeDex5eAttacksSectionFragment_ViewBinding(FendeDex5eAttacksSectionFragment target,
      View source) {
    this.target = target;

    // Looks up the RecyclerView in the bound layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FendeDex5eAttacksSectionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

  }
}
