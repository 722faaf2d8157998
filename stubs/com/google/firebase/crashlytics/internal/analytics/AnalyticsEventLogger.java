// Stands for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger (Firebase
// Crashlytics, not served by the registries): logs an analytics event.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
