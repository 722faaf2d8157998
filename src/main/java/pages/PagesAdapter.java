package pages;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;

import ui.adapter.TitledFragmentPagerAdapter;

/**
 * Pager adapter for the list tabs of an encounters list screen.
 */
public class PagesAdapter extends TitledFragmentPagerAdapter<ListFragment> {

    public PagesAdapter(FragmentManager fm) {
        super(fm);
    }
}
