/*
 * Pager adapter for character-sheet sections. It keeps each section's title in step with the
 * fragment list and routes edit actions to the section on a given page. The three position-based
 * edit methods all go through getEditModeFragment, which reports and throws when that page holds a
 * section that is not an EditableSectionFragment.
 */
package ui.fragment;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import ui.adapter.TitledFragmentPagerAdapter;

public class FendeDexPagerAdapter extends TitledFragmentPagerAdapter<CharacterSheetSectionFragment> {
    public FendeDexPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    public void addFragment(CharacterSheetSectionFragment fragment) {
        // Fragment and title are appended together, so both lists share the same index for each
        // page.
        fragments.add(fragment);
        titles.add(fragment.getTitle2());
    }

    private EditableSectionFragment getEditModeFragment(int position) {
        CharacterSheetSectionFragment f = fragments.get(position);
        if (!(f instanceof EditableSectionFragment)) {
            RuntimeException e = new RuntimeException("FendeDexFragmentPagerAdapter.getEditModeFragment() was called to obtain wrong fragment!");
            // Reported through UiUtils before throwing, so the error is passed on even if a caller
            // catches the exception.
            UiUtils.reportError(e);
            throw e;
        }
        return (EditableSectionFragment) f;
    }

    public boolean isEditing(int position) {
        // Returns the section's isDirty result, which comes from refreshing its editable views.
        return getEditModeFragment(position).isDirty();
    }

    public void finishEditing(int position) {
        getEditModeFragment(position).resetEdits();
    }

    public boolean hasChanges(int position) {
        // With the base EditableSectionFragment this is always true.
        return getEditModeFragment(position).applyEdits();
    }
}
