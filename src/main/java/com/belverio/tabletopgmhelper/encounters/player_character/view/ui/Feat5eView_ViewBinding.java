/*
 * Finds Feat5eView's name, description and source text views and its DefaultNodesView in source by
 * id and stores them in its fields. unbind sets them to null and throws IllegalStateException if
 * the bindings were already cleared.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;

public class Feat5eView_ViewBinding implements Unbinder {
  private Feat5eView target;

  public Feat5eView_ViewBinding(Feat5eView target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    // nodesView is looked up with its own DefaultNodesView type, so the layout must hold that view
    // class at this id.
    target.nodesView = Utils.findRequiredViewAsType(source, R.id.nodesView, "field 'nodesView'", DefaultNodesView.class);
  }

  @Override
  public void unbind() {
    Feat5eView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.sourceTextView = null;
    target.nodesView = null;
  }
}
