/*
 * Base for a player character's class feature lists. Taken features are stored as FeatureTaken
 * rows, which the inherited taken checks and deletes query. Binding fills each row with the
 * description, passed through PrintableStatType.printModifiedNumbers for the player. It also sets
 * a class and level line, which is hidden for themes, for base classes and for features with no
 * corresponding class.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PrintableStatType;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

public abstract class FeaturesAbstractAdapter<CF extends ClassFeature, VH extends FeaturesAbstractAdapter<CF, VH>.ViewHolder> extends Abstract4eAdapter<CF, VH> {

    public abstract class ViewHolder extends Abstract4eAdapter<CF, VH>.Abstract4eViewHolder {
        @BindView(R.id.classLevelTextView) TextView classLevelTextView;
        @BindView(R.id.descriptionTextView) ReadMoreTextView descriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Taken features are looked up in the FeatureTaken table
    @Override
    protected Class<CF> getElementClass() {
        return (Class<CF>) (Class) FeatureTaken.class;
    }

    public FeaturesAbstractAdapter(PlayerCharacter4e player) {
        super(player);
    }

    @Override
    public void onBindViewHolder(VH holder, int i) {
        super.onBindViewHolder(holder, i);

        ClassFeature feature = elements.get(i);
        // The text is collapsed first so a recycled holder does not keep the previous row's
        // expanded text.
        holder.descriptionTextView.collapse();
        holder.descriptionTextView.setText(PrintableStatType.printModifiedNumbers(player, feature.getDescription(), true));
        FeatureType type = feature.getFeatureType();
        BaseRulesElement master = feature.getCorrespondingClass();
        // Visibility is set in both branches because a recycled holder may still carry the other
        // state.
        if (master == null || type == FeatureType.THEME || type == FeatureType.BASE_CLASS) {
            holder.classLevelTextView.setVisibility(View.GONE);
        } else {
            holder.classLevelTextView.setVisibility(View.VISIBLE);
            // For a level 5 feature whose class is named Fighter, this gives "Fighter (level 5)",
            // shown after the feature type's name and a colon.
            String levelString = String.format("level %s", feature.getLevel());
            String seq = (master.getName()) + " (" + levelString + ")";
            holder.classLevelTextView.setText(TextFormatUtils.buildTitleSpannable(type.getName() + ": ", seq));
        }
    }

    @Override
    protected String getTypeName() {
        return "feature";
    }
}
