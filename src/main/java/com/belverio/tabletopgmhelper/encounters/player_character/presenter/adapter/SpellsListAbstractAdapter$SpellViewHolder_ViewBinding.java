/*
 * Binds the spell row views. After the base holder binding, the level header container, its label
 * and the SpellView are found by id, cast to their expected types and assigned to the holder's
 * fields.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter$AbstractViewHolder_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellView;

public class SpellsListAbstractAdapter$SpellViewHolder_ViewBinding extends AbstractAdapter$AbstractViewHolder_ViewBinding {

    private SpellsListAbstractAdapter.SpellViewHolder viewHolder;

    public SpellsListAbstractAdapter$SpellViewHolder_ViewBinding(
            final SpellsListAbstractAdapter.SpellViewHolder viewHolder, final View view) {
        super(viewHolder, view);
        this.viewHolder = viewHolder;
        // levelLimiter is accepted as any ViewGroup, so any container type works for the header. A
        // missing id or a wrong view type throws.
        viewHolder.levelLimiter = Utils.findRequiredViewAsType(view, R.id.levelLimiter, "field 'levelLimiter'", ViewGroup.class);
        viewHolder.levelLimiterTextView = Utils.findRequiredViewAsType(view, R.id.levelLimiterTextView, "field 'levelLimiterTextView'", TextView.class);
        viewHolder.spellView = Utils.findRequiredViewAsType(view, R.id.spellView, "field 'spellView'", SpellView.class);
    }
}
