/*
 * Shows one character's class features as RecyclerView rows. Each row is a ClassFeatureView built
 * in code, and binding passes it the feature at that position together with characterId.
 * ListAdapter holds the current list, and when a new list is submitted DIFF compares it with the
 * old one to decide which rows move, change or stay.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.ClassFeatureView

/**
 * Rows of class features of one character. Each row's more button opens the feature's
 * subfeatures for characterId.
 */
class ClassFeaturesAdapter(
    private val viewModel: FeaturesViewModel,
    private val characterId: Int
) : ListAdapter<Pcm5eClassFeature, ClassFeaturesAdapter.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ClassFeatureView(parent.context)
        // The row is built in code rather than inflated into parent, so its size is set here: the
        // full list width and the height of its content.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.setClassFeature(getItem(position), characterId)
    }

    class ViewHolder(val view: ClassFeatureView) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Pcm5eClassFeature>() {
            override fun areItemsTheSame(oldItem: Pcm5eClassFeature, newItem: Pcm5eClassFeature) =
                oldItem.id == newItem.id

            // A row whose id is unchanged is rebound only when equals finds a difference.
            override fun areContentsTheSame(oldItem: Pcm5eClassFeature, newItem: Pcm5eClassFeature) =
                oldItem == newItem
        }
    }
}
