/*
 * Declares the base display operations shared by save-shared views: resolved URIs, a status given
 * by an int id, the nothing-loaded state, and access to a context.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view;

import android.content.Context;

import java.util.List;

public interface BaseSaveSharedView {
    void showLoadedUris(List<String> resolvedUris);
    void showStatus(int statusTextId);
    Context getContext();
    void showNothingLoaded();
}
