// Generated view accessors for layout skill_list_item, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.skill_list_item.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.skill_list_item.view

import android.view.View
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.TitleTextView

val View.skill: TitleTextView<*>
    get() = findViewById(R.id.skill)
