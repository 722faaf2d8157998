/*
 * Represents a theme whose features, powers and prerequisites are stored as raw strings, with a
 * query that loads every theme and a parsed view of the features.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.annimon.stream.Stream;

public class Theme extends RulesElement {
    private String features;
    private String powers;
    private String prereqs;

    public static List<Theme> getAllThemes() {
        return new Select().from(Theme.class)
                .queryList();
    }

    public String getFeatures() {
        return features;
    }

    /**
     * Splits on commas and trims each piece, so "a, b ,c" gives a, b and c. A null value yields an
     * empty list, while an empty string yields one empty entry.
     */
    public List<String> getFeaturesIds() {
        if (features == null) {
            return new ArrayList<>();
        }
        return Stream.of(getFeatures().split(","))
                .map(String::trim)
                .toList();
    }

    public String getPowers() {
        return powers;
    }

    public String getPrereqs() {
        return prereqs;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setPowers(String powers) {
        this.powers = powers;
    }

    public void setPrereqs(String prereqs) {
        this.prereqs = prereqs;
    }

    @Override
    public String toString() {
        return name;
    }
}
