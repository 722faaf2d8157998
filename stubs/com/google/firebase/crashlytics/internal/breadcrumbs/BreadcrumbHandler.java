// Stands for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler (Firebase
// Crashlytics, not served by the registries): records one breadcrumb.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
