/*
 * Holds a magic item rules element: plain text fields for its stats, plus an optional link to an
 * ItemSet kept as a named node. switchData fills an item from a token list in a fixed order,
 * clamps the level and links an item set found by name. setItemSet stores the set's id in the
 * "_Item_Set_ID" node and rewrites nodesJson. getItemSet resolves that node against the database
 * once and caches the result. save adds this item's internalId to the set's item list before
 * saving the item itself.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.text.Spannable;

import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.MagicItemType;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

import app.dialog.forms.TokenReader;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class MagicItem extends NodesRulesElement {
    /**
     * Prefix for ids of user-made items; getCustomInternalId adds "_" and a random UUID, giving
     * "ID_CUSTOM_MAGIC_ITEM_" followed by 36 UUID characters.
     */
    private static final String CUSTOM_MAGIC_ITEM_ID_PREFIX = "ID_CUSTOM_MAGIC_ITEM";
    /**
     * Name of the node that stores the linked ItemSet's internal id.
     */
    private static final String ITEM_SET_ID_NODE_NAME = "_Item_Set_ID";

    private String armor;
    private String critical;
    private String enhancement;
    private String flavor;
    private String grantedPowers;
    private String gold;
    /**
     * Set to true once getItemSet has asked the database, so a missing set is not looked up again
     * on every call.
     */
    private boolean itemSetChecked;
    private String requirement;
    private String property;
    private String power;
    private String special;
    private String tier;
    private String itemSlot;
    private String weapon;

    private String rarity;
    private String level;
    private String magicItemType;
    private boolean shield;

    /**
     * Cached result of getItemSet; being transient, Gson and Java serialization skip it.
     */
    private transient ItemSet itemSet;

    public static String getCustomInternalId() {
        return CUSTOM_MAGIC_ITEM_ID_PREFIX + "_" + UUID.randomUUID().toString();
    }

    /**
     * A null id returns null without running a query; otherwise it selects the single row whose
     * internalId column equals the given id.
     */
    public static MagicItem getFromRepo(String internalId) {
        if (internalId == null) {
            return null;
        } else {
            return (MagicItem) new Select().from(MagicItem.class).where(MagicItemAdapter.internalIdColumn.eq(internalId)).querySingle();
        }
    }

    /**
     * A null set is ignored, so an item-set name that matched nothing in switchData leaves the
     * nodes as they were.
     */
    private void setItemSet(ItemSet itemSet) {
        if (itemSet != null) {
            Node node = getSpecificNode(ITEM_SET_ID_NODE_NAME);
            // a node without a name is a fresh one that is not in the list yet
            if (node.getName().isEmpty()) {
                node.setName(ITEM_SET_ID_NODE_NAME);
                getNodes().add(node);
            }
            // Overwrites any earlier set id, so the item links to one set at a time.
            node.setContent(itemSet.getInternalId());
            // Rewrites nodesJson so the stored JSON matches the node list just changed.
            nodesJson = new Gson().toJson(getNodes());
        }
    }

    public boolean countsAsShield() {
        // && binds tighter than ||, so this is true when flagged as a shield, or when the slot is
        // exactly "Arms" and the name contains "Shield" case-sensitively; "Heavy Shield" in Arms
        // is true, "heavy shield" is false.
        return shield || "Arms".equals(itemSlot) && this.name.contains("Shield");
    }

    public String getArmor() {
        return armor;
    }

    public String getCritical() {
        return critical;
    }

    public String getEnhancement() {
        return enhancement;
    }

    public int getEnhancementBonus() {
        return getNumberFromText(enhancement);
    }

    public String getFlavor() {
        return flavor;
    }

    public String getGold() {
        return gold;
    }

    /**
     * A gold of "520" gives "520 gp"; null gives an empty string.
     */
    public String getGoldText() {
        if (gold != null) {
            return gold + " gp";
        } else {
            return "";
        }
    }

    public String getGrantedPowers() {
        return grantedPowers;
    }

    public ItemSet getItemSet() {
        // The lookup runs only while the flag is false and nothing is cached; after that the
        // cached value is returned, even when it is null.
        if (!itemSetChecked && itemSet == null) {
            itemSet = ItemSet.fromDatabase(getSpecificNode(ITEM_SET_ID_NODE_NAME).getContent());
            itemSetChecked = true;
        }
        return itemSet;
    }

    public String getItemSlot() {
        return itemSlot;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelText() {
        // A level of "7" gives "Level 7"; null gives an empty string.
        if (level != null) {
            return "Level " + level;
        } else {
            return "";
        }
    }

    public String getMagicItemType() {
        return magicItemType;
    }

    public Spannable getMagicItemsPrintablePropertiesSpannable(PlayerCharacter4e character) {
        // Labels and values pair up by position, so power sits under the empty label.
        return getPrintablePropertiesSpannable(Arrays.asList("Weapon", "Armor", "Enhancement", "Critical", "Property", "", "Special"),
                Arrays.asList(weapon, armor, enhancement, critical, property, power, special), character);
    }

    public String getPower() {
        return power;
    }

    public String getProperty() {
        return property;
    }

    public String getRarity() {
        return rarity;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getSpecial() {
        return special;
    }

    public String getTier() {
        return tier;
    }

    public String getWeapon() {
        return weapon;
    }

    public boolean isArmor() {
        // Any non-null armor text counts as armor, even an empty one.
        return getArmor() != null;
    }

    public boolean isImplement() {
        String itemSlot = getItemSlot();
        // "Off-hand" matches in any case, while "Ki Focus" must match exactly.
        return itemSlot != null && (itemSlot.equalsIgnoreCase("Off-hand") || itemSlot.equals("Ki Focus"));
    }

    public boolean isShield() {
        return shield;
    }

    public boolean isWeapon() {
        return getWeapon() != null;
    }

    @Override
    public boolean save() {
        // May query the database on its first call.
        ItemSet itemSet = getItemSet();
        if (itemSet != null) {
            List<String> items = itemSet.getSetItemsList();
            // The id is added only when absent, so repeated saves don't duplicate it; the list is
            // then joined with commas, so ["A","B"] plus "C" becomes "A,B,C".
            if (!items.contains(internalId)) {
                items.add(internalId);
                itemSet.setItems(Stream.of(items).collect(Collectors.joining(",")));
                itemSet.save();
            }
        }
        // The item itself is saved after its set has been updated.
        return super.save();
    }

    public void setArmor(String armor) {
        this.armor = armor;
    }

    public void setCritical(String critical) {
        this.critical = critical;
    }

    public void setEnhancement(String enhancement) {
        this.enhancement = enhancement;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGrantedPowers(String grantedPowers) {
        this.grantedPowers = grantedPowers;
    }

    public void setItemSlot(String itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMagicItemType(String magicItemType) {
        this.magicItemType = magicItemType;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setRarity(String rarity) {
        this.rarity = rarity;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setWeapon(String weapon) {
        this.weapon = weapon;
    }

    /**
     * Consumes tokens in a fixed order: name, the inputs type.resolveInputsData reads for that
     * type, property, power, special, level, source, gold and item-set name; the list must follow
     * that order.
     */
    public void switchData(List<String> fields, MagicItemType type) {
        TokenReader reader = new TokenReader(fields);
        setMagicItemType(type.toString());
        setName(reader.next());
        type.resolveInputsData(this, reader);
        setProperty(reader.next());
        setPower(reader.next());
        setSpecial(reader.next());
        // level is kept between 1 and 30
        String levelString = reader.next();
        // "0" becomes "1", "42" becomes "30" and "12" stays as it is; text that is not a number
        // makes parseInt throw NumberFormatException.
        if (levelString.equals("0")) {
            levelString = "1";
        } else if (Integer.parseInt(levelString) > 30) {
            levelString = "30";
        }
        setLevel(levelString);
        setSource(reader.next());
        setGold(reader.next());
        // The last token is a set name, and setItemSet ignores a null result.
        setItemSet(ItemSet.fromDatabaseByName(reader.next()));
    }
}
