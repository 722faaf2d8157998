/*
 * One removable row of the list editor: a text label plus a close button that stays hidden until
 * showCloseButton is called. The owner passes the close action in bind and reads the text back
 * with getText.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class ListItemView extends LinearLayout {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.closeButton)
    ImageView closeButton;

    public ListItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflates with this view as the root, so the row's views exist before ButterKnife.bind
        // looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_view, this);
        ButterKnife.bind(this);
    }

    public void bind(String text, final View.OnClickListener onClickListener) {
        textView.setText(text);
        closeButton.setOnClickListener(onClickListener);
        // INVISIBLE rather than GONE, so showing the button later doesn't shift the text.
        closeButton.setVisibility(INVISIBLE);
    }

    public void showCloseButton() {
        closeButton.setVisibility(VISIBLE);
    }

    public void hideCloseButton() {
        closeButton.setVisibility(INVISIBLE);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
