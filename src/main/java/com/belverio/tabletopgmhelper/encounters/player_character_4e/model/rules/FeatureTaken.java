/*
 * A ClassFeature taken in an encounter that keeps its feature type as a name string.
 * getFeatureType turns that name back into a FeatureType through FeatureType.fromName on each call
 * instead of storing the enum.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;

public class FeatureTaken extends ClassFeature {
    private int encounterId;
    private String featureTypeName;

    public int getEncounterId() {
        return encounterId;
    }

    @Override
    public FeatureType getFeatureType() {
        return FeatureType.fromName(featureTypeName);
    }

    public String getFeatureTypeName() {
        return featureTypeName;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setFeatureTypeName(String featureTypeName) {
        this.featureTypeName = featureTypeName;
    }
}
