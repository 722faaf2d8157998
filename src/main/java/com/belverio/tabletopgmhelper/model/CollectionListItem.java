package com.belverio.tabletopgmhelper.model;

/**
 * A ListedDefaultListItem held in a character's collection (features, equipment, inventory) with
 * a count. Parceler reads and writes amount by name through the subclasses' $$Parcelable files.
 */
public abstract class CollectionListItem extends ListedDefaultListItem implements AmountHolder {
	/**
	 * A new item stands for one piece until its amount is set.
	 */
	private int amount = 1;

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public void setAmount(int amount) {
		this.amount = amount;
	}
}
