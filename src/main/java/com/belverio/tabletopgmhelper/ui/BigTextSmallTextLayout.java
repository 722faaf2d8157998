/*
 * A two-line text block: a big text and a small text. Both are set from XML attributes or from
 * setters. An empty or missing small text hides the whole layout, not just the small line.
 * setSmallText is the only way to show the layout again afterwards.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import app.injection.StyleableIds;

public class BigTextSmallTextLayout extends LinearLayout {

    @BindView(R.id.bigTextView)
    TextView bigTextView;

    @BindView(R.id.smallTextView)
    TextView smallTextView;

    public BigTextSmallTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.big_text_small_text_layout, this);
        ButterKnife.bind(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.BigTextSmallTextLayout, defStyleAttr, 0);

        // Attribute index 0 is the big text and index 1 is the small text.
        String bigText = a.getString(0);
        String smallText = a.getString(1);

        if(bigText != null)
            bigTextView.setText(bigText);

        // Hides the whole view, including the big text.
        if(smallText != null && !smallText.equals(""))
            smallTextView.setText(smallText);
        else
            setVisibility(GONE);

        a.recycle();
    }

    public void setBigText(String bigText) {
        this.bigTextView.setText(bigText);
    }

    public void setSmallText(String smallText) {
        // A non-empty text also makes the whole layout visible again.
        if(smallText != null && !smallText.equals("")) {
            this.smallTextView.setText(smallText);
            setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
        }
    }
}
