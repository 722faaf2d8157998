/*
 * Dialog for picking which class gains a level and typing the hit points gained, which then
 * reports the choice to a listener. onViewCreated adds one radio button for each class the
 * character already has and one for each class type not yet taken. registerButton maps each button
 * id back to its class type. Pressing OK runs onSubmit, which checks the input and then opens
 * either the subclass picker or the confirmation dialog. Confirming calls onLevelUp on the first
 * listener found and dismisses the dialog.
 */
package app.levelup

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import app.injection.ResourceIds
import org.parceler.Parcels as ParcelUtils
import app.ui.extensions.setSpinnerItems
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository

/**
 * String.format is called without a Locale in this class.
 */
@SuppressLint("DefaultLocale")
class LevelUpDialogFragment : GenericDialogFragment() {

    /**
     * Implemented by the target fragment, the parent fragment or the activity. subclassName is
     * null when no subclass was chosen at this level.
     */
    interface OnLevelUpListener {
        fun onLevelUp(classType: PlayerClassType, hitPoints: Int, subclassName: String?)
    }

    private lateinit var playerClasses: List<PlayerClass>
    private lateinit var pickedClassType: PlayerClassType
    /**
     * Keys are radio button ids, so a checked id from the RadioGroup resolves straight to a class
     * type.
     */
    private val radioButtonIds = SparseArray<PlayerClassType>()
    private var hitPoints: Int = 0
    private var subclassProvider = FeatureRepository()
    private var subclassName: String? = null

    /**
     * Cancelling is disabled, so both buttons lead on to the confirmation. "Later" leaves
     * subclassName null.
     */
    private fun showSubclassPicker() {
        val subclassNames = subclassProvider.getSubclassNames(pickedClassType)
        val spinner = Spinner(context)
        spinner.setSpinnerItems(subclassNames)

        AlertDialog.Builder(requireContext())
                .setTitle("Choose subclass")
                .setMessage("(You can do it later in character sheet)")
                .setView(spinner)
                .setPositiveButton(R.string.ok) { _, _ ->
                    subclassName = spinner.selectedItem.toString()
                    showConfirmation()
                }
                .setNegativeButton("Later") { _, _ ->
                    showConfirmation()
                }
                .setCancelable(false)
                .create().show()
    }

    private fun showConfirmation() {
        AlertDialog.Builder(requireContext())
                .setTitle("Confirm the following:")
                .setMessage("${String.format(getString(R.string.level_up_confirmation_text), pickedClassType.getName(), hitPoints)}${if (subclassName == null) "" else "\nSubclass: $subclassName"}")
                .setPositiveButton(R.string.ok) { _, _ -> notifyListenerAndDismiss() }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    private fun createClassButton(playerClass: PlayerClass): RadioButton {
        val button = RadioButton(context)
        button.text = String.format("%s (level %d)", playerClass.classType.getName(), playerClass.level)
        registerButton(button, playerClass.classType)
        // A class already at MAX_LEVEL is shown but cannot be picked.
        button.isEnabled = playerClass.level != MAX_LEVEL
        return button
    }

    private fun createTypeButton(type: PlayerClassType): RadioButton {
        val button = RadioButton(context)
        button.text = type.getName()
        registerButton(button, type)
        return button
    }

    // Always returns false: the dialog is closed from the confirmation step instead.
    private fun onSubmit(): Boolean {
        try {
            // An empty or non-numeric hit point field makes toInt throw NumberFormatException,
            // which the catch below reports.
            val value = requireView().findViewById<AppCompatEditText>(ResourceIds.dialog_level_hp).text.toString().toInt()
            val typeId = requireView().findViewById<RadioGroup>(ResourceIds.dialog_level_classes).checkedRadioButtonId
            // The RadioGroup returns -1 when no button is checked.
            if (typeId != -1) {
                hitPoints = value
                // Cleared so that a subclass picked in an earlier submission is not carried into
                // this one.
                subclassName = null
                // Sets the lateinit field that showConfirmation and notifyListenerAndDismiss read,
                // so every later step runs after this line.
                pickedClassType = radioButtonIds[typeId]
                // A class the character lacks counts as level 0. A level 2 class therefore gives
                // 3, and a new class gives 1.
                val nextLevel = (playerClasses.firstOrNull { it.classType == pickedClassType }?.level ?: 0) + 1
                // The picker appears only on the exact level where the class gains its subclass.
                // For example, with subclassLevel 3, going from level 2 to 3 triggers it.
                if (nextLevel == pickedClassType.subclassLevel) {
                    showSubclassPicker()
                    return false
                }
                showConfirmation()

            } else {
                AlertDialog.Builder(requireContext())
                        .setTitle("No class was picked!")
                        .setMessage("Pick a class or cancel leveling up")
                        .setPositiveButton(R.string.ok, null)
                        .create().show()
            }
        } catch (e: NumberFormatException) {
            AlertDialog.Builder(requireContext())
                    .setTitle("Type in the number of additional hit points!")
                    .setPositiveButton(R.string.ok, null)
                    .create().show()
        }
        return false
    }

    private fun notifyListenerAndDismiss() {
        when {
            // Only the first match in this order is notified: target fragment, then parent
            // fragment, then activity.
            this.targetFragment is OnLevelUpListener -> (this.targetFragment as OnLevelUpListener)
                    .onLevelUp(pickedClassType, hitPoints, subclassName)
            this.parentFragment is OnLevelUpListener -> (this.parentFragment as OnLevelUpListener)
                    .onLevelUp(pickedClassType, hitPoints, subclassName)
            this.activity is OnLevelUpListener -> (this.activity as OnLevelUpListener)
                    .onLevelUp(pickedClassType, hitPoints, subclassName)
        }
        // The dialog is dismissed even when no listener was found.
        dismiss()
    }

    override fun getCloseCondition(): ModalDialogFragment.DismissCondition = AlwaysTrueCondition()

    /**
     * The dialog's OK button defers to onSubmit, which drives the dialog chain itself.
     */
    override fun getOkCondition(): ModalDialogFragment.DismissCondition = ModalDialogFragment.DismissCondition { onSubmit() }

    override fun getLayoutId(): Int = R.layout.dialog_level_up

    // Radio button ids start at 1 and map to the class type they represent.
    private fun registerButton(button: RadioButton, type: PlayerClassType) {
        // Both lines read size() before put, so the id and the key match. For example, the third
        // registered button gets id 3 and key 3.
        button.id = radioButtonIds.size() + 1
        radioButtonIds.put(radioButtonIds.size() + 1, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must come from the arguments set by create. A fragment built any other way has
        // no entry to unwrap.
        playerClasses = ParcelUtils.unwrap(requireArguments().getParcelable(PLAYER_CLASSES_ARG))
        playerClasses.forEach { view.findViewById<RadioGroup>(ResourceIds.dialog_level_classes).addView(createClassButton(it)) }
        // Class types the character has no levels in yet
        val ownedClassTypes = playerClasses.map { it.classType }
        // Buttons for these class types come after the owned classes, so their ids continue the
        // same sequence.
        PlayerClassType.values().filter { !ownedClassTypes.contains(it) }.forEach { view.findViewById<RadioGroup>(ResourceIds.dialog_level_classes).addView(createTypeButton(it)) }
    }

    companion object {
        const private val MAX_LEVEL = 20
        private const val PLAYER_CLASSES_ARG = "player_classes"

        @JvmStatic
        fun create(playerClasses: List<PlayerClass>): LevelUpDialogFragment {
            // The "title" argument is read by code outside this class; this class only supplies
            // the text.
            return LevelUpDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PLAYER_CLASSES_ARG, ParcelUtils.wrap(playerClasses))
                    putString("title", "Pick the class to level up and type the number of hit points gained")
                }
            }
        }
    }
}
