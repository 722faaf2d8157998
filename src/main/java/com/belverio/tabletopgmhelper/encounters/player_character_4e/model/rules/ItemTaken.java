/*
 * Represents an item a character has taken in an encounter, tied to one of three source ids
 * (ritual scroll, magic item or normal item) and carrying game numbers such as enhancement and
 * armor values. saveOrIncrementExisting merges a newly taken item into a matching row for the same
 * encounter, adding amounts instead of storing a duplicate. equip and unequip extend the parent's
 * single-slot handling so that a held item can occupy both hands, recorded as two slot labels
 * joined by ';'.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import equipment.EquipmentSlot;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.SlotType4e;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class ItemTaken extends EquipListItem {
    /**
     * Item type names stored as plain strings in itemType.
     */
    public static final String WEAPON_TYPE = "Weapon";
    public static final String IMPLEMENT_TYPE = "Implement";
    public static final String ARMS_SLOT_ITEM_TYPE = "Arms Slot Item";
    public static final String GEAR_TYPE = "Gear";
    public static final String ARMOR_TYPE = "Armor";
    public static final String RITUAL_SCROLL_TYPE = "Ritual Scroll";
    public static final String OTHER_MAGIC_TYPE = "Other Magic";
    private String ritualScrollId;
    private int weaponProficiency;
    private String itemType;
    private String normalItemId;
    private int enhancement;
    private int armorCheckPenalty;
    private String magicItemId;
    private int armorBonus;

    // Looks for an item taken in the same encounter that refers to the same source item.
    private ItemTaken findInDatabase(int encounterId) {

        Where<ItemTaken> query = new Select().from(ItemTaken.class)
            .where(ItemTakenAdapter.ENCOUNTER_ID.eq(encounterId));

        // A ritual scroll id alone decides the match. Otherwise magicItemId and normalItemId must
        // both agree, with null matched by IS NULL. Example: magicItemId "m" with normalItemId
        // null matches only rows where MAGIC_ITEM_ID is "m" and NORMAL_ITEM_ID is null.
        if (ritualScrollId != null) {
            query.and(ItemTakenAdapter.RITUAL_SCROLL_ID.eq(ritualScrollId));
        } else {
            if (magicItemId != null) {
                query.and(ItemTakenAdapter.MAGIC_ITEM_ID.eq(magicItemId));
            } else {
                query.and(ItemTakenAdapter.MAGIC_ITEM_ID.isNull());
            }
            if (normalItemId != null) {
                query.and(ItemTakenAdapter.NORMAL_ITEM_ID.eq(normalItemId));
            } else {
                query.and(ItemTakenAdapter.NORMAL_ITEM_ID.isNull());
            }
        }

        // Yields one matching row, or null when the encounter has none.
        return (ItemTaken) query.querySingle();
    }

    public static ItemTaken findItemTaken(int pk) {
        return (ItemTaken) new Select().from(ItemTaken.class)
            .where(ItemTakenAdapter.PK.eq(pk)).querySingle();
    }

    @Override
    public void equip(EquipmentSlot slot) {
        // An item not yet equipped is handled entirely by the parent.
        if (getSlotEquipped() == null) {
            super.equip(slot);
        } else if (slot == SlotType4e.MAIN_HAND || slot == SlotType4e.OFF_HAND) {
            // Held in both hands: the slot labels are joined with ';'.
            setSlotEquipped(getSlotEquipped() + ";" + slot.getLabel());
            // Persists the combined slot string right away.
            save();
        } else {
            // An item already equipped that is given a slot other than a hand goes to the parent's
            // handling.
            super.equip(slot);
        }
    }

    public int getArmorBonus() {
        return armorBonus;
    }

    public int getArmorCheckPenalty() {
        return armorCheckPenalty;
    }

    public int getEnhancement() {
        return enhancement;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMagicItemId() {
        return magicItemId;
    }

    public String getNormalItemId() {
        return normalItemId;
    }

    public String getRitualScrollId() {
        return ritualScrollId;
    }

    public int getWeaponProficiency() {
        return weaponProficiency;
    }

    public void increaseAmountBy(int amountChange) {
        // amountChange may be negative, and no lower bound is applied here; the new amount is
        // saved immediately.
        setAmount(getAmount() + amountChange);
        save();
    }

    /**
     * Returns the resulting amount. Example: a matching row holds 3 and this item 2, so the row is
     * saved with 5 and 5 is returned, while this instance itself is not saved.
     */
    public int saveOrIncrementExisting(int encounterId) {
        ItemTaken existingItem = findInDatabase(encounterId);
        if (existingItem != null) {
            existingItem.increaseAmountBy(getAmount());
            return existingItem.getAmount();
        } else {
            save(encounterId);
            return getAmount();
        }
    }

    public void setArmorBonus(int armorBonus) {
        this.armorBonus = armorBonus;
    }

    public void setArmorCheckPenalty(int armorCheckPenalty) {
        this.armorCheckPenalty = armorCheckPenalty;
    }

    @Override
    public void setDescription(String description) {
        // A null description is stored as an empty string.
        if (description == null) {
            super.setDescription("");
        } else {
            super.setDescription(description);
        }
    }

    public void setEnhancement(int enhancement) {
        this.enhancement = enhancement;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMagicItemId(String magicItemId) {
        this.magicItemId = magicItemId;
    }

    public void setNormalItemId(String normalItemId) {
        this.normalItemId = normalItemId;
    }

    public void setRitualScrollId(String ritualScrollId) {
        this.ritualScrollId = ritualScrollId;
    }

    public void setWeaponProficiency(int weaponProficiency) {
        this.weaponProficiency = weaponProficiency;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public void unequip(EquipmentSlot slot) {
        String slotString = getSlotEquipped();

        if (slotString == null) {
            // A null slot is only reported; nothing changes and nothing is saved.
            UiUtils.reportErrorLegacy("Tried to unequip the item taken with null slotEquipped", null);
        } else if (slotString.contains(";")) {
            // Held in both hands: keep only the other hand.
            if (slot == SlotType4e.MAIN_HAND) {
                // Unequipping MAIN_HAND leaves OFF_HAND; any other slot passed in leaves
                // MAIN_HAND.
                setSlotEquipped(SlotType4e.OFF_HAND.getLabel());
            } else {
                setSlotEquipped(SlotType4e.MAIN_HAND.getLabel());
            }
            save();
        } else {
            // An item in a single slot is handled by the parent.
            super.unequip(slot);
        }
    }
}
