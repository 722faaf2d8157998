/*
 * Binds the text view, icon and end-section view of DefaultClickableListItem to their ids in the
 * source view, in the ButterKnife binding style. unbind() nulls them and fails on a second call.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class DefaultClickableListItem_ViewBinding implements Unbinder {
  private DefaultClickableListItem target;

  public DefaultClickableListItem_ViewBinding(DefaultClickableListItem target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    // The end section is bound as a plain View, with no type check.
    target.endSectionView = Utils.findRequiredView(source, R.id.endSectionView, "field 'endSectionView'");
  }

  @Override
  public void unbind() {
    DefaultClickableListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws.
    this.target = null;

    target.textView = null;
    target.iconImageView = null;
    target.endSectionView = null;
  }
}
