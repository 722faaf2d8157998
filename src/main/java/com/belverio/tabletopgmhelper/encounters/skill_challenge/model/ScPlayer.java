/*
 * A skill challenge player with no fields of its own; its state is inherited from
 * ListedDefaultListItem.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.model;

import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.Parcel;

@Parcel
public class ScPlayer extends ListedDefaultListItem {
	private static final long serialVersionUID = -5598241126281935356L;

	public ScPlayer() {
		// parceler
	}

}
