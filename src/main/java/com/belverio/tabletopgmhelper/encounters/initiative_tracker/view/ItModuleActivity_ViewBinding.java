package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import binding.ClickListener;
import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ItModuleActivity_ViewBinding implements Unbinder {
  private ItModuleActivity target;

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

    target.mainButtonsLayout = ViewFinder.findRequiredViewAsType(source, R.id.mainButtonsLayout, "field 'mainButtonsLayout'", ViewGroup.class);
    target.panelButtonsLayout = ViewFinder.findRequiredViewAsType(source, R.id.panelButtonsLayout, "field 'panelButtonsLayout'", ViewGroup.class);
    cancelButtonView  = ViewFinder.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = cancelButtonView;
    cancelButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClick();
      }
    });
    closePanelButtonView  = ViewFinder.findRequiredView(source, R.id.closePanelButton, "field 'closePanelButton' and method 'onClosePanelButton'");
    target.closePanelButton = ViewFinder.castView(closePanelButtonView, R.id.closePanelButton, "field 'closePanelButton'", ImageButton.class);
    closePanelButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClosePanelButton();
      }
    });
    target.slidingUpPanelLayout = ViewFinder.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.panelLayout = ViewFinder.findRequiredView(source, R.id.panelLayout, "field 'panelLayout'");
    target.containerLayout = ViewFinder.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    target.initiativesSetterRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.initiativesSetterRecyclerView, "field 'initiativesSetterRecyclerView'", RecyclerView.class);
    target.participantsScrollView = ViewFinder.findRequiredViewAsType(source, R.id.participantsScrollView, "field 'participantsScrollView'", ScrollView.class);
    doneButtonView  = ViewFinder.findRequiredView(source, R.id.doneButton, "method 'onDoneButtonClick'");
    doneButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneButtonClick();
      }
    });
    nextTurnButtonView  = ViewFinder.findRequiredView(source, R.id.nextTurnButton, "method 'onNextTurnButtonClick'");
    nextTurnButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextTurnButtonClick();
      }
    });
    goToHighlightedParticipantButtonView  = ViewFinder.findRequiredView(source, R.id.goToHighlightedParticipantButton, "method 'onGoToHighlightedParticipantButtonClick'");
    goToHighlightedParticipantButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToHighlightedParticipantButtonClick();
      }
    });
    slidingTextViewView  = ViewFinder.findRequiredView(source, R.id.slidingTextView, "method 'onPanelTopBarClick'");
    slidingTextViewView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPanelTopBarClick();
      }
    });
    addParticipantButtonView  = ViewFinder.findRequiredView(source, R.id.addParticipantButton, "method 'onAddParticipantButtonClick'");
    addParticipantButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddParticipantButtonClick();
      }
    });
    searchButtonView  = ViewFinder.findRequiredView(source, R.id.searchButton, "method 'onSearchButtonClick'");
    searchButtonView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchButtonClick();
      }
    });
  }

}
