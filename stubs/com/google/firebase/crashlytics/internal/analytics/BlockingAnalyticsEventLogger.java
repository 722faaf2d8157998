// Stands for com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
// (Firebase Crashlytics, not served by the registries): logs an event and waits, up to the
// timeout, until analytics echoes the app-exception event "_ae" back.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingAnalyticsEventLogger implements AnalyticsEventReceiver, AnalyticsEventLogger {

    static final String APP_EXCEPTION_EVENT_NAME = "_ae";

    private final CrashlyticsOriginAnalyticsEventLogger baseAnalyticsEventLogger;
    private final int timeout;
    private final TimeUnit timeUnit;
    private final Object latchLock = new Object();
    private CountDownLatch eventLatch;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger baseAnalyticsEventLogger,
            int timeout, TimeUnit timeUnit) {
        this.baseAnalyticsEventLogger = baseAnalyticsEventLogger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        synchronized (latchLock) {
            Logger.getLogger().v("Logging event " + name + " to Firebase Analytics with params " + params);
            eventLatch = new CountDownLatch(1);
            baseAnalyticsEventLogger.logEvent(name, params);
            Logger.getLogger().v("Awaiting app exception callback from Analytics...");
            try {
                if (eventLatch.await(timeout, timeUnit)) {
                    Logger.getLogger().v("App exception callback received from Analytics listener.");
                } else {
                    Logger.getLogger().w("Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                Logger.getLogger().w("Interrupted while awaiting app exception callback from Analytics listener.");
            }
            eventLatch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        final CountDownLatch latch = eventLatch;
        if (latch != null && APP_EXCEPTION_EVENT_NAME.equals(name)) {
            latch.countDown();
        }
    }
}
