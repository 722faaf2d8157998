/*
 * Binds a RitualScrollView's text views and routes clicks on the related-ritual view to
 * onRelatedRitualClick, undoing both in unbind.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class RitualScrollView_ViewBinding implements Unbinder {
  private RitualScrollView target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been nulled.
   */
  private View relatedRitualView;

  public RitualScrollView_ViewBinding(RitualScrollView target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // Looked up as a plain View and then cast, because the same view serves both a field and the
    // click method; the message names both so a missing id points at each.
    View view = Utils.findRequiredView(source, R.id.relatedRitualTextView, "field 'relatedRitualTextView' and method 'onRelatedRitualClick'");
    target.relatedRitualTextView = Utils.castView(view, R.id.relatedRitualTextView, "field 'relatedRitualTextView'", TextView.class);
    relatedRitualView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, which keeps a fast double tap from opening several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRelatedRitualClick();
      }
    });
  }

  @Override
  public void unbind() {
    RitualScrollView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.sourceTextView = null;
    target.levelTextView = null;
    target.typeTextView = null;
    target.descriptionTextView = null;
    target.relatedRitualTextView = null;

    // Removing the listener drops its reference to the target, so the view no longer keeps the
    // RitualScrollView reachable.
    relatedRitualView.setOnClickListener(null);
    relatedRitualView = null;
  }
}
