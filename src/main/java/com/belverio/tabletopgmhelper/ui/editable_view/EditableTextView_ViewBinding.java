/*
 * Binds the edit button by id onto the text view after the parent binding runs. A missing
 * editButton id makes the lookup throw.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class EditableTextView_ViewBinding extends TitleTextView_ViewBinding {
  private EditableTextView target;

  public EditableTextView_ViewBinding(EditableTextView target, View source) {
    super(target, source);
    this.target = target;

    target.editButton = Utils.findRequiredViewAsType(source,
        R.id.editButton, "field 'editButton'", ImageButton.class);
  }
}
