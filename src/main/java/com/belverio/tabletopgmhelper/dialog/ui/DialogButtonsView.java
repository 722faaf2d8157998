/*
 * Inflates a row of dialog buttons (cancel, ok, yes, no, close) and a shadow view into this
 * FrameLayout, and lets a dialog wire them up. The constructor inflates dialog_buttons_view and
 * then binds the fields, so the fields can be used once construction returns. Each set...Listener
 * call goes through setButtonListener. That method shows a button with its listener, or hides the
 * button when the listener is null. The getters expose the bound TextViews so callers can change
 * them, for example to set a new label.
 */
package com.belverio.tabletopgmhelper.dialog.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class DialogButtonsView extends FrameLayout {

    @BindView(R.id.cancelButton)
    TextView cancelButton;

    @BindView(R.id.okButton)
    TextView okButton;

    @BindView(R.id.yesButton)
    TextView yesButton;

    @BindView(R.id.noButton)
    TextView noButton;

    @BindView(R.id.closeButton)
    TextView closeButton;

    @BindView(R.id.shadow)
    View shadowView;

    public DialogButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating into this view must come before the bind call, because binding looks up the
        // five button ids and the shadow id among the children added here.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_buttons_view, this);
        ButterKnife.bind(this);
    }

    public void hideShadow() {
        shadowView.setVisibility(GONE);
    }

    /**
     * A null listener hides the button with GONE, so it takes no space. A non-null listener shows
     * the button and attaches itself. Passing null is therefore how a dialog drops a button from
     * the row.
     */
    protected void setButtonListener(OnClickListener listener, View buttonView) {
        if (listener != null) {
            buttonView.setVisibility(VISIBLE);
            buttonView.setOnClickListener(listener);
        } else {
            buttonView.setVisibility(GONE);
        }
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getCloseButton() {
        return closeButton;
    }

    public TextView getNoButton() {
        return noButton;
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getYesButton() {
        return yesButton;
    }

    public void setCancelListener(OnClickListener listener) {
        setButtonListener(listener, cancelButton);
    }

    public void setCloseListener(OnClickListener listener) {
        setButtonListener(listener, closeButton);
    }

    public void setNoListener(OnClickListener listener) {
        setButtonListener(listener, noButton);
    }

    public void setOkListener(OnClickListener listener) {
        setButtonListener(listener, okButton);
    }

    public void setYesListener(OnClickListener listener) {
        setButtonListener(listener, yesButton);
    }

}
