/*
 * An overlay that inflates its loader layout, starts gone and fully transparent, and fades in or
 * out over 200 ms on request.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class LoaderView extends RelativeLayout {
    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void hideView() {
        this.setVisibility(8);
    }

    public void hideAnimated() {
        this.clearAnimation();
        // Visibility changes to GONE only in the end action, after the fade, so the view stays
        // drawn while it fades out.
        this.animate().alpha(0f).setDuration(200).withEndAction(() -> this.hideView()).start();
    }

    protected void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.loader_view, this);
        ButterKnife.bind(this);
        this.setVisibility(8);
        this.setAlpha(0f);
    }

    public void showAnimated() {
        this.clearAnimation();
        // The view is made visible before the fade so the alpha change from 0 can be seen.
        this.setVisibility(0);
        this.animate().alpha(1f).setDuration(200).start();
    }
}
