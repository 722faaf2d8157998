// Generated view accessors for layout note_preview_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.note_preview_view.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.note_preview_view.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belverio.tabletopgmhelper.R

val View.editButton: View
    get() = findViewById(R.id.editButton)

val View.deleteButton: View
    get() = findViewById(R.id.deleteButton)

val View.noteTitle: TextView
    get() = findViewById(R.id.noteTitle)

val View.others: ImageView
    get() = findViewById(R.id.others)

val View.bodyLayout: ViewGroup
    get() = findViewById(R.id.bodyLayout)
