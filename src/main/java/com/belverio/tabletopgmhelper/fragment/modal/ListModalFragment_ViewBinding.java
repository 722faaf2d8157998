/*
 * Adds the list modal's views on top of the base modal bindings. The recycler view and the filters
 * container must be present, while the title may be missing. unbind clears these fields first and
 * then the base ones.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class ListModalFragment_ViewBinding extends AbstractModalFragment_ViewBinding {
  private ListModalFragment target;

  @UiThread
  public ListModalFragment_ViewBinding(ListModalFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Optional, which matches the null check on titleTextView in setupViews.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ListModalFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.filtersContainer = null;

    super.unbind();
  }
}
