package analytics.bridge;

import a6.b_2;
import a6.c_2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import t6.a_2;

import z5.f_2;

/**
 * Hands out an event logger and a listener registration that always forward to the current
 * publisher and event listener. Both fields are replaced once the deferred connector resolves and
 * a listener registers with it.
 */
public class AnalyticsBridge {

    private final a_2<r5.a_2> analyticsProvider;
    private volatile b_2 publisher;
    private final List<a6.a_2> pendingListeners;

    private volatile z5.a_2 eventListener;

    public z5.a_2 createEventLogger() {
        // eventListener is read at call time, so loggers created before the swap reach the new
        // listener afterwards.
        return (name, params) -> logEvent(name, params);
    }

    public b_2 createListener() {
        return l -> addListener(l);
    }

    public AnalyticsBridge(a_2<r5.a_2> deferredAnalyticsConnector) {
        this(deferredAnalyticsConnector, new c_2(), new f_2());
    }

    public AnalyticsBridge(a_2<r5.a_2> deferredAnalyticsConnector,
                           b_2 publisher,
                           z5.a_2 eventListener) {
        this.analyticsProvider = deferredAnalyticsConnector;
        this.publisher = publisher;
        this.pendingListeners = new ArrayList<>();
        this.eventListener = eventListener;
        // Runs last, after every field is assigned, because the callback reads and replaces these
        // fields.
        listenForAnalytics();
    }

    private void listenForAnalytics() {
        analyticsProvider.a(connector -> onAnalyticsAvailable(connector));
    }


    private void logEvent(String name, Bundle params) {
        eventListener.a(name, params);
    }


    private void addListener(a6.a_2 l) {
        synchronized (this) {
            // Listeners added while the default c_2 publisher is in place are also kept, so they
            // can be re-added to the new publisher. After the swap they are no longer recorded.
            if (publisher instanceof c_2) {
                pendingListeners.add(l);
            }

            publisher.a(l);
        }
    }


    private void onAnalyticsAvailable(t6.b_2 deferredAnalyticsConnector) {
        y5.f_2.f().b("AnalyticsConnector now available.");
        r5.a_2 analyticsConnector = (r5.a_2) deferredAnalyticsConnector.get();
        z5.e_2 firebaseOrigin = new z5.e_2(analyticsConnector);

        // Register a listener for Crashlytics to receive analytics events. Once registered,
        // the pending listeners move over to the new publisher.
        AnalyticsListener listener = new AnalyticsListener();
        // A null handle means neither origin accepted the listener, so the publisher and event
        // listener passed in stay in use.
        if (registerCrashlyticsListener(analyticsConnector, listener) != null) {

            y5.f_2.f().b("Registered Firebase Analytics listener.");
            z5.d_2 newPublisher = new z5.d_2();
            z5.c_2 newEventListener =
                    new z5.c_2(firebaseOrigin, Z_S_TO_MS, TimeUnit.MILLISECONDS);
            // Holds the same lock as addListener, so a listener added during the copy and swap is
            // not lost.
            synchronized (this) {
                for (a6.a_2 l : pendingListeners) {
                    newPublisher.a(l);
                }
                listener.setDefaultListener(newPublisher);
                listener.setCrashlyticsListener(newEventListener);

                publisher = newPublisher;
                eventListener = newEventListener;
            }


        } else {
            y5.f_2.f()
                    .k(
                            "Could not register Firebase Analytics listener; a listener is already"
                                    + " registered.");
        }
    }

    private static final int Z_S_TO_MS = 500;

    /**
     * Registers a Firebase Analytics listener for Crashlytics, falling back to the "crash" origin.
     *
     * @return the registration handle, or null if the listener could not be registered
     */
    private static r5.a_2.a_3 registerCrashlyticsListener(
            r5.a_2 analyticsConnector, AnalyticsListener listener) {
        // "clx" is tried first. "crash" is tried only when that returns null, and success with it
        // logs a warning.
        r5.a_2.a_3 handle =
                analyticsConnector.a("clx", listener);
        if (handle == null) {
            y5.f_2.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = analyticsConnector.a("crash", listener);
            if (handle != null) {
                y5.f_2.f()
                        .k(
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                                        + "performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return handle;
    }

}
