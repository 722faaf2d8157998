/*
 * Gives the shared single-select button group its feat tier buttons, the layout that holds them,
 * and a way to turn a button's type string into a FeatTierType.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import android.content.Context;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatTierType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class FeatTierButtonsView extends SingleSelectButtonsView<FeatTierType> {

    public FeatTierButtonsView(Context context) {
        super(context);
    }

    @Override
    protected int[] getButtonIds() {
        // Four tier ids, allButton among them; each id has to belong to the
        // feat_types_buttons_view layout returned below.
        return new int[]{R.id.heroicButton, R.id.paragonButton, R.id.epicButton, R.id.allButton};
    }

    @Override
    protected FeatTierType parseType(String type) {
        // The string-to-enum mapping is left to FeatTierType.fromName, including what happens with
        // a name it does not know.
        return FeatTierType.fromName(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feat_types_buttons_view;
    }
}
