// Generated view accessors for layout view_pager_modal, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.view_pager_modal.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.view_pager_modal

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belverio.tabletopgmhelper.R
import com.google.android.material.tabs.TabLayout

val Activity.viewPager: ViewPager2
    get() = findViewById(R.id.viewPager)

val Fragment.viewPager: ViewPager2
    get() = view!!.findViewById(R.id.viewPager)

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Fragment.tabLayout: TabLayout
    get() = view!!.findViewById(R.id.tabLayout)
