/*
 * Binds the options button by id on top of the info and edit button bindings. A missing
 * optionsButton id makes the lookup throw.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;

import com.belverio.tabletopgmhelper.R;

public class InfoOptionsEditableTextView_ViewBinding extends InfoEditableTextView_ViewBinding {
  private InfoOptionsEditableTextView target;

  public InfoOptionsEditableTextView_ViewBinding(InfoOptionsEditableTextView target, View source) {
    super(target, source);
    this.target = target;

    target.optionsButton = Utils.findRequiredViewAsType(source,
        R.id.optionsButton, "field 'optionsButton'", ImageButton.class);
  }
}
