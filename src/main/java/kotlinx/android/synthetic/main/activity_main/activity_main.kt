// Generated view accessors for layout activity_main, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.activity_main.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R

val Activity.lastCharacterView: View
    get() = findViewById(R.id.lastCharacterView)

val Fragment.lastCharacterView: View
    get() = view!!.findViewById(R.id.lastCharacterView)

val Activity.modules_last_encounter_name: TextView
    get() = findViewById(R.id.modules_last_encounter_name)

val Fragment.modules_last_encounter_name: TextView
    get() = view!!.findViewById(R.id.modules_last_encounter_name)

val Activity.modules_last_encounter_icon: ImageView
    get() = findViewById(R.id.modules_last_encounter_icon)

val Fragment.modules_last_encounter_icon: ImageView
    get() = view!!.findViewById(R.id.modules_last_encounter_icon)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Activity.main_modules_list: RecyclerView
    get() = findViewById(R.id.main_modules_list)

val Fragment.main_modules_list: RecyclerView
    get() = view!!.findViewById(R.id.main_modules_list)
