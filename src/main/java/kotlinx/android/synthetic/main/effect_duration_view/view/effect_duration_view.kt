// Generated view accessors for layout effect_duration_view, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.effect_duration_view.view.*`.
// Each property looks its view up by id in the view it is called on (the layout's
// root or a view holding it).
package kotlinx.android.synthetic.main.effect_duration_view.view

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import com.belverio.tabletopgmhelper.R

val View.effectTimeRadioGroup: RadioGroup
    get() = findViewById(R.id.effectTimeRadioGroup)

val View.combatTimeRadioButton: RadioButton
    get() = findViewById(R.id.combatTimeRadioButton)

val View.realTimeRadioButton: RadioButton
    get() = findViewById(R.id.realTimeRadioButton)

val View.combatTimeLayout: View
    get() = findViewById(R.id.combatTimeLayout)

val View.realTimeLayout: View
    get() = findViewById(R.id.realTimeLayout)

val View.turnsDurationTextEdit: EditText
    get() = findViewById(R.id.turnsDurationTextEdit)

val View.realTimeText: EditText
    get() = findViewById(R.id.realTimeText)

val View.combatUnitsSpinner: Spinner
    get() = findViewById(R.id.combatUnitsSpinner)

val View.turnsPickerLayout: View
    get() = findViewById(R.id.turnsPickerLayout)

val View.realTimeSpinner: Spinner
    get() = findViewById(R.id.realTimeSpinner)

val View.realTimePickerLayout: View
    get() = findViewById(R.id.realTimePickerLayout)

val View.realTimeUnitSpinner: Spinner
    get() = findViewById(R.id.realTimeUnitSpinner)
