/*
 * Connects ItModuleActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each view by id, assigns those backed by a field, casting where the
 * field has a narrower type, and gives each clickable one a debouncing listener that calls the
 * matching handler. A required view that is missing or of the wrong type makes the lookup throw
 * with the quoted field or method name. unbind reverses every step and can run only once.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ItModuleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ItModuleActivity target;

  /**
   * Click views are kept so unbind can detach their listeners, including those of views that have
   * no field on the activity.
   */
  private View cancelButtonView;
  private View closePanelButtonView;
  private View doneButtonView;
  private View nextTurnButtonView;
  private View goToHighlightedParticipantButtonView;
  private View slidingTextViewView;
  private View addParticipantButtonView;
  private View searchButtonView;

  public ItModuleActivity_ViewBinding(final ItModuleActivity target, View source) {
    this.target = target;

    target.mainButtonsLayout = Utils.findRequiredViewAsType(source, R.id.mainButtonsLayout, "field 'mainButtonsLayout'", ViewGroup.class);
    target.panelButtonsLayout = Utils.findRequiredViewAsType(source, R.id.panelButtonsLayout, "field 'panelButtonsLayout'", ViewGroup.class);
    // cancelButton is both a field and a click target, so the same view is stored on the activity
    // and given a listener.
    cancelButtonView  = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = cancelButtonView;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap runs the handler once.
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClick();
      }
    });
    closePanelButtonView  = Utils.findRequiredView(source, R.id.closePanelButton, "field 'closePanelButton' and method 'onClosePanelButton'");
    // The cast fails if the view with this id is not an ImageButton.
    target.closePanelButton = Utils.castView(closePanelButtonView, R.id.closePanelButton, "field 'closePanelButton'", ImageButton.class);
    closePanelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClosePanelButton();
      }
    });
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.panelLayout = Utils.findRequiredView(source, R.id.panelLayout, "field 'panelLayout'");
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    target.initiativesSetterRecyclerView = Utils.findRequiredViewAsType(source, R.id.initiativesSetterRecyclerView, "field 'initiativesSetterRecyclerView'", RecyclerView.class);
    target.participantsScrollView = Utils.findRequiredViewAsType(source, R.id.participantsScrollView, "field 'participantsScrollView'", ScrollView.class);
    // The done, next turn, go-to-highlighted, panel title, add and search views have no field;
    // only their listeners are set.
    doneButtonView  = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneButtonClick'");
    doneButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneButtonClick();
      }
    });
    nextTurnButtonView  = Utils.findRequiredView(source, R.id.nextTurnButton, "method 'onNextTurnButtonClick'");
    nextTurnButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextTurnButtonClick();
      }
    });
    goToHighlightedParticipantButtonView  = Utils.findRequiredView(source, R.id.goToHighlightedParticipantButton, "method 'onGoToHighlightedParticipantButtonClick'");
    goToHighlightedParticipantButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToHighlightedParticipantButtonClick();
      }
    });
    // Tapping the panel's title text expands the panel.
    slidingTextViewView  = Utils.findRequiredView(source, R.id.slidingTextView, "method 'onPanelTopBarClick'");
    slidingTextViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPanelTopBarClick();
      }
    });
    addParticipantButtonView  = Utils.findRequiredView(source, R.id.addParticipantButton, "method 'onAddParticipantButtonClick'");
    addParticipantButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddParticipantButtonClick();
      }
    });
    searchButtonView  = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchButtonClick'");
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ItModuleActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are nulled so the activity stops referencing the views after unbinding.
    target.mainButtonsLayout = null;
    target.panelButtonsLayout = null;
    target.cancelButton = null;
    target.closePanelButton = null;
    target.slidingUpPanelLayout = null;
    target.panelLayout = null;
    target.containerLayout = null;
    target.initiativesSetterRecyclerView = null;
    target.participantsScrollView = null;
    // Listeners are removed so the views no longer call back into the activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    closePanelButtonView.setOnClickListener(null);
    closePanelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    nextTurnButtonView.setOnClickListener(null);
    nextTurnButtonView = null;
    goToHighlightedParticipantButtonView.setOnClickListener(null);
    goToHighlightedParticipantButtonView = null;
    slidingTextViewView.setOnClickListener(null);
    slidingTextViewView = null;
    addParticipantButtonView.setOnClickListener(null);
    addParticipantButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
