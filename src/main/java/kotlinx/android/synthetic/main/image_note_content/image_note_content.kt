// Generated view accessors for layout image_note_content, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.image_note_content.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.image_note_content

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)

val Activity.touchImageView: ImageView
    get() = findViewById(R.id.touchImageView)

val Fragment.touchImageView: ImageView
    get() = view!!.findViewById(R.id.touchImageView)
