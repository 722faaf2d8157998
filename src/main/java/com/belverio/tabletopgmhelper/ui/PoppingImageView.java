/*
 * An image view that appears with a pop: it is scaled almost to nothing, grows to 115% over 250
 * ms, then settles back to full size over 120 ms, all with a linear interpolator.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class PoppingImageView extends AppCompatImageView {
    public PoppingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateScale(float scale) {
        this.animate().scaleX(scale).scaleY(scale).setDuration(120).setInterpolator(new LinearInterpolator()).start();
    }

    public void hide() {
        // 4 is INVISIBLE, which keeps the view's layout space; the scale is left as it is.
        this.setVisibility(4);
    }

    // Grows slightly past full size, then settles back to 1
    public void popIn() {
        this.shrinkToZero();
        this.animate().scaleX(1.15f).scaleY(1.15f).setDuration(250).setInterpolator(new LinearInterpolator()).withEndAction(() -> this.animateScale(1f)).start();
    }

    public void shrinkToZero() {
        this.setScaleX(0.001f);
        this.setScaleY(0.001f);
    }

    public void show() {
        this.setVisibility(0);
        // The view becomes visible first and then pops, so it appears at the tiny starting scale.
        this.popIn();
    }
}
