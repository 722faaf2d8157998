/*
 * Builds a clickable list row from an inflated layout, fills its text and icon from XML
 * attributes, and gives two of its child views ids taken from those attributes. The constructor
 * inflates, binds the child fields, then reads the styled attributes and recycles them.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import app.injection.StyleableIds;

public class DoubleClickableListItem extends FrameLayout {
    @BindView(R.id.allView)
    View allView;
    @BindView(R.id.iconImageView)
    ImageView iconImageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.yourView)
    View yourView;

    public DoubleClickableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs, 0);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.double_clickable_list_item, this);
        // Binding must come before the setId calls below, because it finds children by their
        // layout ids and those calls replace them.
        ButterKnife.bind(this);
        this.setClickable(true);
        // Indexes follow the order of the StyleableIds array: 1 is the text, 2 the icon resource,
        // and 3 and 0 the ids for the two child views; a missing resource attribute reads as 0.
        TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.doubleClickableListItem, defStyle, 0);
        this.textView.setText(obtainStyledAttributes.getString(1));
        this.iconImageView.setImageResource(obtainStyledAttributes.getResourceId(2, 0));
        this.yourView.setId(obtainStyledAttributes.getResourceId(3, 0));
        this.allView.setId(obtainStyledAttributes.getResourceId(0, 0));
        obtainStyledAttributes.recycle();
    }
}
