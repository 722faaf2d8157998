/*
 * Weapon groups offered as an item filter; each can narrow a DBFlow query over magic items
 * (weaponColumn) or over the Weapon table (weaponGroupProperty). Three flags classify the
 * constants. isAnyType marks the two catch-alls, Any melee and Any ranged; isAnyMelee and
 * isAnyRanged mark the groups that belong to them. Magic item filters match the group's own name,
 * the literal Any and the matching catch-all, so an item tagged "Any melee" shows under Axe.
 * Selecting any entry leaves only the weapon-type panel visible.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;

import com.annimon.stream.Stream;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter.weaponColumn;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponTable.weaponGroupProperty;
import static com.belverio.tabletopgmhelper.utils.SqlOrders.toLikePattern;

public enum WeaponItemType implements ItemsFilterOption {
    /**
     * Adds no weapon condition, so every item passes. All its flags are false, so it is neither a
     * catch-all nor a member of one.
     */
    ANY("Any", false, false, false) {
        @Override
        public void appendMagicItemQueryStatement(Where<MagicItem> query) {

        }

        @Override
        public void appendNormalItemQueryStatement(Where<Weapon> query) {

        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    ANY_MELEE("Any melee", true, false, false),
    ANY_RANGED("Any ranged", true, false, false),
    AXE("Axe", false, true, false),
    BLOWGUN("Blowgun", false, false, true),
    /**
     * Also excludes Crossbow: by equality on the magic item weapon value, and by pattern on the
     * Weapon table's group.
     */
    BOW("Bow", false, false, true) {
        @Override
        public void appendMagicItemQueryStatement(Where<MagicItem> query) {
            super.appendMagicItemQueryStatement(query);
            query.and(weaponColumn.notEq(CROSSBOW.name));
        }

        @Override
        public void appendNormalItemQueryStatement(Where<Weapon> query) {
            query
                    .and(weaponGroupProperty.like(toLikePattern(name)))
                    .and(weaponGroupProperty.notLike(toLikePattern(CROSSBOW.name)));
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    CROSSBOW("Crossbow", false, false, true),
    FLAIL("Flail", false, true, false),
    GARROTE("Garrote", false, true, false),
    HAMMER("Hammer", false, true, false),
    HEAVY_BLADE("Heavy Blade", false, true, false),
    LIGHT_BLADE("Light Blade", false, true, false),
    MACE("Mace", false, true, false),
    PICK("Pick", false, true, false),
    POLEARM("Polearm", false, true, false),
    SLING("Sling", false, false, true),
    SPEAR("Spear", false, true, false),
    STAFF("Staff", false, true, false),
    ;

    /**
     * The display name, used in LIKE patterns and compared against stored weapon text.
     */
    protected final String name;
    private final boolean isAnyType, isAnyMelee, isAnyRanged;

    WeaponItemType(String name, boolean isAnyType, boolean isAnyMelee, boolean isAnyRanged) {
        this.name = name;
        this.isAnyType = isAnyType;
        this.isAnyMelee = isAnyMelee;
        this.isAnyRanged = isAnyRanged;
    }

    /**
     * Wraps the conditions in one parenthesised group, so its ORs do not escape the caller's other
     * AND conditions.
     */
    public void appendMagicItemQueryStatement(Where<MagicItem> query) {
        OperatorGroup where = OperatorGroup.clause();
        appendSpecificTypeQueryStatement(where);
        query.and(where);
    }

    /**
     * Lets a specific group also match items tagged with its catch-all; a group carrying both
     * flags would add both.
     */
    private void appendQueryStatementsOfAnyType(OperatorGroup where) {
        if (isAnyMelee) {
            where.or(weaponColumn.like(toLikePattern(ANY_MELEE.name)));
        }
        if (isAnyRanged) {
            where.or(weaponColumn.like(toLikePattern(ANY_RANGED.name)));
        }
    }

    public void appendNormalItemQueryStatement(Where<Weapon> query) {
        query.and(weaponGroupProperty.like(toLikePattern(name)));
    }

    /**
     * Members of Any melee. The catch-all itself has isAnyMelee false, so it is not included.
     */
    private List<WeaponItemType> getAnyMeleeTypes() {
        return Stream.of(values())
                .filter(WeaponItemType::isAnyMelee)
                .toList();
    }

    private List<WeaponItemType> getAnyRangedTypes() {
        return Stream.of(values())
                .filter(WeaponItemType::isAnyRanged)
                .toList();
    }

    /**
     * Every entry that is not a catch-all, ANY included.
     */
    public static List<WeaponItemType> getWeapons() {
        return Stream.of(values())
                .filterNot(WeaponItemType::isAnyType)
                .toList();
    }

    /**
     * The same as getWeapons, but without ANY.
     */
    public static List<WeaponItemType> getWeaponsNotAny() {
        return Stream.of(values())
                .filterNot(WeaponItemType::isAnyType)
                .filter(w -> w != ANY)
                .toList();
    }

    /**
     * E.g. AXE yields: weapon like Axe OR weapon = Any OR weapon like Any melee. ANY_MELEE yields
     * its own name, Any, then every melee group name; ANY_RANGED does the same with the ranged
     * groups.
     */
    protected void appendSpecificTypeQueryStatement(OperatorGroup where) {
        where.and(weaponColumn.like(toLikePattern(name)));
        where.or(weaponColumn.eq(ANY.name));
        if(!isAnyType) {
            appendQueryStatementsOfAnyType(where);
        } else {
            // Only ANY_MELEE and ANY_RANGED reach here, and anything other than ANY_MELEE gets the
            // ranged list.
            for (WeaponItemType type : this == ANY_MELEE ? getAnyMeleeTypes() : getAnyRangedTypes()) {
                where.or(weaponColumn.like(toLikePattern(type.name)));
            }
        }
    }

    public boolean canBeEquipped() {
        return true;
    }

    /**
     * Selection only updates panel visibility, through handleVisibility.
     */
    @Override
    public void handleSelection(ItemsFiltersManager manager) {
        handleVisibility(manager);
    }

    /**
     * Weapon filters hide the enhancement and armor panels and keep the weapon panel.
     */
    @Override
    public boolean hideEnhancement() {
        return true;
    }

    @Override
    public boolean hideWeaponType() {
        return false;
    }

    @Override
    public boolean hideArmorType() {
        return true;
    }

    public boolean isAnyMelee() {
        return isAnyMelee;
    }

    public boolean isAnyRanged() {
        return isAnyRanged;
    }

    public boolean isAnyType() {
        return isAnyType;
    }

    @Override
    public String toString() {
        return name;
    }

    public void handleVisibility(ItemsFiltersManager manager) {
        ItemsFiltersVisibility.applyVisibility(this, manager);
    }
}
