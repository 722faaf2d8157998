/*
 * Info page of a character sheet that appends an editable portrait to the editable views built by
 * its superclass, seeding it with the character's portrait file path. The portrait view is set up
 * with this fragment, gets every activity result the fragment receives, and has its image cleared
 * when the fragment is destroyed.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import com.belverio.tabletopgmhelper.R;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableCharacterPortraitView;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import java.util.List;

import ui.fragment.EditableTextFragment;

public abstract class DefaultCharacterSheetInfoFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>>
        extends EditableTextFragment<PC> {

    @BindView(R.id.editableCharacterPortraitView)
    EditableCharacterPortraitView<PC> editableCharacterPortraitView;

    @Override
    protected void setupViews() {
        editableCharacterPortraitView.setup(this);
    }

    @Override
    protected List<EditableView<?, PC>> createEditableViews(View view) {
        List<EditableView<?, PC>> views = super.createEditableViews(view);
        // Uses the character's current path every time the list is rebuilt, and puts the portrait
        // last.
        editableCharacterPortraitView.setEditableValue(getCharacter().getPortraitFilePath());
        views.add(editableCharacterPortraitView);

        return views;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, goes to the portrait view after super has
        // handled it.
        editableCharacterPortraitView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The field may already be null, since the binding's unbind sets it to null.
        if(editableCharacterPortraitView != null) {
            editableCharacterPortraitView.clearImage();
        }
        super.onDestroy();
    }
}
