// Stands for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource (Firebase
// Crashlytics, not served by the registries): hands its breadcrumbs to a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
