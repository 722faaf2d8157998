/*
 * A paragon-path rules entry: it extends Class4e with comma-separated feature and power id lists,
 * a custom power label and prerequisites, is loaded through DBFlow queries and is made parcelable
 * through Parceler.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class ParagonPath extends Class4e {
    private String classFeatures;
    private String powerName;
    private String powers;
    private String prereqs;

    public static List<ParagonPath> getAll() {
        return new Select().from(ParagonPath.class).queryList();
    }

    /**
     * Returns every row whose NAME is not in exceptionList.
     */
    public static List<ParagonPath> getAllExcept(List<String> exceptionList) {
        return new Select()
                .from(ParagonPath.class)
                .where(ParagonPathAdapter.NAME.notIn(exceptionList))
                .queryList();
    }

    public String getClassFeatures() {
        return classFeatures;
    }

    /**
     * Splits on commas and trims, so 'a, b ,c' gives [a, b, c]; null gives an empty list, while an
     * empty string gives one empty id.
     */
    public List<String> getFeaturesIds() {
        if(classFeatures == null) return Collections.emptyList();
        return Stream.of(classFeatures.split(","))
                .map(String::trim)
                .toList();
    }

    public String getPowerName() {
        return powerName;
    }

    /**
     * Pluralizes the label: 'Attack' becomes 'Attacks', 'Powers' stays as it is, and null falls
     * back to 'Powers'.
     */
    public String getPowerNameText() {
        if(powerName != null) {
            if(powerName.endsWith("s")) return powerName;
            else return powerName + "s";
        } else return "Powers";
    }

    public String getPowers() {
        return powers;
    }

    /**
     * Same split-and-trim rule as getFeaturesIds, applied to powers through its getter.
     */
    public List<String> getPowersIds() {
        if(getPowers() == null) return Collections.emptyList();
        return Stream.of(getPowers().split(","))
                .map(String::trim)
                .toList();
    }

    public String getPrereqs() {
        return prereqs;
    }

    public void setClassFeatures(String classFeatures) {
        this.classFeatures = classFeatures;
    }

    public void setPowerName(String powerName) {
        this.powerName = powerName;
    }

    public void setPowers(String powers) {
        this.powers = powers;
    }

    public void setPrereqs(String prereqs) {
        this.prereqs = prereqs;
    }
}
