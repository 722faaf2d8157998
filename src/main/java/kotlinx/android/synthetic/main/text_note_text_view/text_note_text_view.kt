// Generated view accessors for layout text_note_text_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.text_note_text_view.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.text_note_text_view

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R

val Activity.noteTextView: TextView
    get() = findViewById(R.id.noteTextView)

val Fragment.noteTextView: TextView
    get() = view!!.findViewById(R.id.noteTextView)
