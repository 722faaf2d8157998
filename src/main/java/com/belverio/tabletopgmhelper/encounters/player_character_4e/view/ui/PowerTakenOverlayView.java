/*
 * A frame overlay, inflated from its own layout, that starts hidden and is toggled between VISIBLE
 * and GONE. setVisible routes to show or hide.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class PowerTakenOverlayView extends FrameLayout {

    public PowerTakenOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.power_taken_overlay_view, this);
        ButterKnife.bind(this);

        // Hidden right after inflation, so the overlay appears only once a caller shows it. GONE
        // also takes it out of layout measurement.
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setVisible(boolean visible) {
        if(visible) {
            show();
        } else {
            hide();
        }
    }
}
