// Stands for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver (Firebase
// Crashlytics, not served by the registries): receives analytics events.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
