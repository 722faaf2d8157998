// Stands for com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger
// (Firebase Crashlytics, not served by the registries): used while there is no analytics; drops
// the event.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

public class UnavailableAnalyticsEventLogger implements AnalyticsEventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
