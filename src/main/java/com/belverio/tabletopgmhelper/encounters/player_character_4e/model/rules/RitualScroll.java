/*
 * Describes a ritual scroll as a RulesElement with an int level, a market price, a ritualId string
 * and a type, each exposed through a plain getter and setter. Unlike Ritual, it carries no @Parcel
 * annotation.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

public class RitualScroll extends RulesElement {
    private int level;
    private String marketPrice;
    private String ritualId;
    private String type;

    public int getLevel() {
        return level;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getRitualId() {
        return ritualId;
    }

    public String getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setRitualId(String ritualId) {
        this.ritualId = ritualId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
