/*
 * Feeds a view pager from a list of fragments with a matching list of titles at the same index;
 * addFragment appends to both, and getCount, getItem and getPageTitle read them by page position.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    protected final List<F> fragments;
    protected final List<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds for this page
        // instead of the listed one, so the list slot is replaced to keep getItem returning the
        // live instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.remove(position);
        fragments.add(position, (F) fragment);
        return fragment;
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(F fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

}
