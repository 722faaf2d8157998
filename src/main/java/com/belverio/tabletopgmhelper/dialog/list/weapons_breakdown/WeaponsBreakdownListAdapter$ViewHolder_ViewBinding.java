/*
 * Wires one weapons-breakdown row to its holder. It looks up ten views by id into the holder's
 * fields. It puts debounced click listeners on the delete button, edit button and surface layout,
 * and these forward to the holder's handler methods. It keeps those three views so unbind can
 * detach the listeners later. unbind clears the holder fields and this object's references, and
 * can succeed only once.
 */
package com.belverio.tabletopgmhelper.dialog.list.weapons_breakdown;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.SwipeLayout;

public class WeaponsBreakdownListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeaponsBreakdownListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View deleteButtonView;

  private View editButtonView;

  private View surfaceLayoutView;

  public WeaponsBreakdownListAdapter$ViewHolder_ViewBinding(WeaponsBreakdownListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.attackTextView = Utils.findRequiredViewAsType(source, R.id.attackTextView, "field 'attackTextView'", TextView.class);
    target.damageTextView = Utils.findRequiredViewAsType(source, R.id.damageTextView, "field 'damageTextView'", TextView.class);
    target.userDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.userDescriptionTextView, "field 'userDescriptionTextView'", TextView.class);
    target.implementForcedTextView = Utils.findRequiredViewAsType(source, R.id.implementForcedTextView, "field 'implementForcedTextView'", TextView.class);
    // Looked up as a plain View with no type check, because the holder field is declared as View.
    target.weaponMissingView = Utils.findRequiredView(source, R.id.weaponMissingView, "field 'weaponMissingView'");
    target.weaponMissingTextView = Utils.findRequiredViewAsType(source, R.id.weaponMissingTextView, "field 'weaponMissingTextView'", TextView.class);
    target.attackBreakdownLayout = Utils.findRequiredViewAsType(source, R.id.attackBreakdownLayout, "field 'attackBreakdownLayout'", ViewGroup.class);
    target.damageBreakdownLayout = Utils.findRequiredViewAsType(source, R.id.damageBreakdownLayout, "field 'damageBreakdownLayout'", ViewGroup.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // The description string names the handler method, so a missing id produces an error message
    // about that method.
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onDeleteButtonClick'");
    deleteButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that comes before the first
    // one is re-enabled on the next frame, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editButton, "method 'onEditButtonClick'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.surfaceLayout, "method 'onSurfaceLayoutClick'");
    surfaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurfaceLayoutClick();
      }
    });
  }

  @Override

  public void unbind() {
    WeaponsBreakdownListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.nameTextView = null;
    target.attackTextView = null;
    target.damageTextView = null;
    target.userDescriptionTextView = null;
    target.implementForcedTextView = null;
    target.weaponMissingView = null;
    target.weaponMissingTextView = null;
    target.attackBreakdownLayout = null;
    target.damageBreakdownLayout = null;
    target.swipeLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // holder reachable.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    surfaceLayoutView.setOnClickListener(null);
    surfaceLayoutView = null;
  }
}
