/*
 * A bold, centred, clickable text label that acts as a flat button. It keeps an active colour and
 * a grey disabled colour. setEnabled swaps between the two colours. setColor changes the active
 * colour, but applies it at once only while the button is enabled.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class BorderlessLabelButton extends AppCompatTextView {

    private int activeColor;
    private int disabledColor;

    public BorderlessLabelButton(Context context) {
        super(context);
        init();
    }

    public BorderlessLabelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        ViewUtils.setSelectableBackground(this);
        setFocusable(true);
        setClickable(true);
        setTypeface(null, Typeface.BOLD);

        // The active colour starts as whatever text colour the constructor and XML produced.
        activeColor = getCurrentTextColor();
        disabledColor = getResources().getColor(R.color.grey);
    }

    public void setColor(int color) {
        // Expects a colour resource id, not a colour value.
        this.activeColor = getResources().getColor(color);

        // While disabled, the colour is stored and shown on the next setEnabled(true).
        if(isEnabled()) {
            setTextColor(activeColor);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        setTextColor(enabled ? activeColor : disabledColor);
    }
}
