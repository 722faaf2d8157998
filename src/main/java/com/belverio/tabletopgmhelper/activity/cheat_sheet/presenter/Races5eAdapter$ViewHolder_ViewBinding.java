/*
 * Wires a race row's name text view and clickable layout into Races5eAdapter.ViewHolder by id, and
 * unbind nulls them again. The holder's fields are assigned directly, so they must stay visible
 * within this package.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class Races5eAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Races5eAdapter.ViewHolder target;

  public Races5eAdapter$ViewHolder_ViewBinding(Races5eAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.clickableLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.clickableLayout, "field 'clickableLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    Races5eAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.clickableLayout = null;
  }
}
