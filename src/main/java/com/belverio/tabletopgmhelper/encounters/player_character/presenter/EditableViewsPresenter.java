/*
 * Keeps its own copy of a list of editable views and sends each lifecycle call to every one of
 * them in list order. Start editing, cancel editing and finish editing with a character are each
 * applied to all registered views.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import java.util.ArrayList;
import java.util.List;

public class EditableViewsPresenter<S extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> {
    private final List<EditableView<?, S>> editableViews = new ArrayList<>();
    private boolean characterSet;

    /**
     * The list passed in is copied into the internal list, so later changes to the caller's list
     * do not reach this presenter. Passing an empty list leaves no views.
     */
    public void setEditableViews(final List<EditableView<?, S>> editableViews) {

        if (this.editableViews.size() != 0) {
            this.editableViews.clear();
        }
        this.editableViews.addAll(editableViews);
    }

    /**
     * Returns false without touching anything when no views are registered, and true once every
     * view has been told to start editing.
     */
    public boolean refreshEditableViews() {
        if (editableViews.size() == 0) {
            return false;
        }
        for (EditableView<?, S> editableView : editableViews) {
            editableView.startEditing();
        }
        return true;
    }

    public synchronized void resetEditableViews() {
        for (EditableView<?, S> editableView : editableViews) {
            editableView.cancelEditing();
        }
    }

    /**
     * Hands the same character to each view's finishEditing.
     */
    public synchronized void loadCharacter(S character) {
        characterSet = true;
        for (EditableView<?, S> editableView : editableViews) {
            editableView.finishEditing(character);
        }
    }
}
