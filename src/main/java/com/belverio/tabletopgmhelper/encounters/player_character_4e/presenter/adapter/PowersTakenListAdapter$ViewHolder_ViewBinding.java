/*
 * Connects a PowersTakenListAdapter row's views to its view holder. After the parent binding fills
 * the shared power fields, it finds each required view by id, casts it, stores it in the holder's
 * field, and attaches click listeners to the use-up and restore buttons. Each description string
 * names the field and method, so a missing or mistyped view in power_taken_list_item fails at
 * binding time with that name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.PowerTakenOverlayView;
import com.belverio.tabletopgmhelper.ui.UnderlineView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PowersTakenListAdapter$ViewHolder_ViewBinding extends PowersAbstractAdapter$ViewHolder_ViewBinding {
  private PowersTakenListAdapter.ViewHolder target;

  private View useUpPowerButtonView;

  private View restorePowerButtonView;

  public PowersTakenListAdapter$ViewHolder_ViewBinding(final PowersTakenListAdapter.ViewHolder target, View source) {
    // The parent binding runs first, so the fields declared in the powers base holder are set
    // before these subclass fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.useUpPowerButton, "field 'useUpPowerButton' and method 'onUseUpPowerButtonClick'");
    target.useUpPowerButton = Utils.castView(view, R.id.useUpPowerButton, "field 'useUpPowerButton'", ImageButton.class);
    useUpPowerButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap marks the power used only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUseUpPowerButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.restorePowerButton, "field 'restorePowerButton' and method 'onRestorePowerButtonClick'");
    target.restorePowerButton = Utils.castView(view, R.id.restorePowerButton, "field 'restorePowerButton'", ImageButton.class);
    restorePowerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestorePowerButtonClick();
      }
    });
    target.powerTakenOverlayView = Utils.findRequiredViewAsType(source, R.id.powerTakenOverlayView, "field 'powerTakenOverlayView'", PowerTakenOverlayView.class);
    target.meleeWeaponBreakdownTextView = Utils.findRequiredViewAsType(source, R.id.meleeWeaponBreakdownTextView, "field 'meleeWeaponBreakdownTextView'", TextView.class);
    target.rangedWeaponBreakdownTextView = Utils.findRequiredViewAsType(source, R.id.rangedWeaponBreakdownTextView, "field 'rangedWeaponBreakdownTextView'", TextView.class);
    target.implementBreakdownTextView = Utils.findRequiredViewAsType(source, R.id.implementBreakdownTextView, "field 'implementBreakdownTextView'", TextView.class);
    target.underlineView = Utils.findRequiredViewAsType(source, R.id.underlineView, "field 'underlineView'", UnderlineView.class);
  }
}
