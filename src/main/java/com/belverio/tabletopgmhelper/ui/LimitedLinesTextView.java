/*
 * A text view capped at a number of lines, with a separate dots view shown when the text is cut.
 * Before every draw, a pre-draw listener compares the text's line count with maxLines. It then
 * either caps the lines and shows the dots, or removes the cap and hides them.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class LimitedLinesTextView extends FrameLayout {
    @BindView(R.id.dotsTextView)
    TextView dotsTextView;
    /**
     * Defaults to 2; setMaxLines only stores it, so the new value takes effect at the next
     * pre-draw.
     */
    private int maxLines;
    @BindView(R.id.textView)
    TextView textView;

    {
        this.maxLines = 2;
    }

    public LimitedLinesTextView(Context context) {
        super(context);
        this.init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.limited_lines_text_view, this);
        ButterKnife.bind(this);
        this.textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // With maxLines 2, a 5-line text is cut to 2 lines and the dots show, while a
                // 2-line text shows whole with no dots.
                if(LimitedLinesTextView.this.textView.getLineCount() > LimitedLinesTextView.this.maxLines) {
                    LimitedLinesTextView.this.textView.setMaxLines(LimitedLinesTextView.this.maxLines);
                    LimitedLinesTextView.this.dotsTextView.setVisibility(0);
                }
                else {
                    // Integer.MAX_VALUE removes the line limit.
                    LimitedLinesTextView.this.textView.setMaxLines(2147483647);
                    LimitedLinesTextView.this.dotsTextView.setVisibility(8);
                }

                // Returning true lets the draw go ahead.
                return true;
            }
        });
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setText(int resId) {
        this.textView.setText(resId);
    }

    public void setText(String text) {
        // Trimming stops leading and trailing blank lines from counting toward the limit; a null
        // string throws NullPointerException.
        this.textView.setText(text.trim());
    }
}
