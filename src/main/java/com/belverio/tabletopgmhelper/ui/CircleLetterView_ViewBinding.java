/*
 * Binds the image and text views of CircleLetterView to their ids in the source view, in the
 * ButterKnife binding style. unbind() nulls them and fails on a second call.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class CircleLetterView_ViewBinding implements Unbinder {
  private CircleLetterView target;

  public CircleLetterView_ViewBinding(CircleLetterView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleLetterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
