/*
 * Binds a list row's text view and close button by id, and clears them again in unbind. It has no
 * parent binding, so it covers only these two fields.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ListItemView_ViewBinding implements Unbinder {
  private ListItemView target;

  public ListItemView_ViewBinding(ListItemView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source,
        R.id.textView, "field 'textView'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source,
        R.id.closeButton, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListItemView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the row's references to its child views.
    target.textView = null;
    target.closeButton = null;
  }
}
