/*
 * Looks up the container layout of a MultiUserInputView, where the child input views are added,
 * and clears that reference on unbind.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class MultiUserInputView_ViewBinding implements Unbinder {
  private MultiUserInputView target;

  public MultiUserInputView_ViewBinding(MultiUserInputView target, View source) {
    this.target = target;

    target.container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MultiUserInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the container lets the view group and its children be released after unbind.
    target.container = null;
  }
}
