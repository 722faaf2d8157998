/*
 * Base for margin animators: holds the view weakly so a running animation does not keep it in
 * memory, and supplies linear interpolation.
 */
package app.animation;

import android.view.View;

import java.lang.ref.WeakReference;

abstract class MarginAnimatorBase {

    protected final WeakReference<View> viewRef;

    public MarginAnimatorBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    protected boolean isViewAlive() {
        return viewRef.get() != null;
    }

    public float interpolate(float from, float to, float progress) {
        // For example, from 10 to 20 at progress 0.25 gives 20 - 10 * 0.75 = 12.5.
        return to - (to - from) * (1f - progress);
    }

    protected class IntPair {
        public int start;
        public int end;

        public IntPair(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
