/*
 * Edits the list of character classes as a stack of ClassRowView rows, plus a summary line and an
 * add button. It keeps one shared list of the classes the rows have taken. Each row holds that
 * same list, and it is rebuilt from the rows' selections whenever a row changes or the set of rows
 * changes. setEditableValue builds one row per class and getEditableValue reads them back. On
 * save, onValueChanged fills in spellcasting data, drops duplicate classes and writes the result
 * to the character. featuresRepository must be assigned before rows are created, since every row
 * is bound with it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import app.fendedex.support.PlayerProperty
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PlayerFeaturesPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository
import com.belverio.tabletopgmhelper.utils.UiUtils.reportError
import app.binding.subclass.ClassesViewBinding as ClassesBinding
import app.dialog.forms.UserInputCallbackRegistry

class ClassesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HiltClassesViewBase<List<PlayerClass>, PlayerCharacter>(context, attrs, defStyle) {
    private var binding: ClassesBinding
    lateinit var featuresRepository: FeatureRepository

    private val unavailableClasses = mutableListOf<PlayerClassType>()

    private fun addClassRowView() {
        // Since each class can appear once, the rows never outnumber the class types.
        if(binding.containerLayout.childCount == PlayerClassType.values().size) {
            // Limit number of classes to number of defined classes.
            return
        }
        ClassRowView(context).apply {
            bind(null, featuresRepository, unavailableClasses)
            binding.containerLayout.addView(this)
        }
    }

    /**
     * Every child of the container is expected to be a ClassRowView; any other child makes the
     * cast throw.
     */
    private val classRows get() = binding.containerLayout.children.map { it as ClassRowView }.toList()

    private fun setRowsEditMode(editMode: Boolean) = classRows.forEach { it.setEditMode(editMode) }

    override fun onEditingStarted() {
        classRows.forEach { it.isEnabled = true }
        binding.setEditable(true)
        setRowsEditMode(true)
    }

    override fun onEditingFinished() {
        classRows.forEach { it.isEnabled = false }
        binding.setEditable(false)
        setRowsEditMode(false)
    }

    override fun getLayoutId(): Int {
        // The layout is inflated through the binding in init, so this id lookup is not used.
        throw UnsupportedOperationException("Should not be called")
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ClassesBinding.inflate(inflater, this /* parent */, true)
        binding.addButton.setOnClickListener { addClassRowView() }
    }

    fun updateSummaryText() {
        binding.summaryText.text = PlayerClass.getPrintablePlayerClasses(getEditableValue())
    }

    /**
     * A null type is never in the list, so a call with null arguments always rebuilds the list and
     * refreshes every row. Otherwise, a type already taken skips the whole update.
     */
    fun updateUnavailableClasses(callingView: ClassRowView?, callingViewType: PlayerClassType?) {
        // If it's already in unavailable classes, then we're going back to predefined state
        if (unavailableClasses.contains(callingViewType)) {
            return
        }
        unavailableClasses.clear()
        // Clearing and refilling the list in place, rather than replacing it, keeps it the same
        // instance every row holds.
        unavailableClasses.addAll(classRows.mapNotNull { it.getPlayerClassType() })
        classRows.forEach {
            // The calling row already shows the class just chosen, so only the other rows are
            // refreshed.
            if (it != callingView) {
                it.updateAvailableClasses()
            }
        }
    }

    override fun bind(
        characterSheetInfoType: PlayerProperty<PlayerCharacter>,
        playerCharacter: PlayerCharacter,
        userInputsHelper: UserInputCallbackRegistry
    ) {
        super.bind(
            characterSheetInfoType,
            playerCharacter,
            userInputsHelper
        )
        setEditableValue(playerCharacter.playerClasses)
        // Rows start disabled and without remove buttons until editing starts.
        onEditingFinished()
    }

    /**
     * Warning: calls updateSummaryText()
     */
    fun removeClassRow(classRowView: ClassRowView) {
        // At least one row is always kept, but availability is recomputed either way.
        if (binding.containerLayout.childCount > 1) {
            binding.containerLayout.removeView(classRowView)
            updateSummaryText()
        }
        updateUnavailableClasses(null, null)
    }

    override fun onValueChanged(saveElement: PlayerCharacter, editableValue: List<PlayerClass>) {
        // Spellcasting values are read from the character's existing classes before
        // deleteCurrentClasses clears them. A class new to the character falls back to its type's
        // base values.
        editableValue.forEach {
            val existingPlayerClass = saveElement.getPlayerClass(it.classType)
            val spellCasting = existingPlayerClass?.getSpellCasting() ?: it.classType.baseSpellCasting
            it.spellCasting = spellCasting
            val spellCastingAbilityScore =
                existingPlayerClass?.getSpellCastingAbilityScore() ?: it.classType.baseSpellcastingAbilityScore
            it.spellCastingAbilityScore = spellCastingAbilityScore
        }
        saveElement.deleteCurrentClasses()
        val seenClasses = hashSetOf<PlayerClassType>()
        val newListWithNoDuplicates = mutableListOf<PlayerClass>()
        // Keeps the first row of each class type. For example, [A level 3, B, A level 5] becomes
        // [A level 3, B].
        editableValue.forEach {
            if (!seenClasses.contains(it.classType)) {
                seenClasses.add(it.classType)
                newListWithNoDuplicates.add(it)
            }
        }
        if (newListWithNoDuplicates.size != editableValue.size) {
            reportError(Exception("Shouldn't happen! User managed to have a same class more than once."))
        }
        saveElement.playerClasses = newListWithNoDuplicates
        // Class features are regenerated from the new class list.
        PlayerFeaturesPresenter(saveElement).resetClassFeatures()
    }

    public override fun getEditableValue(): List<PlayerClass> {
        return classRows.map { it.getCurrentPlayerClass() }
    }

    public override fun setEditableValue(editableValue: List<PlayerClass>?) {
        binding.containerLayout.removeAllViews()
        // A null list leaves the container with no rows.
        editableValue?.map { ClassRowView(context).apply { bind(it, featuresRepository, unavailableClasses) } }
            ?.forEach { binding.containerLayout.addView(it) }
        updateUnavailableClasses(null, null)
        // The summary is built from the given list directly, not read back from the rows.
        binding.summaryText.text = PlayerClass.getPrintablePlayerClasses(editableValue)
    }

    override fun init(attrs: AttributeSet?, defStyle: Int) {}
}
