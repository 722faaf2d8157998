/*
 * Declares one callback, update, for the progress view returned by SaveSharedView.createItemView.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view;

public interface SaveSharedDialogView {
    void update();
}
