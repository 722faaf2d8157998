/*
 * Builds a one-line label from an item's name and equipped slot, or empty text when equips is
 * false.
 */
package com.belverio.tabletopgmhelper.model;

public final class EquipDescriptionFormatter<T extends EquipListItem> {
	public static String describeEquip(ItemSource source, EquipListItem item, boolean equips) {
		return equips ? String.format("Item: %s (%s)", item.getName(), item.getSlotEquipped()) : "";
	}
}
