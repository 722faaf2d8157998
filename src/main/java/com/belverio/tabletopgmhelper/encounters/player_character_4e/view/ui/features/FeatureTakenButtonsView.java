/*
 * Gives the shared single-select button group three FeatureType buttons, the layout holding them,
 * and name-to-type conversion through FeatureType.fromName.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features;

import android.content.Context;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class FeatureTakenButtonsView extends SingleSelectButtonsView<FeatureType> {
    public FeatureTakenButtonsView(Context context) {
        super(context);
    }

    @Override
    protected int[] getButtonIds() {
        // These are the same paragon and epic ids as in FeaturesTypesButtonsView, but the third
        // button is otherButton, and they sit in features_taken_types_buttons_view.
        return new int[]{R.id.paragonButton, R.id.epicButton, R.id.otherButton};
    }

    @Override
    protected FeatureType parseType(String type) {
        return FeatureType.fromName(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.features_taken_types_buttons_view;
    }
}
