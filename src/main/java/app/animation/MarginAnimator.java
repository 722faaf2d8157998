/*
 * Animates a view's four margins as a ValueAnimator update listener. Each animateXTo call records
 * the side's current margin as start and the given value as end, so starts are read when the call
 * is made, not when the animation starts. On every frame the recorded sides are interpolated and
 * written into the layout params, and sides never requested keep their margin.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class MarginAnimator extends MarginAnimatorBase implements ValueAnimator.AnimatorUpdateListener {

    private final ViewGroup.MarginLayoutParams layoutParams;
    private IntPair topPair;
    private IntPair leftPair;
    private IntPair bottomPair;
    private IntPair rightPair;

    MarginAnimator(View view) {
        super(view);
        // The cast requires MarginLayoutParams, and params must already be set, so the view has to
        // be attached to a parent first.
        layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            throw new IllegalStateException("View does not have layout params yet.");
        }
    }

    private int getBottomMargin() {
        return layoutParams.bottomMargin;
    }

    private int getLeftMargin() {
        return layoutParams.leftMargin;
    }

    private int getRightMargin() {
        return layoutParams.rightMargin;
    }

    private int getTopMargin() {
        return layoutParams.topMargin;
    }

    public void animateBottomTo(int bottomMargin) {
        bottomPair = new IntPair(getBottomMargin(), bottomMargin);
    }

    public void animateLeftTo(int leftMargin) {
        leftPair = new IntPair(getLeftMargin(), leftMargin);
    }

    public void animateRightTo(int rightMargin) {
        rightPair = new IntPair(getRightMargin(), rightMargin);
    }

    public void animateTopTo(int topMargin) {
        topPair = new IntPair(getTopMargin(), topMargin);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames arriving after the view has been garbage-collected are ignored.
        if (!isViewAlive()) {
            return;
        }
        float progress = animation.getAnimatedFraction();
        if (leftPair != null) {
            // The cast truncates, so going from 0 to 10 at fraction 0.55 gives 5.5 and then 5.
            layoutParams.leftMargin = (int) interpolate(leftPair.start, leftPair.end, progress);
        }
        if (topPair != null) {
            layoutParams.topMargin = (int) interpolate(topPair.start, topPair.end, progress);
        }
        if (rightPair != null) {
            layoutParams.rightMargin = (int) interpolate(rightPair.start, rightPair.end, progress);
        }
        if (bottomPair != null) {
            layoutParams.bottomMargin = (int) interpolate(bottomPair.start, bottomPair.end, progress);
        }

        // Changing the params alone does not move the view; a layout pass applies them.
        viewRef.get().requestLayout();

    }
}
