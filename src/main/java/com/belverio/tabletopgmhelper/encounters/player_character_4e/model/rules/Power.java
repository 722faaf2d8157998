/*
 * Rules data for one power: text attributes, a level, and a usage type, plus node content from
 * NodesRulesElement. switchData fills it from an ordered list of strings, and getPowerUsageType
 * derives the enum from the usage text and caches it. Custom powers get an internal id built from
 * a fixed prefix and a random UUID.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class Power extends NodesRulesElement {

    public static final String CUSTOM_POWER_ID_PREFIX = "ID_CUSTOM_POWER";

    private String flavor;
    private String actionType;
    private String classId;
    private String keywords;
    private String attackType;
    private int level;
    private String powerUsage;
    private String display;
    /**
     * Stays null until getPowerUsageType first resolves it and is not recomputed afterwards, even
     * if setPowerUsage changes the text.
     */
    private PowerUsageType powerUsageType;
    private String powerType;

    /**
     * Each call yields a new id: the prefix, an underscore, then a 36-character random UUID.
     */
    public static String getCustomPowerInternalId() {
        return CUSTOM_POWER_ID_PREFIX + "_" + UUID.randomUUID().toString();
    }

    public String getActionType() {
        return actionType;
    }

    public String getAttackType() {
        return attackType;
    }

    public String getClassId() {
        return classId;
    }

    public String getDisplay() {
        return display;
    }

    public String getFlavor() {
        return flavor;
    }

    @Override
    protected List<String> getIgnoredProperties() {
        return Arrays.asList("Category",
                "Power Type",
                "Prereqs", "print-prereqs");
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLevel() {
        return level;
    }

    public String getPowerType() {
        return powerType;
    }

    public String getPowerUsage() {
        return powerUsage;
    }

    /**
     * Appends a bullet separator only when keywords follow. Usage "Encounter" with keywords
     * "Arcane" gives "Encounter  •  ", usage alone gives "Encounter", and a null usage gives ""
     * regardless of keywords.
     */
    public String getPowerUsageText() {
        if (getPowerUsage() != null && keywords != null && !keywords.isEmpty()) {
            return getPowerUsage() + "  \u2022  ";
        } else if (getPowerUsage() != null) {
            return getPowerUsage();
        } else {
            return "";
        }
    }

    public PowerUsageType getPowerUsageType() {
        // Resolved on the first call only; the cached value is also what the parcel wrapper
        // writes.
        if (powerUsageType == null) {
            powerUsageType = PowerUsageType.resolvePowerUsageType(getPowerUsage());
        }
        return powerUsageType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }


    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setPowerUsage(String powerUsage) {
        this.powerUsage = powerUsage;
    }

    /**
     * Consumes exactly nine entries in this order; a shorter list throws NoSuchElementException,
     * and extra entries are ignored. Level, flavor and classId are left unchanged. The ninth entry
     * goes to resolveNodes together with isLegacyString.
     */
    public void switchData(List<String> data, String isLegacyString) {
        Iterator<String> iterator = data.iterator();
        setName(iterator.next());
        setPowerUsage(iterator.next());
        setActionType(iterator.next());
        setPowerType(iterator.next());
        setAttackType(iterator.next());
        setKeywords(iterator.next());
        setDisplay(iterator.next());
        setSource(iterator.next());
        resolveNodes(this, iterator.next(), isLegacyString);
    }
}
