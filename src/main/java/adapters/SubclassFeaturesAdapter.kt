/*
 * Shows one character's subclass features as RecyclerView rows, the same way the class feature
 * list does. Each row is a SubclassFeatureView built in code, and binding passes it the feature at
 * that position along with characterId. DIFF keys rows by id, so a resubmitted list rebinds
 * changed features in place instead of recreating their rows.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.SubclassFeatureView

/**
 * Rows of subclass features of one character. Each row's more button opens the feature's
 * subfeatures for characterId.
 */
class SubclassFeaturesAdapter(
    private val viewModel: FeaturesViewModel,
    private val characterId: Int
) : ListAdapter<Pcm5eSubclassFeature, SubclassFeaturesAdapter.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SubclassFeatureView(parent.context)
        // Created without a parent, so the row's full width and content height are set here.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.setSubclassFeature(getItem(position), characterId)
    }

    class ViewHolder(val view: SubclassFeatureView) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Pcm5eSubclassFeature>() {
            override fun areItemsTheSame(oldItem: Pcm5eSubclassFeature, newItem: Pcm5eSubclassFeature) =
                oldItem.id == newItem.id

            // equals of Pcm5eSubclassFeature decides whether a row with an unchanged id is
            // rebound.
            override fun areContentsTheSame(oldItem: Pcm5eSubclassFeature, newItem: Pcm5eSubclassFeature) =
                oldItem == newItem
        }
    }
}
