/*
 * Text view that picks from the property's option list, with an extra "None" entry. Its info
 * button is wired by subclasses through showInfo. The button shows only outside editing, and only
 * when the text is set and is not "None": setText updates a stored flag, and onEditingFinished
 * reapplies it. Editing uses an autocomplete dialog instead of the parent's input-type dialog.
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
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.fendedex.support.PlayerProperty;
import app.dialog.forms.UserInputCallbackRegistry;

public abstract class InfoEditableTextView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableTextView<PC> {

    @BindView(R.id.infoButton)
    protected ImageButton infoButton;

    /**
     * Wanted visibility outside editing, kept so it can be restored when editing ends.
     */
    private boolean infoButtonVisible;

    protected final String uniqueId2 = UUID.randomUUID().toString();

    public InfoEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void showInfo(PC pc, FragmentManager registry);

    @Override
    public void bind(PlayerProperty<PC> property, PC pc, UserInputCallbackRegistry registry) {
        super.bind(property, pc, registry);
        // Runs after super.bind, so fields and the click listener are in place when a subclass
        // wires its info action.
        showInfo(pc, registry.getHost());
    }

    @Override
    protected void onEditingStarted() {
        super.onEditingStarted();
        // INVISIBLE keeps the button's space, so the row doesn't shift.
        infoButton.setVisibility(INVISIBLE);
    }

    @Override
    protected void onEditingFinished() {
        // Does not call the parent. Here the edit button goes INVISIBLE and keeps its space, where
        // the parent uses GONE.
        if (editable) {
            editButton.setVisibility(INVISIBLE);
        }
        updateInfoButton();
    }

    @Override
    protected OnClickListener createClickListener(FragmentManager fragmentManager, PC pc) {
        final List<String> options = this.property.getOptions();

        // A property with no options is read-only.
        if (options == null) {
            return null;
        }

        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInputDataList userInputDataList = new UserInputDataList();
                List<String> list = new ArrayList<>();
                // "None" always comes first and is the default; for example, options [A, B] become
                // [None, A, B].
                list.add("None");
                list.addAll(options);
                // The last flag passed is the negation of isCustomizable.
                userInputDataList.add(new AutoCompleteUserInputData(
                        getText(),
                        null,
                        list,
                        "None",
                        !property.isCustomizable()
                ));

                // Shown under uniqueId, so the choice returns through receiveStrings.
                UserInputDialogFragment.newInstance(property.getTitle(), userInputDataList)
                        .show(fragmentManager, uniqueId);
            }
        };
    }

    public void setInfoButtonVisible(boolean visible) {
        this.infoButtonVisible = visible;
        updateInfoButton();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // For example, "None" or null hides the info button, and any other text shows it.
        setInfoButtonVisible(text != null && !text.equals("None"));
    }

    private void updateInfoButton() {
        infoButton.setVisibility(infoButtonVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_info_text_view;
    }
}
