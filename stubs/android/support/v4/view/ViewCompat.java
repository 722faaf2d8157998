// Stands for android.support.v4.view.ViewCompat (pre-AndroidX support library, called by the
// AndroidSlidingUpPanel 3.4.0 AAR): the members that library calls, on the platform's View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }

    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }

    public static void setTranslationY(View view, float translationY) { view.setTranslationY(translationY); }
}
