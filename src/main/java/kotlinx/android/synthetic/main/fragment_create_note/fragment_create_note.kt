// Generated view accessors for layout fragment_create_note, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.fragment_create_note.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.fragment_create_note

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.LoaderView

val Activity.titleEditText: AppCompatEditText
    get() = findViewById(R.id.titleEditText)

val Fragment.titleEditText: AppCompatEditText
    get() = view!!.findViewById(R.id.titleEditText)

val Activity.loaderView: LoaderView
    get() = findViewById(R.id.loaderView)

val Fragment.loaderView: LoaderView
    get() = view!!.findViewById(R.id.loaderView)
