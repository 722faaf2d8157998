/*
 * Base for character-sheet sections whose fields can be edited. When its views are initialised, it
 * asks the subclass for the editable views under the root view and hands them to its own
 * EditableViewsPresenter. isDirty, resetEdits and applyEdits all delegate to that presenter, so
 * initViews must run before any of them; until then the presenter holds no views.
 */
package ui.fragment;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.EditableViewsPresenter;
import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import java.util.List;

public abstract class EditableSectionFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends CharacterSheetSectionFragment<PC> {
    /**
     * Created with the fragment and used only through the three public methods below.
     */
    private final EditableViewsPresenter<PC> presenter2 = new EditableViewsPresenter<>();

    @Override
    protected void initViews(View rootView) {
        presenter2.setEditableViews(createEditableViews(rootView));
    }

    public boolean isDirty() {
        return presenter2.refreshEditableViews();
    }

    public void resetEdits() {
        presenter2.resetEditableViews();
    }

    public boolean applyEdits() {
        presenter2.loadCharacter(getCharacter());
        // The result is fixed at true whatever loadCharacter did, so callers such as
        // FendeDexPagerAdapter.hasChanges get no other value from this base.
        return true;
    }


    /////////////////////////
    ///// Child methods /////
    /////////////////////////

    protected abstract List<EditableView<?, PC>> createEditableViews(View rootView);
}
