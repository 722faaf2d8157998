package fragment;

import android.view.Menu;

import androidx.fragment.app.Fragment;

/**
 * One page of the cheat sheet. The hosting activity inflates getMenuResId for the current page,
 * hands the menu to onCreateMenu and offers Back to handleBackPressed first.
 */
public abstract class CheatSheetFragment extends Fragment {

	public abstract int getMenuResId();

	/**
	 * Called after the page's menu is inflated. Does nothing by default.
	 */
	public void onCreateMenu(Menu menu) {
	}

	/**
	 * Returns true when the page consumed Back. By default it does not.
	 */
	public boolean handleBackPressed() {
		return false;
	}
}
