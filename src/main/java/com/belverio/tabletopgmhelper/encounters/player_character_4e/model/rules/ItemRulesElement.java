/*
 * Base for parsed item rules such as weapons, armor, gear and implements; it holds a description
 * and a lazily generated one. Static helpers find an item's stored rules row from its type string
 * and internal id, or build a new item from card tokens by calling the subclass's switchData. The
 * appendProperty overloads let subclasses write "Name: value" lines, with R as the concrete
 * subclass so its getters can be passed as method references.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Optional;

import com.annimon.stream.function.Function;

import java.util.List;
import java.util.UUID;

import com.raizlabs.android.dbflow.sql.language.Select;

public class ItemRulesElement<R extends ItemRulesElement<R>> extends RulesElement {
    private static final String CUSTOM_NORMAL_ITEM = "ID_CUSTOM_NORMAL_ITEM";
    protected static final String NL = "\n";

    private String description;
    private String generatedDescription;

    /**
     * Each call appends a random UUID to the fixed prefix and an underscore, giving a distinct id
     * on every call.
     */
    public static String getCustomInternalId() {
        return CUSTOM_NORMAL_ITEM + "_" + UUID.randomUUID().toString();
    }

    public static ItemRulesElement getNormalItemFromRepo(ItemTaken itemTaken) {
        String internalId = itemTaken.getNormalItemId();

        // Types are matched as exact strings. "Arms Slot Item" and "Armor" both look in the Armor
        // table, and any other string returns null. querySingle gives null when no row has the id.
        switch (itemTaken.getItemType()) {
            case "Weapon":
                return new Select()
                        .from(Weapon.class)
                        .where(WeaponTable.internalIdProperty.eq(internalId))
                        .querySingle();
            case "Arms Slot Item":
            case "Armor":
                return new Select()
                        .from(Armor.class)
                        .where(
                                ArmorTable.internalIdProperty
                                        .eq(internalId)
                        ).querySingle();
            case "Gear":
                return new Select()
                        .from(Gear.class)
                        .where(
                                GearDbAdapter.INTERNAL_ID
                                        .eq(internalId)
                        ).querySingle();
            case "Implement":
                return new Select()
                        .from(SuperiorImplement.class)
                        .where(
                                SuperiorImplementTable.INTERNAL_ID
                                        .eq(internalId)
                        ).querySingle();
            default:
                return null;
        }
    }

    public static ItemRulesElement createItem(List<String> cardTokens, ItemType itemType) {
        // Only WEAPON, ARMOR and GEAR are built; any other type, IMPLEMENT included, returns null.
        switch (itemType) {
            case WEAPON:
                Weapon weapon = new Weapon();
                weapon.switchData(cardTokens);
                return weapon;
            case ARMOR:
                Armor armor = new Armor();
                armor.switchData(cardTokens);
                return armor;
            case GEAR:
                Gear gear = new Gear();
                gear.switchData(cardTokens);
                return gear;
        }
        return null;
    }

    /**
     * Does nothing here; createItem relies on the subclasses overriding it to fill their fields.
     */
    public void switchData(List<String> cardTokens) {
    }

    protected void appendProperty(StringBuilder builder, String name, Function<? super R, String> propertyFunction) {
        appendProperty(builder, name, propertyFunction, null);
    }

    protected void appendProperty(StringBuilder builder, String name, Function<? super R, String> propertyFunction, Function<? super String, String> valueFunction) {
        // The getter's result is dropped if it is null or exactly "0". This happens before
        // valueFunction runs, so a suffix cannot hide a zero.
        Optional<String> maybeValue = Optional.of((R) this)
                .map(propertyFunction)
                .filter(v -> !v.equals("0"));

        if (valueFunction != null) {
            maybeValue = maybeValue.map(valueFunction);
        }

        maybeValue.ifPresent(
                v -> appendProperty(builder, name, v)
        );
    }

    protected void appendProperty(StringBuilder builder, String name, String value) {
        if (!TextFormatUtils.isBlank(value)) {
            builder.append(name);
            builder.append(": ");
            builder.append(value);
            builder.append(NL);
        }
    }

    protected String generateDescription() {
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionText() {
        // A set description always wins. Otherwise the generated text is computed once and cached,
        // but a null result is not cached, so generateDescription runs again on the next call.
        if (description != null) {
            return description;
        }

        if (generatedDescription == null) {
            generatedDescription = generateDescription();
        }

        return generatedDescription;
    }

    public ItemType getItemType() {
        // Anything that is not a Weapon, Armor or SuperiorImplement counts as GEAR, including Gear
        // itself.
        if (this instanceof Weapon) {
            return ItemType.WEAPON;
        } else if (this instanceof Armor) {
            return ItemType.ARMOR;
        } else if (this instanceof SuperiorImplement) {
            return ItemType.IMPLEMENT;
        }
        return ItemType.GEAR;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
