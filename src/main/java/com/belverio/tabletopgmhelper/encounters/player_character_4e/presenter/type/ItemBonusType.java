/*
 * Computes armor and defense bonuses from the items equipped in one character tab, reading each
 * slot through SlotType4e.getEquippedItems and using only the first item in a slot. The armor
 * bonus adds body armor's bonus and enhancement to the shield's armor bonus. The defenses add a
 * bonus parsed from the armor's special text when that text names the defense, plus the neck
 * item's enhancement; Reflex also adds the shield's armor bonus.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

public enum ItemBonusType {
    ARMOR_BONUS {
        @Override
        public int getBonus(int tabId) {
            int armorBonus = 0;
            ItemTaken armor = getItemForSlot(SlotType4e.BODY, tabId);
            if (armor != null) {
                // Example: an armor bonus of 6 with enhancement 2, plus a shield armor bonus of 1,
                // gives 9; the shield's enhancement is never added.
                armorBonus = armor.getArmorBonus() + armor.getEnhancement();
            }

            armorBonus += getShieldBonus(tabId);

            return armorBonus;
        }
    },
    FORTITUDE {
        @Override
        public int getBonus(int tabId) {
            return getDefenseBonus(tabId, CharacterSheet4eStatsType.FORTITUDE.toString());
        }
    },
    REFLEX {
        @Override
        public int getBonus(int tabId) {
            return getDefenseBonus(tabId, CharacterSheet4eStatsType.REFLEX.toString()) + getShieldBonus(tabId);
        }
    },
    WILL {
        @Override
        public int getBonus(int tabId) {
            return getDefenseBonus(tabId, CharacterSheet4eStatsType.WILL.toString());
        }
    };

    public abstract int getBonus(int tabId);

    private ItemTaken getEquippedShield(int tabId) {
        List<ItemTaken> equippedItems = SlotType4e.OFF_HAND.getEquippedItems(tabId);

        // A null or empty off-hand list means no shield, which getShieldBonus turns into 0.
        if (equippedItems != null && equippedItems.size() > 0) {
            return equippedItems.get(0);
        }

        return null;
    }

    protected int getDefenseBonus(int tabId, String name) {
        int bonus = 0;
        ItemTaken armor = getItemForSlot(SlotType4e.BODY, tabId);
        if (armor != null) {
            // The rules entry is cast to Armor, so the body-slot item must resolve to an Armor
            // record. A null lookup skips the special-text bonus, but the amulet still counts.
            Armor armorItem = (Armor) ItemRulesElement.getNormalItemFromRepo(armor);
            if (armorItem != null) {
                String armorBonus = armorItem.getSpecial();
                // contains is a case-sensitive substring test on the defense's label, so the
                // special text must spell it the same way.
                if (!TextFormatUtils.isBlank(armorBonus) && armorBonus.contains(name)) {
                    bonus += TextFormatUtils.parseLeadingModifier(armorBonus);
                }
            }
        }

        ItemTaken amulet = getItemForSlot(SlotType4e.NECK, tabId);
        if (amulet != null) {
            bonus += amulet.getEnhancement();
        }

        return bonus;
    }

    protected ItemTaken getItemForSlot(SlotType4e slot, int tabId) {
        List<ItemTaken> inventoryItems = slot.getEquippedItems(tabId);
        if (inventoryItems != null && inventoryItems.size() > 0) {
            return inventoryItems.get(0);
        }

        return null;
    }

    protected int getShieldBonus(int tabId) {
        ItemTaken shield = getEquippedShield(tabId);
        if (shield != null) {
            return shield.getArmorBonus();
        }

        return 0;
    }
}
