package cheatsheetfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.note.view.notes_list_fragment.CheatSheetNotesListFragment;

import fragment.CheatSheetFragment;

/**
 * Cheat sheet page with the user's own cheat sheet notes. It hosts the cheat sheet notes list in a
 * container that fills the page.
 */
public class NotesFragment extends CheatSheetFragment {

	private static final String NOTES_LIST_TAG = "cheat_sheet_notes_list";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout view = new FrameLayout(inflater.getContext());
		view.setId(R.id.notesListFragmentContainer);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A restored page already holds the list fragment.
		if (getChildFragmentManager().findFragmentByTag(NOTES_LIST_TAG) == null) {
			new CheatSheetNotesListFragment().showInDialogHost(getChildFragmentManager(), R.id.notesListFragmentContainer, NOTES_LIST_TAG);
		}
	}

	@Override
	public int getMenuResId() {
		// This page has no actions of its own and shows only the shared settings menu.
		return R.menu.menu_settings;
	}
}
