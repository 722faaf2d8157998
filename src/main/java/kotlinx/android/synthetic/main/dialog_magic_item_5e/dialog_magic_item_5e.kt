// Generated view accessors for layout dialog_magic_item_5e, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.dialog_magic_item_5e.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.dialog_magic_item_5e

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.MagicItemView
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.NormalItemView

val Activity.itemNotFoundTextView: TextView
    get() = findViewById(R.id.itemNotFoundTextView)

val Fragment.itemNotFoundTextView: TextView
    get() = view!!.findViewById(R.id.itemNotFoundTextView)

val Activity.magicItemView: MagicItemView
    get() = findViewById(R.id.magicItemView)

val Fragment.magicItemView: MagicItemView
    get() = view!!.findViewById(R.id.magicItemView)

val Activity.normalItemView: NormalItemView
    get() = findViewById(R.id.normalItemView)

val Fragment.normalItemView: NormalItemView
    get() = view!!.findViewById(R.id.normalItemView)
