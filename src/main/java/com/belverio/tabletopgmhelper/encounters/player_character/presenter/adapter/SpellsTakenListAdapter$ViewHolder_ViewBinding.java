/*
 * Binds the views of a SpellsTakenListAdapter.ViewHolder. After the parent binding fills the spell
 * holder fields, it looks up the use and prepare image buttons and the top bar view by id and
 * stores them in the holder's fields. Each button is then wired to the matching holder click
 * method. The lookups are required, so a layout lacking one of these ids fails at bind time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.belverio.tabletopgmhelper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpellsTakenListAdapter$ViewHolder_ViewBinding extends SpellsListAbstractAdapter$SpellViewHolder_ViewBinding {
  private SpellsTakenListAdapter.ViewHolder target20;

  private View useSpellButtonView;

  private View prepareSpellButtonView;

  public SpellsTakenListAdapter$ViewHolder_ViewBinding(final SpellsTakenListAdapter.ViewHolder target, View source) {
    super(target, source);
    this.target20 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.useSpellButton, "field 'useSpellButton' and method 'onUseSpellButtonClick'");
    target.useSpellButton = Utils.castView(view, R.id.useSpellButton, "field 'useSpellButton'", ImageButton.class);
    useSpellButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onUseSpellButtonClick once.
    useSpellButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseSpellButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.prepareSpellButton, "field 'prepareSpellButton' and method 'onPrepareSpellButtonClick'");
    target.prepareSpellButton = Utils.castView(view, R.id.prepareSpellButton, "field 'prepareSpellButton'", ImageButton.class);
    prepareSpellButtonView = view;
    prepareSpellButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrepareSpellButtonClick();
      }
    });
    target.topBarLayout = Utils.findRequiredView(source, R.id.topBarLayout, "field 'topBarLayout'");
  }
}
