/*
 * Single-line editable text bound to a character property, with an edit button that appears only
 * while editing and opens an input dialog. During bind, each instance registers itself under a
 * random id in the callback registry and uses the same id as the dialog tag. The dialog's answer
 * therefore comes back through receiveStrings and replaces the shown text. The property's input
 * type decides whether a dialog is offered and which kind; without one, the view is read-only.
 * onValueChanged writes the shown text back to the property.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;
import java.util.UUID;

import app.fendedex.support.PlayerProperty;
import app.dialog.forms.UserInputCallbackRegistry;

public class EditableTextView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableView<String, PC> implements StringListReceiver {

    @BindView(R.id.editButton)
    ImageButton editButton;

    /**
     * Cleared in bind when no click listener is made. A read-only view never shows the edit button
     * and never writes to the property.
     */
    protected boolean editable = true;

    /**
     * Random per instance, so each view has its own registry key and dialog tag.
     */
    protected final String uniqueId = UUID.randomUUID().toString();

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_text_view;
    }

    @Override
    public void receiveStrings(List<String> strings) {
        // Only the first string is used, so the list must hold at least one.
        textView.setText(strings.get(0));
    }

    @Override
    public void bind(PlayerProperty<PC> property, PC pc, UserInputCallbackRegistry registry) {
        super.bind(property, pc, registry);

        // Registered under uniqueId, the same tag every dialog from this view is shown with.
        registry.register(uniqueId, this);

        // Subclasses override createClickListener; a null result marks the property as not
        // editable here.
        final OnClickListener clickListener = createClickListener(registry.getHost(), pc);
        if (clickListener != null) {
            editButton.setOnClickListener(clickListener);
        } else {
            editable = false;
        }
    }

    @Override
    protected void onEditingStarted() {
        if (editable) {
            editButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onEditingFinished() {
        if (editable) {
            editButton.setVisibility(GONE);
        }
    }

    protected OnClickListener createClickListener(final FragmentManager fragmentManager, final PC pc) {

        // Without an input type there is nothing to edit, so no listener is made.
        if (property.getInputType() == null) {
            return null;
        }

        return new OnClickListener() {
            @Override
            public void onClick(View v) {

                String type = property.getInputType();
                String prompt = String.format("Change %s to:", property.getTitle().toLowerCase());

                // The type is read again on each click. "auto_complete" gets an autocomplete over
                // the property's options, and any other value is passed on as the dialog's input
                // type.
                switch (type) {

                    case "auto_complete":
                        UserInputDialogFragment.newInstance(prompt,
                                UserInputDataList.singleton(new AutoCompleteUserInputData(
                                        getText(),
                                        null,
                                        property.getOptions(),
                                        null,
                                        false
                                )))
                                .show(fragmentManager, uniqueId);
                        break;

                    default:
                        // Prefilled with the current text and titled with the property title.
                        UserInputDialogFragment.builder(fragmentManager)
                                .message(prompt)
                                .title(property.getTitle())
                                .tag(uniqueId)
                                .inputType(type)
                                .initialValue(getText())
                                .show();
                }
            }
        };
    }

    @Override
    protected void onValueChanged(PC character, String value) {
        // Read-only views skip the write. The value argument is unused; the shown text is written
        // instead.
        if (editable) {
            property.setValue(character, getEditableValue());
        }
    }

    @Override
    public String getEditableValue() {
        return getText();
    }

    @Override
    public void setEditableValue(String editableValue) {
        setText(editableValue);
    }
}
