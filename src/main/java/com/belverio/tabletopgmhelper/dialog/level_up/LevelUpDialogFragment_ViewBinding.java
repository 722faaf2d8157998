/*
 * Butter Knife binding for the level-up dialog. The superclass binds the generic dialog's views,
 * then this finds the class radio group and the hit-point field by id and throws if either is
 * missing from the layout.
 */
package com.belverio.tabletopgmhelper.dialog.level_up;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment_ViewBinding;

public class LevelUpDialogFragment_ViewBinding extends GenericDialogFragment_ViewBinding {
  public LevelUpDialogFragment_ViewBinding(LevelUpDialogFragment target, View source) {
    super(target, source);

    target.classesRadioGroup = Utils.findRequiredViewAsType(source, R.id.classesRadioGroup, "field 'classesRadioGroup'", RadioGroup.class);
    target.hpEditText = Utils.findRequiredViewAsType(source, R.id.hpEditText, "field 'hpEditText'", EditText.class);
  }
}
