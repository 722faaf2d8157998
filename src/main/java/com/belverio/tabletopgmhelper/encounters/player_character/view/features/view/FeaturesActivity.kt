/*
 * Shows a searchable, filterable screen that lists class, subclass and other features in one
 * RecyclerView. Five LiveData streams from FeaturesViewModel feed it. Three fill the concatenated
 * adapters, and each list update scrolls back to the top. The other two hand the class and
 * subclass names to the layout binding. The search text goes to the view model on every change.
 * The filter panel in the layout owns the filter state, and the back button and the toolbar filter
 * item open or close it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view

import adapters.ClassFeaturesAdapter
import adapters.OtherFeaturesAdapter
import adapters.SubclassFeaturesAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel
import com.belverio.tabletopgmhelper.ui.FiltersView
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils.getEncounterIdFromIntent
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils.putEncounterIdInIntent
import app.binding.subclass.ActivityFeatures5eBinding as ActivityFeaturesBinding

class FeaturesActivity : HiltFeaturesActivity(),
    SearchView.OnQueryTextListener {
    companion object {
        /**
         * Stores the encounter id in the intent so that setupContent can read it back with
         * getEncounterIdFromIntent.
         */
        fun newIntent(context: Context, encounterId: Int): Intent {
            val intent = Intent(context, FeaturesActivity::class.java)
            putEncounterIdInIntent(
                intent,
                encounterId
            )
            return intent
        }
    }

    /**
     * These lateinit fields are assigned in onCreate and setupContent. Reading them before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFeaturesBinding
    private lateinit var classFeaturesAdapter: ClassFeaturesAdapter
    private lateinit var subclassFeaturesAdapter: SubclassFeaturesAdapter
    private lateinit var otherFeaturesAdapter: OtherFeaturesAdapter

    override fun getLayoutId(): Int = -1
    override fun hasAddAction(): Boolean
        = false
    /**
     * Supplies this activity as the search listener the base class asks for, so onQueryTextChange
     * and onQueryTextSubmit receive the query text.
     */
    override val queryListener: SearchView.OnQueryTextListener = this

    /**
     * The view model is created lazily, scoped to this activity, and kept across configuration
     * changes.
     */
    private val viewModel: FeaturesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupContent, which receives it and attaches the adapters
        // and observers to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_features_5e)
        setupToolbar()
        setupAdBanner()
        setupContent(binding)
    }

    private fun setupContent(binding: ActivityFeaturesBinding) {
        // The class and subclass adapters get the view model and extraId, while the other-features
        // adapter gets only the view model.
        classFeaturesAdapter = ClassFeaturesAdapter(
            viewModel,
            extraId
        )
        subclassFeaturesAdapter = SubclassFeaturesAdapter(
            viewModel,
            extraId
        )
        otherFeaturesAdapter = OtherFeaturesAdapter(viewModel)

        // ConcatAdapter stacks the three lists in one scroll: every class feature, then every
        // subclass feature, then the other features.
        binding.recyclerView.adapter = ConcatAdapter(
            classFeaturesAdapter,
            subclassFeaturesAdapter,
            otherFeaturesAdapter
        )

        // This must remain a LinearLayoutManager because scrollToTop casts to that type.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // observe(this) ties each stream to the activity's lifecycle, so updates arrive only while
        // it is started and stop when it is destroyed.
        viewModel.getClassFeatures().observe(this) { classFeatures: List<Pcm5eClassFeature> ->
            updateClassAdapter(
                binding,
                classFeatures
            )
        }
        viewModel.getSubclassFeatures().observe(this) { subclassFeatures: List<Pcm5eSubclassFeature> ->
            updateSubclassAdapter(
                binding,
                subclassFeatures
            )
        }
        viewModel.getFeatures().observe(this) { featureList: List<Pcm5eFeature> ->
            updateOtherAdapter(
                binding,
                featureList
            )
        }
        // Subclass names go to the binding's filterItems variable and class names go to tagItems.
        // Neither touches the adapters.
        viewModel.getSubclassNames().observe(this) { subclassNames: List<String> ->
            applyFilterItems(
                binding,
                subclassNames
            )
        }
        viewModel.getClassNames().observe(this) { classNames: List<String> ->
            applyTagItems(
                binding,
                classNames
            )
        }

        // The filter panel gets the view model here. Its applyFilters method needs it and would
        // throw before this call.
        binding.filtersView.setViewModel(viewModel)
        viewModel.encounterId = getEncounterIdFromIntent(intent)
    }

    private fun updateClassAdapter(
        binding: ActivityFeaturesBinding,
        classFeatures: List<Pcm5eClassFeature>
    ) {
        // Any of the three lists updating resets the scroll to position 0, the first row of the
        // combined list. That row is a subclass or other feature when the earlier lists are empty.
        classFeaturesAdapter.submitList(classFeatures)
        scrollToTop(binding)
    }

    private fun updateSubclassAdapter(
        binding: ActivityFeaturesBinding,
        subclassFeatures: List<Pcm5eSubclassFeature>
    ) {
        subclassFeaturesAdapter.submitList(subclassFeatures)
        scrollToTop(binding)
    }

    private fun updateOtherAdapter(
        binding: ActivityFeaturesBinding,
        featureList: List<Pcm5eFeature>
    ) {
        otherFeaturesAdapter.submitList(featureList)
        scrollToTop(binding)
    }

    private fun applyFilterItems(
        binding: ActivityFeaturesBinding,
        subclassNames: List<String>
    ) {
        binding.filterItems = subclassNames
    }

    private fun applyTagItems(
        binding: ActivityFeaturesBinding,
        classNames: List<String>
    ) {
        binding.tagItems = classNames
    }

    private fun scrollToTop(
        binding: ActivityFeaturesBinding
    ) {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
    }

    /**
     * Back closes the filter panel whenever it is not CLOSED. Only a second press, with the panel
     * closed, sets RESULT_OK and leaves.
     */
    override fun onBackPressed() {
        if (binding.filtersView.status != FiltersView.VisibilityStatus.CLOSED) {
            binding.filtersView.toggle()
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Returning true consumes the filter item so the base class never handles it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) {
            binding.filtersView.onFilterMenuClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Submitting runs the filter panel's applyFilters. Returning false lets the SearchView also
     * perform its default submit handling.
     */
    override fun onQueryTextSubmit(queryText: String?): Boolean {
        clearSearch()
        return false
    }

    /**
     * Every keystroke, including a cleared or null query, is passed to setCharacterName, and true
     * marks the change as handled.
     */
    override fun onQueryTextChange(queryText: String?): Boolean {
        viewModel.setCharacterName(queryText)
        return true
    }

    /**
     * Despite its name, this does not clear the query. It applies the panel's current filters.
     */
    private fun clearSearch() {
        binding.filtersView.applyFilters()
    }
}
