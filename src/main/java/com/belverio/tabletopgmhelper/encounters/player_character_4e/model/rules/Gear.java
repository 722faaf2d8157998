/*
 * Parses an item card's token list into a Gear and composes its display text. switchData reads the
 * tokens in a fixed order, then builds Category, Price, Weight and Description lines, skipping
 * absent, blank or "0" values, and stores the trimmed result with setDescription.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import app.dialog.forms.TokenReader;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

@Parcel
public class Gear extends ItemRulesElement<Gear> {
    private String category;
    private String copper;
    private String count;
    private String gold;
    private String monster;
    private String silver;
    private String weight;

    public String getCategory() {
        return category;
    }

    public String getCopper() {
        return copper;
    }

    public String getCount() {
        return count;
    }

    public String getGold() {
        return gold;
    }

    public String getMonster() {
        return monster;
    }

    public String getSilver() {
        return silver;
    }

    public String getWeight() {
        return weight;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setMonster(String monster) {
        this.monster = monster;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public void switchData(List<String> data) {

        // Tokens are consumed in this order: name, description, weight, category, gold, silver,
        // copper. A card laid out differently would fill the wrong fields.
        TokenReader reader = new TokenReader(data);

        setName(reader.next());
        String description = reader.next();
        setWeight(reader.nextStringOrNullIfZero());
        setCategory(reader.next());
        setGold(reader.nextStringOrNullIfZero());
        setSilver(reader.nextStringOrNullIfZero());
        setCopper(reader.nextStringOrNullIfZero());

        StringBuilder builder = new StringBuilder();
        appendProperty(builder, "Category", Gear::getCategory);

        // Price lists only the coins that are set, joined by commas. For example, gold "5", silver
        // null and copper "2" give "5 gp, 2 cp". If all three are null the price stays empty and
        // no Price line is written.
        String price = "";

        if (getGold() != null) {
            price += getGold() + " gp";
        }

        if (getSilver() != null) {
            if (!TextFormatUtils.isBlank(price)) {
                price += ", ";
            }
            price += getSilver() + " sp";
        }

        if (getCopper() != null) {
            if (!TextFormatUtils.isBlank(price)) {
                price += ", ";
            }

            price += getCopper() + " cp";
        }

        if (price.length() > 0) {
            builder.append("Price: ");
            builder.append(price);
            builder.append("\n");
        }

        // The "0" check runs on the raw weight before " lb." is added, so weight "2" gives
        // "Weight: 2 lb." and "0" gives no line.
        appendProperty(builder, "Weight", Gear::getWeight, w -> w + " lb.");

        // The card's own description text goes last, and is left out if it is blank.
        appendProperty(builder, "Description", description);

        // trim drops the newline left after the last line.
        setDescription(builder.toString().trim());
    }
}
