/*
 * Connects a side row's views to its holder: four display views are looked up and stored, and the
 * checkbox is stored and given a debounced click listener that calls onCheckBoxClick. The holder's
 * constructor calls ButterKnife.bind, which creates this binding; the side image button gets its
 * listener from the adapter instead. unbind clears the fields and the checkbox listener, and it
 * fails if called twice.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class TdSidesAdapter$TowerDefenseSideViewHolder_ViewBinding
    implements Unbinder {
  private TdSidesAdapter.TowerDefenseSideViewHolder target;

  private View checkBoxView;

  public TdSidesAdapter$TowerDefenseSideViewHolder_ViewBinding(final TdSidesAdapter.TowerDefenseSideViewHolder target,
      View source) {
    this.target = target;

    target.sideTopBarTextView = Utils.findRequiredViewAsType(source, R.id.sideTopBarTextView, "field 'sideTopBarTextView'", TextView.class);

    target.sideRecyclerView = Utils.findRequiredViewAsType(source, R.id.sideRecyclerView, "field 'sideRecyclerView'", RecyclerView.class);

    target.sideTopBarImageButton = Utils.findRequiredViewAsType(source, R.id.sideTopBarImageButton, "field 'sideTopBarImageButton'", ImageButton.class);

    target.towerDefenseSideItemBackground = Utils.findRequiredViewAsType(source, R.id.towerDefenseSideItemBackground, "field 'towerDefenseSideItemBackground'", ViewGroup.class);

    View view;
    // One lookup serves both the field and the listener, and the same view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tdSideCheckBox, "field 'tdSideCheckBox' and method 'onCheckBoxClick'");
    target.tdSideCheckBox = Utils.castView(view, R.id.tdSideCheckBox, "field 'tdSideCheckBox'", CheckedTextView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    TdSidesAdapter.TowerDefenseSideViewHolder target = this.target;
    // The check runs before target is set to null, so a repeat call fails instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.sideTopBarTextView = null;
    target.sideRecyclerView = null;
    target.sideTopBarImageButton = null;
    target.towerDefenseSideItemBackground = null;
    target.tdSideCheckBox = null;

    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
