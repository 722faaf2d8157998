/*
 * Text view whose edit button opens a spinner for choosing which option this property depends on,
 * instead of editing the text. The chosen string arrives in receiveStrings and is held in
 * dependencyValue. onValueChanged writes it to the property only if a choice came in after editing
 * began. startEditing stores a marker as the saved value, and setEditableValue skips that marker,
 * so restoring it leaves the shown text unchanged.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

public class EditableDependencyTextView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableTextView<PC> {

    // Marker value that setEditableValue ignores
    private static final String CACHED_VALUE = "CACHED_VALUE";

    /**
     * Null until a dialog result arrives after startEditing clears it.
     */
    private String dependencyValue;

    public EditableDependencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void receiveStrings(List<String> strings) {
        // Reads index 0, so the result list must not be empty. The shown text is not changed here.
        dependencyValue = strings.get(0);
    }

    @Override
    public void startEditing() {
        super.startEditing();
        // Set after super.startEditing, so the marker is what savedValue holds once editing is
        // under way.
        this.savedValue = CACHED_VALUE;
        dependencyValue = null;
    }

    @Override
    protected View.OnClickListener createClickListener(FragmentManager fragmentManager, PC pc) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown under uniqueId, the key registered in bind, which routes the choice back
                // to receiveStrings. The spinner starts at this character's current dependency.
                UserInputDialogFragment.newInstance(
                        String.format("Make %s dependent on:",
                                property.getTitle().toLowerCase()),
                        UserInputDataList.singleton(
                                new SpinnerUserInputData(
                                        property.getEditableDependency(pc),
                                        null,
                                        property.getOptions(),
                                        null
                                ))
                ).show(fragmentManager, uniqueId);
            }
        };
    }

    @Override
    protected void onValueChanged(PC character, String value) {
        // Skipped when no option was chosen during this edit, leaving the property as it was. The
        // value argument is ignored.
        if(dependencyValue != null) {
            property.setValue(character, dependencyValue);
        }
    }

    @Override
    public String getEditableValue() {
        return super.getEditableValue();
    }

    @Override
    public void setEditableValue(String editableValue) {
        if(!editableValue.equals(CACHED_VALUE)) {
            super.setEditableValue(editableValue);
        }
    }
}
