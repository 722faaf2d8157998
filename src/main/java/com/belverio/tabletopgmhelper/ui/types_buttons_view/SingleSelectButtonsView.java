/*
 * Button group in which a click selects one type, reports it to the listener and leaves only the
 * clicked button enabled.
 */
package com.belverio.tabletopgmhelper.ui.types_buttons_view;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.ui.LabelButton;

/**
 * Generic button group allowing to select the single type clicked
 * @param <P> type parsable from string
 */
public abstract class SingleSelectButtonsView<P> extends TypeButtonsView<P> {
    public SingleSelectButtonsView(Context context) {
        super(context);
    }

    public SingleSelectButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSelectButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onButtonSelected(LabelButton view) {
        // Locks on the view, so a selection's state update and button toggling run as one step.
        synchronized (this) {
            P type = this.parseType(view.getText().toString());
            // Reference comparison, so clicking the already-current type does nothing and fires no
            // callback. The listener must be set before any selection.
            if (type != currentType) {
                this.currentType = type;
                listener.onTypeSelected(type);
                for (LabelButton button : buttons) {
                    boolean currentButtonClicked = button.equals(view);
                    // Enables the clicked button and disables every other one.
                    button.setEnabled(currentButtonClicked);
                }
            }
        }
    }
}
