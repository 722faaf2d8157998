/*
 * Base for a LinearLayout of labelled buttons that each stand for a value of type P. While it is
 * being constructed, it inflates the subclass layout into itself, binds views with ButterKnife,
 * collects the buttons in getButtonIds order and routes each click to onButtonSelected. Subclasses
 * supply the layout, the button ids, the text-to-value parser and the selection behaviour. Because
 * setupButtons runs inside the super constructor, these overrides execute before the subclass's
 * own fields are initialized.
 */
package com.belverio.tabletopgmhelper.ui.types_buttons_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.ui.LabelButton;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public abstract class TypeButtonsView<P> extends LinearLayout {

    protected OnTypeSelectedListener<P> listener;
    protected P currentType;
    protected List<LabelButton> buttons;

    public interface OnTypeSelectedListener<P> {
        void onTypeSelected(P type);
    }

    public TypeButtonsView(Context context) {
        super(context);
        setupButtons();
    }

    public TypeButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButtons();
    }

    public TypeButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupButtons();
    }

    protected abstract int[] getButtonIds();

    protected abstract int getLayoutId();

    protected abstract P parseType(String string);

    protected void setupButtons() {
        // Passing this as the root attaches the layout's views directly under this view.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        ButterKnife.bind(this);
        buttons = getButtons();
        for (View button : buttons) {
            button.setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * findViewById returns null for an id not present in the inflated layout, and that null is
     * added to the list.
     */
    protected List<LabelButton> getButtons() {
        List<LabelButton> buttons = new ArrayList<>();
        for (int id : getButtonIds()) {
            buttons.add(findViewById(id));
        }
        return buttons;
    }

    public abstract void onButtonSelected(LabelButton view);

    private void onViewClicked(View button) {
        onButtonSelected((LabelButton) button);
    }

    public P getCurrentType() {
        return currentType;
    }

    private static void setButtonEnabled(boolean enabled, LabelButton button) {
        button.setEnabled(enabled);
    }

    /**
     * Sets every button to the same enabled state.
     */
    public void setAllEnabled(boolean allEnabled) {
        Stream.of(buttons)
                .forEach(button -> setButtonEnabled(allEnabled, button));
    }


    /**
     * Type must be non-null. Matches a button by its text equalling type.toString(), or by its
     * parsed value being the same reference. Only the first match is selected, through
     * onButtonSelected, so the listener fires as for a real click.
     */
    public void setClicked(P type) {
        for (LabelButton button : buttons) {
            String buttonString = button.getText().toString();
            boolean matchesText = buttonString.equals(type.toString());
            if (matchesText || parseType(buttonString) == type) {
                onButtonSelected(button);
                break;
            }
        }
    }

    /**
     * Overloads View.setOnClickListener with a type-selection callback, and leaves the view's own
     * click listener untouched.
     */
    public void setOnClickListener(OnTypeSelectedListener<P> listener) {
        this.listener = listener;
    }
}
