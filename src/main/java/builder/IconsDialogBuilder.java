package builder;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsDialogFragment;

/**
 * Collects the options of an icons dialog and shows it on the given fragment manager. Unset
 * options keep the dialog's defaults: no title, no selected icon, no requested tab.
 */
public class IconsDialogBuilder {
    private final FragmentManager fragmentManager;
    private String title;
    private String selectedIcon;
    /**
     * -1 means no tab was requested.
     */
    private int startTab = -1;
    private String tag;

    public IconsDialogBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public IconsDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public IconsDialogBuilder setSelectedIcon(String imageId) {
        this.selectedIcon = imageId;
        return this;
    }

    /**
     * Index of the tab to open on; the tab of the selected icon's type still takes precedence.
     */
    public IconsDialogBuilder setSelectedIndex(int startTab) {
        this.startTab = startTab;
        return this;
    }

    public IconsDialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        IconsDialogFragment.newInstanceWithTab(title, null, selectedIcon, startTab)
                .show(fragmentManager, tag);
    }
}
