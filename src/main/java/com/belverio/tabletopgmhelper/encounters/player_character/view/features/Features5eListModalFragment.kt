/*
 * Shows the subfeatures of one feature in a frameless dialog. newInstance stores the feature's id,
 * its type as the enum name, and the encounter id in the arguments. onCreateView inflates the
 * layout, and setupView connects the list to the view model, copies the arguments into it and asks
 * it to load. The loaded list reaches the adapter only through the observed LiveData, so the load
 * call can come after the observer is attached.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features

import adapters.SubfeaturesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubfeaturesFeature
import databinding.FeaturesListModalBinding
import app.ui.extensions.getEncounterId as encounterIdArg
import app.ui.extensions.getIntArg as intArg
import app.ui.extensions.putEncounterId
import app.ui.extensions.getStringArg as stringArg

class Features5eListModalFragment : HiltFeaturesListModalFragment() {

    private lateinit var binding: FeaturesListModalBinding
    private lateinit var adapter: SubfeaturesAdapter
    /**
     * Created lazily and scoped to this fragment, so it outlives view recreation, while setupView
     * runs again for each new view.
     */
    private val viewModelLazy: SubfeaturesListViewModel by viewModels()

    private fun getSubfeaturesViewModel() = viewModelLazy

    private fun setupView(binding: FeaturesListModalBinding) {
        adapter = SubfeaturesAdapter(getSubfeaturesViewModel())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@Features5eListModalFragment.context)
            // Inside apply, adapter is the RecyclerView's property, and the qualified right side
            // supplies the fragment's field.
            adapter = this@Features5eListModalFragment.adapter
        }
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and a recreated view gets a fresh observer.
        getSubfeaturesViewModel().getFeatures()
            .observe(viewLifecycleOwner, Observer { adapter.submitList(it) })

        binding.closeView.setCloseListener {
            dismiss()
        }
        getSubfeaturesViewModel().encounterId = encounterIdArg()
        // These keys must match the ones written in newInstance.
        getSubfeaturesViewModel().loadSubfeatures(intArg("feature id"), stringArg("feature type"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.App_Dialog_General)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeaturesListModalBinding.inflate(inflater)
        setupView(binding)
        return binding.root
    }

    companion object {

        fun newInstance(
            encounterId: Int,
            feature: Pcm5eSubfeaturesFeature
        ): Features5eListModalFragment {
            val fragment = Features5eListModalFragment()
            val args = Bundle().apply {
                putString("feature type", feature.featureType.name)
                putInt("feature id", feature.id)
            }
            args.putEncounterId(encounterId)
            fragment.arguments = args

            return fragment
        }
    }
}
