/*
 * Section base whose editable fields are switches. The subclass supplies CheckableProperty
 * descriptors. For each one, the EditableSwitchView with that view id is filled with the
 * property's title, text and checked state for the current character and given the property as its
 * accessor. The views are returned to EditableSectionFragment's presenter, and every such section
 * shows the same edit menu.
 */
package ui.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.EditableSwitchView;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import app.fendedex.support.CheckableProperty;

import java.util.ArrayList;
import java.util.List;

public abstract class EditableSwitchFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableSectionFragment<PC> {

    /**
     * Nothing to prepare here; all view work in this class happens in createEditableViews.
     */
    @Override
    protected void setupViews() {
    }

    @Override
    protected List<EditableView<?, PC>> createEditableViews(View rootView) {

        List<EditableView<?, PC>> editableViews = new ArrayList<>();
        List<CheckableProperty<PC>> checkableTexts = getSwitchFields();
        for (CheckableProperty<PC> property : checkableTexts) {
            // The id must name an EditableSwitchView in this layout; a missing view makes setTitle
            // fail and another view type fails the assignment.
            EditableSwitchView switchView = rootView.findViewById(property.getViewId());
            switchView.setTitle(property.getTitle());
            switchView.setText(property.getValue(getCharacter()));

            switchView.setEditableValue(property.isChecked(getCharacter()));

            // The property is attached after the starting text and checked state are set, so the
            // view keeps a link to the field it shows.
            switchView.setAccessor(property);
            editableViews.add(switchView);
        }
        return editableViews;
    }


    //region Child methods
    protected abstract List<CheckableProperty<PC>> getSwitchFields();
    //endregion


    @Override
    public int getMenuResId() {
        return R.menu.menu_char_sheet_edit;
    }
}
