/*
 * Assigns the three text views of a NormalItemView from its layout and clears them again in
 * unbind, which may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class NormalItemView_ViewBinding implements Unbinder {
  private NormalItemView target;

  public NormalItemView_ViewBinding(NormalItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the layout
    // must keep all three ids.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
  }

  @Override
  public void unbind() {
    NormalItemView target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.sourceTextView = null;
    target.descriptionTextView = null;
  }
}
