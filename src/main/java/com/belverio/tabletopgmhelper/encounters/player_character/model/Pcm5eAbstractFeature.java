/*
 * Base for rule features that adds a custom flag and a source page to NodesRulesElement.
 * Subclasses supply the description, feature type and level.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType;

public abstract class Pcm5eAbstractFeature extends NodesRulesElement implements Pcm5eFeatureProperties {
    private boolean custom;
    private String sourcePage;

    public final boolean getCustom() {
        return custom;
    }

    public abstract String getDescription();

    public abstract FeatureType getFeatureType();

    public abstract int getLevel();

    public final String getSourcePage() {
        return sourcePage;
    }

    public final String getSourceWithPage() {
        // For example, source "Book" with page "12" gives "Book (12)". Without a page, only the
        // source is shown.
        return String.valueOf(this.source) + (this.sourcePage != null ? " (" + this.sourcePage + ")" : "");
    }

    @Override
    public boolean isCustom() {
        return custom;
    }

    public final void setCustom(boolean customFeature) {
        this.custom = customFeature;
    }

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
