/*
 * Binds SpellsActivity's three view fields from the layout. The constructor looks up each required
 * id in source and assigns the view after checking its class. unbind clears the fields once and
 * throws if it is called again.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellsFiltersView;

public class SpellsActivity_ViewBinding implements Unbinder {
  private SpellsActivity target;

  public SpellsActivity_ViewBinding(SpellsActivity target, View source) {
    this.target = target;

    target.spellsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'spellsRecyclerView'", RecyclerView.class);
    target.spellsFiltersView = Utils.findRequiredViewAsType(source, R.id.spellsFiltersView, "field 'spellsFiltersView'", SpellsFiltersView.class);
    target.searchSpellsTextView = Utils.findRequiredViewAsType(source, R.id.searchSpellsTextView, "field 'searchSpellsTextView'", TextView.class);
  }

  /**
   * target is nulled before the fields are cleared, so a repeated call fails at the check.
   */
  @Override
  public void unbind() {
    SpellsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellsRecyclerView = null;
    target.spellsFiltersView = null;
    target.searchSpellsTextView = null;
  }
}
