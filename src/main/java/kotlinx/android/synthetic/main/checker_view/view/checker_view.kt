// Generated view accessors for layout checker_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.checker_view.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.checker_view.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R

val View.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

val View.clearButton: View
    get() = findViewById(R.id.clearButton)
