/*
 * Shows one editable class entry for a character: a class spinner, a subclass spinner, a level
 * spinner and a remove button. It reads and writes data only through its spinners, and it hands
 * every change up to the enclosing ClassesView. ClassesView finds the row through a fixed chain of
 * parents. A row also holds a reference to ClassesView's list of taken classes. When the class
 * selection changes, the row rebuilds the subclass list, asks ClassesView to recompute the taken
 * classes, and refreshes the summary. bind must run before any selection or availability update,
 * because the repository and class list it sets are lateinit.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository
import app.binding.subclass.ClassRowViewBinding as ClassRowBinding
import app.ui.extensions.setOnItemSelectedCallback as setLevelChangeListener
import app.ui.extensions.setSpinnerItems
import app.ui.extensions.replaceItems as setSpinnerList
import app.ui.extensions.setSpinnerRange
import app.ui.extensions.setVisibleOrGone as setVisible

class ClassRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AdapterView.OnItemSelectedListener {

    private val binding: ClassRowBinding
    /**
     * The class this row was bound with; used only to restore its saved subclass when that same
     * class is selected again.
     */
    private var playerClass: PlayerClass? = null
    private lateinit var featuresRepository: FeatureRepository
    /**
     * Holds the same list instance that ClassesView passes in, so its clear and refill show up
     * here without a new bind.
     */
    private lateinit var unavailableClasses: List<PlayerClassType>

    companion object {}

    init {
        val inflater = LayoutInflater.from(context)
        binding = ClassRowBinding.inflate(inflater, this /* parent */, true)
        with(binding.classesSpinner) {
            setSpinnerItems(with(PlayerClassType.values()) { toList() })
            onItemSelectedListener = this@ClassRowView
            setSelection(0)
        }

        binding.subclassesSpinner.setSpinnerItems(listOf(" ")) // Super hacky? TODO: fix it
        // Positions map to levels offset by one: position 0 is level 1.
        binding.levelSpinner.setSpinnerRange(1..20)
        binding.levelSpinner.setLevelChangeListener { findClassesView().updateSummaryText() }
        binding.removeButton.setOnClickListener { removeThisView() }
    }

    /**
     * Reports whether the subclass spinner must be refilled. It compares entries from index 1
     * only, since index 0 is always the "No subclass" entry. An adapter with fewer than two
     * entries always counts as changed.
     */
    private fun isSubclassListChanged(list: List<String>): Boolean {
        val adapter = binding.subclassesSpinner.adapter
        if (adapter == null || adapter.count < 2) {
            return true
        }
        if (adapter.count != list.size) {
            return true
        }
        (1 until adapter.count).forEach { i ->
            if (adapter.getItem(i) != list[i]) {
                return true
            }
        }
        return false
    }

    /**
     * Assumes this row sits exactly four parents below a ClassesView; any other nesting makes the
     * cast throw.
     */
    private fun findClassesView(): ClassesView = parent.parent.parent.parent as ClassesView

    private fun removeThisView() {
        findClassesView().removeClassRow(this)
    }

    fun getPlayerClassType(): PlayerClassType? = binding.classesSpinner.selectedItem as? PlayerClassType

    /**
     * Lists every class except those taken by other rows, keeping this row's own choice. For
     * example, if A and B are taken and this row holds A, only B is removed, and A stays selected
     * at its new index.
     */
    fun updateAvailableClasses() {
        if (binding.classesSpinner.adapter == null) return
        val myClassType = binding.classesSpinner.selectedItem as PlayerClassType
        val availableClasses = PlayerClassType.values().toList() - unavailableClasses.filter { it != myClassType }
        binding.classesSpinner.setSpinnerList(availableClasses)
        binding.classesSpinner.setSelection(availableClasses.indexOf(myClassType))
    }

    fun bind(
        playerClass: PlayerClass?,
        featuresRepository: FeatureRepository,
        unavailableClasses: List<PlayerClassType>
    ) {
        this.featuresRepository = featuresRepository
        this.unavailableClasses = unavailableClasses
        if (playerClass != null) {
            this.playerClass = playerClass
            // Indexes into the full class list, which the spinner holds from init. Level 5, for
            // example, selects position 4.
            binding.classesSpinner.setSelection(PlayerClassType.values().indexOf(playerClass.classType))
            binding.levelSpinner.setSelection(playerClass.level - 1)
        } else {
            // A new row offers only the classes no other row has taken.
            binding.classesSpinner.setSpinnerList(PlayerClassType.values().toList() - unavailableClasses)
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val classSelected = (binding.classesSpinner.getItemAtPosition(position) as PlayerClassType)
        // Prepending "No subclass" puts it at position 0, matching what isSubclassListChanged and
        // getCurrentPlayerClass expect.
        val subclasses = (listOf("No subclass") + featuresRepository.getSubclassNames(classSelected))
        if (isSubclassListChanged(subclasses)) {
            with(binding.subclassesSpinner) {
                setSpinnerList(subclasses)
                if (playerClass?.classType == classSelected) {
                    // A saved subclass missing from the list gives -1, which is coerced to 0, the
                    // "No subclass" entry.
                    setSelection(subclasses.indexOf(playerClass!!.subclass).coerceAtLeast(0))
                } else {
                    setSelection(0)
                }
            }
        }
        findClassesView().updateUnavailableClasses(this, classSelected)
        findClassesView().updateSummaryText()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    fun getCurrentPlayerClass(): PlayerClass {
        return PlayerClass().apply {
            this.classType = binding.classesSpinner.selectedItem as PlayerClassType
            this.level = binding.levelSpinner.selectedItem as Int
            // The "No subclass" placeholder is turned back into a null subclass.
            this.subclass = binding.subclassesSpinner.selectedItem?.toString().takeUnless { it == "No subclass" }
        }
    }

    fun setEditMode(editMode: Boolean) {
        binding.removeButton.setVisible(editMode)
    }

    /**
     * A FrameLayout does not pass its enabled state to its children, so each spinner is set by
     * hand.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.classesSpinner.isEnabled = enabled
        binding.levelSpinner.isEnabled = enabled
        binding.subclassesSpinner.isEnabled = enabled
    }
}
