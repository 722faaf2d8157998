/*
 * Butter Knife binding for SubscriptionActivity. The constructor finds six views in the source by
 * id and stores them in the activity's fields. It also wires the subscribe and info buttons to the
 * activity's subscribe and showSubscriptionInfo methods. unbind reverses this by nulling the
 * fields and detaching both click listeners, and it can run only once.
 */
package com.belverio.tabletopgmhelper.activity.subscription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LoaderView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View subscribeButtonView;

  /**
   * Kept so that unbind can detach this button's listener, because the info button has no field on
   * the activity and this is the only reference to it.
   */
  private View infoButtonView;

  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderView.class);
    // findRequiredView throws if the layout lacks this id, and this description goes into the
    // message to name the field and the method that needed it.
    subscribeButtonView = Utils.findRequiredView(source, R.id.subscribeButton, "field 'subscribeButton' and method 'subscribe'");
    target.subscribeButton = subscribeButtonView;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a single tap
    // makes a single subscribe call.
    subscribeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.subscribe();
      }
    });
    target.inactiveTextView = Utils.findRequiredView(source, R.id.inactiveTextView, "field 'inactiveTextView'");
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.priceInfoTextView = Utils.findRequiredViewAsType(source, R.id.priceInfoTextView, "field 'priceInfoTextView'", TextView.class);
    infoButtonView = Utils.findRequiredView(source, R.id.infoButton, "method 'showSubscriptionInfo'");
    infoButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showSubscriptionInfo();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind throw above.
    this.target = null;

    target.mainLayout = null;
    target.loaderView = null;
    target.subscribeButton = null;
    target.inactiveTextView = null;
    target.statusTextView = null;
    target.priceInfoTextView = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // the field references.
    if (subscribeButtonView != null) {
      subscribeButtonView.setOnClickListener(null);
      subscribeButtonView = null;
    }

    if (infoButtonView != null) {
      infoButtonView.setOnClickListener(null);
      infoButtonView = null;
    }
  }
}
