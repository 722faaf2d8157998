/*
 * Callback that receives a new value after something changes.
 */
package com.belverio.tabletopgmhelper.ui;

public interface ChangeListener
{
	void onChanged(Object value);
}
