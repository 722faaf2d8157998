/*
 * A centered text button whose text color and background switch between an accent style when
 * enabled and a grey bordered style when disabled; the constructor applies the enabled look.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class LabelButton extends AppCompatTextView {
    public LabelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        // 17 is Gravity.CENTER and 4 is TEXT_ALIGNMENT_CENTER.
        this.setGravity(17);
        this.setTextAlignment(4);
        ViewUtils.setSelectableBackground(this);
        this.setEnabled(true);
    }

    // Only restyles the button; the view itself stays focusable and clickable
    @Override
    public void setEnabled(boolean enabled) {
        int color;
        if(enabled) {
            color = this.getResources().getColor(R.color.white);
        }
        else {
            color = this.getResources().getColor(R.color.grey);
        }

        this.setTextColor(color);
        // The drawable is chosen from the same flag as the color, so text color and background
        // always change together.
        int drawable = !enabled ? R.drawable.ripple_border_full_radius_grey_thin : R.drawable.ripple_full_radius_accent;
        this.setBackgroundResource(drawable);
        this.setFocusable(true);
        this.setClickable(true);
    }
}
