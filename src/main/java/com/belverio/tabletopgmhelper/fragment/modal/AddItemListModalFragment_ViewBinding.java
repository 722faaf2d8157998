/*
 * Adds a required fab whose debounced click calls onFabClick. unbind detaches that listener before
 * the list modal fields are cleared.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class AddItemListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
  private AddItemListModalFragment target;

  private View fabView;

  @UiThread
  public AddItemListModalFragment_ViewBinding(final AddItemListModalFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Binding fails if the layout has no fab view.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddItemListModalFragment target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
