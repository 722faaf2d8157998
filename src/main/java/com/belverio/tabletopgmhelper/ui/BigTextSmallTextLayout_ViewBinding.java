/*
 * Binds the two text views of BigTextSmallTextLayout to their ids in the source view, in the
 * ButterKnife binding style. unbind() nulls them and fails on a second call.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class BigTextSmallTextLayout_ViewBinding implements Unbinder {
  private BigTextSmallTextLayout target;

  public BigTextSmallTextLayout_ViewBinding(BigTextSmallTextLayout target, View source) {
    this.target = target;

    target.bigTextView = Utils.findRequiredViewAsType(source, R.id.bigTextView, "field 'bigTextView'", TextView.class);
    target.smallTextView = Utils.findRequiredViewAsType(source, R.id.smallTextView, "field 'smallTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BigTextSmallTextLayout target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTextView = null;
    target.smallTextView = null;
  }
}
