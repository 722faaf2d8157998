/*
 * Runs an icon picker dialog, or a management dialog when the manage flag is set. It holds one
 * page of icons per available icon type, plus a search page at the end. The arguments bundle
 * carries the title, description, starting icon id, an optional start tab and the manage flag.
 * Pages report clicks through onIconSelected, which records the id, updates the preview image and
 * passes the id to the pager adapter's filterIcons. The OK action hands the recorded id to the
 * target fragment, or else to the host activity, whichever implements PickCallback.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import builder.IconsDialogBuilder;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;

import callback.IconSelectedListener;
import app.callback.PickCallback;
import app.icons.IconsFragmentBroadcaster;

import com.annimon.stream.Optional;

import java.util.List;

public class IconsDialogFragment extends GenericDialogFragment implements IconSelectedListener {
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.highlightedImageView)
    ImageView highlightedImageView;

    /**
     * Created in setupTabs. The yes action and onIconSelected both use it, so they depend on
     * setupTabs having run.
     */
    private IconsFragmentBroadcaster pagerAdapter;
    /**
     * Last id reported through onIconSelected. It is not seeded from image_id, so confirming
     * before any pick passes null to the callback.
     */
    private String selectedId;

    public static IconsDialogBuilder builder(FragmentManager fragmentManager) {
        return new IconsDialogBuilder(fragmentManager);
    }

    /**
     * Returns null for a null id or for an id that IconData.findById does not find. Otherwise it
     * returns the found icon's type, which setupTabs uses to choose the opening page.
     */
    @Nullable
    private String findIconType(String imageId) {
        if (imageId == null) {
            return null;
        }

        Optional<IconData> iconData = IconData.findById(imageId);
        if (!iconData.isPresent()) {
            return null;
        }

        return iconData.get().getType();
    }

    private boolean isManageMode() {
        // getBoolean defaults to false when the key is absent, so instances created without the
        // flag are pickers.
        return getArguments().getBoolean("manage");
    }

    private boolean confirmSelection() {
        // The target fragment takes precedence over the activity. If neither implements
        // PickCallback the pick goes nowhere, yet true is still returned and the dialog is allowed
        // to dismiss.
        if (getTargetFragment() instanceof PickCallback) {
            ((PickCallback) getTargetFragment()).onPicked(selectedId);
        } else if (getActivity() instanceof PickCallback) {
            ((PickCallback) getActivity()).onPicked(selectedId);
        }

        return true;
    }

    @Override
    @Nullable
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        // In manage mode only the cancel condition is non-null. Picking mode sets the close, OK
        // and yes conditions instead.
        if (isManageMode()) {
            return null;
        } else {
            return new ModalDialogFragment.AlwaysTrueCondition();
        }
    }

    @Override
    @Nullable
    protected ModalDialogFragment.DismissCondition getCancelCondition() {
        if (!isManageMode()) {
            return null;
        } else {
            return new ModalDialogFragment.AlwaysTrueCondition();
        }
    }

    @Override
    @Nullable
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        if (isManageMode()) {
            return null;
        } else {
            // OK delivers the recorded pick through confirmSelection and then lets the dialog
            // dismiss.
            return () -> {
                return confirmSelection();
            };
        }
    }

    @Override
    protected ModalDialogFragment.DismissCondition getYesCondition() {
        if (isManageMode()) {
            return null;
        } else {
            // Switches to the search tab, which is always the last one, and keeps the dialog open
            return new ModalDialogFragment.DismissCondition() {
                @Override
                public boolean check() {
                    viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                    return false;
                }
            };
        }
    }

    public static IconsDialogFragment newInstance(String title, String description, String imageId) {
        IconsDialogFragment dialogFragment = new IconsDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("image_id", imageId);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * start_tab is only a request: setupTabs overrides it with the page of the current icon's own
     * type whenever that type is found.
     */
    public static IconsDialogFragment newInstanceWithTab(String title, String description, String imageId, int startTab) {
        IconsDialogFragment dialogFragment = new IconsDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("image_id", imageId);
        bundle.putInt("start_tab", startTab);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * No image_id is stored, so setupTabs finds no current type. start_tab reads as -1, and the
     * pager stays on its first page.
     */
    public static IconsDialogFragment newManageInstance() {
        IconsDialogFragment dialogFragment = new IconsDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", "Manage icons");
        bundle.putBoolean("manage", true);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    private void highlightImage(String imageId) {
        // In manage mode the preview image is hidden, so nothing is loaded into it.
        if (isManageMode()) {
            return;
        }

        highlightedImageView.setImageDrawable(DrawableHelper.loadDrawable(getContext(), imageId));
    }

    private void setupTabs(String imageId) {
        pagerAdapter = new IconsFragmentBroadcaster(getChildFragmentManager());
        // -1 when no tab was requested; the range check below ignores that value and any
        // out-of-range value.
        int startTab = getArguments().getInt("start_tab", -1);

        String currentType = findIconType(imageId);
        List<String> availableTypes = IconData.getAvailableTypes(getContext());
        // With no icon types available, the dialog closes at once and builds no pages.
        if (availableTypes.size() == 0) {
            dismiss();
            return;
        }

        for (int i = 0; i < availableTypes.size(); ++i) {
            String type = availableTypes.get(i);

            // The tab of the current icon's type takes precedence over the requested start tab
            if (type.equals(currentType)) {
                startTab = i;
            }

            pagerAdapter.addFragment(IconsFragment.newInstance(imageId, type), type);
        }

        // The search page is added last, which the yes action relies on when it jumps to
        // getCount() - 1.
        pagerAdapter.addFragment(SearchIconsFragment.newInstance(imageId), "Search");

        viewPager.setAdapter(pagerAdapter);

        // Worked case: two types plus the search page give a count of 3. Start tabs 0 to 2 are
        // applied, while 3 or -1 leave the first page showing.
        if (startTab < pagerAdapter.getCount() && startTab > -1) {
            viewPager.setCurrentItem(startTab);
        }

        // Linked after the adapter is set, so the tabs are created from its page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        if (isManageMode()) {
            highlightedImageView.setVisibility(View.GONE);
        } else {
            highlightImage(imageId);
        }
    }

    @Override
    public void onIconSelected(String imageId) {
        // This also receives null when a page deletes an icon, which resets the recorded pick.
        this.selectedId = imageId;

        highlightImage(imageId);
        pagerAdapter.filterIcons(imageId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_icons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Unlike the encounter info dialog, taps outside close this one.
        getDialog().setCanceledOnTouchOutside(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            setupTabs(bundle.getString("image_id"));
        }

        // The yes button is relabelled because its condition opens the search page instead of
        // confirming a pick.
        dialogButtonsView.getYesButton().setText("Search");

        return result;
    }
}
