// Stands for com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
// (Firebase Crashlytics, not served by the registries): turns each analytics event into a
// breadcrumb for the registered handler.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbAnalyticsEventReceiver implements AnalyticsEventReceiver, BreadcrumbSource {

    private static final String BREADCRUMB_PREFIX = "$A$:";

    private BreadcrumbHandler breadcrumbHandler;

    @Override
    public void onEvent(String name, Bundle params) {
        final BreadcrumbHandler handler = breadcrumbHandler;
        if (handler != null) {
            try {
                handler.handleBreadcrumb(BREADCRUMB_PREFIX + serializeEvent(name, params));
            } catch (JSONException e) {
                com.google.firebase.crashlytics.internal.Logger.getLogger().w("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        this.breadcrumbHandler = breadcrumbHandler;
        com.google.firebase.crashlytics.internal.Logger.getLogger().d("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    private static String serializeEvent(String name, Bundle params) throws JSONException {
        final JSONObject enclosingObject = new JSONObject();
        final JSONObject paramsObject = new JSONObject();
        for (String key : params.keySet()) {
            paramsObject.put(key, params.get(key));
        }
        enclosingObject.put("name", name);
        enclosingObject.put("parameters", paramsObject);
        return enclosingObject.toString();
    }
}
