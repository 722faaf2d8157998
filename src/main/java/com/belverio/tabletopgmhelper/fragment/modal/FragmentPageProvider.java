/*
 * Pages can be looked up by position, giving a title and fragment, or by title, giving a position.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import androidx.fragment.app.Fragment;

public interface FragmentPageProvider {
    int positionOfTitle(String title);

    String titleAt(int position);

    Fragment fragmentAt(int position);

    int getCount();
}
