package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import a2.c_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetBenefitView;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class MagicItemView_ViewBinding implements Unbinder {
  private MagicItemView target;

  public MagicItemView_ViewBinding(MagicItemView target, View source) {
    this.target = target;

    // Every id used here must exist in magic_item_view, which MagicItemView inflates before
    // binding.
    target.nameTextView = c_2.d(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = c_2.d(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.topBarLayout = c_2.d(source, R.id.topBarLayout, "field 'topBarLayout'", ViewGroup.class);
    target.itemDescriptionLayout = c_2.d(source, R.id.itemDescriptionLayout, "field 'itemDescriptionLayout'", ViewGroup.class);
    target.flavorTextView = c_2.d(source, R.id.flavorTextView, "field 'flavorTextView'", TextView.class);
    target.levelTextView = c_2.d(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.typeTextView = c_2.d(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.goldTextView = c_2.d(source, R.id.goldTextView, "field 'goldTextView'", TextView.class);
    target.propertiesTextView = c_2.d(source, R.id.propertiesTextView, "field 'propertiesTextView'", ReadMoreTextView.class);
    target.buttonsContainer = c_2.d(source, R.id.buttonsContainer, "field 'buttonsContainer'", ViewGroup.class);
    target.itemSetLabelView = c_2.d(source, R.id.itemSetLabelView, "field 'itemSetLabelView'", ViewGroup.class);
    target.itemSetTextView = c_2.d(source, R.id.itemSetTextView, "field 'itemSetTextView'", TextView.class);
    target.itemSetBenefits = c_2.d(source, R.id.itemSetBenefits, "field 'itemSetBenefits'", ItemSetBenefitView.class);
  }
}
