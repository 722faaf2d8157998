/*
 * Wires an IconsFragment to the views in its inflated layout and later clears that wiring. The
 * constructor looks up the floating action menu, three action buttons and the image list in the
 * source view and stores them in the fragment's fields. It also attaches click handlers that
 * forward to the fragment's own handler methods. The button views are kept here so unbind can
 * detach those handlers, and unbind may run only once per binding.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belverio.tabletopgmhelper.R;

public class IconsFragment_ViewBinding implements Unbinder {
    private IconsFragment target;

    private View addFabView;

    private View makePhotoFabView;

    private View deleteFabView;

    @UiThread
    public IconsFragment_ViewBinding(final IconsFragment target, View source) {
        this.target = target;

        View view;
        // This lookup is optional: when the layout has no menuFab, the field is set to null
        // instead of failing.
        target.menuFab = Utils.findOptionalViewAsType(source, R.id.menuFab, "field 'menuFab'", FloatingActionsMenu.class);
        // The buttons use a plain findViewById, so a missing button leaves its field null and gets
        // no listener; the null check below guards that case.
        view = source.findViewById(R.id.addFab);
        target.addFab = Utils.castView(view, R.id.addFab, "field 'addFab'", FloatingActionButton.class);
        if (view != null) {
            addFabView = view;
            // A debouncing listener collapses quick repeated taps, so a burst of taps triggers
            // onAddFabClick once rather than several times.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddFabClick();
                }
            });
        }
        view = source.findViewById(R.id.makePhotoFab);
        target.makePhotoFab = Utils.castView(view, R.id.makePhotoFab, "field 'makePhotoFab'", FloatingActionButton.class);
        if (view != null) {
            makePhotoFabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onMakePhotoFabClick();
                }
            });
        }
        view = source.findViewById(R.id.deleteFab);
        target.deleteFab = Utils.castView(view, R.id.deleteFab, "field 'deleteFab'", FloatingActionButton.class);
        if (view != null) {
            deleteFabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onDeleteFabClick();
                }
            });
        }
        // The list is required: if the layout lacks it, the lookup throws instead of returning
        // null.
        target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IconsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuFab = null;
        target.addFab = null;
        target.makePhotoFab = null;
        target.deleteFab = null;
        target.imagesRecyclerView = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so these
        // views no longer keep it reachable after unbind.
        if (addFabView != null) {
            addFabView.setOnClickListener(null);
            addFabView = null;
        }

        if (makePhotoFabView != null) {
            makePhotoFabView.setOnClickListener(null);
            makePhotoFabView = null;
        }

        if (deleteFabView != null) {
            deleteFabView.setOnClickListener(null);
            deleteFabView = null;
        }
    }
}
