/*
 * Binds CoinAdapter.ViewHolder to its row view. The constructor fills the holder's view fields by
 * id and routes debounced add and subtract clicks to the holder's handlers. unbind reverses this:
 * it clears every field and removes both listeners so the views stop referring to the holder.
 */
package com.belverio.tabletopgmhelper.money.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.CircleLetterView;

public class CoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoinAdapter.ViewHolder target;

  private View addButton;
  private View subtractButton;

  /**
   * Each required lookup fails when its id is not in the view, and the message names the field or
   * method that needed it.
   */
  public CoinAdapter$ViewHolder_ViewBinding(CoinAdapter.ViewHolder target, View view) {
    this.target = target;
    target.nameTextView = Utils.findRequiredViewAsType(view, R.id.nameTextView, "field 'nameTextView'",TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(view, R.id.amountTextView, "field 'amountTextView'",TextView.class);
    target.smallAmountTextView = Utils.findRequiredViewAsType(view, R.id.smallAmountTextView, "field 'smallAmountTextView'",TextView.class);
    target.circleLetterView = Utils.findRequiredViewAsType(view, R.id.circleLetterView, "field 'circleLetterView'",CircleLetterView.class);
    target.background = Utils.findRequiredView(view, R.id.background, "field 'background'");
    target.amountLayout = Utils.findRequiredView(view, R.id.amountLayout, "field 'amountLayout'");
    target.radioButton = Utils.findRequiredViewAsType(view, R.id.radioButton, "field 'radioButton'",AppCompatRadioButton.class);
    addButton = Utils.findRequiredView(view, R.id.addButton, "method 'onAddButtonClick'");
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddButtonClick();
      }
    });
    subtractButton = Utils.findRequiredView(view, R.id.subtractButton, "method 'onSubtractButtonClick'");
    subtractButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubtractButtonClick();
      }
    });
  }

  /**
   * May run only once. A second call throws because target was already cleared. Clearing target
   * first marks the binding as released before the fields are nulled.
   */
  @Override
  public void unbind() {
    CoinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.amountTextView = null;
    target.smallAmountTextView = null;
    target.circleLetterView = null;
    target.background = null;
    target.amountLayout = null;
    target.radioButton = null;

    // Removing the listeners drops their references to the holder before the button fields are
    // cleared.
    addButton.setOnClickListener(null);
    addButton = null;
    subtractButton.setOnClickListener(null);
    subtractButton = null;
  }
}
