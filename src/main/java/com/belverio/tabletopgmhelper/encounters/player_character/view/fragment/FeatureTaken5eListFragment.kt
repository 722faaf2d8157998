/*
 * Shows a character's taken features as a filterable list, with dialogs to view, create, edit or
 * remove them. Once the view exists, the fragment passes encounterId to the view model as the
 * player character id. The base class then asks for an adapter, spinner types and list items, and
 * the items come from the view model. The adapter reports item events through ItemListListener,
 * and each is cast to FeatureTaken5e before it is handled. Creating and editing share one input
 * dialog whose context is registered under "CREATE_FEATURE" and carries a callback that calls
 * refreshData.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment

import adapter.FeatureTaken5eAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureTakenListViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureType
import com.belverio.tabletopgmhelper.model.ListItem
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import listener.ItemListListener
import dd.ArrayUtils
import app.dialog.forms.UserInputCallbackRegistry
import ui.base.ViewContract

class FeatureTaken5eListFragment :
    HiltFeatureTakenListFragment(),
    ItemListListener<ListItem> {

    private val viewModel: FeatureTakenListViewModel by viewModels()

    /**
     * The screen that hosts this list; it runs the action mode of the list's selection.
     */
    private val actionModeActivity: ViewContract
        get() = baseActivity

    /**
     * Routes the results of the dialogs this list opens (shown in the child fragment manager).
     */
    private val dialogHost: UserInputCallbackRegistry
        get() = getResultsHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is pointed at this id before the add button is wired, so the list queries
        // and dialogs below work against it.
        viewModel.setPlayerCharacterId(encounterId)
        requireView().findViewById<FloatingActionButton>(R.id.fragment_feature_taken_5e_list_fab)!!
            .setOnClickListener { onAddButtonClick(it) }
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        // This non-null cast throws on a null item or on any other ListItem type.
        this.showFeatureDialog(item as FeatureTaken5e, position)
    }

    override fun onItemDelete(item: ListItem?, position: Int) {
        // This nullable cast lets a null through, and deleteFeature then does nothing.
        this.deleteFeature(item as FeatureTaken5e?, position)
    }

    override fun onItemLongClick(item: ListItem?, position: Int) {
        this.onItemLongClickHandler(item as FeatureTaken5e?, position)
    }

    override fun onItemEdit(item: ListItem?, position: Int) {
        this.editFeature(item as FeatureTaken5e, position)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return FeatureTaken5eAdapter(actionModeActivity, this)
    }

    override suspend fun loadSpinnerTypes(): List<String> {
        // Spinner entries are the FeatureType labels, in declaration order.
        return FeatureType.values().map { it.label }
    }

    override fun buildListItems(type: String?, search: String?): List<ListItem> {
        // The type and search strings reach the view model unchanged, and the result is copied
        // into a List.
        return viewModel.listFeaturesTaken(type, search).toList()
    }


    private fun onAddButtonClick(view: View) {
        showCreateFeatureDialog(null)
    }

    /**
     * This view dialog goes on the parent fragment manager, while the create dialog goes on
     * dialogHost.host.
     */
    fun showFeatureDialog(item: FeatureTaken5e, position: Int) {
        FeatureDialogFragment
            .newInstance(item.featureId, encounterId, item.type)
            .show(parentFragmentManager, "FEATURE_DIALOG_TAG")
    }

    // Long clicks are ignored.
    fun onItemLongClickHandler(item: FeatureTaken5e?, position: Int) {
    }

    fun deleteFeature(item: FeatureTaken5e?, position: Int) {
        item?.let { viewModel.removeFeatureTaken(it) }
    }

    fun editFeature(item: FeatureTaken5e, position: Int) {
        // Editing reuses the create dialog, prefilled with the Pcm5eFeature the view model finds
        // for the item. The activity's view is then cleared.
        showCreateFeatureDialog(viewModel.findFeature(item))
        actionModeActivity.clearView()
    }

    /**
     * A null feature opens an empty create dialog, and a non-null one fills the inputs from that
     * feature.
     */
    private fun showCreateFeatureDialog(feature: Pcm5eFeature?) {
        val dialogContext = viewModel.createTakenDialog(requireContext(), feature) { this.refreshData() }
        // The context is registered under the same tag as the dialog before the dialog is shown,
        // so its result can be routed back here.
        dialogHost.register("CREATE_FEATURE", dialogContext)

        UserInputDialogFragment.newInstance(
            "Create Feature",
            dialogContext.inputFactory().toUserInputDataList(feature),
            false,
            true
        ).show(dialogHost.host, "CREATE_FEATURE")
    }

    companion object {
        /**
         * The encounter id is stored in the arguments bundle through EncounterIdUtils, so it is
         * kept when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(encounterId: Int): FeatureTaken5eListFragment =
            FeatureTaken5eListFragment().apply {
                arguments =
                    Bundle().also { EncounterIdUtils.putEncounterIdInBundle(it, encounterId) }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feature_taken_5e_list

    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTitle(): String = "Features"
}
