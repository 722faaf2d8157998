/*
 * Connects the views of a ParticipantItemView to their layout and removes those connections again.
 * The constructor looks up each child view by id from the source view, stores it in the matching
 * field of the target, and attaches click listeners that call onAddButtonClick and
 * onSubtractButtonClick. unbind clears those fields and listeners and can run only once per
 * binding.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ui.initiative_item;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ParticipantItemView_ViewBinding implements Unbinder {
  private ParticipantItemView target;

  /**
   * Kept so unbind can remove the click listener attached to this button.
   */
  private View addButtonView;

  private View subtractButtonView;

  /**
   * Each required lookup fails with an exception when the id is missing or the view has the wrong
   * type, and the quoted name in that message shows which field or method needed it.
   */
  public ParticipantItemView_ViewBinding(final ParticipantItemView target, View source) {
    this.target = target;

    View view;
    target.backgroundLayout = Utils.findRequiredView(source, R.id.backgroundLayout, "field 'backgroundLayout'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.noteTitleTextView = Utils.findRequiredViewAsType(source, R.id.noteTitleTextView, "field 'noteTitleTextView'", TextView.class);
    target.noteTypeTextView = Utils.findRequiredViewAsType(source, R.id.noteTypeTextView, "field 'noteTypeTextView'", TextView.class);
    target.noteInfoLayout = Utils.findRequiredViewAsType(source, R.id.noteInfoLayout, "field 'noteInfoLayout'", ViewGroup.class);
    target.noteImageViewHighlight = Utils.findRequiredViewAsType(source, R.id.noteImageViewHighlight, "field 'noteImageViewHighlight'", ImageView.class);
    target.addButtonHighlight = Utils.findRequiredViewAsType(source, R.id.addButtonHighlight, "field 'addButtonHighlight'", ImageView.class);
    target.subtractButtonHighlight = Utils.findRequiredViewAsType(source, R.id.subtractButtonHighlight, "field 'subtractButtonHighlight'", ImageView.class);
    target.participantEditText = Utils.findRequiredViewAsType(source, R.id.participantEditText, "field 'participantEditText'", EditText.class);
    target.clickableAreaLayout = Utils.findRequiredViewAsType(source, R.id.clickableAreaLayout, "field 'clickableAreaLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.addButton, "method 'onAddButtonClick'");
    addButtonView = view;
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // handled, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subtractButton, "method 'onSubtractButtonClick'");
    subtractButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubtractButtonClick();
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with the IllegalStateException instead of
   * working on fields that were already released.
   */
  @Override
  public void unbind() {
    ParticipantItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundLayout = null;
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.iconImageView = null;
    target.noteTitleTextView = null;
    target.noteTypeTextView = null;
    target.noteInfoLayout = null;
    target.noteImageViewHighlight = null;
    target.addButtonHighlight = null;
    target.subtractButtonHighlight = null;
    target.participantEditText = null;
    target.clickableAreaLayout = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
    subtractButtonView.setOnClickListener(null);
    subtractButtonView = null;
  }
}
