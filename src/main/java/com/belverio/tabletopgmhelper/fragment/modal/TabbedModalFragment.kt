/*
 * Hosts modal pages in a ViewPager2 with a tab strip, both driven by the FragmentPageProvider that
 * a subclass returns. setupViews must run before refreshData, showPage or handleBackPress, since
 * they all use the lateinit adapter.
 */
package com.belverio.tabletopgmhelper.fragment.modal

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.belverio.tabletopgmhelper.R
import kotlinx.android.synthetic.main.view_pager_modal.*

abstract class TabbedModalFragment : AbstractModalFragment() {

    private lateinit var adapter: ModalPagerAdapter

    override fun getLayoutId(): Int
        = R.layout.view_pager_modal

    override fun refreshData() {
        adapter.refreshPages()
    }

    override fun setupViews() {
        val fragmentsProvider = createFragmentsProvider()
        adapter = ModalPagerAdapter(this, fragmentsProvider, childFragmentManager, viewPager)
        viewPager.adapter = adapter
        // The adapter is set first because TabLayoutMediator.attach needs the pager to have one.
        // Tab titles come from the provider by position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = fragmentsProvider.titleAt(position) }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                baseActivity.clearView()
            }
        })
    }

    // Only tells the page with this tag to reload its data. It does not change the selected tab.
    fun showPage(pageTag: String) = adapter.refreshPage(pageTag)

    override fun handleBackPress(): Boolean = if (adapter.canCloseCurrentPage()) super.handleBackPress() else false

    abstract fun createFragmentsProvider(): FragmentPageProvider

    override fun hideKeyboard() = super.hideKeyboard()
}
