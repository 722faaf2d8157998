/*
 * ButterKnife binder that finds the content slot and the close button by id in the source view and
 * stores them in the container. unbind nulls both.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class UserInputViewListItemContainer_ViewBinding implements Unbinder {
  private UserInputViewListItemContainer target;

  public UserInputViewListItemContainer_ViewBinding(UserInputViewListItemContainer target,
      View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", ViewGroup.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInputViewListItemContainer target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.containerView = null;
    target.closeButton = null;
  }
}
