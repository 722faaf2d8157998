package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

import app.injection.StyleableIds;

/**
 * Label that drives an ExpandController over an anchor view, created once the label is attached.
 */
public class DefaultExpandingLabelView extends FrameLayout {
    @BindView(R.id.labelTextView)
    TextView labelTextView;

    private ExpandController expander;

    private ExpandController.ExpandListener stateChangeListener;

    private int anchorId;

    private boolean initiallyExpanded;

    public DefaultExpandingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    // Looks for the anchor among the siblings first, then in the whole view tree.
    private View findAnchorView() {
        // The parent must be a View, or this cast fails.
        View anchor = ((View) getParent()).findViewById(anchorId);
        if (anchor == null) {
            anchor = getRootView().findViewById(anchorId);
        }

        return anchor;
    }

    private void init(AttributeSet attrs, int defStyle) {
        ViewUtils.inflateLayout(this, R.layout.default_expanding_label_view);
        ButterKnife.bind(this);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.DefaultExpandingLabelView, defStyle, 0);

        String txt = a.getString(1);
        labelTextView.setText(txt);

        // If the size is absent it defaults to 12 pixels.
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(3, 12));

        // -1 marks that no anchor was set.
        anchorId = a.getResourceId(4, -1);

        // initiallyExpanded is only read when an anchor is given, and otherwise stays false.
        if(anchorId != -1)
            initiallyExpanded = a.getBoolean(0, false);

        labelTextView.setTextColor(a.getColor(2, getResources().getColor(R.color.secondary_text)));

        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The anchor is looked up here because the parent and root view are in place once
        // attached. A new controller is built on every attach.
        if(anchorId > 0) {
            expander = new ExpandController(this, findAnchorView());
            expander.setInitialState(initiallyExpanded);
            // Only a listener set before attach reaches the controller. A later
            // setStateChangeListener only stores it until the next attach.
            expander.setListener(stateChangeListener);
        }
    }

    public void setStateChangeListener(ExpandController.ExpandListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }
}
