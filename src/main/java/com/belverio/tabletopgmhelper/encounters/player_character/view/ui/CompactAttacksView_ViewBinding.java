/*
 * Binds CompactAttacksView's rows container, empty-list message and label from source by id.
 * unbind clears all three fields and throws IllegalStateException if called twice.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class CompactAttacksView_ViewBinding implements Unbinder {
  private CompactAttacksView target;

  public CompactAttacksView_ViewBinding(CompactAttacksView target, View source) {
    this.target = target;

    // attacksView only has to be a ViewGroup, since rows are added to it as children.
    target.attacksView = Utils.findRequiredViewAsType(source, R.id.attacksView, "field 'attacksView'", ViewGroup.class);
    target.noAttacksTextView = Utils.findRequiredViewAsType(source, R.id.noAttacksTextView, "field 'noAttacksTextView'", TextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CompactAttacksView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attacksView = null;
    target.noAttacksTextView = null;
    target.labelTextView = null;
  }
}
