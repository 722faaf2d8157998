/*
 * Fills the fragment's RecyclerView field from the inflated view and sets it back to null on
 * unbind. Each instance can be unbound only once.
 */
package com.belverio.tabletopgmhelper.encounters_list.view.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.encountersRecyclerView = Utils.findRequiredViewAsType(source, R.id.encountersRecyclerView,
        "field 'encountersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.encountersRecyclerView = null;
  }
}
