// Stands for com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
// (Firebase Crashlytics, not served by the registries): a source that never produces breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

import com.google.firebase.crashlytics.internal.Logger;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        Logger.getLogger().d("Could not register handler for breadcrumbs events.");
    }
}
