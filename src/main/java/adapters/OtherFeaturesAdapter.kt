/*
 * Shows features in OtherFeatureView rows built in code, and binding calls setup with the feature
 * at that position. FEATURE_DIFF sits outside the class and is internal, so SubfeaturesAdapter,
 * which holds the same Pcm5eFeature rows, reuses the same comparison.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.OtherFeatureView

/**
 * Rows of features outside class and subclass.
 */
class OtherFeaturesAdapter(
    private val viewModel: FeaturesViewModel
) : ListAdapter<Pcm5eFeature, OtherFeaturesAdapter.ViewHolder>(FEATURE_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = OtherFeatureView(parent.context)
        // Built without a parent, so the row is given the full list width and its content height
        // here.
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

/**
 * Features are the same row when their ids match.
 */
internal val FEATURE_DIFF = object : DiffUtil.ItemCallback<Pcm5eFeature>() {
    override fun areItemsTheSame(oldItem: Pcm5eFeature, newItem: Pcm5eFeature) =
        oldItem.id == newItem.id

    // Once the ids match, equals decides the rest. A feature with id 7 whose fields differ keeps
    // its row and is only rebound, while a new id 8 becomes an inserted row.
    override fun areContentsTheSame(oldItem: Pcm5eFeature, newItem: Pcm5eFeature) =
        oldItem == newItem
}
