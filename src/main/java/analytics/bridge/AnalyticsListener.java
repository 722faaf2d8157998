package analytics.bridge;

import android.os.Bundle;

import java.util.Locale;

import r5.a_2;

import y5.f_2;

import z5.b_2;

/**
 * Routes connector messages by the "_o" param. A "clx" origin goes to the Crashlytics listener;
 * any other or missing origin goes to the default listener.
 */
class AnalyticsListener implements a_2.b_2 {
    private b_2 defaultListener;
    private b_2 crashlyticsListener;

    @Override
    public void a(int type, Bundle payload) {
        f_2.f().i(
                String.format(
                        Locale.US,
                        "Analytics listener received message. ID: %d, Extras: %s",
                        type,
                        payload));

        // Messages without a payload or a name are logged and dropped. Missing params become an
        // empty Bundle, so routing sees a null origin.
        if (payload == null) {
            return;
        }

        String name = payload.getString("name");
        if (name == null) {
            return;
        }

        Bundle params = payload.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        routeEvent(name, params);
    }

    private void routeEvent(String name, Bundle params) {
        String origin = params.getString("_o");

        b_2 target;
        if ("clx".equals(origin)) {
            target = crashlyticsListener;
        } else {
            target = defaultListener;
        }

        dispatch(target, name, params);
    }

    private static void dispatch(b_2 listener, String name, Bundle params) {
        // Stays null until its setter runs, and events arriving before then are dropped.
        if (listener == null) {
            return;
        }
        listener.J0(name, params);
    }

    public void setDefaultListener(b_2 defaultListener) {
        this.defaultListener = defaultListener;
    }

    public void setCrashlyticsListener(b_2 crashlyticsListener) {
        this.crashlyticsListener = crashlyticsListener;
    }
}
