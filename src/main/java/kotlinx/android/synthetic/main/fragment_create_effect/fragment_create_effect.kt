// Generated view accessors for layout fragment_create_effect, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.fragment_create_effect.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.fragment_create_effect

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.LabelIconButton
import com.belverio.tabletopgmhelper.ui.effects.create_effect.EffectDurationView
import com.belverio.tabletopgmhelper.ui.effects.create_effect.EffectSuggestionsTextView

/**
 * The getter calls findViewById on every read and keeps nothing, so code that touches a view often
 * should hold it in a local.
 */
val Activity.nameSuggestionsView: EffectSuggestionsTextView
    get() = findViewById(R.id.nameSuggestionsView)

/**
 * view!! throws NullPointerException when the fragment has no view, that is before onCreateView
 * returns or after onDestroyView.
 */
val Fragment.nameSuggestionsView: EffectSuggestionsTextView
    get() = view!!.findViewById(R.id.nameSuggestionsView)

/**
 * The Activity getter's return type is non-null, so Kotlin checks the platform result and throws
 * when the id is absent from the content view.
 */
val Activity.descriptionEditText: EditText
    get() = findViewById(R.id.descriptionEditText)

val Fragment.descriptionEditText: EditText
    get() = view!!.findViewById(R.id.descriptionEditText)

/**
 * The generic findViewById casts to the declared type, so a view with this id of another class
 * fails with ClassCastException at this read.
 */
val Activity.effectDurationView: EffectDurationView
    get() = findViewById(R.id.effectDurationView)

val Fragment.effectDurationView: EffectDurationView
    get() = view!!.findViewById(R.id.effectDurationView)

val Activity.extraInfoEditText: EditText
    get() = findViewById(R.id.extraInfoEditText)

val Fragment.extraInfoEditText: EditText
    get() = view!!.findViewById(R.id.extraInfoEditText)

val Activity.singleOnlyCheckBox: CheckBox
    get() = findViewById(R.id.singleOnlyCheckBox)

val Fragment.singleOnlyCheckBox: CheckBox
    get() = view!!.findViewById(R.id.singleOnlyCheckBox)

val Activity.saveButton: View
    get() = findViewById(R.id.saveButton)

val Fragment.saveButton: View
    get() = view!!.findViewById(R.id.saveButton)

/**
 * moreButton and backButton are typed as LabelIconButton, so their entries in the layout must be
 * that custom view class.
 */
val Activity.moreButton: LabelIconButton
    get() = findViewById(R.id.moreButton)

val Fragment.moreButton: LabelIconButton
    get() = view!!.findViewById(R.id.moreButton)

val Activity.backButton: LabelIconButton
    get() = findViewById(R.id.backButton)

val Fragment.backButton: LabelIconButton
    get() = view!!.findViewById(R.id.backButton)

/**
 * R.id.iconImageView is the id ResourceViewIds also uses; if both layouts share one hierarchy,
 * findViewById returns the first match it reaches.
 */
val Activity.iconImageView: ImageView
    get() = findViewById(R.id.iconImageView)

val Fragment.iconImageView: ImageView
    get() = view!!.findViewById(R.id.iconImageView)

val Activity.baseInfoLayout: LinearLayout
    get() = findViewById(R.id.baseInfoLayout)

val Fragment.baseInfoLayout: LinearLayout
    get() = view!!.findViewById(R.id.baseInfoLayout)

val Activity.moreInfoLayout: LinearLayout
    get() = findViewById(R.id.moreInfoLayout)

val Fragment.moreInfoLayout: LinearLayout
    get() = view!!.findViewById(R.id.moreInfoLayout)
