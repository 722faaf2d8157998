/*
 * Contract for model objects that expose a readable and writable integer amount.
 */
package com.belverio.tabletopgmhelper.model;

public interface AmountHolder {
	int getAmount();

	void setAmount(int amount);
}
