/*
 * Binds backgroundLayout of a MenuActionsViewHolder from the row view and clears it on unbind. The
 * ListItemViewHolder binding extends this and binds its own views after this constructor runs.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class MenuActionsListAdapter$MenuActionsViewHolder_ViewBinding implements Unbinder {
  private MenuActionsListAdapter.MenuActionsViewHolder target;

  public MenuActionsListAdapter$MenuActionsViewHolder_ViewBinding(
      MenuActionsListAdapter.MenuActionsViewHolder target, View source) {
    this.target = target;

    // A required lookup: it throws if the row layout has no backgroundLayout view.
    target.backgroundLayout = Utils.findRequiredView(source, R.id.backgroundLayout, "field 'backgroundLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActionsListAdapter.MenuActionsViewHolder target = this.target;
    // unbind may run only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundLayout = null;
  }
}
