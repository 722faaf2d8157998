/*
 * Gives the shared single-select button group the three FeatureType buttons used by
 * FeaturesFiltersView, the layout holding them, and name-to-type conversion through
 * FeatureType.fromName.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class FeaturesTypesButtonsView extends SingleSelectButtonsView<FeatureType> {
    public FeaturesTypesButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getButtonIds() {
        // These are the same paragon and epic ids as in FeatureTakenButtonsView, but the third
        // button is themeButton, and they sit in features_types_buttons_view.
        return new int[]{R.id.paragonButton, R.id.epicButton, R.id.themeButton};
    }

    @Override
    protected FeatureType parseType(String type) {
        return FeatureType.fromName(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.features_types_buttons_view;
    }
}
