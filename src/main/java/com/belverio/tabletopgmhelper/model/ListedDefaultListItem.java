/*
 * List entry that belongs to an encounter by id, which defaults to -1, and includes that id in
 * clone, equality and hash code.
 */
package com.belverio.tabletopgmhelper.model;

public class ListedDefaultListItem extends DefaultListItem {
	private int encounterId = -1;

	@Override
	public Object clone() {
		ListedDefaultListItem clone = (ListedDefaultListItem) super.clone();
		clone.setEncounterId(getEncounterId());
		return clone;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ListedDefaultListItem)) return false;
		if (!super.equals(o)) return false;

		ListedDefaultListItem that = (ListedDefaultListItem) o;

		return encounterId == that.encounterId;
	}

	public int getEncounterId() {
		return encounterId;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + encounterId;
		return result;
	}

	public boolean save(int encounterId) {
		// Moving to a different encounter clears pk before saving. An item with pk 5 and encounter
		// 2 that is saved with 3 goes out with pk 0, while saving it again with 3 keeps its pk.
		if (this.encounterId != encounterId) {
			this.encounterId = encounterId;
			pk = 0;
		}
		return super.save();
	}

	public void setEncounterId(int encounterId) {
		this.encounterId = encounterId;
	}
}
