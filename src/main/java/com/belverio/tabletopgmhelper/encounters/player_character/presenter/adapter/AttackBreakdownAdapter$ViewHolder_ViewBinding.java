/*
 * Binds the attack-breakdown row views. After the parent binding fills the shared list-item
 * fields, each of the five label fields on the holder is found by its id in the row view and cast
 * to TextView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding;

public class AttackBreakdownAdapter$ViewHolder_ViewBinding extends ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding {

    private AttackBreakdownAdapter.ViewHolder viewHolder;

    public AttackBreakdownAdapter$ViewHolder_ViewBinding(final AttackBreakdownAdapter.ViewHolder viewHolder, final View view) {
        super(viewHolder, view);
        this.viewHolder = viewHolder;
        // findRequiredViewAsType throws if the id is missing from the row layout or the view there
        // is not a TextView, so attack_breakdown_list_item must contain all five ids. The quoted
        // string names the field in that error.
        viewHolder.offhandTextView = Utils.findRequiredViewAsType(view, R.id.offhandTextView, "field 'offhandTextView'", TextView.class);
        viewHolder.abilityScoreTextView = Utils.findRequiredViewAsType(view, R.id.abilityScoreTextView, "field 'abilityScoreTextView'", TextView.class);
        viewHolder.attackBonusTextView = Utils.findRequiredViewAsType(view, R.id.attackBonusTextView, "field 'attackBonusTextView'", TextView.class);
        viewHolder.damageBonusTextView = Utils.findRequiredViewAsType(view, R.id.damageBonusTextView, "field 'damageBonusTextView'", TextView.class);
        viewHolder.attackTypeTextView = Utils.findRequiredViewAsType(view, R.id.attackTypeTextView, "field 'attackTypeTextView'", TextView.class);
    }
}
