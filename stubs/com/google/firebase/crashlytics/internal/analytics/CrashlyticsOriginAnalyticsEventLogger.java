// Stands for
// com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
// (Firebase Crashlytics, not served by the registries): logs events under the "clx" origin.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsOriginAnalyticsEventLogger implements AnalyticsEventLogger {

    static final String FIREBASE_ANALYTICS_ORIGIN_CRASHLYTICS = "clx";

    private final AnalyticsConnector analyticsConnector;

    public CrashlyticsOriginAnalyticsEventLogger(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        analyticsConnector.logEvent(FIREBASE_ANALYTICS_ORIGIN_CRASHLYTICS, name, params);
    }
}
