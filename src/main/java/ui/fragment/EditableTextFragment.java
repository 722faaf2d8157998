/*
 * Section base whose fields are titled text views. The subclass lists PlayerProperty descriptors.
 * Each matching TitleTextView is found by id and bound to its property, the current character and
 * the inherited presenter. Only views that also implement EditableView are returned for editing;
 * the rest are bound for display and ignored by isDirty and resetEdits.
 */
package ui.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import app.fendedex.support.PlayerProperty;

import java.util.ArrayList;
import java.util.List;

public abstract class EditableTextFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableSectionFragment<PC> {

    @Override
    protected void setupViews() {
    }

    @Override
    protected List<EditableView<?, PC>> createEditableViews(View rootView) {
        List<EditableView<?, PC>> editableViews = new ArrayList<>();

        // Throws before any view is bound when the fragment is not attached to an activity.
        if (getActivity() == null) {
            throw new RuntimeException("Fragment has no parent activity");
        }
        List<PlayerProperty<PC>> textProperties = getTextFields();
        for (PlayerProperty<PC> property : textProperties) {

            TitleTextView titleTextView = rootView.findViewById(property.getViewId());
            titleTextView.bind(property, getCharacter(), presenter);
            // A plain TitleTextView stays bound but is left out of the editable list.
            if (titleTextView instanceof EditableView) {
                // Unchecked cast: the generic arguments can't be checked at runtime, so the view
                // is assumed to edit a PC.
                EditableView<?, PC> editableView = (EditableView<?, PC>) titleTextView;
                editableViews.add(editableView);
            }
        }
        return editableViews;
    }





    //region Child methods
    protected abstract List<PlayerProperty<PC>> getTextFields();
    //endregion


    @Override
    public int getMenuResId() {
        return R.menu.menu_char_sheet_edit;
    }
}
