/*
 * Shows one character on top of a circle drawn in a given colour. The circle is a bitmap built by
 * BitmapUtils and shown in the layout's image view. The character goes into the text view above
 * it.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.BitmapUtils;

public class CircleLetterView extends FrameLayout {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.textView)
    TextView textView;

    public CircleLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.circle_letter_view, this);
        ButterKnife.bind(this);
    }

    /**
     * color is a resource id. Each call builds a new bitmap.
     */
    public void showLetter(char abbr, int color) {
        textView.setText(new String(new char[]{abbr}));
        Bitmap background = BitmapUtils.createCircleBitmap(getResources().getColor(color));
        imageView.setImageBitmap(background);
    }
}
