package interpolator;

import android.animation.TimeInterpolator;

/**
 * Ease-in-out (quadratic): slow at both ends, fastest in the middle.
 */
public class EaseInOutInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            return 2f * input * input;
        }
        float remaining = -2f * input + 2f;
        return 1f - remaining * remaining / 2f;
    }
}
