/*
 * A clickable, focusable button made of an icon and a label, styled from XML attributes. The
 * constructor inflates the layout, binds both children and reads the text, color, size and icon,
 * and setters change the icon or text later.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import app.injection.StyleableIds;

public class LabelIconButton extends FrameLayout {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    public LabelIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs, 0);
    }

    /**
     * Each call inflates the layout into this view again and rebinds the fields, so a second call
     * adds a second copy of the children.
     */
    public void applyAttributes(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.label_icon_button, this);
        ButterKnife.bind(this);
        TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.labelIconButton, defStyle, 0);
        this.textView.setText(obtainStyledAttributes.getString(1));
        // Index 2 is the text color, which falls back to R.color.primary_text when the attribute
        // is absent.
        this.textView.setTextColor(obtainStyledAttributes.getColor(2, this.getResources().getColor(R.color.primary_text)));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the attribute's pixel size is used as it is;
        // with no attribute the label is 17 px, not 17 sp.
        this.textView.setTextSize(0, obtainStyledAttributes.getDimensionPixelSize(3, 17));
        try {
            this.imageView.setImageDrawable(obtainStyledAttributes.getDrawable(0));
        }
        catch(Exception e) {
            // No usable icon given: show the label only
            this.imageView.setVisibility(8);
        }

        obtainStyledAttributes.recycle();
        this.setClickable(true);
        this.setFocusable(true);
    }

    public void setIconResource(int resId) {
        this.imageView.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }
}
