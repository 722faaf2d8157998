/*
 * Binds AbstractModalFragment's views from an inflated layout and wires the optional back image
 * button to onBackButtonClick through a debounced listener. unbind clears these references and the
 * listener, and may run only once.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class AbstractModalFragment_ViewBinding implements Unbinder {
  private AbstractModalFragment target;

  private View backButtonView;

  @UiThread
  public AbstractModalFragment_ViewBinding(final AbstractModalFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = source.findViewById(R.id.topBarLayout);
    // Binding fails if the layout lacks mainLayout. The top bar and the back button may be absent.
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    view = source.findViewById(R.id.backImageButton);
    if (view != null) {
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackButtonClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractModalFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mainLayout = null;

    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
