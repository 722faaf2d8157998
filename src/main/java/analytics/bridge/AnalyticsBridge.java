/*
 * Bridges Crashlytics to Firebase Analytics, which may only become available after construction.
 * Until the deferred connector resolves, event logging goes to an unavailable logger, and
 * breadcrumb handlers go to a disabled source while also being queued. When the connector arrives,
 * a listener is registered under the "clx" origin or, failing that, "crash". On success, the
 * queued handlers are replayed onto a new breadcrumb receiver and a blocking logger replaces the
 * placeholder. Loggers and sources handed out earlier keep working across this swap because they
 * delegate to the current fields instead of capturing them.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

public class AnalyticsBridge {

    /**
     * Deferred connector whose availability callback drives the swap in onAnalyticsAvailable.
     */
    private final Deferred<AnalyticsConnector> analyticsProvider;
    /**
     * Current breadcrumb source; volatile, and replaced under the lock once analytics becomes
     * available.
     */
    private volatile BreadcrumbSource publisher;
    /**
     * Handlers added while the source is still disabled, kept so they can be replayed onto the
     * real receiver; guarded by this.
     */
    private final List<BreadcrumbHandler> pendingListeners;

    /**
     * Current logger; volatile so logEvent sees the blocking logger once it replaces the
     * placeholder.
     */
    private volatile AnalyticsEventLogger eventListener;

    /**
     * Returns a logger that reads eventListener on every call, so a caller holding it switches to
     * the analytics-backed logger without fetching a new one.
     */
    public AnalyticsEventLogger createEventLogger() {
        return (name, params) -> logEvent(name, params);
    }

    /**
     * Same indirection for breadcrumbs: each registration goes through addListener and whatever
     * publisher is current at that moment.
     */
    public BreadcrumbSource createListener() {
        return l -> addListener(l);
    }

    /**
     * Starts with the disabled source and the unavailable logger until the connector resolves.
     */
    public AnalyticsBridge(Deferred<AnalyticsConnector> deferredAnalyticsConnector) {
        this(deferredAnalyticsConnector, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
    }

    public AnalyticsBridge(Deferred<AnalyticsConnector> deferredAnalyticsConnector,
                           BreadcrumbSource publisher,
                           AnalyticsEventLogger eventListener) {
        this.analyticsProvider = deferredAnalyticsConnector;
        this.publisher = publisher;
        this.pendingListeners = new ArrayList<>();
        this.eventListener = eventListener;
        // Registering last means the callback, which reads and replaces the fields, never runs
        // before they are assigned.
        listenForAnalytics();
    }

    private void listenForAnalytics() {
        analyticsProvider.whenAvailable(connector -> onAnalyticsAvailable(connector));
    }


    private void logEvent(String name, Bundle params) {
        eventListener.logEvent(name, params);
    }


    private void addListener(BreadcrumbHandler l) {
        synchronized (this) {
            // While the source is disabled, the handler is both queued for replay and passed to
            // the disabled source. Holding the lock means onAnalyticsAvailable either finds it in
            // the queue or this method already sees the new publisher.
            if (publisher instanceof DisabledBreadcrumbSource) {
                pendingListeners.add(l);
            }

            publisher.registerBreadcrumbHandler(l);
        }
    }


    private void onAnalyticsAvailable(Provider deferredAnalyticsConnector) {
        Logger.getLogger().d("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) deferredAnalyticsConnector.get();
        CrashlyticsOriginAnalyticsEventLogger firebaseOrigin = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);

        // Register a listener for Crashlytics to receive analytics events. Once registered,
        // the pending listeners move over to the new publisher.
        AnalyticsListener listener = new AnalyticsListener();
        // A null handle means neither origin accepted the listener, so the placeholder logger and
        // source stay in place.
        if (registerCrashlyticsListener(analyticsConnector, listener) != null) {

            Logger.getLogger().d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver newPublisher = new BreadcrumbAnalyticsEventReceiver();
            // Wraps the origin logger with a timeout of Z_S_TO_MS, which is 500, in milliseconds.
            BlockingAnalyticsEventLogger newEventListener =
                    new BlockingAnalyticsEventLogger(firebaseOrigin, Z_S_TO_MS, TimeUnit.MILLISECONDS);
            // Replay, wiring and swap happen in one locked block, so a handler added concurrently
            // is not lost between the queue and the new publisher.
            synchronized (this) {
                for (BreadcrumbHandler l : pendingListeners) {
                    newPublisher.registerBreadcrumbHandler(l);
                }
                listener.setDefaultListener(newPublisher);
                listener.setCrashlyticsListener(newEventListener);

                publisher = newPublisher;
                eventListener = newEventListener;
            }


        } else {
            Logger.getLogger()
                    .w(
                            "Could not register Firebase Analytics listener; a listener is already"
                                    + " registered.");
        }
    }

    /**
     * Timeout passed to the blocking logger, interpreted as milliseconds.
     */
    private static final int Z_S_TO_MS = 500;

    /**
     * Registers a Firebase Analytics listener for Crashlytics, falling back to the "crash" origin.
     *
     * @return the registration handle, or null if the listener could not be registered
     */
    private static AnalyticsConnector.AnalyticsConnectorHandle registerCrashlyticsListener(
            AnalyticsConnector analyticsConnector, AnalyticsListener listener) {
        AnalyticsConnector.AnalyticsConnectorHandle handle =
                analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                // This warning is logged only when the fallback "crash" origin succeeded.
                Logger.getLogger()
                        .w(
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                                        + "performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return handle;
    }

}
