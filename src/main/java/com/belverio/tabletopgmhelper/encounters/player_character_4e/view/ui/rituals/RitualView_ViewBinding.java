/*
 * Connects RitualView's annotated fields to the views in its inflated layout and routes taps on
 * the related-items text to onRelatedItemsClick. The constructor looks up every view by id as a
 * required view of the expected type. unbind reverses this by nulling those fields and removing
 * the click listener, and it may only be called once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.table.TextTablesLayout;

public class RitualView_ViewBinding implements Unbinder {
  private RitualView target;

  /**
   * Held so unbind can detach the click listener from the related-items view.
   */
  private View view;

  public RitualView_ViewBinding(final RitualView target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.leftPropertiesTextView = Utils.findRequiredViewAsType(source, R.id.leftPropertiesTextView, "field 'leftPropertiesTextView'", TextView.class);
    target.rightPropertiesTextView = Utils.findRequiredViewAsType(source, R.id.rightPropertiesTextView, "field 'rightPropertiesTextView'", TextView.class);
    target.prereqsTextView = Utils.findRequiredViewAsType(source, R.id.prereqsTextView, "field 'prereqsTextView'", TextView.class);
    target.descriptionTextTablesLayout = Utils.findRequiredViewAsType(source, R.id.descriptionTextTablesLayout, "field 'descriptionTextTablesLayout'", TextTablesLayout.class);
    // The related-items view is fetched once as a plain View, so the same reference is both cast
    // into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.relatedItemsTextView, "field 'relatedItemsTextView' and method 'onRelatedItemsClick'");
    target.relatedItemsTextView = Utils.castView(view, R.id.relatedItemsTextView, "field 'relatedItemsTextView'", TextView.class);
    this.view = view;
    // The debouncing listener ignores taps that come in rapid succession, so a quick burst of taps
    // does not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRelatedItemsClick();
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RitualView target = this.target;
    // Clearing target right after this check makes any second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.sourceTextView = null;
    target.levelTextView = null;
    target.typeTextView = null;
    target.leftPropertiesTextView = null;
    target.rightPropertiesTextView = null;
    target.prereqsTextView = null;
    target.descriptionTextTablesLayout = null;
    target.relatedItemsTextView = null;
    target.topBarLayout = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
