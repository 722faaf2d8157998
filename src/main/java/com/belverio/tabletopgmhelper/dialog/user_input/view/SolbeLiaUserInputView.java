/*
 * Wraps a SolbeLiaView built in code as a dialog field that edits a counter: initViews sets its
 * name, upper limit and starting amount from the data, and getInput reads the amount controller's
 * current value back as text. Since initViews replaces the base version without calling it, no
 * layout is inflated, getLayoutId is never reached and the container gets no generated id from the
 * base.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.NumberUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class SolbeLiaUserInputView extends UserInputView<NumberUserInputData> {

    private SolbeLiaView resourceView;

    public SolbeLiaUserInputView(UserInputDialogFragment dialogFragment, NumberUserInputData data) {
        super(dialogFragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment dialogFragment) {
        resourceView = new SolbeLiaView(getContext(), null);
        resourceView.setName(data.getHint());
        // A value of 0 means the resource has no upper limit
        if (data.getValue() == 0) {
            resourceView.getAmountControllerView().setNoMax(true);
        } else {
            resourceView.getAmountControllerView().setMax(data.getValue());
        }
        resourceView.getAmountControllerView().setCurrent(TextFormatUtils.parseIntOrZero(data.getInitialContent()), false);
        resourceView.setupRemoveAddIcons();
        // 8dp is converted to pixels for the device density and used as top and bottom margin,
        // with the FrameLayout.LayoutParams spanning the full width.
        int verticalMargin = (int) ViewUtils.dpToPx(8.0F, getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, verticalMargin, 0, verticalMargin);
        resourceView.setLayoutParams(params);
        addView(resourceView);
    }

    @Override
    public String getInput() {
        return String.valueOf(resourceView.getAmountControllerView().getCurrent());
    }

    @Override
    protected int getLayoutId() {
        throw new UnsupportedOperationException("Not used");
    }

    /**
     * Empty, so the base constructor assigns no fresh ids for this field.
     */
    public View[] getUniqueViews() {
        return new View[0];
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Always declines focus by reporting false to the caller.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner view is toggled; the container's own enabled state stays as it was.
        resourceView.setEnabled(enabled);
    }
}
