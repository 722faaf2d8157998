/*
 * Read-only contract for a keyed, named list entry that is also cloneable and serializable.
 */
package com.belverio.tabletopgmhelper.model;

import java.io.Serializable;

public interface ListItem extends Cloneable, Serializable {
	String getAdditionalInfo();

	String getDescription();

	String getIconId();

	String getName();

	int getPk();
}
