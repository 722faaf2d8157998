package interpolator;

import android.animation.TimeInterpolator;

/**
 * Ease-out (quadratic): starts quickly and slows down towards the end.
 */
public class EaseOutInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        return 1f - remaining * remaining;
    }
}
