/*
 * List entry contract that adds a readable and writable integer sort order.
 */
package com.belverio.tabletopgmhelper.model;

public interface OrderedListItem extends ListItem {
	String getAdditionalInfo();

	String getDescription();

	String getIconId();

	String getName();

	int getOrder();

	int getPk();

	void setOrder(int order);
}
