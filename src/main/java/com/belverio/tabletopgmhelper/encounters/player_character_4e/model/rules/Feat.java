/*
 * Models a feat rules entry with prerequisites, benefit text, special notes and tier, and prints
 * the first three as labelled styled text through the inherited property printer.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.text.Spannable;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class Feat extends RulesElement {
    private static final String CUSTOM_FEAT_ID_PREFIX = "ID_CUSTOM_FEAT";

    /**
     * Serves as the display label and as the value that turns off number highlighting in
     * getPrintablePropertiesSpannable.
     */
    public static final String PREREQUISITES = "Prerequisites";
    private String prereqs;
    private String description;
    private String special;
    private String tier;

    /**
     * Builds the prefix, an underscore and a random UUID, so each call gives a different id.
     */
    public static String getCustomFeatInternalId() {
        return CUSTOM_FEAT_ID_PREFIX + "_" + UUID.randomUUID().toString();
    }
    public String getDescription() {
        return description;
    }

    /**
     * Null or blank values are left out, so a feat with no prerequisites starts with its Benefit
     * line.
     */
    public Spannable getFeatPropertiesSpannable(PlayerCharacter4e pc) {
        return getPrintablePropertiesSpannable(
                Arrays.asList(
                        PREREQUISITES,
                        "Benefit",
                        "Special"
                ),
                Arrays.asList(
                        prereqs,
                        description,
                        special
                ),
                pc
        );
    }

    public String getPrereqs() {
        return prereqs;
    }

    public String getSpecial() {
        return special;
    }

    public String getTier() {
        return tier;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrereqs(String prereqs) {
        this.prereqs = prereqs;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    /**
     * Takes name, source, prereqs, description and tier from the first five row values in that
     * order. special keeps its current value, and a row with fewer than five values throws
     * NoSuchElementException.
     */
    public void switchData(List<String> row) {
        Iterator<String> iterator = row.iterator();
        name = iterator.next();
        source = iterator.next();
        prereqs = iterator.next();
        description = iterator.next();
        tier = iterator.next();
    }
}
