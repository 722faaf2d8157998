/*
 * Bonus entry that also stores the integer id of its related item.
 */
package com.belverio.tabletopgmhelper.model;

public abstract class ItemBonusListItem<PC extends BaseListItem> extends BonusListItem<PC> {
	int itemId;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
}
