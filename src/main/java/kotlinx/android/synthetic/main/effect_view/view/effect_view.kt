// Generated view accessors for layout effect_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.effect_view.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.effect_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belverio.tabletopgmhelper.R

val View.effect_image: ImageView
    get() = findViewById(R.id.effect_image)

val View.effect_name: TextView
    get() = findViewById(R.id.effect_name)

val View.timeLeftTextView: TextView
    get() = findViewById(R.id.timeLeftTextView)

val View.endDescriptionTextView: TextView
    get() = findViewById(R.id.endDescriptionTextView)

val View.descriptionTextView: TextView
    get() = findViewById(R.id.descriptionTextView)

val View.moreInfoTextView: TextView
    get() = findViewById(R.id.moreInfoTextView)

val View.delimiterView: View
    get() = findViewById(R.id.delimiterView)
