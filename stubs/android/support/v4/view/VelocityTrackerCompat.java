// Stands for android.support.v4.view.VelocityTrackerCompat (pre-AndroidX support library, called by
// the AndroidSlidingUpPanel 3.4.0 AAR): the members that library calls, on VelocityTracker.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
