/*
 * Lets the user describe an effect's duration in one of two ways, switched by a radio group that
 * cross-fades between two layouts. Combat time is an end description plus an optional turn count;
 * real time is a label, an amount and a unit. getEffectDuration reads the controls into a new
 * EffectDuration, and setDuration writes one back into them. setup must run before either of
 * these, because the spinner labels come from the presenter held in a lateinit field.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.parseIntOrZero as toIntOrZero

import app.ui.extensions.setGone as gone
import app.ui.extensions.setGone as hide
import app.ui.extensions.inflate as inflateLayout
import app.ui.extensions.setVisible as show
import app.ui.extensions.crossFade as swapIn
import app.ui.extensions.crossFadeReverse as swapOut

import kotlinx.android.synthetic.main.effect_duration_view.view.*

class EffectDurationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val isCombatTimeChecked: Boolean get() = effectTimeRadioGroup.checkedRadioButtonId == R.id.combatTimeRadioButton

    private lateinit var presenter: CreateEffectView


    init {
        inflateLayout(R.layout.effect_duration_view)
        // Combat time is checked and the real-time layout hidden before the listener is attached,
        // so this starting state triggers no cross-fade.
        effectTimeRadioGroup.check(R.id.combatTimeRadioButton)
        combatTimeLayout.show()

        realTimeLayout.gone()
        effectTimeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.combatTimeRadioButton -> combatTimeLayout.swapIn(realTimeLayout)
                R.id.realTimeRadioButton -> combatTimeLayout.swapOut(realTimeLayout)
            }
        }
        // Focusing a number field selects its text, so typing replaces the old value.
        turnsDurationTextEdit.setSelectAllOnFocus(true)
        realTimeText.setSelectAllOnFocus(true)
    }

    fun setup(presenter: CreateEffectView) {
        this.presenter = presenter
        setupCombatUnitsSpinner()
        setupRealTimeSpinners()
    }

    private fun setupCombatUnitsSpinner() {
        combatUnitsSpinner.adapter = UiUtils.createListAdapter(context, presenter.tags)
        combatUnitsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first four end descriptions take a turn count, matching the 0..3 check in
                // getEffectDuration. For example, position 2 shows the turns picker and position 5
                // hides it.
                if (position >= 0 && position < 4) {
                    turnsPickerLayout.show()
                } else {
                    turnsPickerLayout.hide()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRealTimeSpinners() {
        val durationNames = presenter.names
        realTimeSpinner.adapter = UiUtils.createListAdapter(context, durationNames)
        realTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the label exactly equal to "Duration" asks for an amount and a unit.
                if (durationNames[position] == "Duration") {
                    realTimePickerLayout.show()
                } else {
                    realTimePickerLayout.hide()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        realTimeUnitSpinner.adapter = UiUtils.createListAdapter(context, realTimeUnits)
        // Preselects "Hours", the second entry of realTimeUnits.
        realTimeUnitSpinner.setSelection(1)
    }

    fun getEffectDuration(): EffectDuration {
        val effectDuration = EffectDuration()
        if (isCombatTimeChecked) {
            effectDuration.combatDuration = true
            effectDuration.endDescription = combatUnitsSpinner.selectedItem.toString()
            // turnsLeft and combatTimeTurns are set only for positions 0 to 3; for other positions
            // they keep EffectDuration's defaults.
            if (combatUnitsSpinner.selectedItemPosition in 0..3) {
                effectDuration.turnsLeft = turnsDurationTextEdit.text.toString().toIntOrZero()
                effectDuration.combatTimeTurns = true
            }

        } else {
            effectDuration.combatDuration = false
            effectDuration.endDescription = realTimeSpinner.selectedItem.toString()
            // The amount is read even when the picker is hidden because a label other than
            // "Duration" is selected.
            effectDuration.timeLeft = realTimeText.text.toString().toIntOrZero()
            effectDuration.timeUnit = realTimeUnitSpinner.selectedItem.toString()
        }
        return effectDuration
    }

    fun setDuration(effectDuration: EffectDuration) {
        if (effectDuration.combatDuration) {
            // Checking a radio button fires the group listener, so the matching layout is faded in
            // as well.
            combatTimeRadioButton.isChecked = true
            turnsDurationTextEdit.setText(effectDuration.turnsLeft.toString())
            // Labels are matched back to positions through the same presenter lists that filled
            // the spinners in setup.
            combatUnitsSpinner.setSelection(presenter.tags.indexOf(effectDuration.endDescription))
        } else {
            realTimeRadioButton.isChecked = true
            realTimeText.setText(effectDuration.timeLeft.toString())
            realTimeSpinner.setSelection(presenter.names.indexOf(effectDuration.endDescription))
            // An unknown unit leaves the current selection unchanged, which is Hours unless the
            // user changed it.
            realTimeUnits.indexOf(effectDuration.timeUnit).takeIf { it >= 0 }?.let { realTimeUnitSpinner.setSelection(it) }
        }
    }

    companion object {
        /**
         * Order matters: setDuration matches stored timeUnit strings back by index, and index 1 is
         * the default selection.
         */
        private val realTimeUnits = listOf("Minutes", "Hours", "Days")
    }
}
