/*
 * A text view that shows non-empty text and collapses itself otherwise.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HidingTextView extends AppCompatTextView {
    public HidingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextOrGone(String text) {
        if(text != null && !text.isEmpty()) {
            super.setText(text);
            this.setVisibility(0);
            return;
        }

        // Null or empty text sets GONE and keeps the previous text, so the old text reappears if
        // the view is made visible again.
        this.setVisibility(8);
    }
}
