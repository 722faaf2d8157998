/*
 * Receives analytics connector messages, extracts the event name and params from the payload
 * bundle, and forwards each event to one of two receivers chosen by its origin parameter.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.Locale;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.Logger;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver defaultListener;
    private AnalyticsEventReceiver crashlyticsListener;

    @Override
    public void onMessageTriggered(int type, Bundle payload) {
        Logger.getLogger().v(
                String.format(
                        Locale.US,
                        "Analytics listener received message. ID: %d, Extras: %s",
                        type,
                        payload));

        // Messages without a payload or without a "name" string are dropped silently.
        if (payload == null) {
            return;
        }

        String name = payload.getString("name");
        if (name == null) {
            return;
        }

        // A missing params bundle becomes an empty one, so routeEvent can read the origin key
        // without a null check.
        Bundle params = payload.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        routeEvent(name, params);
    }

    private void routeEvent(String name, Bundle params) {
        String origin = params.getString("_o");

        AnalyticsEventReceiver target;
        // Events whose "_o" value is "clx" go to the Crashlytics receiver; any other origin, or
        // none, goes to the default receiver.
        if ("clx".equals(origin)) {
            target = crashlyticsListener;
        } else {
            target = defaultListener;
        }

        dispatch(target, name, params);
    }

    private static void dispatch(AnalyticsEventReceiver listener, String name, Bundle params) {
        // Each receiver stays null until its setter is called, and events arriving before then are
        // discarded.
        if (listener == null) {
            return;
        }
        listener.onEvent(name, params);
    }

    public void setDefaultListener(AnalyticsEventReceiver defaultListener) {
        this.defaultListener = defaultListener;
    }

    public void setCrashlyticsListener(AnalyticsEventReceiver crashlyticsListener) {
        this.crashlyticsListener = crashlyticsListener;
    }
}
