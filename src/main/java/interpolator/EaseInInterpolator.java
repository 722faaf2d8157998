package interpolator;

import android.animation.TimeInterpolator;

/**
 * Ease-in (quadratic): starts slowly and speeds up towards the end.
 */
public class EaseInInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
