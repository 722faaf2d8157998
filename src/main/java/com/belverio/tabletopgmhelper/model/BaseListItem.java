package com.belverio.tabletopgmhelper.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;

/**
 * Base of the encounters and other top-level list rows: a DefaultListItem that also keeps its
 * position in the list. Parceler reads and writes order by name through the subclasses'
 * $$Parcelable files, so renaming the field breaks them.
 */
public abstract class BaseListItem extends DefaultListItem implements OrderedListItem {
	/**
	 * -1 until the list adapter writes the row's position through setOrder.
	 */
	private int order = -1;

	/**
	 * The module this item belongs to. Modules override it; the default null means no module, so
	 * callers that open module screens must handle null.
	 */
	public ModuleType getEncounterType() {
		return null;
	}

	@Override
	public int getOrder() {
		return order;
	}

	@Override
	public void setOrder(int order) {
		this.order = order;
	}
}
