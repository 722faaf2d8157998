/*
 * Provides a collapsible filter panel for the features screen. Type buttons choose class, subclass
 * or other features, and exactly one matching filter layout is visible at a time. A
 * search-everything checkbox hides the type buttons and filter layouts. When it is checked,
 * applyFilters loads every feature. Otherwise applyFilters builds a FeatureFilterInfo from the
 * selected type and the binding's fields. initView must run before setViewModel, and setViewModel
 * before applyFilters.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureFilterInfo
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel
import com.belverio.tabletopgmhelper.ui.FiltersView
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView
import com.belverio.tabletopgmhelper.utils.UiUtils.hideKeyboardAndClearFocus
import app.binding.subclass.FeaturesFiltersViewBinding
import com.belverio.tabletopgmhelper.utils.ViewUtils.setVisible as changeVisibility
import com.belverio.tabletopgmhelper.utils.ViewUtils.hide
import com.belverio.tabletopgmhelper.utils.ViewUtils.show

class FeaturesFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersView(
    context,
    attrs,
    defStyleAttr
), TypeButtonsView.OnTypeSelectedListener<FeatureType> {
    override val layoutId: Int
        get() = -1
    lateinit var binding: FeaturesFiltersViewBinding
    override val isCloseable: Boolean
        get() = true
    /**
     * This is assigned only by setViewModel, and applyFilters throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var viewModel: FeaturesViewModel

    /**
     * The binding is created here, after super.initView, rather than in an initializer. The
     * top-level setters and onTypeSelected depend on it.
     */
    override fun initView() {
        super.initView()

        binding = FeaturesFiltersViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Registers this view with the type buttons so that onTypeSelected receives the chosen
        // FeatureType.
        binding.featuresTypesButtonsView.setOnClickListener(this)
        binding.backgroundView.setOnClickListener { toggleIfCloseable() }
        // A checked box hides the type-specific controls, which searching everything ignores, and
        // unchecking shows them again.
        binding.searchEverythingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(
                binding.featuresTypesButtonsView, !isChecked
            )
            changeVisibility(
                binding.filtersLayouts, !isChecked
            )
        }
        binding.filterButton.setOnClickListener { applyFilters() }
        // CLASS starts out as the selected type.
        binding.featuresTypesButtonsView.setClicked(FeatureType.CLASS)
    }

    fun applyFilters() {
        // The cast requires the view's context to be an Activity. The keyboard is hidden and the
        // panel toggled before any loading starts.
        hideKeyboardAndClearFocus(context as Activity, true)
        toggle()
        if (binding.searchEverythingCheckbox.isChecked) {
            viewModel.loadFeatures()
        } else {
            // The factory receives both the selected type and the whole binding, so it reads the
            // filter fields itself.
            val featureType = binding.featuresTypesButtonsView.currentType
            viewModel.applyFilter(FeatureFilterInfo.FACTORY.create(featureType, binding))
        }
    }

    /**
     * All three layouts are hidden first, so after show only the selected type's layout is
     * visible. The when is exhaustive over FeatureType.
     */
    override fun onTypeSelected(data: FeatureType) {
        hide(binding.classFeaturesLayout)
        hide(binding.subclassFeaturesLayout)
        hide(binding.otherFeaturesLayout)
        val featuresLayout = when (data) {
            FeatureType.CLASS -> binding.classFeaturesLayout
            FeatureType.SUBCLASS -> binding.subclassFeaturesLayout
            FeatureType.OTHER -> binding.otherFeaturesLayout
        }
        show(featuresLayout)
    }

    fun setViewModel(viewModel: FeaturesViewModel) {
        this.viewModel = viewModel
        binding.viewModel = viewModel
    }

    /**
     * The toolbar's filter item opens the panel, or closes it when open.
     */
    fun onFilterMenuClicked() {
        toggle()
    }
}

/**
 * Writes the class names into the binding's types variable, and requires initView to have run
 * first.
 */
fun setClassFilters(view: FeaturesFiltersView, classNames: List<String>) {
    view.binding.types = classNames
}

/**
 * Despite the parameter's name, these are subclass names, and they are written to the binding's
 * subclasses variable.
 */
fun setSubclassFilters(view: FeaturesFiltersView, subclassFeatures: List<String>) {
    view.binding.subclasses = subclassFeatures
}
