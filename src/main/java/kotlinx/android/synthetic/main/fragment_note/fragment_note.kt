// Generated view accessors for layout fragment_note, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.fragment_note.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.fragment_note

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R

val Activity.noteBar: View
    get() = findViewById(R.id.noteBar)

val Fragment.noteBar: View
    get() = view!!.findViewById(R.id.noteBar)

val Activity.noteToolbar: Toolbar
    get() = findViewById(R.id.noteToolbar)

val Fragment.noteToolbar: Toolbar
    get() = view!!.findViewById(R.id.noteToolbar)

val Activity.containerLayout: FrameLayout
    get() = findViewById(R.id.containerLayout)

val Fragment.containerLayout: FrameLayout
    get() = view!!.findViewById(R.id.containerLayout)

val Activity.noteTitle: TextView
    get() = findViewById(R.id.noteTitle)

val Fragment.noteTitle: TextView
    get() = view!!.findViewById(R.id.noteTitle)
