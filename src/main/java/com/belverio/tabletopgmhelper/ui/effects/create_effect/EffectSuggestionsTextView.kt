/*
 * Wraps a name field, a clear button and a two-column grid of effect-type suggestions in one
 * FrameLayout, which inflates its layout when it is constructed. The host fills the grid through
 * setSuggestions, reads or writes the trimmed name through text, and can attach its own
 * TextWatcher. setup must be called first: selectEffect hands the chosen EffectType to the
 * presenter stored there, and that property is lateinit, so it throws if unset. Choosing an effect
 * writes its name into the field and clears any error set by showError.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect

import ui.effects.adapter.EffectSuggestionAdapter
import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.android.synthetic.main.effect_suggestions_text_view.view.*

class EffectSuggestionsTextView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
  context, attrs, defStyleAttr
) {
  private lateinit var presenter: CreateEffectView
  private val adapter = EffectSuggestionAdapter(this)
  private var effects: List<EffectType>? = null

  init {
    ViewUtils.inflate(this, R.layout.effect_suggestions_text_view, true)
    val recyclerView = suggestionsRecyclerView
    recyclerView.layoutManager = GridLayoutManager(
      context,
      2
    )
    recyclerView.adapter = adapter
    nameEditText.onFocusChangeListener =
      OnFocusChangeListener { view: View?, hasFocus: Boolean -> onFocusChanged(recyclerView, view, hasFocus) }
    clearButton.setOnClickListener { view: View? -> clearText(view) }
  }

  private fun clearText(view: View?) {
    nameEditText.setText(null)
  }

  // Suggestions stay hidden once the field has lost focus with a name entered
  private fun onFocusChanged(recyclerView: RecyclerView, view: View?, hasFocus: Boolean) {
    if (!hasFocus && nameEditText
        .text
        .toString()
        .length > 0
    ) {
      ViewUtils.hide(recyclerView)
    } else {
      // Reached whenever the field gains focus, and also when it loses focus while empty, so an
      // empty name keeps the grid visible.
      ViewUtils.show(recyclerView)
    }
  }

  fun addTextWatcher(watcher: TextWatcher) {
    nameEditText.addTextChangedListener(watcher)
  }

  fun selectEffect(effectType: EffectType) {
    val resource = nameEditText
    resource.setText(effectType.effectName)
    // Clears an error left by showError, because the name now comes from a known effect type.
    resource.error = null
    presenter.setListener(effectType)
  }

  fun setSuggestions(effects: List<EffectType>) {
    adapter.setSuggestions(effects)
    this.effects = effects
  }

  fun showError(message: String) {
    nameEditText.error = message
  }

  fun setup(presenter: CreateEffectView) {
    this.presenter = presenter
    presenter.clearFields()
  }

  // Reads trimmed text, so "  Haste " comes back as "Haste"; the setter writes its value
  // untrimmed.
  var text: String
    get() = nameEditText
      .text
      .toString()
      .trim()
    set(value) {
      nameEditText.setText(value)
    }

  companion object
}
