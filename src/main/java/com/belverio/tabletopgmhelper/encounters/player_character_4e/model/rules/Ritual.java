/*
 * Holds the text of a ritual rule entry: ItemRulesElement plus ten string properties with plain
 * getters and setters. The @Parcel annotation pairs it with Ritual$$Parcelable. That class, in the
 * same package, copies these fields directly and builds instances with the no-argument
 * constructor.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import org.parceler.Parcel;

@Parcel
public class Ritual extends ItemRulesElement {
    /**
     * The fields are package-private so Ritual$$Parcelable and RitualTaken$$Parcelable can read
     * and assign them without reflection. Making them private would push those classes onto
     * InjectionUtil lookups by name.
     */
    String category;
    String componentCost;
    String duration;
    String keySkill;
    /**
     * level is kept as text like every other value here, whereas RitualScroll stores its level as
     * an int.
     */
    String level;
    String marketPrice;
    String prerequisite;
    String relatedItems;
    String time;
    String type;

    public String getCategory() {
        return category;
    }

    public String getComponentCost() {
        return componentCost;
    }

    public String getDuration() {
        return duration;
    }

    public String getKeySkill() {
        return keySkill;
    }

    public String getLevel() {
        return level;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPrerequisite() {
        return prerequisite;
    }

    public String getRelatedItems() {
        return relatedItems;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComponentCost(String componentCost) {
        this.componentCost = componentCost;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setKeySkill(String keySkill) {
        this.keySkill = keySkill;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPrerequisite(String prerequisite) {
        this.prerequisite = prerequisite;
    }

    public void setRelatedItems(String relatedItems) {
        this.relatedItems = relatedItems;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
