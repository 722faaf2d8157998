package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.belverio.tabletopgmhelper.R;

import a2.b_2;
import a2.c_2;

/**
 * Runs the base binding first, then binds the two buttons and the top bar of
 * SpellsTakenListAdapter.ViewHolder.
 */
public class SpellsTakenListAdapter$ViewHolder_ViewBinding extends SpellsListAbstractAdapter$SpellViewHolder_ViewBinding {
  private SpellsTakenListAdapter.ViewHolder target20;

  private View useSpellButtonView;

  private View prepareSpellButtonView;

  public SpellsTakenListAdapter$ViewHolder_ViewBinding(final SpellsTakenListAdapter.ViewHolder target, View source) {
    super(target, source);
    this.target20 = target;

    View view;
    view = c_2.c(source, R.id.useSpellButton, "field 'useSpellButton' and method 'onUseSpellButtonClick'");
    target.useSpellButton = c_2.a(view, R.id.useSpellButton, "field 'useSpellButton'", ImageButton.class);
    useSpellButtonView = view;
    // A click on the use button calls onUseSpellButtonClick on the bound holder.
    useSpellButtonView.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onUseSpellButtonClick();
      }
    });
    view = c_2.c(source, R.id.prepareSpellButton, "field 'prepareSpellButton' and method 'onPrepareSpellButtonClick'");
    target.prepareSpellButton = c_2.a(view, R.id.prepareSpellButton, "field 'prepareSpellButton'", ImageButton.class);
    prepareSpellButtonView = view;
    // A click on the prepare button calls onPrepareSpellButtonClick on the bound holder.
    prepareSpellButtonView.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onPrepareSpellButtonClick();
      }
    });
    // topBarLayout is bound as a plain View and gets no click handler.
    target.topBarLayout = c_2.c(source, R.id.topBarLayout, "field 'topBarLayout'");
  }
}
