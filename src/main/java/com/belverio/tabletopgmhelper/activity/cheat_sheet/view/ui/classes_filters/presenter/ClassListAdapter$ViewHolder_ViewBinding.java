/*
 * Fills the ViewHolder's three view fields with views found by id in the row layout, and clears
 * them on unbind. findRequiredViewAsType fails when a view is missing or has another type, and the
 * field string names it in the error.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ViewHolder target;

  public ClassListAdapter$ViewHolder_ViewBinding(ClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.classTypeTextView = Utils.findRequiredViewAsType(source, R.id.classTypeTextView, "field 'classTypeTextView'", TextView.class);
    target.clickableLayout = Utils.findRequiredViewAsType(source, R.id.clickableLayout, "field 'clickableLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.ViewHolder target = this.target;
    // unbind works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.classTypeTextView = null;
    target.clickableLayout = null;
  }
}
