/*
 * Adds the info button binding by id after the parent binds the edit button and the inherited
 * views. A missing infoButton id makes the lookup throw.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;

import com.belverio.tabletopgmhelper.R;

public class InfoEditableTextView_ViewBinding extends EditableTextView_ViewBinding {
  private InfoEditableTextView target;

  public InfoEditableTextView_ViewBinding(InfoEditableTextView target, View source) {
    super(target, source);
    this.target = target;

    target.infoButton = Utils.findRequiredViewAsType(source,
        R.id.infoButton, "field 'infoButton'", ImageButton.class);
  }
}
