/*
 * Binds SpellsTakenListModalFragment's spellcastingStatsView from the inflated view, after the
 * superclass binding has handled ListModalFragment's views.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellcastingStatsView;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment_ViewBinding;

public class SpellsTakenListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
    private SpellsTakenListModalFragment target22;

    public SpellsTakenListModalFragment_ViewBinding(SpellsTakenListModalFragment target,
                                                    View source) {
        super(target, source);

        this.target22 = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing
        // or the view has a different type.
        target.spellcastingStatsView = Utils.findRequiredViewAsType(source, R.id.spellcastingStatsView,
            "field 'spellcastingStatsView'", SpellcastingStatsView.class);
    }
}
