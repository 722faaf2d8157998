package app.icons;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsFragment;

import ui.adapter.TitledFragmentPagerAdapter;

/**
 * The type Icons fragment broadcaster.
 */
public class IconsFragmentBroadcaster extends TitledFragmentPagerAdapter<IconsFragment> {

	/**
	 * Instantiates a new Icons fragment broadcaster.
	 *
	 * @param fragmentManager the fragment manager
	 */
	public IconsFragmentBroadcaster(FragmentManager fragmentManager) {
		super(fragmentManager);

	}

	/**
	 * Filter icons.
	 *
	 * @param query the query
	 */
	public void filterIcons(String query) {
		// Sends the same query to every fragment the adapter holds. With no fragments, this does
		// nothing.
		for (IconsFragment fragment : fragments) {
			fragment.updateDeleteButton(query);
		}
	}
}
