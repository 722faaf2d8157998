/*
 * ButterKnife binding for EditableSwitchView: once the superclass binding has run, it finds the
 * required checkBox in the source view and assigns it to the target's field.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class EditableSwitchView_ViewBinding extends TitleTextView_ViewBinding {
  private EditableSwitchView target;

  public EditableSwitchView_ViewBinding(EditableSwitchView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.checkBox or that view is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }
}
