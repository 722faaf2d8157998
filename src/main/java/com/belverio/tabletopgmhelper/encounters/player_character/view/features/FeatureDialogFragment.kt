/*
 * Shows one feature that a character took in an encounter, inside a modal dialog. newInstance
 * packs the feature id, encounter id and feature type into the arguments. Once the view exists,
 * addFeatureView uses them to find the taken record through the injected repository and then loads
 * the feature it points to. It picks a view class by feature type and adds that view to a
 * FrameLayout, found through a per-view cache. The cache is emptied in onDestroyView, so it only
 * ever holds views of the current layout.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.ClassFeatureView
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.OtherFeatureView
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.SubclassFeatureView
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils.getEncounterIdFromBundle
import app.ui.extensions.putEncounterId
import javax.inject.Inject
import app.injection.ResourceIds

class FeatureDialogFragment : HiltFeaturesModalDialogFragment() {
    /**
     * Must be injected before onViewCreated, because addFeatureView reads from it there.
     */
    @Inject
    lateinit var featuresRepository: FeatureRepository

    /**
     * Maps view ids to views already found in the current layout; only non-null lookups are
     * stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object FeatureDialogFactory {
        // The "FEATURE_ID" and "FEATURE_TYPE" keys must match the ones addFeatureView reads.
        // featureType is compared with the stored TYPE column, which saveFeatureTaken writes as
        // the enum name (for example "CLASS"), not a display label.
        fun newInstance(featureId: Int, encounterId: Int, featureType: String): FeatureDialogFragment {
            val dialog = FeatureDialogFragment()
            val arguments = Bundle()
            arguments.putEncounterId(encounterId)
            arguments.putInt("FEATURE_ID", featureId)
            arguments.putString("FEATURE_TYPE", featureType)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that view is set and getCachedView can find the container.
        addFeatureView()
    }

    override fun getLayoutId(): Int = R.layout.dialog_feature_5e

    override fun getCancelCondition(): ModalDialogFragment.DismissCondition = AlwaysTrueCondition()

    private fun addFeatureView() {
        val encounterId = getEncounterIdFromBundle(arguments)
        // Uses the overload that also matches the type, since the same id can exist in several
        // feature tables.
        val takenFeature = featuresRepository.findFeatureTaken(requireArguments().getInt("FEATURE_ID"), requireArguments().getString("FEATURE_TYPE"), encounterId)
        // With no record for this id, type and encounter, the dialog closes without adding any
        // view.
        if (takenFeature == null) {
            dismiss()
            return
        }
        val feature = featuresRepository.getFeatureForTaken(takenFeature)
        // The when covers every FeatureType. Each cast assumes that getFeature returned the class
        // that matches the type; otherwise a ClassCastException is thrown.
        val featureTypeView = when (takenFeature.featureType) {
            FeatureType.CLASS -> ClassFeatureView(requireContext()).apply { setClassFeature(feature as Pcm5eClassFeature, encounterId) }
            FeatureType.SUBCLASS -> SubclassFeatureView(requireContext()).apply { setSubclassFeature(feature as Pcm5eSubclassFeature, encounterId) }
            FeatureType.OTHER -> OtherFeatureView(requireContext()).apply { setup(feature as Pcm5eFeature) }
        }

        (getCachedView(ResourceIds.viewToAdd) as FrameLayout).addView(featureTypeView)
    }

    /**
     * Returns the cached view, or else looks it up in the current view and caches it. Returns null
     * before the view is created or once it is gone, unless the id was cached earlier.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super means no cached view outlives its hierarchy, and a new view fills
        // the cache again on demand.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
