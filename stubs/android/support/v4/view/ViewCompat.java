package android.support.v4.view;

import android.view.View;

/**
 * Stands for the support library's ViewCompat (android.support.v4), as the sliding up panel
 * library (com.sothree.slidinguppanel 3.4.0) calls it: the members it uses, on the framework View.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
