/*
 * Wires an AbstractViewHolder to the views of its row. The constructor looks up the swipe layout
 * and the taken mark, and attaches debounced click listeners that forward to the holder's four
 * click handlers. It keeps each wired view so that unbind can detach that view's listener. unbind
 * may run only once per binding, and afterwards the holder's view fields are null.
 */
package com.belverio.tabletopgmhelper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.SwipeLayout;

/**
 * Binds the shared row views. Every one is optional: a row without a swipe layout cannot open,
 * and a missing add button or taken mark is simply skipped.
 */
public class AbstractAdapter$AbstractViewHolder_ViewBinding implements Unbinder {
  private AbstractAdapter.AbstractViewHolder target;

  /**
   * Kept only so that unbind can remove the listener; it stays null when the row has no add
   * button.
   */
  private View addButtonView;

  private View surfaceLayoutView;

  private View deleteTakenButtonView;

  private View removeButtonView;

  @UiThread
  public AbstractAdapter$AbstractViewHolder_ViewBinding(final AbstractAdapter.AbstractViewHolder target, View source) {
    this.target = target;

    View view;
    // The row root is the swipe layout itself in most item layouts.
    view = source instanceof SwipeLayout ? source : source.findViewById(R.id.swipeLayout);
    // A view with the swipeLayout id that is not a SwipeLayout leaves the field null instead of
    // failing the cast.
    target.swipeLayout = view instanceof SwipeLayout ? (SwipeLayout) view : null;
    view = source.findViewById(R.id.takenImageView);
    target.takenImageView = view instanceof ImageView ? (ImageView) view : null;
    view = source.findViewById(R.id.addButton);
    if (view != null) {
      addButtonView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap does not add the
      // element twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.removeButton);
    if (view != null) {
      removeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.surfaceLayout);
    if (view != null) {
      surfaceLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSurfaceLayoutClick();
        }
      });
    }
    view = source.findViewById(R.id.deleteTakenButton);
    if (view != null) {
      deleteTakenButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeleteTakenButtonClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractAdapter.AbstractViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what lets the check above catch a repeat call.
    this.target = null;

    // After unbinding, the holder keeps no references to the row's views.
    target.swipeLayout = null;
    target.takenImageView = null;

    if (addButtonView != null) {
      // Removing the listener stops a late click from reaching a holder that is no longer bound.
      addButtonView.setOnClickListener(null);
      addButtonView = null;
    }
    if (removeButtonView != null) {
      removeButtonView.setOnClickListener(null);
      removeButtonView = null;
    }
    if (surfaceLayoutView != null) {
      surfaceLayoutView.setOnClickListener(null);
      surfaceLayoutView = null;
    }
    if (deleteTakenButtonView != null) {
      deleteTakenButtonView.setOnClickListener(null);
      deleteTakenButtonView = null;
    }
  }
}
