/*
 * Butter Knife binding for PerksAbstractAdapter.ViewHolder. After the base binding runs, it looks
 * up five views in the row by id and stores them in the holder's fields, which onBindViewHolder
 * then fills. findRequiredViewAsType throws, naming the field, when an id is missing or the view
 * has another type. Every layout used with this holder must therefore contain all five ids.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter$AbstractViewHolder_ViewBinding;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class PerksAbstractAdapter$ViewHolder_ViewBinding extends AbstractAdapter$AbstractViewHolder_ViewBinding {
  private PerksAbstractAdapter.ViewHolder holder;

  public PerksAbstractAdapter$ViewHolder_ViewBinding(PerksAbstractAdapter.ViewHolder holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
    holder.costTextView = Utils.findRequiredViewAsType(source, R.id.costTextView, "field 'costTextView'", TextView.class);
    holder.requirementTextView = Utils.findRequiredViewAsType(source, R.id.requirementTextView, "field 'requirementTextView'", TextView.class);
    holder.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
    holder.classTextView = Utils.findRequiredViewAsType(source, R.id.classTextView, "field 'classTextView'", TextView.class);
  }
}
