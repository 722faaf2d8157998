/*
 * ButterKnife binder for the image picker. It finds the image view once and uses it both as the
 * imageView field and as the click target, which calls onIconImageViewClick through a debouncing
 * listener. It also finds the label text view. unbind nulls the fields and detaches the click
 * listener.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ScaleOnTouchImageView;

public class UserInputImagePicker_ViewBinding implements Unbinder {
  private UserInputImagePicker target;

  /**
   * Kept apart from the target's fields so unbind can still reach the view and clear its listener
   * after the target is nulled.
   */
  private View imageClickTarget;

  public UserInputImagePicker_ViewBinding(final UserInputImagePicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onIconImageViewClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ScaleOnTouchImageView.class);
    imageClickTarget = view;
    // The anonymous listener holds the final target, so it has to be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconImageViewClick();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInputImagePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageView = null;
    target.textView = null;

    // Clearing the listener drops its hold on the picker view.
    imageClickTarget.setOnClickListener(null);
    imageClickTarget = null;
  }
}
