/*
 * Shared interpolator instances and linear interpolation helpers for animations.
 */
package ui.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;

public class InterpolatorUtils {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInInterpolator = new EaseInInterpolator();
    public static final TimeInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Maps amount from the min..max range onto a..b and clamps outside it: a=0, b=10, min=0.2,
     * max=0.6, amount=0.4 gives (0.4-0.2)/0.4 = 0.5, so 5.
     */
    public static float interpolateClamped(float a, float b, float min, float max, float amount) {
        if (amount < min) {
            return a;
        }

        if (amount > max) {
            return b;
        }

        return lerp(a, b, (amount - min) / (max - min));
    }

    public static int lerpInt(int a, int b, float amount) {
        // Rounds the offset to the nearest int: a=0, b=5, amount=0.5 gives round(2.5) = 3.
        return a + Math.round(amount * (b - a));
    }

    public static float lerp(float a, float b, float amount) {
        // Amounts outside 0..1 extrapolate past a or b.
        return a + amount * (b - a);
    }


}
