/*
 * Info text view with an extra options button that opens a dialog supplied by the subclass. The
 * listener is set in bind after the parent's setup. It shows the fragment from getDialogFragment
 * on the registry's host under the fixed tag OPTIONS_DIALOG.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import app.fendedex.support.PlayerProperty;
import app.dialog.forms.UserInputCallbackRegistry;

public abstract class InfoOptionsEditableTextView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends InfoEditableTextView<PC> {

    @BindView(R.id.optionsButton)
    ImageButton optionsButton;

    public InfoOptionsEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_info_options_text_view;
    }

    @Override
    public void bind(PlayerProperty<PC> property, PC pc, UserInputCallbackRegistry registry) {
        super.bind(property, pc, registry);
        optionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogFragment().show(registry.getHost(), "OPTIONS_DIALOG");
            }
        });
    }

    /**
     * Called on every click of the options button, and the fragment it returns is shown right
     * away.
     */
    protected abstract DialogFragment getDialogFragment();
}
