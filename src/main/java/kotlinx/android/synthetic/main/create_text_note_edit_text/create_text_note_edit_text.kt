// Generated view accessors for layout create_text_note_edit_text, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.create_text_note_edit_text.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.create_text_note_edit_text

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R

val Activity.textEdit: EditText
    get() = findViewById(R.id.textEdit)

val Fragment.textEdit: EditText
    get() = view!!.findViewById(R.id.textEdit)
