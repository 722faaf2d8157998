package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import a2.b_2;
import a2.c_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class RitualScrollView_ViewBinding implements Unbinder {
  private RitualScrollView target;

  private View relatedRitualView;

  public RitualScrollView_ViewBinding(RitualScrollView target, View source) {
    this.target = target;

    target.nameTextView = c_2.d(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = c_2.d(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.levelTextView = c_2.d(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.typeTextView = c_2.d(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.descriptionTextView = c_2.d(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // The related-ritual view is both a bound field and the click target. Its id must therefore
    // exist in ritual_scroll_view.
    View view = c_2.c(source, R.id.relatedRitualTextView, "field 'relatedRitualTextView' and method 'onRelatedRitualClick'");
    target.relatedRitualTextView = c_2.a(view, R.id.relatedRitualTextView, "field 'relatedRitualTextView'", TextView.class);
    relatedRitualView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onRelatedRitualClick();
      }
    });
  }
}
