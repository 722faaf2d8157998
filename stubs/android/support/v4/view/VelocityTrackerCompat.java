package android.support.v4.view;

import android.view.VelocityTracker;

/**
 * Stands for the support library's VelocityTrackerCompat (android.support.v4), as the sliding up
 * panel library (com.sothree.slidinguppanel 3.4.0) calls it: the members it uses.
 */
public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
