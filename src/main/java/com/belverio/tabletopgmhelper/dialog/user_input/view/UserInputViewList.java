/*
 * Abstract input that edits a delimited list as a stack of item views, each wrapped in a removable
 * container. initViews builds one item for each separator-split piece of the initial content; when
 * there is none, it adds as many empty items as the selection limit. The add button appends more
 * items. Subclasses create each item view and read its value. getInput joins those values with the
 * separator after rejecting duplicates. The inner ViewsList keeps the item list, the containers
 * and the layout in step on add and remove.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DelimitedUserInputData;

import java.util.ArrayList;
import java.util.List;

public abstract class UserInputViewList<D extends DelimitedUserInputData, V extends View> extends UserInputView<D> {

    /**
     * Kept for the add button, which creates items after initViews has returned.
     */
    protected final UserInputDialogFragment fragment;

    @BindView(R.id.hintTextView)
    TextView hintTextView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.viewsLayout)
    ViewGroup viewsLayout;

    /**
     * Created in initViews, so getInput, setEnabled and the add button need initViews to have run
     * first.
     */
    protected ViewsList views;

    public UserInputViewList(UserInputDialogFragment fragment, D data) {
        super(fragment, data);
        this.fragment = fragment;
    }

    private V addEmptyItem(UserInputDialogFragment fragment) {
        return addItem(fragment, null);
    }

    /**
     * Adding to views also wraps the item and puts it on screen, through ViewsList.add.
     */
    private V addItem(UserInputDialogFragment fragment, String userInputData) {
        V v = createItemView(data, fragment, userInputData);
        views.add(v);
        return v;
    }

    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
        views = new ViewsList();
        String initialContent = data.getInitialContent();
        // With no initial content and a selection limit of 3, three empty items are built; a limit
        // of zero or less builds none.
        if (initialContent == null || initialContent.length() <= 0) {
            int selectionLimit = data.getSelectionLimit();
            if (selectionLimit > 0) {
                for (int i = 0; i < selectionLimit; i++) {
                    addEmptyItem(fragment);
                }
            }
        } else {
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces. With separator ",", "a, b," gives the items "a" and "b" after trimming.
            for (String s : Stream.of(initialContent.split(data.getSeparator()))
                    .map(String::trim)
                    .toList()) {
                addItem(fragment, s);
            }
        }
        hintTextView.setText(data.getHint());
        // The orientation is forced to vertical only when duplicates are not allowed; otherwise
        // the layout's own orientation stands.
        if (!data.isAllowDuplicates()) {
            layout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        List<String> itemsInput = new ArrayList<>();
        for (V v : views) {
            itemsInput.add(readItemInput(v));
        }
        // Rejects duplicated item values
        if (Stream.of(itemsInput).distinct().count() != views.size()) {
            throw new UserInputDataException(data.getValidationMessage());
        }

        // Values are joined in on-screen order: "a" and "b" with "," give "a,b".
        return Stream.of(itemsInput).collect(Collectors.joining(data.getSeparator()));
    }

    /**
     * userInputData is the trimmed piece of initial content, or null for an empty item.
     */
    protected abstract V createItemView(D data, UserInputDialogFragment fragment, String userInputData);

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @OnClick(R.id.addSpinnerButton)
    public void onAddSpinnerButton() {
        // Each press appends one empty item; nothing here caps the count.
        addEmptyItem(fragment);
    }

    @Override
    public void setEnabled(boolean enabled) {
        views.setItemsEnabled(enabled);
    }

    protected abstract String readItemInput(V view) throws UserInputDataException, UserInputErrorException;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_spinner_list;
    }

    /**
     * ArrayList of item views that also owns their containers. Each add wraps the view and shows
     * it, and the list listens to every container's close button.
     */
    private class ViewsList extends ArrayList<V> implements UserInputViewListItemContainer.ViewRemovedListener {
        private static final long serialVersionUID = 2266562645213917046L;
        /**
         * Holds the containers in the same order as the item views; setItemsEnabled walks this
         * list.
         */
        final List<UserInputViewListItemContainer> containers = new ArrayList<>();

        @Override
        public void onViewRemoved(UserInputViewListItemContainer parentView, View toRemove) {
            // Removal is refused while the count is at or below the selection limit. With a limit
            // of 2 and 3 items, one item can be removed, then no more.
            if (ViewsList.this.size() <= data.getSelectionLimit()) return;
            UserInputViewList.this.viewsLayout.removeView(parentView);
            containers.remove(parentView);
            // This is ArrayList.remove(Object), and toRemove is the item view the container held.
            ViewsList.this.remove(toRemove);
        }

        @Override
        public boolean add(V v) {
            // ArrayList.add always returns true, so every item gets a container.
            final boolean added = super.add(v);
            if (added) {
                UserInputViewListItemContainer userInputViewListItemContainer =
                        new UserInputViewListItemContainer(UserInputViewList.this.getContext());
                userInputViewListItemContainer.setContent(v);
                userInputViewListItemContainer.setViewRemovedListener(this);
                UserInputViewList.this.viewsLayout.addView(userInputViewListItemContainer);
                containers.add(userInputViewListItemContainer);
            }
            return added;
        }

        public void setItemsEnabled(boolean enabled) {
            Stream.of(containers).forEach(container -> setContainerEnabled(enabled, container));
        }

        private void setContainerEnabled(boolean enabled, UserInputViewListItemContainer container) {
            container.setEnabled(enabled);
        }
    }

    @Override
    public View[] getUniqueViews() {
        // No views are exposed here; the item views sit inside their own containers.
        return new View[0];
    }
}
