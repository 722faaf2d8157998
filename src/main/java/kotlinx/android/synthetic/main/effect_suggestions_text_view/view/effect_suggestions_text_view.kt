// Generated view accessors for layout effect_suggestions_text_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.effect_suggestions_text_view.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.effect_suggestions_text_view.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R

val View.suggestionsRecyclerView: RecyclerView
    get() = findViewById(R.id.suggestionsRecyclerView)

val View.nameEditText: EditText
    get() = findViewById(R.id.nameEditText)

val View.clearButton: View
    get() = findViewById(R.id.clearButton)
