/*
 * ButterKnife binder for the list input. It finds the hint text, the item layout and the outer
 * layout by id and stores them in the target. It wires the add button to onAddSpinnerButton
 * through a debouncing listener. unbind nulls the fields and detaches that listener.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class UserInputViewList_ViewBinding implements Unbinder {
  private UserInputViewList target;

  /**
   * The add button has no field on the target, so the binder keeps the view itself in order to
   * clear its listener in unbind.
   */
  private View addSpinnerButtonView;

  public UserInputViewList_ViewBinding(final UserInputViewList target, View source) {
    this.target = target;

    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
    target.viewsLayout = Utils.findRequiredViewAsType(source, R.id.viewsLayout, "field 'viewsLayout'", ViewGroup.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    View view;
    // The add button must be present in the layout; findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.addSpinnerButton, "method 'onAddSpinnerButton'");
    addSpinnerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSpinnerButton();
      }
    });
  }

  @Override
  public void unbind() {
    UserInputViewList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.hintTextView = null;
    target.viewsLayout = null;
    target.layout = null;

    // Removing the listener drops its hold on the list view, which stops the add button from
    // reaching the target after unbind.
    addSpinnerButtonView.setOnClickListener(null);
    addSpinnerButtonView = null;
  }
}
