/*
 * Checked exception that useHelper throws once no helpers remain.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.exception;

public class NoMoreHelpersException extends Exception {

	public NoMoreHelpersException() {
		super("No more helpers");
	}

}
