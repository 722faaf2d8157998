/*
 * Looks up GenericDialogFragment's two optional text views after the base binding has looked up
 * the buttons view, and clears them on unbind before the base clears its own field.
 */
package com.belverio.tabletopgmhelper.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;

public class GenericDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private GenericDialogFragment target;

  public GenericDialogFragment_ViewBinding(GenericDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dialogTitleTextView = Utils.findOptionalViewAsType(source, R.id.dialogTitleTextView, "field 'dialogTitleTextView'", TextView.class);
    target.dialogDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.dialogDescriptionTextView, "field 'dialogDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericDialogFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogDescriptionTextView = null;

    super.unbind();
  }
}
