/*
 * Connects the fragment's two buttons in the inflated view to its click handlers, after the
 * superclass binds the views it handles. Each button gets a debouncing listener that forwards to
 * onConvertButton or onManageVisibilityButton, and the views and the target fragment are kept in
 * fields.
 */
package com.belverio.tabletopgmhelper.money.view.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment_ViewBinding;

public class CoinsManagerModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
    private CoinsManagerModalFragment target;

    private View convertButton;

    private View manageVisibilityButton;

    public CoinsManagerModalFragment_ViewBinding(final CoinsManagerModalFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;
        // findRequiredView fails with this description if the layout lacks the id, so the layout
        // must contain both buttons.
        this.convertButton = Utils.findRequiredView(source, R.id.convertButton, "method 'onConvertButton'");
        // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
        // rapid double tap triggers the handler once.
        this.convertButton.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View clickedView) {
                    fragment.onConvertButton();
                }
            }

        );
        this.manageVisibilityButton = Utils.findRequiredView(source, R.id.manageVisibilityButton, "method 'onManageVisibilityButton'");
        this.manageVisibilityButton.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View clickedView) {
                    fragment.onManageVisibilityButton();
                }
            }

        );
    }
}
