/*
 * Connects each of AboutDonateActivity's nine buttons to its click handler. Each button is looked
 * up by id, kept in a field so unbind can reach it, and given a debouncing listener that calls the
 * matching method on the activity. unbind clears the target and every listener, and a second call
 * throws.
 */
package com.belverio.tabletopgmhelper.activity.donate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class AboutDonateActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: once unbind has run it is null, and later calls are refused.
   */
  private AboutDonateActivity target;

  /**
   * The button fields exist only so unbind can detach their listeners.
   */
  private View aboutButton;

  private View roadmapButton;

  private View faqButton;

  private View donateButton;

  private View contactButton;

  private View rateButton;

  private View privacyPolicyButton;

  private View manageIconsButton;

  private View subscriptionButton;

  public AboutDonateActivity_ViewBinding(final AboutDonateActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup in turn, and each result is copied into its field before
    // the next lookup.
    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.aboutButton, "method 'onAboutButtonClick'");
    aboutButton = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap opens only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAboutButtonClick();
      }
    });
    // The same lookup, store and listener steps repeat for each remaining button. Only the id and
    // the handler called change.
    view = Utils.findRequiredView(source, R.id.roadmapButton, "method 'onRoadmapButtonClick'");
    roadmapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRoadmapButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faqButton, "method 'onFaqButtonClick'");
    faqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFaqButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.donateButton, "method 'onDonateButtonClick'");
    donateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDonateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactButtonClick'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateButton, "method 'onRateButtonClick'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyButton, "method 'onPrivacyPolicyButtonClick'");
    privacyPolicyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyPolicyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageIconsButton, "method 'onManageIconsButton'");
    manageIconsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onManageIconsButton();
      }
    });
    // The handler named in the quoted text is the one the listener below calls.
    view = Utils.findRequiredView(source, R.id.subsciptionButton, "method 'onSubscriptionButton'");
    subscriptionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubscriptionButton();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners, so the check above catches any later call even if
    // one detach step throws.
    target = null;

    // Removing each listener releases the anonymous object that holds the activity, and nulling
    // the field releases the view itself.
    aboutButton.setOnClickListener(null);
    aboutButton = null;
    roadmapButton.setOnClickListener(null);
    roadmapButton = null;
    faqButton.setOnClickListener(null);
    faqButton = null;
    donateButton.setOnClickListener(null);
    donateButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    rateButton.setOnClickListener(null);
    rateButton = null;
    privacyPolicyButton.setOnClickListener(null);
    privacyPolicyButton = null;
    manageIconsButton.setOnClickListener(null);
    manageIconsButton = null;
    // Last of the nine buttons. Every field set in the constructor is now cleared.
    subscriptionButton.setOnClickListener(null);
    subscriptionButton = null;
  }
}
