/*
 * Shows the subfeatures of one class or subclass feature in the same OtherFeatureView rows used
 * for other features, calling setup with the item at each position. It compares rows with the
 * shared FEATURE_DIFF, so rows are matched by id and rebound when equals finds a change.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.SubfeaturesListViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.OtherFeatureView

/**
 * Rows of the subfeatures of one class or subclass feature.
 */
class SubfeaturesAdapter(
    private val viewModel: SubfeaturesListViewModel
) : ListAdapter<Pcm5eFeature, SubfeaturesAdapter.ViewHolder>(FEATURE_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = OtherFeatureView(parent.context)
        // Built in code, so the full width and content height are set here.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.setup(getItem(position))
    }

    class ViewHolder(val view: OtherFeatureView) : RecyclerView.ViewHolder(view)
}
