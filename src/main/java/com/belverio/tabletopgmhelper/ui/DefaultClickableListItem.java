/*
 * A clickable list row with an icon, a text and an optional end section. All three constructors
 * inflate the same layout and read the same attributes, so a row built in code or from XML starts
 * the same way. The setters change each part after construction.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import app.injection.StyleableIds;

public class DefaultClickableListItem extends LinearLayout {
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.iconImageView)
    ImageView iconImageView;

    @BindView(R.id.endSectionView)
    View endSectionView;

    public DefaultClickableListItem(Context context) {
        super(context);
        // Null attributes leave the text and icon from the layout unchanged and hide the end
        // section.
        init(context, null, 0);
    }

    public DefaultClickableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DefaultClickableListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.default_clickable_list_item, this);
        ButterKnife.bind(this);

        setClickable(true);

        // Attribute index 0 is the end-section flag, 1 is the icon and 2 is the text.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.DefaultClickableListItem, defStyleAttr, 0);

        // Text and icon are overridden only when the attribute is present, so the layout's
        // defaults stay otherwise.
        if(a.hasValue(2)) {
            textView.setText(a.getString(2));
        }

        if(a.hasValue(1)) {
            iconImageView.setImageResource(a.getResourceId(1, 0));
        }

        // The end section is hidden unless the attribute is true.
        endSectionView.setVisibility(a.getBoolean(0, false)?View.VISIBLE: View.GONE);

        a.recycle();
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setEndSection(boolean endSection) {
        endSectionView.setVisibility(endSection?VISIBLE:GONE);
    }

    public void setIcon(int resId) {
        iconImageView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
