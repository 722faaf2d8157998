/*
 * Looks up ModalDialogFragment's buttons view and clears it on unbind; the subclass bindings call
 * this constructor first and this unbind last.
 */
package com.belverio.tabletopgmhelper.dialog;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ui.DialogButtonsView;

public class ModalDialogFragment_ViewBinding implements Unbinder {
  private ModalDialogFragment target;

  public ModalDialogFragment_ViewBinding(ModalDialogFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null when the layout has no buttonsView, and
    // ModalDialogFragment checks for that.
    target.dialogButtonsView = Utils.findOptionalViewAsType(source, R.id.buttonsView, "field 'dialogButtonsView'", DialogButtonsView.class);
  }

  @Override
  public void unbind() {
    ModalDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButtonsView = null;
  }
}
