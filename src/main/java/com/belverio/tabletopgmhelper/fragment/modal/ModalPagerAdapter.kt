/*
 * Adapts a FragmentPageProvider to ViewPager2 and lets the host reach the live page fragments
 * through the fragment manager. The host can then ask the current page about back presses and tell
 * pages to reload their data without recreating them.
 */
package com.belverio.tabletopgmhelper.fragment.modal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2

internal class ModalPagerAdapter(fragment: Fragment,
                                 private val fragmentsProvider: FragmentPageProvider,
                                 private val fragmentManager: FragmentManager,
                                 private val viewPager: ViewPager2) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragmentsProvider.count
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentsProvider.fragmentAt(position)
    }

    /**
     * Uses the current position as the item id, which matches the default FragmentStateAdapter
     * ids. If no page fragment is found, closing is allowed.
     */
    fun canCloseCurrentPage(): Boolean {
        return findPageFragment(viewPager.currentItem.toLong())?.handleBackPress() ?: true
    }

    /**
     * The "update" payload makes onBindViewHolder call refreshData on each bound page instead of
     * doing a full rebind.
     */
    fun refreshPages() = notifyItemRangeChanged(0, itemCount, "update")

    /**
     * An unknown tag makes positionOfTitle throw. A page that was never created is skipped.
     */
    fun refreshPage(pageTag: String) {
        findPageFragment(fragmentsProvider.positionOfTitle(pageTag).toLong())?.refreshData()
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload means only the page's data changed, so the existing fragment refreshes itself.
        if (payloads.isNotEmpty()) {
            findPageFragment(holder.itemId)?.refreshData()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // Pages are stored under the tag "f" followed by their item id.
    private fun findPageFragment(itemId: Long): AbstractModalFragment? {
        return fragmentManager.findFragmentByTag("f$itemId") as? AbstractModalFragment
    }

}
