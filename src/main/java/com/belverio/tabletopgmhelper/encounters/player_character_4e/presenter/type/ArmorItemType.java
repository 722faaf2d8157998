/*
 * Armor filter options for item searches: each constant carries a display name and magic and heavy
 * flags. Each constant narrows a magic-item or normal-armor DBFlow query by that name, and on
 * selection it updates visibility on an ItemsFiltersManager. ANY adds no condition to either
 * query, and SHIELD matches the armor category with a LIKE pattern instead of equality. The static
 * lists pick constants by the magic flag in declaration order, and forName maps a display name
 * back to its constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ArmorTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.Stream;

import java.security.InvalidParameterException;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum ArmorItemType implements ItemsFilterOption {
    /**
     * ANY is flagged magic, so getMagicArmors includes it, but both of its query hooks leave the
     * query unchanged, so no armor condition narrows the results.
     */
    ANY("Any", true, false) {
        @Override
        public void appendMagicItemQueryStatement(Where<MagicItem> query) {
            // Do nothing
        }

        @Override
        public void appendNormalItemQueryStatement(Where<Armor> query) {
            // Do nothing
        }

        @Override
        public void handleVisibility(ItemsFiltersManager adapter) {
            ItemsFiltersVisibility.applyVisibility(this, adapter);
        }
    },
    CHAIN("Chain", true, true),
    CLOTH("Cloth", true, false),
    HIDE("Hide", true, false),
    LEATHER("Leather", true, false),
    PLATE("Plate", true, true),
    SCALE("Scale", true, true),
    SHIELD("Shield", false, false) {
        @Override
        public void appendNormalItemQueryStatement(Where<Armor> query) {
            // Only the normal-armor query is overridden here; SHIELD's magic-item query still
            // falls through to the default substring match on "Shield".
            query.and(ArmorTable.armorCategoryProperty.like(SqlOrders.toLikePattern(super.name)));
        }

        @Override
        public void handleVisibility(ItemsFiltersManager adapter) {
            ItemsFiltersVisibility.applyVisibility(this, adapter);
        }
    };

    public final static String LIGHT = "Light";
    public final static String HEAVY = "Heavy";
    public final static String SHIELD_TYPE = "Shield";

    protected final String name;
    private final boolean isMagic;
    private final boolean isHeavy;

    /**
     * Lookup uses the display name, not the constant name, and is case-sensitive: "Plate" returns
     * PLATE, while "PLATE" or null throws InvalidParameterException.
     */
    public static ArmorItemType forName(String name) {
        for (ArmorItemType type : ArmorItemType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }

        throw new InvalidParameterException("No armor type named: " + name);
    }

    public static List<ArmorItemType> getMagicArmors() {
        return Stream.of(ArmorItemType.values())
                .filter(t -> t.isMagic)
                .toList();
    }

    /**
     * Yields CHAIN, CLOTH, HIDE, LEATHER, PLATE and SCALE; the WithShields variant below adds
     * SHIELD, which is not magic-flagged, at the end.
     */
    public static List<ArmorItemType> getMagicArmorsNotAny() {
        return Stream.of(ArmorItemType.values())
                .filter(t -> t.isMagic)
                .filter(t -> t != ANY)
                .toList();
    }

    public static List<ArmorItemType> getMagicArmorsNotAnyWithShields() {
        return Stream.of(ArmorItemType.values())
                .filter(t -> t.isMagic || t == SHIELD)
                .filter(t -> t != ANY)
                .toList();
    }

    public void appendMagicItemQueryStatement(Where<MagicItem> query) {
        // Substring match on the magic item's armor column: CHAIN appends LIKE "%Chain%", so any
        // armor value containing "Chain" anywhere matches.
        query.and(MagicItemAdapter.armorColumn.like("%" + name + "%"));
    }

    public void appendNormalItemQueryStatement(Where<Armor> query) {
        query.and(ArmorTable.armorCategoryProperty.eq(name));
    }

    @Override
    public void handleSelection(ItemsFiltersManager adapter) {
        handleVisibility(adapter);
    }

    public void handleVisibility(ItemsFiltersManager adapter) {
        ItemsFiltersVisibility.applyVisibility(this, adapter);
    }

    public boolean isHeavy() {
        return isHeavy;
    }

    public boolean isMagic() {
        return isMagic;
    }

    @Override
    public String toString() {
        // Returns the display name, so CHAIN prints as "Chain" while name() still gives "CHAIN";
        // forName matches against this display name.
        return name;
    }

    ArmorItemType(String name, boolean isMagic, boolean isHeavy) {
        this.name = name;
        this.isMagic = isMagic;
        this.isHeavy = isHeavy;
    }

    @Override
    public boolean hideEnhancement() {
        return true;
    }

    public boolean canBeEquipped() {
        return true;
    }

    @Override
    public boolean hideArmorType() {
        return false;
    }

    @Override
    public boolean hideWeaponType() {
        return true;
    }
}
