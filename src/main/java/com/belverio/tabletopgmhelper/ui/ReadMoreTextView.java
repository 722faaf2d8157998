/*
 * A text block that, when longer than a line threshold, shows only part of itself with a fade and
 * a tappable read-more label, and grows to full length when that label is tapped. While collapsed,
 * a pre-draw listener checks the line count again before each draw, and setMoreVisible applies one
 * look or the other. The expanded flag stops those checks once the user expands the text. collapse
 * and setup reset the flag and request a new layout so the check runs again.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;

public class ReadMoreTextView extends RelativeLayout {
    @BindView(R.id.bottomAlphaView)
    View bottomAlphaView;
    /**
     * The threshold defaults to 13, and setup replaces it.
     */
    private int collapsedLines;
    private boolean expanded;
    @BindView(R.id.readMoreTextView)
    TextView readMoreTextView;
    @BindView(R.id.textView)
    TextView textView;

    {
        this.expanded = false;
        this.collapsedLines = 13;
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.read_more_text_view, this);
        ButterKnife.bind(this);
        this.textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!ReadMoreTextView.this.expanded) {
                    // With the default 13, a 20-line text gets the collapsed look with 10 lines
                    // shown, while a 12-line text is shown in full.
                    if(ReadMoreTextView.this.textView.getLineCount() > ReadMoreTextView.this.collapsedLines) {
                        ReadMoreTextView.this.setMoreVisible(false);
                    }
                    else {
                        ReadMoreTextView.this.setMoreVisible(true);
                    }
                }

                return true;
            }
        });
    }

    // Collapsed state shows three lines fewer than the threshold, with the fade and the "read more" label
    private void setMoreVisible(boolean expanded) {
        // Already shown this way: setting the same line limit again would ask for a new layout,
        // whose pre-draw would come back here, on every frame.
        int shownLines = expanded ? 0x7FFFFFFF : this.collapsedLines - 3;
        int moreVisibility = expanded ? View.GONE : View.VISIBLE;
        if (this.textView.getMaxLines() == shownLines && this.bottomAlphaView.getVisibility() == moreVisibility
                && this.readMoreTextView.getVisibility() == moreVisibility) {
            return;
        }
        // Integer.MAX_VALUE lifts the line limit.
        this.textView.setMaxLines(expanded ? 0x7FFFFFFF : this.collapsedLines - 3);
        View alphaView = this.bottomAlphaView;
        int readMoreVisibility = 8;
        boolean isExpanded = expanded;
        int alphaVisibility = isExpanded ? 8 : 0;
        alphaView.setVisibility(alphaVisibility);
        TextView readMoreView = this.readMoreTextView;
        if(!expanded) {
            readMoreVisibility = 0;
        }

        readMoreView.setVisibility(readMoreVisibility);
    }

    public void collapse() {
        this.expanded = false;
        // requestLayout brings a fresh layout and draw, whose pre-draw repeats the line check in
        // collapsed mode.
        this.requestLayout();
    }

    @OnClick({R.id.readMoreTextView})
    public void onReadMoreClick() {
        // The full look is applied before the flag is set; once expanded is true the pre-draw
        // check stops, so the text stays full until collapse.
        this.setMoreVisible(true);
        this.expanded = true;
    }

    public void setText(Spannable text) {
        this.textView.setText(text);
    }

    public void setText(String text) {
        this.textView.setText(text);
    }

    public void setup(int collapsedLines) {
        // The new threshold is stored before collapse so the check uses it; for example setup(8)
        // shows 5 lines for any text over 8 lines.
        this.collapsedLines = collapsedLines;
        this.collapse();
    }
}
