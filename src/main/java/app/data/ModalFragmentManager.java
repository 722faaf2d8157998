package app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.fragment.modal.TabbedModalFragment;
import com.belverio.tabletopgmhelper.utils.PanelStateHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

/**
 * Manages the two-level modal fragment stack (active + suspended).
 */
public class ModalFragmentManager {

    private final FragmentManager fragmentManager;
    private final PanelStateHelper titleListener;
    /**
     * An empty string means the slot is empty. Every check calls equals on these tags, so they
     * must never be set to null.
     */
    private String activeTag = "";
    private String suspendedTag = "";

    public ModalFragmentManager(FragmentManager fragmentManager, PanelStateHelper titleListener) {
        this.fragmentManager = fragmentManager;
        this.titleListener = titleListener;
    }

    // --- State ---

    /**
     * Restores the active/suspended tags from saved instance state.
     */
    public void restoreState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so both slots stay empty.
        if (savedInstanceState != null) {
            activeTag = savedInstanceState.getString("active_fragment_tag", "");
            suspendedTag = savedInstanceState.getString("suspended_fragment_tag", "");
        }
    }

    /**
     * Saves the active/suspended tags to instance state.
     */
    public void saveState(Bundle outState) {
        outState.putString("active_fragment_tag", activeTag);
        outState.putString("suspended_fragment_tag", suspendedTag);
    }

    // --- Events ---

    /**
     * Refreshes the data of the modal fragment with the given tag, if it is active or suspended.
     */
    public void resumeModal(String tag) {
        AbstractModalFragment modal = findModalByTag(tag);
        if (modal != null)
            modal.refreshData();
    }

    private AbstractModalFragment findModalByTag(String tag) {
        // Only the two tracked tags resolve. Any other tag yields null, even if the fragment
        // manager still holds a fragment under it.
        if (activeTag.equals(tag)) return getActiveFragment();
        if (suspendedTag.equals(tag)) return getSuspendedFragment();
        return null;
    }

    /**
     * Shows the given page in the modal fragment with the given tag.
     * Reports an error if that fragment has no pages.
     */
    public void notifyDataChanged(String sourceTag, String pageKey) {
        AbstractModalFragment modal = findModalByTag(sourceTag);
        if (modal == null) return;
        if (modal instanceof TabbedModalFragment) {
            ((TabbedModalFragment) modal).showPage(pageKey);
        } else {
            UiUtils.reportError(new Exception("Notified modal page data changed, but fragment is not ViewPagerModalFragment"));
        }
    }

    /**
     * Passes a back press to the active modal fragment and, once it is dismissed,
     * promotes the suspended one.
     *
     * @return true if there was an active modal to handle the back press
     */
    public boolean dismissActive() {
        // With no active modal, returning false leaves the back press to the caller.
        if (activeTag.equals(""))
            return false;

        AbstractModalFragment active = getActiveFragment();
        if (active != null) {
            // The fragment decides. If it stays open, both tags are left unchanged.
            boolean dismissed = active.handleBackPress();
            if (dismissed) {
                activeTag = "";
                promoteSuspended();
                refreshTitle();
            }
        } else {
            // The tag no longer finds a fragment, so the slot is cleared and the suspended
            // fragment is promoted anyway.
            activeTag = "";
            promoteSuspended();
            refreshTitle();
        }
        return true;
    }

    public void dismissAll() {
        // Does nothing unless an active fragment exists. The suspended fragment is dismissed only
        // in that case.
        if (getActiveFragment() == null)
            return;

        getActiveFragment().dismissAll();
        if (getSuspendedFragment() != null)
            getSuspendedFragment().dismissAll();

        activeTag = "";
        suspendedTag = "";
        refreshTitle();
    }

    // --- Modal presentation ---

    public synchronized void showModal(AbstractModalFragment fragment, String tag) {
        // Showing the already active tag again is ignored, so the same fragment is not added
        // twice.
        if (activeTag.equals(tag))
            return;

        FragmentTransaction packet = fragmentManager.beginTransaction();

        // Must run before activeTag changes. It dismisses any older suspended fragment and moves
        // the current active tag into the suspended slot, so at most two levels exist.
        suspendActive();
        activeTag = tag;

        packet.add(R.id.modalFragmentContainer, fragment, tag);
        packet.commit();

        this.updateTitle(fragment, getSuspendedFragment());
    }

    // --- Private helpers ---

    private AbstractModalFragment getActiveFragment() {
        if (!activeTag.equals("")) {
            Fragment fragment = fragmentManager.findFragmentByTag(activeTag);
            if (fragment != null && fragment instanceof AbstractModalFragment)
                return (AbstractModalFragment) fragment;
        }
        return null;
    }

    private AbstractModalFragment getSuspendedFragment() {
        if (!suspendedTag.equals("")) {
            Fragment fragment = fragmentManager.findFragmentByTag(suspendedTag);
            if (fragment != null && fragment instanceof AbstractModalFragment)
                return (AbstractModalFragment) fragment;
        }
        return null;
    }

    private void refreshTitle() {
        updateTitle(getActiveFragment(), getSuspendedFragment());
    }

    private void updateTitle(AbstractModalFragment active, AbstractModalFragment suspended) {
        // Both slots filled give "Active / Suspended". With no active fragment the label is set to
        // null, even if a fragment is suspended.
        String titleStr = null;
        if (active != null) {
            titleStr = active.getTitle();
            if (suspended != null)
                titleStr += String.format(" / %s", suspended.getTitle());
        }
        titleListener.setLabel(titleStr);
    }

    private void suspendActive() {
        AbstractModalFragment suspended = getSuspendedFragment();
        if (suspended != null)
            suspended.dismiss();

        // Replaces any previous suspended tag. An empty activeTag leaves the suspended slot empty.
        suspendedTag = activeTag;
    }

    /**
     * Moves the suspended fragment into the active slot after the current active is dismissed.
     */
    private void promoteSuspended() {
        // With nothing suspended, activeTag stays as the caller left it.
        if (!suspendedTag.equals("")) {
            activeTag = suspendedTag;
            suspendedTag = "";
        }
    }

    /**
     * Callback interface for modal state changes.
     */
    public interface ModalListener {
        /**
         * @param dismissedTag the tag of the dismissed fragment
         */
        void onModalDismissed(String dismissedTag);

        /**
         * @param tag     the tag of the modal whose data changed
         * @param pageKey the page key within that modal
         */
        void onModalDataChanged(String tag, String pageKey);
    }
}
