/*
 * Adds binding of the required fab on top of the list modal bindings. unbind clears it before the
 * parent fields and refuses a second call.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;

import androidx.annotation.UiThread;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belverio.tabletopgmhelper.R;

import butterknife.internal.Utils;

public class AddCollectionItemListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
  private AddCollectionItemListModalFragment target;

  @UiThread
  public AddCollectionItemListModalFragment_ViewBinding(AddCollectionItemListModalFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Binding fails if the layout has no fab view of type FloatingActionButton.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AddCollectionItemListModalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;

    super.unbind();
  }
}
