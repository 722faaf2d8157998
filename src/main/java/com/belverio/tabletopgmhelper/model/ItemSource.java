/*
 * Contract for objects linked to an equipment item by id that produce its description text.
 */
package com.belverio.tabletopgmhelper.model;

public interface ItemSource<T extends EquipListItem> {
	String getDescriptionText(T item, boolean equips);

	int getItemId();

	Class<T> getItemTableClass();

	void setItemId(int itemId);
}
