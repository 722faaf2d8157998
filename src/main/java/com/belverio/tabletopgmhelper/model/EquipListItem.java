/*
 * Collection entry that records the slot it occupies by the slot's label, and is saved right away
 * on each equip or unequip.
 */
package com.belverio.tabletopgmhelper.model;

import equipment.EquipmentSlot;

public abstract class EquipListItem extends CollectionListItem {
	private String slotEquipped;

	public void equip(EquipmentSlot slot) {
		setSlotEquipped(slot.getLabel());
		save();
	}

	public String getSlotEquipped() {
		return slotEquipped;
	}

	public void setSlotEquipped(String slotEquipped) {
		this.slotEquipped = slotEquipped;
	}

	public void unequip(EquipmentSlot slot) {
		setSlotEquipped(null);
		save();
	}
}
