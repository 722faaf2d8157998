// Stands for com.google.firebase.analytics.connector.AnalyticsConnector (Firebase Analytics
// connector, not served by the registries): logs events and lets an origin listen to them.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {

    /** Returned by a registration; null when the origin already has a listener. */
    interface AnalyticsConnectorHandle {
        void unregister();
    }

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    void logEvent(String origin, String name, Bundle params);

    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin,
            AnalyticsConnectorListener listener);
}
