/*
 * Row wrapper that inflates a layout with a close button and a content slot, and holds one item
 * view in that slot. Close clicks go to a ViewRemovedListener, which decides whether the row is
 * really removed. Enabling the row also enables or disables the close button and the content.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class UserInputViewListItemContainer extends LinearLayout {

    @BindView(R.id.closeButton)
    ImageView closeButton;

    @BindView(R.id.containerView)
    ViewGroup containerView;

    private ViewRemovedListener viewRemovedListener;

    public UserInputViewListItemContainer(Context context) {
        super(context);
        // Binds the fields in the constructor, so setContent and setEnabled can use them at once.
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.user_input_view_list_item_container, this);
        // ButterKnife.bind(this) fills closeButton and containerView from the layout just inflated
        // into this view.
        ButterKnife.bind(this);
    }

    public void setContent(View content) {
        // Keeps at most one child: earlier content at index 0 is replaced.
        if (containerView.getChildCount() == 1) {
            containerView.removeViewAt(0);
        }
        containerView.addView(content);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView is read when the click happens, so it reports whatever content is in the
                // slot at that moment.
                viewRemovedListener.onViewRemoved(UserInputViewListItemContainer.this, getView());
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Close button clickability follows the enabled state, so a disabled row cannot ask to be
        // removed.
        closeButton.setClickable(enabled);
        closeButton.setFocusable(enabled);
        // Needs content to be set first, since getView returns the slot's first child.
        getView().setEnabled(enabled);
    }

    private View getView() {
        return containerView.getChildAt(0);
    }

    public void setViewRemovedListener(ViewRemovedListener viewRemovedListener) {
        this.viewRemovedListener = viewRemovedListener;
    }

    /**
     * Callback for close clicks. The implementer decides whether to remove the row from its
     * parent.
     */
    public interface ViewRemovedListener {
        void onViewRemoved(UserInputViewListItemContainer parentView, View toBeRemoved);
    }
}
